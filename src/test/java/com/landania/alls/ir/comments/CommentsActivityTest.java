/*
 * Tests the suggestions form. Each test fills the activity's EditTexts directly, clicks tvSend and
 * idles the main looper. It then reads the outcome from the web service stub's recorded
 * "suggestions" submissions, the last toast, and whether the activity is finishing. A complete
 * form is posted, after which the activity thanks the user and closes. An empty subject or
 * description only warns, and a service failure toasts a connection error and keeps the screen
 * open.
 */
package com.landania.alls.ir.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stub.server.WebServiceStub;

/** Job 18: the suggestions form, sent to the stand-in's "suggestions". */
@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {

    @Test
    public void sendsTheFormThanksAndCloses() {
        TestSupport.serve();
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        // nanoTime makes the subject unique, so the last recorded submission can be told apart
        // from entries left by other tests.
        String subject = "Cable sizes " + System.nanoTime();
        fill(activity, "Sara", "sara@mail.example", subject, "More sizes, please.");

        send(activity);
        assertTrue(TestSupport.idleUntil(activity::isFinishing, 20000));
        List<Map<String, String>> sent = WebServiceStub.submissions("suggestions");
        // The stub records each post as a map of fields; besides the four form fields, the post
        // carries lang set to fa.
        assertEquals(Map.of("lang", "fa", "subject", subject, "description", "More sizes, please.", "name", "Sara", "mail", "sara@mail.example"),
                sent.get(sent.size() - 1));
        assertEquals(activity.getString(R.string.thanks_your_message_was_sent), TestSupport.lastToast());
    }

    @Test
    public void aMissingSubjectOrDescriptionWarnsAndSendsNothing() {
        TestSupport.serve();
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        // Counting first means only submissions made by this test are noticed.
        int before = WebServiceStub.submissions("suggestions").size();

        // Each pair blanks one of the two required fields. Name and contact may be empty, as the
        // third test shows.
        for (String[] subjectAndDesc : new String[][]{{"", "text"}, {"subject", ""}}) {
            fill(activity, "Sara", "", subjectAndDesc[0], subjectAndDesc[1]);
            send(activity);
            assertEquals(activity.getString(R.string.please_enter_info_in_correct_way), TestSupport.lastToast());
        }
        // This wait must time out: no new post reached the stub, and the screen stays open.
        assertFalse(TestSupport.idleUntil(() -> WebServiceStub.submissions("suggestions").size() > before, 1000));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withTheServiceDownItToastsAConnectionErrorAndStays() {
        TestSupport.serve();
        CommentsActivity activity = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        // Name and contact are left empty, yet the form still goes out and meets the failing
        // service.
        fill(activity, "", "", "subject", "text");
        String error = activity.getString(R.string.error_in_connection_please_try_again);

        WebServiceStub.setDown(true);
        try {
            send(activity);
            assertTrue(TestSupport.idleUntil(() -> error.equals(TestSupport.lastToast()), 20000));
        } finally {
            WebServiceStub.setDown(false);
        }
        assertFalse(activity.isFinishing());
    }

    private static void fill(CommentsActivity activity, String name, String contact, String subject, String desc) {
        activity.etName.setText(name);
        activity.etContact.setText(contact);
        activity.etSubject.setText(subject);
        activity.etDesc.setText(desc);
    }

    private static void send(CommentsActivity activity) {
        activity.findViewById(R.id.tvSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
