package com.zenvinex.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the screen tests: solving a problem in Result, finding views and texts, saving. */
final class Screens {

    private Screens() {
    }

    /** Starts Result with the intent MainActivity sends for this problem and waits for its solve. */
    static Result solve(double[][] cost, double[] suppliers, double[] consumers) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Result.class);
        intent.putExtra("n", suppliers.length);
        intent.putExtra("m", consumers.length);
        for (int i = 0; i < suppliers.length; i++) {
            for (int j = 0; j < consumers.length; j++) {
                intent.putExtra("cost" + i + j, cost[i][j]);
            }
            intent.putExtra("suppliers" + i, suppliers[i]);
        }
        for (int j = 0; j < consumers.length; j++) {
            intent.putExtra("consumers" + j, consumers[j]);
        }
        Result result = Robolectric.buildActivity(Result.class, intent).setup().get();
        for (int k = 0; k < 3000 && result.llMain.getParent() == null; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    /** The first view in the tree, in layout order, that passes the test, or null. */
    static View first(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text under the view that starts with the prefix, or null. */
    static String find(View view, String prefix) {
        View found = first(view, text -> text instanceof TextView && ((TextView) text).getText().toString().startsWith(prefix));
        return found == null ? null : ((TextView) found).getText().toString();
    }

    /** Rows of the saved table in insertion order: name, n, m, date, JSON. */
    static List<String[]> saved(Context context) {
        List<String[]> rows = new ArrayList<>();
        DBHelper helper = new DBHelper(context);
        Cursor cursor = helper.getReadableDatabase().query(DBHelper.TABLE_SAVED, new String[]{DBHelper.KEY_NAME,
                DBHelper.KEY_ROW, DBHelper.KEY_COLUM, DBHelper.KEY_DATE, DBHelper.KEY_MAS}, null, null, null, null, DBHelper.KEY_ID);
        while (cursor.moveToNext()) {
            rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)});
        }
        cursor.close();
        helper.close();
        return rows;
    }

    /** Saves the shown problem through Result's menu under the name typed into its dialog. */
    static void save(Result result, String name) {
        shadowOf(result).clickMenuItem(R.id.save);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_text)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
