package com.landania.alls.ir.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.landania.alls.ir.TestSupport;
import com.landania.alls.ir.other.App;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;


/**
 * Job 1, and the app's start: the launcher activity from the manifest, with the web service
 * stand-in serving, moves on to MainActivity, whose visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startsOnlineCachesHomeAndOpensMainAfterTheSplash() throws Exception {
        TestSupport.serve();
        long opened = start(true);

        assertTrue("MainActivity opened " + opened + " ms after start", opened >= 3500);
        JSONObject home = new JSONObject(App.getApp().getSP().getString("PREF_KEY_JSON_HOME_FA", "{}"));
        assertEquals("fa", home.getJSONArray("slider").getJSONObject(0).getString("language"));
        assertNull(App.getApp().getSP().getString("PREF_KEY_JSON_HOME_EN", null));
    }

    @Test
    public void offlineSendsNothingAndStillOpensMain() {
        TestSupport.serve();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        assertTrue(start(false) >= 3500);
        // a request would have been answered by now, and its reply cached
        assertFalse(TestSupport.idleUntil(() -> App.getApp().getSP().getString("PREF_KEY_JSON_HOME_FA", null) != null, 1000));
    }

    /**
     * Starts the launcher activity and waits for the next screen; answers the milliseconds from start
     * to MainActivity (the splash measures real time, its handler runs on the looper's clock, so both
     * count); online, it first waits for the home reply to be cached.
     */
    private long start(boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long real = System.currentTimeMillis(), clock = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        if (online)
            assertTrue(TestSupport.idleUntil(() -> App.getApp().getSP().getString("PREF_KEY_JSON_HOME_FA", null) != null, 20000));
        Intent next = null;
        while (next == null && SystemClock.uptimeMillis() - clock < 10000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = TestSupport.nextStarted();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        long openedAfter = System.currentTimeMillis() - real + SystemClock.uptimeMillis() - clock;

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("=== " + main.getClass().getSimpleName() + " ===\n" + TestSupport.visibleTexts(main));
        return openedAfter;
    }
}
