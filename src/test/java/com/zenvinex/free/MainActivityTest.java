/*
 * Drives the input screen under Robolectric. Each test builds MainActivity through setup, then
 * works its spinners, custom keyboard, menus and drawer, and checks the grid, focus, toasts and
 * the intents it starts. Helpers read the last stored locale straight from DBHelper's table, step
 * the drawer's slide frame by frame, and reach the keyboard's listener by reflection so key codes
 * get to the activity without real key taps. Screens supplies view lookups and the next started
 * intent, which is null when nothing was started.
 */
package com.zenvinex.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup runs create, start, post-create, resume and visible, so the returned activity already
     * has its layout, menu and first-launch handling in place.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The cell grid is the first child of llMain1. Its children run row by row, so child r *
     * columns + c is row r, column c.
     */
    private static GridLayout grid(MainActivity activity) {
        return (GridLayout) ((LinearLayout) activity.findViewById(R.id.llMain1)).getChildAt(0);
    }

    /**
     * Reads column 0 of the last row, so the most recent write wins when the table holds several
     * rows. Callers read it only after a launch or a language choice has written one.
     */
    private static String storedLocale(MainActivity activity) {
        DBHelper helper = new DBHelper(activity);
        Cursor cursor = helper.getReadableDatabase().query(DBHelper.TABLE_LOCALE, null, null, null, null, null, null);
        cursor.moveToLast();
        String locale = cursor.getString(0);
        cursor.close();
        helper.close();
        return locale;
    }

    /**
     * A first launch opens the drawer and lays out a 4 x 4 grid: a header row, two supply lines
     * and a consumer row, crossed with a header column, two cost columns and a supply column. That
     * gives 16 children, with B1 at index 1 and A2 at index 8, which is row 2, column 0.
     */
    @Test
    public void startOpensDrawerAndGrid() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertNotNull(activity.getSupportActionBar());
        GridLayout grid = grid(activity);
        assertEquals(4, grid.getRowCount());
        assertEquals(4, grid.getColumnCount());
        assertEquals(16, grid.getChildCount());
        assertEquals("B1", ((TextView) grid.getChildAt(1)).getText().toString());
        assertEquals("A2", ((TextView) grid.getChildAt(8)).getText().toString());
        // The first launch stores the device language, en here.
        assertEquals("en", storedLocale(activity));

        // The stored "en" matches the device's "en_US" by language, so no relaunch follows.
        MainActivity again = start();
        assertNull(shadowOf(again).getNextStartedActivity());
        // The second launch, with a locale already stored, keeps the drawer closed.
        assertFalse(((DrawerLayout) again.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
    }

    @Test
    public void spinnersResizeGrid() {
        // Each spinner position adds two. Position 2 on spinner gives four supply lines, so 6 rows
        // (header + 4 + consumer row). Position 1 on spinner1 gives three columns, so 5 columns
        // (header + 3 + supply). That makes 30 children.
        MainActivity activity = start();
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(2);
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(1);
        // Spinner selections arrive through posted callbacks, so the main looper must run before
        // the grid is rebuilt.
        shadowOf(Looper.getMainLooper()).idle();
        GridLayout grid = grid(activity);
        assertEquals(6, grid.getRowCount());
        assertEquals(5, grid.getColumnCount());
        assertEquals(30, grid.getChildCount());
        // Row 0 holds the corner, then B1 to B3, then the supply header S.
        String[] top = {"B1", "B2", "B3", "S"};
        for (int j = 0; j < 4; j++) {
            assertEquals(top[j], ((TextView) grid.getChildAt(1 + j)).getText().toString());
        }
        // Index 20 = 4 * 5 starts row 4 with its label, and 24 ends that row with the fourth
        // supply field. Index 25 starts the consumer row labelled C, 28 is its third field, and 29
        // is the empty corner.
        assertEquals("A4", ((TextView) grid.getChildAt(20)).getText().toString());
        assertEquals(activity.etSuppliers[3], grid.getChildAt(24));
        assertEquals("C", ((TextView) grid.getChildAt(25)).getText().toString());
        assertEquals(activity.etConsumers[2], grid.getChildAt(28));
        assertEquals("", ((TextView) grid.getChildAt(29)).getText().toString());
    }

    /** Runs the frames in which the drawer slides; Robolectric draws none by itself. */
    private static void settle(MainActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // computeScroll lets the drawer's drag helper advance its settling on each pass, and
        // idleFor releases the looper work due in that 16 ms frame. 100 frames cover about 1.6 s.
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * getOnKeyboardActionListener is protected, so reflection fetches the listener the activity
     * installed. onKey then gets the code as both the primary code and its only key code.
     */
    private static void press(MainActivity activity, int code) throws Exception {
        KeyboardView view = activity.findViewById(R.id.keyboardview);
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        ((KeyboardView.OnKeyboardActionListener) listener.invoke(view)).onKey(code, new int[]{code});
    }

    /**
     * A down and an up at (1, 1) with one timestamp and no meta state, enough for the cell's touch
     * handling to register a tap.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void keyboardEditsAndMovesBetweenCells() throws Exception {
        MainActivity activity = start();
        // The first launch opens the drawer, so back closes it first, and settle finishes the
        // slide before any cell is touched.
        activity.onBackPressed();
        settle(activity);
        KeyboardView keyboard = activity.findViewById(R.id.keyboardview);
        View hidden = activity.findViewById(R.id.llHidden);
        Button solve = activity.findViewById(R.id.btnrozv);
        // Collects each key's primary code so the layout can be checked to carry every code listed
        // below.
        Set<Integer> codes = new HashSet<>();
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            codes.add(key.codes[0]);
        }
        for (int code : new int[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', '-', -5, -3,
                55000, 55001, 55002, 55003, 55004, 55005, 55006, 55010, 55011, 55012, 55013}) {
            assertTrue("key " + code, codes.contains(code));
        }

        EditText cell = activity.etCost[0][0];
        touch(cell);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals("Line 1\nColumn 1", solve.getText().toString());
        assertTrue(cell.hasFocus());

        // Keys append their character, building -12.5. Then -5, Keyboard.KEYCODE_DELETE, removes
        // one character.
        for (int code : new int[]{'-', '1', '2', '.', '5'}) {
            press(activity, code);
        }
        assertEquals("-12.5", cell.getText().toString());
        press(activity, -5);
        assertEquals("-12.", cell.getText().toString());
        // After 55001 a delete changes nothing; after 55003 a delete removes the leading '-'
        // instead; and 55006 empties the cell.
        press(activity, 55001);
        press(activity, -5);
        assertEquals("-12.", cell.getText().toString());
        press(activity, 55003);
        press(activity, -5);
        assertEquals("12.", cell.getText().toString());
        press(activity, 55006);
        assertEquals("", cell.getText().toString());

        press(activity, 55012);
        assertTrue(activity.etCost[0][1].hasFocus());
        assertEquals("Line 1\nColumn 2", solve.getText().toString());
        press(activity, 55012);
        assertTrue(activity.etSuppliers[0].hasFocus());
        assertEquals("Supply\nLine 1", solve.getText().toString());
        press(activity, 55011);
        assertTrue(activity.etSuppliers[1].hasFocus());
        press(activity, 55010);
        press(activity, 55011);
        assertTrue(activity.etConsumers[1].hasFocus());
        assertEquals("Consumers\nColumn 2", solve.getText().toString());
        press(activity, 55013);
        assertTrue(activity.etCost[1][1].hasFocus());
        assertEquals("Line 2\nColumn 2", solve.getText().toString());
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        // -3, Keyboard.KEYCODE_CANCEL, hides the keyboard, brings llHidden back and restores the
        // '=' label.
        press(activity, -3);
        assertEquals(View.GONE, keyboard.getVisibility());
        assertEquals(View.VISIBLE, hidden.getVisibility());
        assertEquals("=", solve.getText().toString());
    }

    @Test
    public void solveChecksCellsAndSendsProblem() {
        // Position 1 on spinner1 gives a 2 x 3 problem.
        MainActivity activity = start();
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Button solve = activity.findViewById(R.id.btnrozv);
        // With every cell empty, solving only toasts OneOrMore and starts nothing.
        solve.performClick();
        assertEquals(activity.getString(R.string.OneOrMore), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted(activity));

        // Fills cost[i][j] = 3i + j + 1, so cost01 = 2. Supplies become 10 and 20, and demands 5,
        // 10 and 15.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 3; j++) {
                activity.etCost[i][j].setText(String.valueOf(3 * i + j + 1));
            }
            activity.etSuppliers[i].setText(String.valueOf(10 * (i + 1)));
        }
        for (int j = 0; j < 3; j++) {
            activity.etConsumers[j].setText(String.valueOf(5 * (j + 1)));
        }
        // A value with two points fails parsing, so solving toasts IncorrectDataEntry and starts
        // nothing.
        activity.etCost[1][2].setText("1.2.3");
        solve.performClick();
        assertEquals(activity.getString(R.string.IncorrectDataEntry), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted(activity));

        activity.etCost[1][2].setText("6.5");
        solve.performClick();
        Intent intent = Screens.nextStarted(activity);
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("n", 0));
        assertEquals(3, intent.getIntExtra("m", 0));
        assertEquals(2.0, intent.getDoubleExtra("cost01", 0), 0);
        assertEquals(6.5, intent.getDoubleExtra("cost12", 0), 0);
        assertEquals(20.0, intent.getDoubleExtra("suppliers1", 0), 0);
        assertEquals(15.0, intent.getDoubleExtra("consumers2", 0), 0);
    }

    /**
     * Idles so the options menu is inflated, then finds the action bar's menu view in the decor
     * and reports which drawable the language item's icon was created from.
     */
    private static int languageIcon(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ActionMenuView bar = (ActionMenuView) Screens.first(activity.getWindow().getDecorView(), view -> view instanceof ActionMenuView);
        return shadowOf(bar.getMenu().findItem(R.id.language).getIcon()).getCreatedFromResId();
    }

    @Test
    public void languageMenuStoresAppliesAndRelaunches() throws Exception {
        MainActivity activity = start();
        // The language icon shows the current language, en on a first launch.
        assertEquals(R.drawable.en, languageIcon(activity));
        // Choosing Russian stores ru, changes the default locale and starts MainActivity again
        // with the launcher category.
        shadowOf(activity).clickMenuItem(R.id.Russia);
        assertEquals("ru", storedLocale(activity));
        assertEquals("ru", Locale.getDefault().getLanguage());
        Intent relaunch = Screens.nextStarted(activity);
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.hasCategory(Intent.CATEGORY_LAUNCHER));

        // Building from that relaunch intent checks that the new locale took effect: the icon
        // switches and the strings resolve in Russian.
        MainActivity russian = Robolectric.buildActivity(MainActivity.class, relaunch).setup().get();
        assertEquals(R.drawable.ru, languageIcon(russian));
        // Names come from the default strings.xml through a path relative to the working
        // directory, so this needs the module folder as its base. Each name is resolved through
        // the Russian resources and, apart from English, must contain a Cyrillic letter.
        Matcher names = Pattern.compile("<string name=\"(\\w+)\"").matcher(
                new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8));
        while (names.find()) {
            String text = russian.getString(russian.getResources().getIdentifier(names.group(1), "string", russian.getPackageName()));
            assertTrue(names.group(1), names.group(1).equals("English") || text.matches("(?s).*[А-я].*"));
        }
        // Switching back stores en, resets the default locale and relaunches in the same way.
        shadowOf(russian).clickMenuItem(R.id.English);
        assertEquals("en", storedLocale(russian));
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(russian).getComponent().getClassName());
    }

    @Test
    public void drawerOpensPagesAndBackStepsOut() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Each drawer item pairs with the ending its ACTION_VIEW data must have. The first seven
        // end with a package name and the last with the web page's path.
        int[] items = {R.id.dual, R.id.simplex, R.id.hungarian, R.id.matrices_games, R.id.traveling,
                R.id.dynamic, R.id.rateApp, R.id.web};
        String[] pages = {"com.dual.free", "com.simplex.free", "com.hungarian.free",
                "com.matrices.games.free", "com.traveling.salesman.free",
                "com.dynamic.programming.free", "com.zenvinex.free", "https://solver.example/#/main-potentials"};
        for (int k = 0; k < items.length; k++) {
            navigation.getMenu().performIdentifierAction(items[k], 0);
            Intent intent = Screens.nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString(), intent.getDataString().endsWith(pages[k]));
        }
        // Picking items also closes the drawer once its slide is run.
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        // The home button toggles the drawer: open, then closed.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        // With the drawer open and the keyboard showing, back presses unwind in order. The first
        // closes the drawer, the second hides the keyboard, and only the third finishes the
        // activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(activity);
        touch(activity.etCost[0][0]);
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(activity.mCustomKeyboard.isCustomKeyboardVisible());
        activity.onBackPressed();
        assertFalse(activity.mCustomKeyboard.isCustomKeyboardVisible());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
