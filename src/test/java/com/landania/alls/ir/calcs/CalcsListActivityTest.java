/*
 * Opens the calculations menu and taps its six rows in turn. After each tap it checks that the
 * started intent names the expected screen, that the package manager can resolve it, and that the
 * screen survives a full lifecycle with that intent. Last, the back arrow closes the menu.
 */
package com.landania.alls.ir.calcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: each row of the calculations menu opens its screen, one that the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class CalcsListActivityTest {

    @Test
    public void eachRowOpensItsScreen() {
        Activity menu = Robolectric.buildActivity(CalcsListActivity.class).setup().get();
        // rows and screens are paired by index, so the two arrays must keep the same length and
        // order.
        int[] rows = {R.id.rlSatheMaghta, R.id.rlOfteVoltage, R.id.rlCableMonaseb, R.id.rlCodeCenelec, R.id.rlCodeVDE, R.id.rlCodeMokhaberati};
        Class<?>[] screens = {CableSizeActivity.class, VoltageDropActivity.class, CableSelectActivity.class,
                CableCodeCENELECActivity.class, CableCodeVDEActivity.class, CableCodeTelephoneActivity.class};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            // The click's effect is posted to the main looper, so the loop runs the looper before
            // the started intent can be read.
            shadowOf(Looper.getMainLooper()).idle();
            // Each call removes one intent from the queue, so every iteration reads the intent
            // that its own click started.
            Intent next = TestSupport.nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // resolveActivity returns null for an activity the manifest does not declare, which is
            // how this assertion catches a screen that is not registered.
            assertNotNull(screens[i].getSimpleName() + " in the manifest", menu.getPackageManager().resolveActivity(next, 0));
            // the screen itself starts: its layout holds what its binding looks up
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().pause().stop().destroy();
        }
        menu.findViewById(R.id.ivLeft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
