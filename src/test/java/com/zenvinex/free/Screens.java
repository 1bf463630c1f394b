package com.zenvinex.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Shared steps of the screen tests: problems as intents, waiting for Result, finding texts. */
final class Screens {

    private Screens() {
    }

    /** The intent MainActivity sends for this problem. */
    static Intent problem(Class<?> target, double[][] cost, double[] suppliers, double[] consumers) {
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), target);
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
        return intent;
    }

    /** Starts Result with the intent and waits until its background solve has been attached. */
    static Result solve(Intent intent) throws InterruptedException {
        Result result = Robolectric.buildActivity(Result.class, intent).setup().get();
        for (int k = 0; k < 500 && result.llMain.getParent() == null; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    /** Every text shown under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first text under the view that starts with the prefix, or null. */
    static String find(View view, String prefix) {
        for (String text : texts(view)) {
            if (text.startsWith(prefix)) {
                return text;
            }
        }
        return null;
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
