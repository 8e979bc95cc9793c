/*
 * Gives RequestUtilz hand-built reply objects and checks what the activity then shows or does. The
 * reply helper sets every flag to false, messageType to 0 and message to empty, so each case names
 * only the keys it changes. Message types 1 to 3 show a toast, and types 4 to 6 show an alert
 * dialog. Type 0, or a reply with neither error nor loginError, shows nothing. The boolean results
 * of handleLoginError, handleServerError and handleRequestErrors are fixed for finishing,
 * resetting and missing keys.
 */
package com.landania.alls.ir.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;
import com.landania.alls.ir.main.ComingSoonActivity;
import com.landania.alls.ir.main.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 21: the messages and login errors a reply's "const" carries. */
@RunWith(RobolectricTestRunner.class)
public class RequestUtilzTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ComingSoonActivity.class).setup().get();
    }

    private static JSONObject reply(String fields) throws Exception {
        return new JSONObject("{error:false, return:false, loginError:false, finishActivity:false, resetApp:false, messageType:0, message:''," + fields + "}");
    }

    @Test
    public void messageTypesOneToThreeToastAndFourToSixShowADialog() throws Exception {
        // The expected text colours of the toast's tvMessage for types 1 and 2; the colour of type
        // 3 is not checked.
        int[] colours = {0xFFDC3545, 0xFF28A745};
        for (int type = 1; type <= 3; type++) {
            RequestUtilz.handleConst(activity, reply("error:true, messageType:" + type + ", message:'toast " + type + "'"));
            assertEquals("toast " + type, TestSupport.lastToast());
            if (type < 3)
                assertEquals(colours[type - 1], ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getCurrentTextColor());
        }
        for (int type = 4; type <= 6; type++) {
            // Types 4 to 6 are sent with loginError instead of error and still show a dialog.
            RequestUtilz.handleConst(activity, reply("loginError:true, messageType:" + type + ", message:'dialog " + type + "'"));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("dialog " + type, shadowOf(dialog).getMessage().toString());
            // Dismissed so that the next getLatestAlertDialog returns the dialog for the next
            // type.
            dialog.dismiss();
        }
        // Only types 1 to 3 added toasts; the dialogs added none.
        assertEquals(3, ShadowToast.shownToastCount());

        // type 0 shows nothing, and no error shows nothing whatever the type
        RequestUtilz.handleConst(activity, reply("error:true, messageType:0, message:'none'"));
        // messageType 1 without error or loginError shows nothing either.
        RequestUtilz.handleConst(activity, reply("messageType:1, message:'none'"));
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void loginErrorsFinishTheScreenOrResetTheApp() throws Exception {
        // loginError alone answers true and leaves the screen open.
        assertTrue(RequestUtilz.handleLoginError(activity, reply("loginError:true")));
        assertFalse(activity.isFinishing());

        // Adding finishActivity and resetApp answers false and finishes the screen, and through
        // handleLoginError it starts no activity.
        assertFalse(RequestUtilz.handleLoginError(activity, reply("loginError:true, finishActivity:true, resetApp:true")));
        assertTrue(activity.isFinishing());
        assertNull(TestSupport.nextStarted());

        Activity other = Robolectric.buildActivity(ComingSoonActivity.class).setup().get();
        // Seeds a token and a cached home reply so that the reset's clearing of the preferences
        // can be seen.
        App.getApp().getSP().edit().putString("PREF_KEY_USER_TOKEN", "token").putString("PREF_KEY_JSON_HOME_FA", "{}").apply();
        // Through handleRequestErrors, resetApp starts MainActivity once the looper idles,
        // finishes the screen and leaves the preferences empty.
        assertFalse(RequestUtilz.handleRequestErrors(other, reply("loginError:true, resetApp:true")));
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = TestSupport.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(other.isFinishing());
        assertTrue(App.getApp().getSP().getAll().isEmpty());
    }

    @Test
    public void aMissingKeyOrAServerErrorAnswersFalse() throws Exception {
        // A reply without an "error" key answers false, and so does a loginError reply without the
        // finish and reset keys.
        assertFalse(RequestUtilz.handleServerError(activity, new JSONObject("{messageType:0}")));
        assertFalse(RequestUtilz.handleLoginError(activity, new JSONObject("{loginError:true, messageType:0}")));
        // An error alone, with no return, answers true.
        assertTrue(RequestUtilz.handleRequestErrors(activity, reply("error:true")));
        // an error that returns skips the login check, so the screen stays
        assertFalse(RequestUtilz.handleRequestErrors(activity, reply("error:true, return:true, loginError:true, finishActivity:true")));
        assertFalse(activity.isFinishing());
    }
}
