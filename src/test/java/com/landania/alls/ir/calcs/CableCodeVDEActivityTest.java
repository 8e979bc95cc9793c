/*
 * Checks how the VDE cable-code screen builds its code in two steps. After five choices, a
 * protective-conductor choice of "nothing" leaves only a trailing dash, and the screen drops it,
 * giving "NA2XY". The second set of picks replaces that choice with J and adds the cores, section,
 * shape and voltage. The final code is then copied.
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

/** Job 11: choices give the VDE code (a protective-conductor dash left last is dropped); copy. */
@RunWith(RobolectricTestRunner.class)
public class CableCodeVDEActivityTest {

    @Test
    public void choicesBuildTheCodeAndCopyPutsItOnTheClipboard() {
        ActivityController<CableCodeVDEActivity> c = Robolectric.buildActivity(CableCodeVDEActivity.class).setup();
        CableCodeVDEActivity a = c.get();
        // The same TextView is read after both sets of picks, because the screen rewrites its text
        // in place rather than replacing the view.
        TextView result = a.findViewById(R.id.tvResult);

        // sheath Y, N, "nothing" for the protective conductor (its bare dash), XLPE, aluminium
        int[][] picks = {{R.id.vSheatMaterial, 3}, {R.id.vStandard, 0}, {R.id.vHadieMohafez, 2}, {R.id.vInsulation, 1},
                {R.id.vConductorMaterial, 0}};
        for (int[] p : picks)
            choose(a, p[0], p[1]);
        assertEquals("NA2XY", result.getText().toString());

        // J, 3 cores, 1.5, round, 0.6/1 kV
        picks = new int[][]{{R.id.vHadieMohafez, 0}, {R.id.vVoltage, 0}, {R.id.vNoOfStrings, 2}, {R.id.vSatheMaghta, 0}, {R.id.vConductorType, 0}};
        // Re-picking vHadieMohafez at index 0 overrides the earlier "nothing", so the dash comes
        // back followed by J.
        for (int[] p : picks)
            choose(a, p[0], p[1]);
        assertEquals("NA2XY-J 3*1.5 r 0.6/1kV", result.getText().toString());

        TestSupport.assertCopies(a, "NA2XY-J 3*1.5 r 0.6/1kV");
        c.pause().stop().destroy();
    }
}
