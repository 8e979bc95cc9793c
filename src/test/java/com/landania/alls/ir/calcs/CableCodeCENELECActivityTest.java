/*
 * Drives the CENELEC cable-code screen as a user would, through list dialogs. The picks are made
 * in a different order from the one in which their parts appear in the code, and the expected text
 * still reads in its fixed order, which shows that the screen builds the designation from the
 * current choices rather than from the order of taps. The test also checks the copy view before
 * and after there is a result, and the back arrow.
 */
package com.landania.alls.ir.calcs;

import static com.landania.alls.ir.TestSupport.choose;
import static com.landania.alls.ir.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.widget.TextView;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 10: choices picked in any order give the HD 361 designation; copy. */
@RunWith(RobolectricTestRunner.class)
public class CableCodeCENELECActivityTest {

    @Test
    public void choicesBuildTheCodeAndCopyPutsItOnTheClipboard() {
        ActivityController<CableCodeCENELECActivity> c = Robolectric.buildActivity(CableCodeCENELECActivity.class).setup();
        CableCodeCENELECActivity a = c.get();
        ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);

        // While the result is still empty, copying does nothing at all: the assertions below find
        // no toast and no clip.
        tap(a, R.id.tvCopy); // nothing to copy yet
        assertNull(TestSupport.lastToast());
        assertFalse(clipboard.hasPrimaryClip());

        // cross-section 1.5, G, H, -F, 05, 3 cores, insulation V, sheath V
        int[][] picks = {{R.id.vCondSize, 3}, {R.id.vZarb, 0}, {R.id.vStandard, 0}, {R.id.vConductorType, 3},
                {R.id.vVoltage, 2}, {R.id.vNoOfStrings, 2}, {R.id.vInsulation, 0}, {R.id.vSheatMaterial, 0}};
        // Each pick opens that row's list dialog and clicks the item at the given index. A later
        // pick of the same row replaces the earlier choice, as the standard pick below does.
        for (int[] p : picks)
            choose(a, p[0], p[1]);
        TextView result = a.findViewById(R.id.tvResult);
        assertEquals("H05VV-F 3G1.5", result.getText().toString());
        // Switching the standard to "nothing" drops only its leading letter and keeps every other
        // part, from "H05VV-F 3G1.5" to "05VV-F 3G1.5".
        choose(a, R.id.vStandard, 2); // "nothing" leaves the part out
        assertEquals("05VV-F 3G1.5", result.getText().toString());

        TestSupport.assertCopies(a, "05VV-F 3G1.5");
        tap(a, R.id.ivLeft);
        assertTrue(a.isFinishing());
        // Taking the activity through its remaining lifecycle keeps one test's screen from
        // lingering into the next.
        c.pause().stop().destroy();
    }
}
