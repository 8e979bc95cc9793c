/*
 * Collects the electrical inputs for a cable run and shows a computed minimum cable cross-section.
 * Each picker row builds parallel title and value lists and opens Dialogs.showListDialog. The
 * chosen item returns as an EventSelectFromListView event through EventBus to onEvent, which
 * stores the value in a string field and shows its title. Because registration starts in onStart
 * and ends in onStop, selections arrive only while the activity is started. tvDoCalcClicked checks
 * the inputs in a fixed order, passes them to ElectCalc.getCalculatedCableSize, and formats the
 * returned JSON into tvResult.
 */
package com.landania.alls.ir.calcs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.landania.alls.ir.R;
import com.landania.alls.ir.calcs.classes.CrossSection;
import com.landania.alls.ir.calcs.classes.ElectCalc;
import com.landania.alls.ir.other.App;
import com.landania.alls.ir.other.BaseActivity;
import com.landania.alls.ir.other.Dialogs;
import com.landania.alls.ir.other.EventSelectFromListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * This activity calculates a suitable cable size
 * according to the source electrical parameters
 */

public class CableSizeActivity extends BaseActivity {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etVoltage)
    EditText etVoltage;
    @BindView(R.id.etLoad)
    EditText etLoad;
    @BindView(R.id.etPowerFactor)
    EditText etPowerFactor;
    @BindView(R.id.etCableLength)
    EditText etCableLength;
    @BindView(R.id.etVoltageDrop)
    EditText etVoltageDrop;
    @BindView(R.id.tvConductorMaterial)
    TextView tvConductorMaterial;
    @BindView(R.id.rbBar1Fuzz)
    RadioButton rbBar1Fuzz;
    @BindView(R.id.rbBar3Fuzz)
    RadioButton rbBar3Fuzz;
    @BindView(R.id.rbMulticore)
    RadioButton rbMulticore;
    @BindView(R.id.rbSepatedCore)
    RadioButton rbSepatedCore;
    /**
     * The field tvInsulation is bound to the view with id tvJenseAyegh.
     */
    @BindView(R.id.tvJenseAyegh)
    TextView tvInsulation;
    @BindView(R.id.tvNoOfCores)
    TextView tvNoOfCores;
    @BindView(R.id.tvInstallation)
    TextView tvInstallation;
    @BindView(R.id.tvAmbientTemp)
    TextView tvAmbientTemp;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvResult2)
    TextView tvResult2;
    @BindView(R.id.svContents)
    ScrollView svContents;
    @BindView(R.id.llNoOfCoresParent)
    LinearLayout llNoOfCores;
    @BindView(R.id.llArrange)
    LinearLayout llArrange;
    @BindView(R.id.ivLoadUnit)
    ImageView ivLoadUnit;
    @BindView(R.id.tvDropHelp)
    TextView tvDropHelp;
    /**
     * Selections are kept as strings and parsed only at calculation time. conductorMaterial and
     * ambientTemp start empty, so the calculation refuses to run until both are picked.
     * insulation, noOfCores and installation start with values, so they pass the emptiness checks
     * without a pick.
     */
    private String conductorMaterial = "";
    private String insulation = "1";
    private String noOfCores = "3"; //initial 3 core
    private String installation = "1"; //initial open air
    private String ambientTemp = "";
    /**
     * Holds one of the ElectCalc.LOAD_UNIT_* constants. It is set to W in onCreate, changed by
     * LOAD events, and tells the calculation how to read etLoad.
     */
    private int loadUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cable_size);
        // bind must come after setContentView, because it looks up the annotated views inside the
        // content just set.
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.technical_calculat)); //set the title
        loadUnit = ElectCalc.LOAD_UNIT_W; // Unit is W (1) by default

        //have a little delay then ask for user info
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            // Runs on the main thread one second after onCreate posts it.
            @Override
            public void run() {
                Dialogs.showGetUserInfo(CableSizeActivity.this); //show a dialog to get user info
            }
        }, 1000); //set the length of delay in milisecond

    }

    @OnClick(R.id.ivLeft)
    void leftClicked() {
        // The back arrow closes this screen without keeping any inputs.
        finish();
    }

    @OnClick(R.id.tvCopy)
    void tvCopyClicked() {
        // Only tvResult is copied, not tvResult2. An empty result skips both the clipboard write
        // and the confirmation toast.
        String copy = tvResult.getText().toString();
        if (!copy.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "default" is the clip's label; the copied text is the plain result string.
            ClipData clip = ClipData.newPlainText("default", copy);
            clipboard.setPrimaryClip(clip);
            Dialogs.showToast(this, getString(R.string.copied_in_clipboard), Toast.LENGTH_SHORT, Dialogs.ToastType.INFO);
        }

    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the handler can update views directly.
     * Because the subscription is not sticky, only events posted while registered are received.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectFromListView event) {
        Logger.d(event);
        // Each case stores the machine value in its field and shows the human title. Any event
        // type not listed here is ignored.
        switch (event.getType()) {
            case CONDUCTOR_MATERIAL:
                conductorMaterial = event.getValue();
                tvConductorMaterial.setText(event.getTitle());
                break;
            case INSULATION:
                insulation = event.getValue();
                tvInsulation.setText(event.getTitle());
                break;
            case INSTALLATION:
                installation = event.getValue();
                tvInstallation.setText(event.getTitle());
                break;
            case AMBIENT_TEMPERATURE:
                ambientTemp = event.getValue();
                tvAmbientTemp.setText(event.getTitle());
                break;
            case LOAD:
                // The LOAD value is one of the numeric strings built in ivLoadUnitClicked. For
                // example, choosing "KW" yields String.valueOf(ElectCalc.LOAD_UNIT_KW), which
                // parses back to that constant and switches the icon to ic_kw. A value matching no
                // case changes loadUnit but leaves the icon as it was.
                loadUnit = Integer.valueOf(event.getValue());
                switch (loadUnit) {
                    case ElectCalc.LOAD_UNIT_KW:
                        ivLoadUnit.setImageResource(R.drawable.ic_kw);
                        break;
                    case ElectCalc.LOAD_UNIT_A:
                        ivLoadUnit.setImageResource(R.drawable.ic_a);
                        break;
                    case ElectCalc.LOAD_UNIT_HP:
                        ivLoadUnit.setImageResource(R.drawable.ic_hp);
                        break;
                    case ElectCalc.LOAD_UNIT_W:
                        ivLoadUnit.setImageResource(R.drawable.ic_w);
                        break;
                }
                break;
            case NO_OF_CORES:
                noOfCores = event.getValue();
                tvNoOfCores.setText(event.getTitle());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start registers once and each stop unregisters once. This keeps the calls paired,
        // since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tvDropHelp)
    void tvDropHelpClicked() {
        // Shows the voltage-drop explanation in a simple dialog titled with the cable-size
        // calculator name.
        Dialogs.showSimpleMessageDialog(
                this,
                getString(R.string.volt_drop_help),
                true,
                Dialogs.MessageType.SIMPLE,
                getString(R.string.cable_size_calc_title));
    }

    @OnClick(R.id.ivLoadUnit)
    void ivLoadUnitClicked() {
        //construct the titles and their matching values to be passed on to the Dialogs.showListDialog() method
        List<String> title = new ArrayList<>();
        // title and value are parallel lists: the item shown as title[i] sends value[i] back in
        // its event. The order W, KW, A, HP must match in both lists.
        title.add("W");
        title.add("KW");
        title.add("A");
        title.add("HP");

        List<String> value = new ArrayList<>();
        value.add(String.valueOf(ElectCalc.LOAD_UNIT_W));
        value.add(String.valueOf(ElectCalc.LOAD_UNIT_KW));
        value.add(String.valueOf(ElectCalc.LOAD_UNIT_A));
        value.add(String.valueOf(ElectCalc.LOAD_UNIT_HP));

        //show a dialog containing list of possible choices
        Dialogs.showListDialog(this, getString(R.string.load), EventSelectFromListView.Type.LOAD, title, value);
    }

    @OnClick(R.id.llConductorMaterial)
    void llConductorMaterialClicked() {
        List<String> title = new ArrayList<>();
        // The titles depend on the stored language, which defaults to "fa" when unset. The values
        // are the same in either language, so later code never depends on the display language.
        String language = App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa");
        if (language.equals("fa")) {
            title.add("\u0645\u0633");
            title.add("\u0622\u0644\u0648\u0645\u06cc\u0646\u06cc\u0648\u0645");
        } else {
            title.add("Copper");
            title.add("Aluminium");
        }

        List<String> value = new ArrayList<>();
        // The values are CrossSection material constants as strings. tvDoCalcClicked turns them
        // back into ints with Integer.valueOf.
        value.add(String.valueOf(CrossSection.MATERIAL_COPPER));
        value.add(String.valueOf(CrossSection.MATERIAL_ALUMINIUM));

        Dialogs.showListDialog(this, getString(R.string.conductor_material), EventSelectFromListView.Type.CONDUCTOR_MATERIAL, title, value);

    }

    @OnClick(R.id.llInsulation)
    void llInsulationClicked() {
        List<String> title = new ArrayList<>();
        title.add("PVC");
        title.add("XLPE/EPR");

        List<String> value = new ArrayList<>();
        // The display text "XLPE/EPR" maps to the value "XLPE".
        value.add("PVC");
        value.add("XLPE");
        Dialogs.showListDialog(this, getString(R.string.insulation), EventSelectFromListView.Type.INSULATION, title, value);
    }

    @OnClick(R.id.llInstallation)
    void llInstallationClicked() {
        List<String> title = new ArrayList<>();
        // Value "1" means open air and "2" means underground. tvDoCalcClicked treats only "2" as
        // underground.
        String language = App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa");
        if (language.equals("fa")) {
            title.add("\u0646\u0635\u0628 \u062f\u0631 \u0647\u0648\u0627\u06cc \u0622\u0632\u0627\u062f");
            title.add("\u0646\u0635\u0628 \u062f\u0631 \u0632\u06cc\u0631 \u062e\u0627\u06a9");
        } else {
            title.add("Open air installation");
            title.add("Under ground installation ");
        }
        List<String> value = new ArrayList<>();
        value.add("1");
        value.add("2");
        Dialogs.showListDialog(this, getString(R.string.installation), EventSelectFromListView.Type.INSTALLATION, title, value);
    }

    @OnClick(R.id.llAmbientTemp)
    void llAmbientTempClicked() {
        List<String> title = new ArrayList<>();
        // Eleven temperatures from 10 to 60 in steps of 5. Each value is the bare number, later
        // parsed with Float.valueOf.
        title.add("10 \u2103");
        title.add("15 \u2103");
        title.add("20 \u2103");
        title.add("25 \u2103");
        title.add("30 \u2103");
        title.add("35 \u2103");
        title.add("40 \u2103");
        title.add("45 \u2103");
        title.add("50 \u2103");
        title.add("55 \u2103");
        title.add("60 \u2103");
        List<String> value = new ArrayList<>();
        value.add("10");
        value.add("15");
        value.add("20");
        value.add("25");
        value.add("30");
        value.add("35");
        value.add("40");
        value.add("45");
        value.add("50");
        value.add("55");
        value.add("60");
        Dialogs.showListDialog(this, getString(R.string.ambient_temperature), EventSelectFromListView.Type.AMBIENT_TEMPERATURE, title, value);
    }

    @OnClick(R.id.rbMulticore)
    void rbMulticoreClicked() {
        // The two core-type buttons are kept mutually exclusive by unchecking the other one by
        // hand. The core-count row is shown only for separate cores.
        rbSepatedCore.setChecked(false);
        llNoOfCores.setVisibility(View.GONE);
    }

    @OnClick(R.id.rbSepatedCore)
    void rbSepatedCoreClicked() {
        rbMulticore.setChecked(false);
        llNoOfCores.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rbBar1Fuzz)
    void rbBar1FuzzClicked() {
        // Single phase hides both the arrangement row and the core-count row.
        llArrange.setVisibility(View.GONE);
        llNoOfCores.setVisibility(View.GONE);
    }

    @OnClick(R.id.rbBar3Fuzz)
    void rbBar3FuzzClicked() {
        // Three phase shows the arrangement row and then reuses rbMulticoreClicked, which unchecks
        // the separate-core button and keeps the core-count row hidden.
        llArrange.setVisibility(View.VISIBLE);
        llNoOfCores.setVisibility(View.GONE);
        rbMulticoreClicked();
    }

    @OnClick(R.id.llNoOfCores)
    void llNoOfCoresClicked() {
        // Ten core counts are offered, each with a title equal to its value; the default field
        // value "3" is the first of them.
        List<String> title = new ArrayList<>();
        title.add("3");
        title.add("4");
        title.add("5");
        title.add("7");
        title.add("10");
        title.add("14");
        title.add("19");
        title.add("24");
        title.add("40");
        title.add("61");

        List<String> value = new ArrayList<>();
        value.add("3");
        value.add("4");
        value.add("5");
        value.add("7");
        value.add("10");
        value.add("14");
        value.add("19");
        value.add("24");
        value.add("40");
        value.add("61");

        Dialogs.showListDialog(this, getString(R.string.no_of_cores), EventSelectFromListView.Type.NO_OF_CORES, title, value);
    }

    @OnClick(R.id.tvDoCalc)
    void tvDoCalcClicked() {
        // Any parsing failure, such as Double.valueOf on non-numeric text or a JSON read error,
        // lands in the catch below.
        try {
            // The checks run in order and return at the first missing input, so each tap shows at
            // most one warning. The required text fields are checked first, then the pickers, then
            // the voltage drop.
            if (etVoltage.getText().toString().isEmpty()) {
                Dialogs.showToast(this,
                        String.format(
                                getString(R.string.please_enter_formatted),
                                getString(R.string.voltage)),
                        Toast.LENGTH_SHORT,
                        Dialogs.ToastType.WARNING);
                return;
            }

            if (etLoad.getText().toString().isEmpty()) {
                Dialogs.showToast(this,
                        String.format(
                                getString(R.string.please_enter_formatted),
                                getString(R.string.load)),
                        Toast.LENGTH_SHORT,
                        Dialogs.ToastType.WARNING);
                return;
            }
            if (etPowerFactor.getText().toString().isEmpty()) {
                Dialogs.showToast(this,
                        String.format(
                                getString(R.string.please_enter_formatted),
                                getString(R.string.power_factor)),
                        Toast.LENGTH_SHORT,
                        Dialogs.ToastType.WARNING);
                return;
            }
            if (etCableLength.getText().toString().isEmpty()) {
                Dialogs.showToast(this,
                        String.format(
                                getString(R.string.please_enter_formatted),
                                getString(R.string.cable_length)),
                        Toast.LENGTH_SHORT,
                        Dialogs.ToastType.WARNING);
                return;
            }
            // conductorMaterial becomes non-empty only after a pick from its list. The later
            // checks on fields with defaults pass unless an event stores an empty value.
            if (conductorMaterial.isEmpty()) {
                Dialogs.showToast(this,
                        String.format(
                                getString(R.string.please_select_formatted),
                                getString(R.string.conductor_material)),
                        Toast.LENGTH_SHORT,
                        Dialogs.ToastType.WARNING);
                return;
            }
            if (insulation.isEmpty()) {
                Dialogs.showToast(this,
                        String.format(
                                getString(R.string.please_select_formatted),
                                getString(R.string.insulation)),
                        Toast.LENGTH_SHORT,
                        Dialogs.ToastType.WARNING);
                return;
            }
            if (installation.isEmpty()) {
                Dialogs.showToast(this,
                        String.format(
                                getString(R.string.please_select_formatted),
                                getString(R.string.installation)),
                        Toast.LENGTH_SHORT,
                        Dialogs.ToastType.WARNING);
                return;
            }
            if (noOfCores.isEmpty()) {
                Dialogs.showToast(this,
                        String.format(
                                getString(R.string.please_select_formatted),
                                getString(R.string.no_of_cores)),
                        Toast.LENGTH_SHORT,
                        Dialogs.ToastType.WARNING);
                return;
            }
            if (ambientTemp.isEmpty()) {
                Dialogs.showToast(this,
                        String.format(
                                getString(R.string.please_select_formatted),
                                getString(R.string.ambient_temperature)),
                        Toast.LENGTH_SHORT,
                        Dialogs.ToastType.WARNING);
                return;
            }
            String voltageDrop = etVoltageDrop.getText().toString();
            // An empty voltage-drop field maps to -1, which then fails the range test. For
            // example, "" gives -1 and is rejected, "5" is accepted, and "150" is rejected. The
            // accepted range is 0 to 100 inclusive.
            double mVoltageDrop = voltageDrop.isEmpty() ? -1 : Double.valueOf(voltageDrop);
            if (voltageDrop.isEmpty()||mVoltageDrop<0||mVoltageDrop>100) {
                Dialogs.showToast(this,
                        String.format(
                                getString(R.string.please_enter_formatted),
                                getString(R.string.max_voltage_drop)),
                        Toast.LENGTH_SHORT,
                        Dialogs.ToastType.WARNING);
                return;
            }

            // The load is single phase only when rbBar1Fuzz is checked. If that button is not
            // checked, including when neither phase button is checked, the load is three phase.
            int phase = rbBar1Fuzz.isChecked() ? CrossSection.LOAD_TYPE_SINGLE_PH : CrossSection.LOAD_TYPE_TRIPLE_PH;

            //checking voltage errors
            double mVoltage = Double.valueOf(etVoltage.getText().toString());

            //warn if the voltage is outside the expected range for the selected phase
            if (phase == CrossSection.LOAD_TYPE_SINGLE_PH) {
                // This only warns and does not stop the calculation. For single phase, 230 passes
                // silently, while 110 shows the dialog and still goes on to calculate. The
                // accepted band is 220 to 240 inclusive, or 380 to 400 for three phase.
                if (mVoltage > 240 || mVoltage < 220)
                    Dialogs.showSimpleMessageDialog(
                            this,
                            getString(R.string.min_voltage_1ph),
                            true,
                            Dialogs.MessageType.WARNING, "");
            } else if (phase == CrossSection.LOAD_TYPE_TRIPLE_PH){
                if (mVoltage > 400 || mVoltage < 380)
                    Dialogs.showSimpleMessageDialog(
                            this,
                            getString(R.string.min_voltage_3ph),
                            true,
                            Dialogs.MessageType.WARNING, "");
            }


            //getting the entered values
            double mLoad = Double.valueOf(etLoad.getText().toString());
            // The cable length is parsed as a float, while the load and power factor are parsed as
            // doubles.
            float mCableLength = Float.valueOf(etCableLength.getText().toString());
            double mPowerFactor = Double.valueOf(etPowerFactor.getText().toString());
            // If multicore is not checked, the separate-core delta configuration is used.
            int wireType = rbMulticore.isChecked() ? CrossSection.CONFIGURATION_MULTI_CORE : CrossSection.CONFIGURATION_SEPARATE_CORE_DELTA;
            // Only value "2" means underground. The default "1", or any other value, is treated as
            // open air.
            boolean undergroundInstall = installation.equals("2");


            //call the cableSize calculation method
            JSONObject object = ElectCalc.getInstance().getCalculatedCableSize(
                    wireType,
                    Integer.valueOf(conductorMaterial),
                    undergroundInstall,
                    Integer.valueOf(noOfCores),
                    Float.valueOf(ambientTemp),
                    mLoad,
                    loadUnit,
                    phase,
                    mVoltage,
                    mPowerFactor,
                    mCableLength,
                    mVoltageDrop);

            // The result JSON is read by the keys crossSection, crossSectionAmmeter and vd.
            Logger.d(object.toString());
            // A cross-section of 0, or one above 500, shows the no-cable message. For example, 0
            // or 630 shows that message, while 35 produces the three-line result. getInt throws
            // when the key is missing or not numeric, which falls into the catch.
            if (object.getInt("crossSection") > 500 || object.getInt("crossSection") == 0) {
                tvResult.setText(getString(R.string.no_cable_found));
            } else {
                String result =
                        "Min Cable Size:" + object.getString("crossSection") + "\n" +
                                "Max Cable amp. " + object.getString("crossSectionAmmeter") + " A\n" +
                                object.getString("vd");
                tvResult.setText(result);
            }
            // After each completed calculation, tvResult2 is hidden and the scroll view returns to
            // its top.
            tvResult2.setVisibility(View.GONE);
            svContents.scrollTo(0, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The stack trace is only printed; the user sees one generic warning toast, whatever
            // the cause.
            Dialogs.showToast(this, getString(R.string.please_fill_form_correctly), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
        }
    }
}
