/*
 * Runs ActionRunner.runAction from a built ComingSoonActivity for each action name and checks the
 * intent it starts: the URI each one builds, the chooser around email, the fixed package for
 * instagram, and the names that start nothing. After every action the run helper idles the main
 * looper and then reads the started intent, so each check sees only that action's result. The last
 * test turns on activity checking and registers a single http browser. With that setup, only
 * actions that have an http fallback still start something, and the others leave a warning toast.
 */
package com.landania.alls.ir.other;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.landania.alls.ir.TestSupport;
import com.landania.alls.ir.main.ComingSoonActivity;
import com.landania.alls.ir.main.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 20: ActionRunner.runAction starts the intent each action names. */
@RunWith(RobolectricTestRunner.class)
public class ActionRunnerTest {

    /**
     * Built again before each test by setUp; every action is launched from it.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ComingSoonActivity.class).setup().get();
    }

    /**
     * Answers null when the action started nothing.
     */
    private Intent run(String action, String value) {
        ActionRunner.runAction(activity, action, value);
        shadowOf(Looper.getMainLooper()).idle();
        return TestSupport.nextStarted();
    }

    @Test
    public void eachActionStartsTheIntentItNames() {
        // The sms action uses SENDTO with an smsto URI that carries the number unchanged.
        Intent sms = run("sms", "09000000000");
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:09000000000", sms.getDataString());

        // The email action wraps a SEND intent in a chooser and puts the address in EXTRA_EMAIL as
        // a one-element array.
        Intent chooser = run("email", "info@contact-host.example");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"info@contact-host.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The call action keeps the plus sign and the digits and drops the spaces and parentheses:
        // "(+00 21) 0000 0000" becomes "+002100000000" under the tel scheme.
        Intent call = run("call", "(+00 21) 0000 0000");
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        assertEquals("+002100000000", call.getData().getSchemeSpecificPart());

        // latitude, longitude, zoom; a fourth part is ignored
        assertEquals("geo:35.7,51.4?q=" + Uri.encode("35.7,51.4(اینجاست)") + "&z=15", run("map", "35.7,51.4,15,x").getDataString());

        // The intent action builds an explicit component in this app's package from the class
        // name.
        Intent intent = run("intent", WelcomeActivity.class.getName());
        assertEquals(new ComponentName(activity, WelcomeActivity.class), intent.getComponent());

        assertEquals("https://app.vendor.example/fa/about", run("web", "https://app.vendor.example/fa/about").getDataString());

        // With the app present, instagram opens the _u profile path and the intent is limited to
        // the instagram package.
        Intent instagram = run("instagram", "brandcompany");
        assertEquals("http://instagram.com/_u/brandcompany", instagram.getDataString());
        assertEquals("com.instagram.android", instagram.getPackage());

        assertEquals("tg://resolve?domain=brandcompany", run("telegram", "brandcompany").getDataString());
        assertEquals("twitter://user?screen_name=brandcompany", run("twitter", "brandcompany").getDataString());
        assertEquals("https://api.whatsapp.com/send?phone=+980000000000", run("whatsapp", "+980000000000").getDataString());
    }

    @Test
    public void namesItCannotRunStartNothing() {
        // An unknown class, an unknown action name and "wo_post" each start nothing.
        assertNull(run("intent", "com.landania.alls.ir.main.NoSuchActivity"));
        assertNull(run("unknown", "value"));
        assertNull(run("wo_post", "12"));
    }

    /** Where no app takes the intent: the web fallbacks of instagram, twitter and map, else a warning toast. */
    @Test
    public void withoutTheAppsItFallsBackToTheWebOrWarns() {
        // Makes a start fail when no registered activity resolves the intent, so the app's
        // fallback paths run instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit starts match only filters that carry CATEGORY_DEFAULT, so the browser needs it
        // to be chosen.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);

        // Without the instagram app, the fallback is the plain web profile path, with no _u
        // segment and no package.
        assertEquals("http://instagram.com/brandcompany", run("instagram", "brandcompany").getDataString());
        // The map fallback is an http maps query built from loc and the latitude and longitude.
        assertTrue(run("map", "35.7,51.4,15").getDataString().startsWith("http://maps.google.com/maps?q=loc:35.7,51.4"));

        // The browser takes only http, so telegram, whatsapp (which uses https) and email start
        // nothing and show their warning toasts instead.
        assertNull(run("telegram", "brandcompany"));
        assertEquals("تلگرام نصب نیست!", TestSupport.lastToast());
        assertNull(run("whatsapp", "+980000000000"));
        assertEquals("واتساپ نصب نیست!", TestSupport.lastToast());
        assertNull(run("email", "info@contact-host.example"));
        assertEquals("برنامه\u200cی ارسال ایمیل نصب نیست!", TestSupport.lastToast());
    }
}
