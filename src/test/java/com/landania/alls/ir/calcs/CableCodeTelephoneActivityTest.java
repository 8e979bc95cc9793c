/*
 * Checks that the telephone cable-code screen joins eight list choices into one code in a fixed
 * order. In the expected text the cable type comes first and the armour letter last, even though
 * armour is picked first, so the order comes from the screen and not from the taps. The copy view
 * then places that same string on the clipboard.
 */
package com.landania.alls.ir.calcs;

import static com.landania.alls.ir.TestSupport.choose;
import static com.landania.alls.ir.TestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 12: choices give the telephone cable code in its fixed order; copy. */
@RunWith(RobolectricTestRunner.class)
public class CableCodeTelephoneActivityTest {

    @Test
    public void choicesBuildTheCodeAndCopyPutsItOnTheClipboard() {
        ActivityController<CableCodeTelephoneActivity> c = Robolectric.buildActivity(CableCodeTelephoneActivity.class).setup();
        CableCodeTelephoneActivity a = c.get();

        // armour b, strands St III, shield "St", cable J, 2 x 0.6, insulation 2Y, sheath Y
        int[][] picks = {{R.id.vArmor, 1}, {R.id.vNoeStrend, 6}, {R.id.vHefaz, 6}, {R.id.vCableType, 4},
                {R.id.vTedadeExtrod, 1}, {R.id.vHadi, 2}, {R.id.vInsulation, 2}, {R.id.vSheatMaterial, 0}};
        // choose taps each row and picks the item at the given index in its dialog, then runs the
        // main looper, so the result is current by the time the next line reads it.
        for (int[] p : picks)
            choose(a, p[0], p[1]);
        TextView result = a.findViewById(R.id.tvResult);
        assertEquals("J 2Y (St)Y x 2 x0.6 St III b", result.getText().toString());

        TestSupport.assertCopies(a, "J 2Y (St)Y x 2 x0.6 St III b");
        c.pause().stop().destroy();
    }
}
