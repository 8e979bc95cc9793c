/*
 * Tests the cable-size screen end to end, each test on a fresh activity from open. Inputs are
 * typed with fill and choices are made through list dialogs with choose. Tapping tvDoCalc either
 * shows a toast for the first missing input or writes the result to tvResult. The expected numbers
 * are worked through in the line comments: the load current is divided by the temperature factor,
 * the first table row whose rating reaches that current is picked, and the voltage drop is checked
 * against that section.
 */
package com.landania.alls.ir.calcs;

import static com.landania.alls.ir.TestSupport.choose;
import static com.landania.alls.ir.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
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
 * Job 7: the cable-size screen, its list dialogs answering through EventBus, its checks and
 * ElectCalc.getCalculatedCableSize behind it. Expected values: I = P / (√3·U·cosφ), divided by the
 * temperature factor, looked up in the 1 kV table; the drop section 173.2·L·I·cosφ / (U·Δu%·56).
 */
@RunWith(RobolectricTestRunner.class)
public class CableSizeActivityTest {

    private CableSizeActivity activity;

    @Before
    public void open() {
        // Building the activity before every test keeps typed text and dialog choices from leaking
        // between tests.
        activity = Robolectric.buildActivity(CableSizeActivity.class).setup().get();
    }

    @Test
    public void fullRunWithListChoicesGivesSectionRatingAndDropThenCopies() {
        fill("400", "26", "0.85", "20", "5");
        // Index 1 of the load-unit list is kW. With index 2 it is amperes, as in
        // loadBeyondTheTableOrSectionAbove500FindsNoCable.
        choose(activity, R.id.ivLoadUnit, 1);          // KW: 26 kW -> 44.15 A
        choose(activity, R.id.llConductorMaterial, 0); // copper
        choose(activity, R.id.llInstallation, 1);      // underground
        choose(activity, R.id.llAmbientTemp, 6);       // 40 °C: 44.15 / 0.87 = 50.75 A -> 6 mm² (59 A)
        assertEquals("مس", text(R.id.tvConductorMaterial));
        assertEquals("40 ℃", text(R.id.tvAmbientTemp));

        tap(activity, R.id.tvDoCalc);
        // drop with the load current: 173.205·20·44.15·0.85 / (400·6·56) = 0.97 % = 3.87 V
        String result = "Min Cable Size:6.0\nMax Cable amp. 59.0 A\nVoltage Drop = 3.87 (0.97 %)";
        assertEquals(result, text(R.id.tvResult));

        // The copied text must be the whole three-line result, not just the section.
        TestSupport.assertCopies(activity, result);
    }

    @Test
    public void eachMissingInputToastsInTurn() {
        String enter = activity.getString(R.string.please_enter_formatted);
        String select = activity.getString(R.string.please_select_formatted);
        int[] fields = {R.id.etVoltage, R.id.etLoad, R.id.etPowerFactor, R.id.etCableLength};
        int[] names = {R.string.voltage, R.string.load, R.string.power_factor, R.string.cable_length};
        for (int i = 0; i < fields.length; i++) {
            tap(activity, R.id.tvDoCalc);
            assertEquals(String.format(enter, activity.getString(names[i])), TestSupport.lastToast());
            ((TextView) activity.findViewById(fields[i])).setText("1");
        }
        tap(activity, R.id.tvDoCalc);
        assertEquals(String.format(select, activity.getString(R.string.conductor_material)), TestSupport.lastToast());
        choose(activity, R.id.llConductorMaterial, 1);
        tap(activity, R.id.tvDoCalc);
        assertEquals(String.format(select, activity.getString(R.string.ambient_temperature)), TestSupport.lastToast());
        choose(activity, R.id.llAmbientTemp, 0);
        String maxDrop = String.format(enter, activity.getString(R.string.max_voltage_drop));
        tap(activity, R.id.tvDoCalc);
        assertEquals(maxDrop, TestSupport.lastToast());
        ((TextView) activity.findViewById(R.id.etVoltageDrop)).setText("120");
        tap(activity, R.id.tvDoCalc);
        assertEquals(maxDrop, TestSupport.lastToast());
        assertEquals("", text(R.id.tvResult));
    }

    @Test
    public void offRangeVoltageWarnsPerPhaseAndStillRuns() {
        // Selecting single phase makes 110 V fall outside its range. The screen warns in an alert
        // dialog but still computes, as the result check below shows.
        tap(activity, R.id.rbBar1Fuzz);
        fill("110", "1100", "1", "10", "5"); // single phase, 10 A
        choose(activity, R.id.llConductorMaterial, 0);
        choose(activity, R.id.llAmbientTemp, 4);
        tap(activity, R.id.tvDoCalc);
        assertEquals(activity.getString(R.string.min_voltage_1ph), warning());
        // single-core column in air: 1.5 mm² carries 27 A; drop 200·10·10 / (110·1.5·56) = 2.16 %
        assertEquals("Min Cable Size:1.5\nMax Cable amp. 27.0 A\nVoltage Drop = 2.38 (2.16 %)", text(R.id.tvResult));

        tap(activity, R.id.rbBar3Fuzz);
        // Material and temperature carry over from the first run. Only the phase and the typed
        // fields change, so the second warning comes from the three-phase range: 230 V is below
        // it.
        fill("230", "1100", "1", "10", "5");
        tap(activity, R.id.tvDoCalc);
        assertEquals(activity.getString(R.string.min_voltage_3ph), warning());
    }

    @Test
    public void loadBeyondTheTableOrSectionAbove500FindsNoCable() {
        choose(activity, R.id.ivLoadUnit, 2);          // A
        choose(activity, R.id.llConductorMaterial, 0);
        choose(activity, R.id.llAmbientTemp, 4);
        // The unit is amperes, so 1000 is the current itself. It is above the largest copper
        // rating of 669 A, so no row matches.
        fill("400", "1000", "0.85", "10", "5"); // above the 500 mm² rating (669 A)
        tap(activity, R.id.tvDoCalc);
        assertEquals(activity.getString(R.string.no_cable_found), text(R.id.tvResult));

        // 100 A is within the table, but a 1 % limit over 5000 m asks for 173.2·5000·100·0.85 /
        // (400·1·56) ≈ 3286 mm², which is beyond every listed section.
        fill("400", "100", "0.85", "5000", "1"); // drop section 3286 mm²
        ((TextView) activity.findViewById(R.id.tvResult)).setText("");
        tap(activity, R.id.tvDoCalc);
        assertEquals(activity.getString(R.string.no_cable_found), text(R.id.tvResult));
    }

    @Test
    public void separatedCoresOfferTheCoreCount() {
        // Only the separate-core arrangement shows the core-count row, and choosing multicore
        // hides it again with GONE, not INVISIBLE.
        tap(activity, R.id.rbSepatedCore);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoOfCoresParent).getVisibility());
        choose(activity, R.id.llNoOfCores, 1);
        assertEquals("4", text(R.id.tvNoOfCores));
        tap(activity, R.id.rbMulticore);
        assertEquals(View.GONE, activity.findViewById(R.id.llNoOfCoresParent).getVisibility());
    }

    /**
     * Fills the five fields in order: voltage, load, power factor, length and maximum drop
     * percentage. Every call types into all five, replacing earlier values.
     */
    private void fill(String voltage, String load, String pf, String length, String drop) {
        int[] ids = {R.id.etVoltage, R.id.etLoad, R.id.etPowerFactor, R.id.etCableLength, R.id.etVoltageDrop};
        String[] values = {voltage, load, pf, length, drop};
        for (int i = 0; i < ids.length; i++)
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
    }



    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String warning() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns the latest dialog's message only while that dialog is showing, so a dialog left
        // over from an earlier step that is already closed reads as null.
        return dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }
}
