/*
 * Tests the user-info prompt that the calculator screens show one second after they open, using
 * the prompt's own name, contact and send views. A valid send posts lang, name and contact to
 * WebServiceStub's get-user-info endpoint, shows a thanks toast and stops later prompts. Input
 * that is too short shows a validation toast and sends nothing. A failing service shows an error
 * toast and leaves the prompt open. Calls to showGetUserInfo are counted across screens: the
 * prompt shows on the first and the fourth, and prompts() counts it as the shown dialogs that hold
 * etName.
 */
package com.landania.alls.ir.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;
import com.landania.alls.ir.calcs.CableSelectActivity;
import com.landania.alls.ir.calcs.CableSizeActivity;
import com.landania.alls.ir.calcs.VoltageDropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stub.server.WebServiceStub;

/** Job 13: the user-info prompt the three calculators ask for a second after they open. */
@RunWith(RobolectricTestRunner.class)
public class DialogsUserInfoTest {

    @Test
    public void aSendIsStoredThankedAndThePromptNeverReturns() {
        TestSupport.serve();
        Activity activity = open(CableSizeActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The nanoTime suffix makes this submission unique, so the last stored entry is known to
        // be this test's post.
        String name = "Reza " + System.nanoTime();

        send(prompt, name, "09120000000");
        // The send finishes asynchronously, so idleUntil keeps running the looper for up to 20 s
        // until the prompt closes.
        assertTrue(TestSupport.idleUntil(() -> !prompt.isShowing(), 20000));
        List<Map<String, String>> sent = WebServiceStub.submissions("get-user-info");
        assertEquals(Map.of("lang", "fa", "name", name, "phone_email", "09120000000"), sent.get(sent.size() - 1));
        assertTrue(TestSupport.idleUntil(() -> activity.getString(R.string.thanks_your_message_was_sent).equals(TestSupport.lastToast()), 1000));

        // Calls 2 to 4 reach the fourth call, which shows the prompt again when no send has
        // succeeded, so a count of one shows that the send stopped it.
        for (int call = 2; call <= 4; call++)
            Dialogs.showGetUserInfo(activity);
        assertEquals(1, prompts());
    }

    @Test
    public void showsOnTheFirstAndTheFourthCall() {
        // The call count runs across the three calculator screens, so the fourth open shows the
        // prompt again whichever screen it is.
        open(CableSizeActivity.class);
        open(VoltageDropActivity.class);
        open(CableSelectActivity.class);
        assertEquals(1, prompts());
        open(CableSizeActivity.class);
        assertEquals(2, prompts());
    }

    @Test
    public void aShortNameOrContactToastsAndSendsNothing() {
        TestSupport.serve();
        Activity activity = open(VoltageDropActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Taken before sending, so only posts made by this test count below.
        int before = WebServiceStub.submissions("get-user-info").size();

        // "Al" is too short while "Ali" passes, and a ten-digit number is rejected where eleven
        // digits pass.
        send(prompt, "Al", "09120000000");
        assertEquals(activity.getString(R.string.validation_correct_name), TestSupport.lastToast());
        send(prompt, "Ali", "0912000000");
        assertEquals(activity.getString(R.string.validation_correct_contact), TestSupport.lastToast());
        // Waits up to one second; false means no post reached the stub.
        assertFalse(TestSupport.idleUntil(() -> WebServiceStub.submissions("get-user-info").size() > before, 1000));
        assertTrue(prompt.isShowing());
    }

    @Test
    public void withTheServiceDownItToastsAndKeepsAsking() {
        TestSupport.serve();
        Activity activity = open(CableSizeActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        String error = activity.getString(R.string.error_in_connection_please_try_again);
        // Taken down inside try/finally, so the stub is up again for later tests even if the wait
        // fails.
        WebServiceStub.setDown(true);
        try {
            send(prompt, "Ali", "09120000000");
            assertTrue(TestSupport.idleUntil(() -> error.equals(TestSupport.lastToast()), 20000));
        } finally {
            WebServiceStub.setDown(false);
        }
        assertTrue(prompt.isShowing());
        // A failed send does not stop the counting, so the fourth call shows a second prompt.
        for (int call = 2; call <= 4; call++)
            Dialogs.showGetUserInfo(activity);
        assertEquals(2, prompts());
    }

    /** Opens the screen and lets its one-second delay pass. */
    private static Activity open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Lets the screen's delayed prompt run on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return activity;
    }

    private static void send(Dialog prompt, String name, String contact) {
        ((EditText) prompt.findViewById(R.id.etName)).setText(name);
        ((EditText) prompt.findViewById(R.id.etPhoneNumber)).setText(contact);
        prompt.findViewById(R.id.tvSend).performClick();
        // Runs the work posted by the send tap, such as validation toasts or starting the request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many user-info prompts were shown in this test. */
    private static int prompts() {
        // Only dialogs that contain the name field count, so other dialogs are ignored.
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.findViewById(R.id.etName) != null)
                n++;
        return n;
    }
}
