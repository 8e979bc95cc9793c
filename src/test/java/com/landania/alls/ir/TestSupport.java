package com.landania.alls.ir;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stub.server.WebServiceStub;

/** What the tests share: the web service stand-in, the main looper while a request is in flight, toasts. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in (once a JVM) and has it answer. */
    public static void serve() {
        WebServiceStub.start();
        WebServiceStub.setDown(false);
    }

    /** Runs the paused main looper until done holds, for at most the given real milliseconds. */
    public static boolean idleUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Taps the view and runs what the tap posted (ButterKnife lets the next tap through only once
     * its reset has run).
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the row, then the list dialog's item at index, as a person does. */
    public static void choose(Activity activity, int row, int index) {
        tap(activity, row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the screen's copy view: the text is on the clipboard and the toast says so. */
    public static void assertCopies(Activity activity, String text) {
        tap(activity, R.id.tvCopy);
        assertEquals(text, activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied_in_clipboard), lastToast());
    }

    /** The activity the app started last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the last Dialogs.showToast, or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvMessage)).getText().toString();
    }

    /** Every text a person sees on the screen, one line each. */
    public static String visibleTexts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }
}
