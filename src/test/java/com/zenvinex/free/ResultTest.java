/*
 * Checks the solution screen from input to saved row. Each test has Screens solve a cost matrix
 * with its supplies and demands into a Result, then inspects the texts under Main, the reward gate
 * on later iterations, and saving through the menu. The sample problem is balanced, while the
 * others cover a supply surplus, a supply shortfall and a degenerate first plan. Saved rows come
 * back as string arrays of name, line count, column count, date and a JSON of the inputs.
 */
package com.zenvinex.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * A 3 x 4 sample whose supplies and demands both sum to 90, so no fictitious line is added.
     * Its minimum is 170.
     */
    private static final double[][] EXAMPLE_COST = {{2, 3, 2, 4}, {3, 2, 5, 1}, {4, 3, 2, 6}};
    private static final double[] EXAMPLE_SUPPLIERS = {30, 40, 20};
    private static final double[] EXAMPLE_CONSUMERS = {20, 30, 30, 10};

    /** The answer line, after checking that the plan, an iteration and the legend are shown. */
    private static String answer(Result result) {
        assertNotNull(Screens.find(result.Main, result.getString(R.string.tvComment3)));
        assertNotNull(Screens.find(result.Main, result.getString(R.string.Iteration) + 1));
        assertNotNull(Screens.find(result.Main, result.getString(R.string.Conventions)));
        String answer = Screens.find(result.Main, result.getString(R.string.Answer));
        // Adjoining brackets would mean two terms of the sum with no separator between them.
        assertFalse(answer, answer.contains(")("));
        return answer;
    }

    @Test
    public void balancedProblemReachesMinimum() throws Exception {
        Result result = Screens.solve(EXAMPLE_COST, EXAMPLE_SUPPLIERS, EXAMPLE_CONSUMERS);
        assertTrue(answer(result).endsWith(" = 170"));

        // A later round's smallest estimate lies in the first cell.
        Result firstCell = Screens.solve(new double[][]{{6, 9, 9, 5, 5, 3}, {6, 9, 2, 1, 2, 9}, {5, 9, 4, 8, 5, 1},
                {9, 7, 4, 9, 1, 3}, {6, 8, 8, 7, 4, 8}}, new double[]{5, 25, 30, 25, 35}, new double[]{30, 15, 20, 20, 20, 15});
        assertTrue(answer(firstCell).endsWith(" = 420"));
    }

    @Test
    public void unequalProblemsGetFictitiousLine() throws Exception {
        Result over = Screens.solve(new double[][]{{9, 9}, {1, 1}}, new double[]{15, 20}, new double[]{10, 10});
        assertNotNull(Screens.find(over.Main, over.getString(R.string.tvComment1, "20", "35", "15")));
        assertTrue(answer(over).matches("(?s).*\\n\\(15 \\* 0\\) \\+ .* = 20"));

        // Demand of 40 exceeds supply of 30 by 10, which a fictitious supplier covers. The paid
        // part costs 10 * 1 + 10 * 1 + 10 * 3 = 50.
        Result under = Screens.solve(new double[][]{{2, 4, 1}, {3, 1, 5}}, new double[]{10, 20}, new double[]{15, 10, 15});
        assertNotNull(Screens.find(under.Main, under.getString(R.string.tvComment2, "30", "40", "10")));
        assertTrue(answer(under).endsWith(" = 50"));
    }

    @Test
    public void degeneratePlanGetsZeroCellAndMinimum() throws Exception {
        Result result = Screens.solve(new double[][]{{3, 1}, {1, 4}}, new double[]{10, 20}, new double[]{10, 20});
        assertNotNull(Screens.find(result.Main, result.getString(R.string.tvComment4)));
        assertTrue(answer(result).endsWith(" = 60"));
    }

    /**
     * Finds the first button whose text matches exactly, or null, as checked below once the video
     * button is gone.
     */
    private static Button button(View view, String text) {
        return (Button) Screens.first(view, found -> found instanceof Button && ((Button) found).getText().toString().equals(text));
    }

    @Test
    public void laterIterationsWaitForReward() throws Exception {
        Result result = Screens.solve(EXAMPLE_COST, EXAMPLE_SUPPLIERS, EXAMPLE_CONSUMERS);
        // Before a reward the full solution is detached and only iteration 1 is shown.
        assertNull(result.llSolution.getParent());
        assertNull(Screens.find(result.Main, result.getString(R.string.Iteration) + 2));

        Button video = button(result.Main, result.getString(R.string.ShowADS));
        // With no ad loaded, each tap toasts. The first three ask the user to wait, the fourth
        // asks them to check the connection, and the solution stays hidden.
        for (int tap = 1; tap <= 4; tap++) {
            video.performClick();
            assertEquals(tap, ShadowToast.shownToastCount());
            assertEquals(result.getString(tap <= 3 ? R.string.WaitForADLoad : R.string.CheckInternetConnection),
                    ShadowToast.getTextOfLatestToast());
        }
        assertNull(result.llSolution.getParent());

        // The download button opens the paid app's store page with ACTION_VIEW.
        button(result.Main, result.getString(R.string.DownloadApplication)).performClick();
        Intent store = Screens.nextStarted(result);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.zenvinex.premium", store.getDataString());

        // Granting the reward attaches the solution under llSolutionMain, removes the video button
        // and reveals iteration 2.
        result.onRewarded(null);
        assertEquals(result.llSolutionMain, result.llSolution.getParent());
        assertNull(button(result.Main, result.getString(R.string.ShowADS)));
        assertNotNull(Screens.find(result.Main, result.getString(R.string.Iteration) + 2));
        shadowOf(result).clickMenuItem(android.R.id.home);
        assertTrue(result.isFinishing());
    }

    @Test
    public void saveStoresUnpaddedInputAndAsksBeforeOverwriting() throws Exception {
        // Saves the 2 x 2 surplus problem. Its JSON keeps only the 4 costs, 2 supplies and 2
        // demands, 8 values in all, with no fictitious column.
        Result result = Screens.solve(new double[][]{{9, 9}, {1, 1}}, new double[]{15, 20}, new double[]{10, 10});
        Screens.save(result, "Plant");
        List<String[]> rows = Screens.saved(result);
        assertEquals(1, rows.size());
        assertEquals("Plant", rows.get(0)[0]);
        assertEquals("2", rows.get(0)[1]);
        assertEquals("2", rows.get(0)[2]);
        JSONObject json = new JSONObject(rows.get(0)[4]);
        assertEquals(8, json.length());
        assertEquals(9.0, json.getDouble("cost2"), 0);
        assertEquals(10.0, json.getDouble("consumers2"), 0);
        assertEquals("Plant " + result.getString(R.string.SavedSuccessfully), ShadowToast.getTextOfLatestToast());

        // An empty name falls back to the row's date.
        Screens.save(result, "");
        rows = Screens.saved(result);
        assertEquals(2, rows.size());
        assertEquals(rows.get(1)[3], rows.get(1)[0]);

        // A name that is already saved opens a dialog, and No dismisses it without adding a row.
        Screens.save(result, "Plant");
        AlertDialog exists = (AlertDialog) ShadowDialog.getLatestDialog();
        exists.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exists.isShowing());
        assertEquals(2, Screens.saved(result).size());

        // Yes replaces the old Plant with the 3 x 4 problem. There are still two rows, and Plant
        // now comes second.
        Result other = Screens.solve(EXAMPLE_COST, EXAMPLE_SUPPLIERS, EXAMPLE_CONSUMERS);
        Screens.save(other, "Plant");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows = Screens.saved(other);
        assertEquals("Plant " + other.getString(R.string.SavedSuccessfully), ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows.size());
        assertEquals("Plant", rows.get(1)[0]);
        assertEquals("3", rows.get(1)[1]);
        assertEquals("4", rows.get(1)[2]);
    }
}
