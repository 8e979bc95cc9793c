/*
 * Tests the voltage-drop screen, each test on a fresh activity from open. The fields are typed
 * with fill in the order voltage, load, power factor, cable size, length. Conductor material and
 * load unit are chosen through list dialogs. Tapping tvDoCalc either shows a toast for the first
 * missing input or writes "Voltage Drop = V (%)" to tvResult. The expected values follow the
 * formula above.
 */
package com.landania.alls.ir.calcs;

import static com.landania.alls.ir.TestSupport.choose;
import static com.landania.alls.ir.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 8: the voltage-drop screen and ElectCalc.voltDropCalc behind it. Expected values:
 * Δu = k·L·I·cosφ / (γ·S) with k = 2 (single) or √3 (three phase), γ = 56 copper, 33 aluminium.
 */
@RunWith(RobolectricTestRunner.class)
public class VoltageDropActivityTest {

    private VoltageDropActivity activity;

    @Before
    public void open() {
        // Each test gets a new activity, so phase, unit and material choices always start from the
        // screen's defaults.
        activity = Robolectric.buildActivity(VoltageDropActivity.class).setup().get();
    }

    @Test
    public void threePhaseAluminiumRunGivesTheDropThenCopies() {
        // fill takes the size before the length, so here the section is 25 mm² and the run is 50
        // m.
        fill("400", "20", "0.8", "25", "50");
        // Index 1 is kW, so 20 becomes 20000 W before the current is worked out.
        choose(activity, R.id.ivLoadUnit, 1);          // KW
        choose(activity, R.id.llConductorMaterial, 1); // aluminium
        assertEquals("آلومینیوم", text(R.id.tvConductorMaterial));
        tap(activity, R.id.tvDoCalc);
        // √3·I = 20000 / (400·0.8) = 62.5; Δu = 50·62.5·0.8 / (33·25) = 3.03 V = 0.76 % of 400 V
        String result = "Voltage Drop = 3.03 (0.76 %)";
        assertEquals(result, text(R.id.tvResult));

        TestSupport.assertCopies(activity, result);
    }

    @Test
    public void eachMissingInputToastsUpToTheMaterial() {
        String enter = activity.getString(R.string.please_enter_formatted);
        int[] fields = {R.id.etVoltage, R.id.etLoad, R.id.etPowerFactor, R.id.etCableSize, R.id.etCableLength};
        int[] names = {R.string.voltage, R.string.load, R.string.power_factor, R.string.cable_size, R.string.cable_length};
        // The order here is voltage, load, power factor, cable size, then length. Each field is
        // filled with "1" only after its toast is checked, so the next tap reports the next field.
        for (int i = 0; i < fields.length; i++) {
            tap(activity, R.id.tvDoCalc);
            assertEquals(String.format(enter, activity.getString(names[i])), TestSupport.lastToast());
            ((TextView) activity.findViewById(fields[i])).setText("1");
        }
        // Once every field is filled, the material is the last thing asked for, and no result is
        // written until it is chosen.
        tap(activity, R.id.tvDoCalc);
        assertEquals(String.format(activity.getString(R.string.please_select_formatted),
                activity.getString(R.string.conductor_material)), TestSupport.lastToast());
        assertEquals("", text(R.id.tvResult));
    }

    @Test
    public void singlePhaseCopperWarnsOffRangeAndStillGivesTheDrop() {
        // Single phase uses k = 2 in place of √3, and 200 V lies outside the single-phase range,
        // so a warning is expected.
        tap(activity, R.id.rbBar1Fuzz);
        // No load unit is chosen here, and the current works out as 2300 W / (200 V · 1) = 11.5 A,
        // so the screen starts out treating the load as watts.
        fill("200", "2300", "1", "2.5", "20"); // W: 11.5 A
        choose(activity, R.id.llConductorMaterial, 0);
        tap(activity, R.id.tvDoCalc);
        assertEquals(activity.getString(R.string.min_voltage_1ph),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Δu = 2·20·11.5 / (56·2.5) = 3.29 V = 1.64 % of 200 V
        assertEquals("Voltage Drop = 3.29 (1.64 %)", text(R.id.tvResult));
    }

    /**
     * Writes all five fields every time, so leftover text never affects a run.
     */
    private void fill(String voltage, String load, String pf, String size, String length) {
        int[] ids = {R.id.etVoltage, R.id.etLoad, R.id.etPowerFactor, R.id.etCableSize, R.id.etCableLength};
        String[] values = {voltage, load, pf, size, length};
        for (int i = 0; i < ids.length; i++)
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
    }



    private String text(int id) {
        // Reads any TextView by id as a plain string, which is how the result and chosen labels
        // are compared.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
