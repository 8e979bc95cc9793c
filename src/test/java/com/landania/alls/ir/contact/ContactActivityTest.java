/*
 * Tests the contact screen, whose rows come from a JSON list of title, content and type entries.
 * Online, the list comes from the web service and is cached under PREF_KEY_JSON_CONTACT_FA.
 * Offline, it comes from that cache, or from built-in rows when no cache exists. Each test clicks
 * rows in turn and inspects the intent the click started through TestSupport.nextStarted, so the
 * action for each row type is checked one type at a time.
 */
package com.landania.alls.ir.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;
import com.landania.alls.ir.other.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: the contact rows and the action of each kind of row. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    /**
     * Expected data for the coordinate rows: a geo URI with a query marker at the same point.
     */
    private static final String GEO = "geo:35.7000000,51.4000000?q=35.7000000,51.4000000(address)";

    /** Taps the row; answers what it started (its data, or the action a chooser offers), or null. */
    private static String tap(LinearLayout rows, int index) {
        // performClick returns true only when a click listener ran, so every row needs a listener
        // even when it starts nothing.
        assertTrue(rows.getChildAt(index).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = TestSupport.nextStarted();
        if (started == null)
            return null;
        // Email goes through a chooser, so for that case the wrapped intent's action is returned.
        // For other rows the started intent's data string is returned.
        return Intent.ACTION_CHOOSER.equals(started.getAction()) ? ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getAction() : started.getDataString();
    }

    @Test
    public void showsTheRowsAndEachKindRunsItsAction() {
        TestSupport.serve();
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.llMain);
        // Waiting for twelve rows shows the served list has been turned into views. The cache
        // check below shows it was also stored.
        assertTrue(TestSupport.idleUntil(() -> rows.getChildCount() == 12, 20000));
        assertTrue(App.getApp().getSP().getString("PREF_KEY_JSON_CONTACT_FA", "").contains("info@contact-host.example"));
        assertEquals("آدرس", ((TextView) rows.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("خیابان نمونه، پلاک ۱۰", ((TextView) rows.getChildAt(1).findViewById(R.id.tvContent)).getText().toString());

        // One entry per row, in order; null means the click started nothing.
        String[] expected = {
                null, // title
                GEO, // address
                null, // postal code, no coordinates
                "tel:%2B002100000000", // phone
                "tel:09000000000", // mobile
                null, // fax
                Intent.ACTION_SEND, // email
                "https://app.contact-host.example",
                "https://api.whatsapp.com/send?phone=+980000000000",
                "tg://resolve?domain=brandcompany",
                "http://instagram.com/_u/brandcompany",
                GEO, // map
        };
        for (int i = 0; i < expected.length; i++)
            assertEquals("row " + i, expected[i], tap(rows, i));

        // The email row is clicked again to read the wrapped send intent's recipient and subject,
        // which tap reduces to just the action.
        rows.getChildAt(6).performClick();
        Intent mail = TestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@contact-host.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.email_from_app), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void offlineItShowsTheCacheElseTheBuiltInRows() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network the activity skips the request and builds its rows from the
        // cache.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The cached text uses unquoted keys and single quotes, which org.json's lenient parser
        // accepts.
        App.getApp().getSP().edit().putString("PREF_KEY_JSON_CONTACT_FA", "{contact:[{title:'پیامک', content:'09000000001', type:'sms'},"
                + " {title:'اسکایپ', content:'x', type:'skype'}, {title:'توییتر', content:'brandcompany', type:'twitter'}]}").apply();
        LinearLayout cached = Robolectric.buildActivity(ContactActivity.class).setup().get().findViewById(R.id.llMain);
        // an unknown type is dropped
        assertEquals(2, cached.getChildCount());
        // sms rows open smsto with the number, and twitter rows open the app scheme with the
        // screen name.
        assertEquals("smsto:09000000001", tap(cached, 0));
        assertEquals("twitter://user?screen_name=brandcompany", tap(cached, 1));

        // With the cache cleared and still offline, the built-in rows appear and the retry control
        // stays hidden.
        App.getApp().getSP().edit().clear().apply();
        ContactActivity builtIn = Robolectric.buildActivity(ContactActivity.class).setup().get();
        LinearLayout rows = builtIn.findViewById(R.id.llMain);
        assertEquals(7, rows.getChildCount());
        assertTrue(TestSupport.visibleTexts(builtIn).contains("info@contact-host.example"));
        assertEquals(View.GONE, builtIn.findViewById(R.id.tvRetry).getVisibility());
        // The first built-in row, like the online title row, starts nothing.
        assertNull(tap(rows, 0));
    }
}
