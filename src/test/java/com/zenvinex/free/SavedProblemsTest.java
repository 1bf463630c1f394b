/*
 * Exercises the saved-problems list and its editor. Problems are stored through Result's save
 * menu, and the list is opened from MainActivity's upload item. Its cards, swipes and edit
 * controls are then driven directly. Cards run newest first, and a swipe either way deletes the
 * row from both adapter and database. A card or its edit control hands the stored problem to
 * Result or EditSimplex in the same extras the input screen sends. The editor tests check that a
 * saved problem reloads into the cells and that a change is written back only after Yes.
 */
package com.zenvinex.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedProblemsTest {

    /**
     * A 2 x 2 problem whose stored JSON has cost1 = 3.
     */
    private static final double[][] SMALL_COST = {{3, 1}, {1, 4}};
    private static final double[] SMALL_SUPPLIERS = {10, 20};
    private static final double[] SMALL_CONSUMERS = {10, 20};

    /** Saves a 2 x 2 problem as "First", then a 3 x 4 one as "Second", through Result's menu. */
    private static void saveTwo() throws Exception {
        Screens.save(Screens.solve(SMALL_COST, SMALL_SUPPLIERS, SMALL_CONSUMERS), "First");
        Screens.save(Screens.solve(new double[][]{{2, 3, 2, 4}, {3, 2, 5, 1}, {4, 3, 2, 6}},
                new double[]{30, 40, 20}, new double[]{20, 30, 30, 10}), "Second");
    }

    /** Opens the saved list the way the input screen's menu does. */
    private static ActivityController<RecyclerViewActivity> listController() {
        // Follows the intent the upload item starts, then idles so the adapter's rows are laid out
        // and bound.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.upload);
        ActivityController<RecyclerViewActivity> list = Robolectric.buildActivity(RecyclerViewActivity.class,
                Screens.nextStarted(main)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static RecyclerViewActivity openList() {
        return listController().get();
    }

    /**
     * Only laid-out positions have a holder. The cast holds because ViewHolderFactory.create
     * builds nothing but SimplexViewHolder.
     */
    private static ViewHolderFactory.SimplexViewHolder card(RecyclerViewActivity list, int position) {
        RecyclerView view = list.findViewById(R.id.rv);
        return (ViewHolderFactory.SimplexViewHolder) view.findViewHolderForAdapterPosition(position);
    }

    /**
     * Takes the callback from ItemTouchHelper's private field on the list's first item decoration
     * and calls onSwiped as a finished swipe would, skipping the drag gesture. Idling then lets
     * the removal settle.
     */
    private static void swipe(RecyclerViewActivity list, int position, int direction) throws Exception {
        RecyclerView view = list.findViewById(R.id.rv);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(view.getItemDecorationAt(0))).onSwiped(card(list, position), direction);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsNewestFirstOrPlaceholder() throws Exception {
        // The list first opens with nothing saved, so it shows the placeholder.
        ActivityController<RecyclerViewActivity> controller = listController();
        RecyclerViewActivity empty = controller.get();
        assertNotNull(Screens.find(empty.llMain, empty.getString(R.string.ThereIsNothing)));

        saveTwo();
        // Back from a screen the list opened: onRestart puts the list in the placeholder's place.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The same activity now shows both rows, and the placeholder is gone.
        assertNull(Screens.find(empty.llMain, empty.getString(R.string.ThereIsNothing)));
        assertEquals(2, ((RecyclerView) empty.findViewById(R.id.rv)).getAdapter().getItemCount());
        RecyclerViewActivity list = openList();
        List<String[]> rows = Screens.saved(list);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Newest comes first, so Second is at position 0 and First at 1. Screens.saved returns
        // rows in save order, so each card's date is matched by that index.
        String[][] shown = {{"Second", "3", "4", rows.get(1)[3]}, {"First", "2", "2", rows.get(0)[3]}};
        for (int position = 0; position < 2; position++) {
            ViewHolderFactory.SimplexViewHolder card = card(list, position);
            assertEquals(shown[position][0], card.name.getText().toString());
            assertEquals(shown[position][1], card.row.getText().toString());
            assertEquals(shown[position][2], card.columns.getText().toString());
            assertEquals(shown[position][3], card.date.getText().toString());
        }
    }

    @Test
    public void swipesDeleteRows() throws Exception {
        saveTwo();
        ActivityController<RecyclerViewActivity> controller = listController();
        RecyclerViewActivity list = controller.get();
        // A right swipe on position 0 removes Second, the newest, from both adapter and database,
        // leaving First.
        swipe(list, 0, ItemTouchHelper.RIGHT);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("First", Screens.saved(list).get(0)[0]);
        assertEquals(1, Screens.saved(list).size());
        assertNull(Screens.find(list.llMain, list.getString(R.string.ThereIsNothing)));

        // Back from a screen the list opened: onRestart reloads the list.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A left swipe deletes too, and once the last row is gone the placeholder returns.
        swipe(list, 0, ItemTouchHelper.LEFT);
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(0, Screens.saved(list).size());
        assertNotNull(Screens.find(list.llMain, list.getString(R.string.ThereIsNothing)));
    }

    /**
     * Checks the target screen and every extra: n, m, 0-based cost+i+j, suppliers+i and
     * consumers+j. A missing key reads as -1, which no value in these problems equals.
     */
    private static void assertProblem(Intent intent, Class<?> target, double[][] cost, double[] suppliers, double[] consumers) {
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(suppliers.length, intent.getIntExtra("n", 0));
        assertEquals(consumers.length, intent.getIntExtra("m", 0));
        for (int i = 0; i < suppliers.length; i++) {
            for (int j = 0; j < consumers.length; j++) {
                assertEquals(cost[i][j], intent.getDoubleExtra("cost" + i + j, -1), 0);
            }
            assertEquals(suppliers[i], intent.getDoubleExtra("suppliers" + i, -1), 0);
        }
        for (int j = 0; j < consumers.length; j++) {
            assertEquals(consumers[j], intent.getDoubleExtra("consumers" + j, -1), 0);
        }
    }

    @Test
    public void cardsOpenResultAndEditor() throws Exception {
        saveTwo();
        RecyclerViewActivity list = openList();
        // Position 1 is First, the older save, and tapping its card opens Result with its 2 x 2
        // problem.
        card(list, 1).cv.performClick();
        assertProblem(Screens.nextStarted(list), Result.class, SMALL_COST, SMALL_SUPPLIERS, SMALL_CONSUMERS);
        // The edit control opens EditSimplex with the same extras plus the saved name as title.
        card(list, 1).edit.performClick();
        Intent edit = Screens.nextStarted(list);
        assertProblem(edit, EditSimplex.class, SMALL_COST, SMALL_SUPPLIERS, SMALL_CONSUMERS);
        assertEquals("First", edit.getStringExtra("title"));
        // Home finishes the list.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    /** Opens EditSimplex for the saved "First" through its card's edit control. */
    private static EditSimplex openEditor() throws Exception {
        RecyclerViewActivity list = openList();
        // The last position holds the oldest save, First.
        card(list, list.adapter.getItemCount() - 1).edit.performClick();
        EditSimplex editor = Robolectric.buildActivity(EditSimplex.class, Screens.nextStarted(list)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void editorShowsSavedProblemAndChecksCells() throws Exception {
        saveTwo();
        EditSimplex editor = openEditor();
        assertEquals("First", editor.getTitle().toString());
        // Position 0 on both spinners stands for two lines and two columns.
        assertEquals(0, ((Spinner) editor.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) editor.findViewById(R.id.spinner1)).getSelectedItemPosition());
        assertEquals("4", editor.etCost[1][1].getText().toString());
        assertEquals("20", editor.etSuppliers[1].getText().toString());
        assertEquals("10", editor.etConsumers[0].getText().toString());
        Button solve = editor.findViewById(R.id.btnrozv);

        // Remembers the latest dialog so the unchanged solve below can be shown to open none.
        Dialog saveDialog = ShadowDialog.getLatestDialog();
        solve.performClick();
        assertProblem(Screens.nextStarted(editor), Result.class, SMALL_COST, SMALL_SUPPLIERS, SMALL_CONSUMERS);
        assertSame(saveDialog, ShadowDialog.getLatestDialog());

        // An empty cell toasts OneOrMore, and 1-0 fails parsing and toasts IncorrectDataEntry.
        // Neither case starts Result.
        editor.etSuppliers[0].setText("");
        solve.performClick();
        assertEquals(editor.getString(R.string.OneOrMore), ShadowToast.getTextOfLatestToast());
        editor.etSuppliers[0].setText("1-0");
        solve.performClick();
        assertEquals(editor.getString(R.string.IncorrectDataEntry), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted(editor));

        // upload opens the list again, and home finishes the editor.
        shadowOf(editor).clickMenuItem(R.id.upload);
        assertEquals(RecyclerViewActivity.class.getName(), Screens.nextStarted(editor).getComponent().getClassName());
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertTrue(editor.isFinishing());
    }

    /**
     * Changes cost[0][0] from 3 to 7, solves, and answers the resulting save dialog with the given
     * button.
     */
    private static void answerEdit(EditSimplex editor, int button) {
        editor.etCost[0][0].setText("7");
        ((Button) editor.findViewById(R.id.btnrozv)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changedProblemIsSavedOnYesOnly() throws Exception {
        saveTwo();
        double[][] changed = {{7, 1}, {1, 4}};
        EditSimplex editor = openEditor();
        // No still starts Result with the changed cost, but the stored First keeps cost1 = 3.
        answerEdit(editor, DialogInterface.BUTTON_NEGATIVE);
        assertProblem(Screens.nextStarted(editor), Result.class, changed, SMALL_SUPPLIERS, SMALL_CONSUMERS);
        assertEquals(3.0, new JSONObject(Screens.saved(editor).get(0)[4]).getDouble("cost1"), 0);

        editor = openEditor();
        // Yes also writes the change. There are still two rows, with First now second and cost1 =
        // 7.
        answerEdit(editor, DialogInterface.BUTTON_POSITIVE);
        assertProblem(Screens.nextStarted(editor), Result.class, changed, SMALL_SUPPLIERS, SMALL_CONSUMERS);
        assertEquals(editor.getString(R.string.ChangesIn) + " First " + editor.getString(R.string.SavedSuccessfully),
                ShadowToast.getTextOfLatestToast());
        List<String[]> rows = Screens.saved(editor);
        assertEquals(2, rows.size());
        assertEquals("First", rows.get(1)[0]);
        assertEquals(7.0, new JSONObject(rows.get(1)[4]).getDouble("cost1"), 0);
    }
}
