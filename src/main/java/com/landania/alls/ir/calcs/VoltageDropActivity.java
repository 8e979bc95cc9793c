/*
 * Collects voltage, load, power factor, cable size and length, phase and conductor material from
 * the form, checks them, and shows the voltage drop returned by ElectCalc.voltDropCalc in
 * tvResult. Views are bound in onCreate through ButterKnife.bind, and taps reach the annotated
 * handlers. The conductor material and load unit are not typed in: the two list handlers open
 * Dialogs.showListDialog, and onEvent receives the choice as an EventSelectFromListView and stores
 * it in conductorMaterial or loadUnit for the next calculation. Events are received only between
 * onStart and onStop, while the activity is registered on the default EventBus.
 */
package com.landania.alls.ir.calcs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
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

public class VoltageDropActivity extends BaseActivity
{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.rbBar3Fuzz)
    RadioButton rbBar3Fuzz;
    @BindView(R.id.rbBar1Fuzz)
    RadioButton rbBar1Fuzz;
    @BindView(R.id.etVoltage)
    EditText etVoltage;
    @BindView(R.id.ivLoadUnit)
    ImageView ivLoadUnit;
    @BindView(R.id.etLoad)
    EditText etLoad;
    @BindView(R.id.etPowerFactor)
    EditText etPowerFactor;
    @BindView(R.id.etCableSize)
    EditText etCableSize;
    @BindView(R.id.etCableLength)
    EditText etCableLength;
    @BindView(R.id.tvConductorMaterial)
    TextView tvConductorMaterial;

    //VARIABLES
    private int loadUnit;
    /**
     * Holds the value string of the chosen material, which is parsed with Integer.valueOf at
     * calculation time. It stays empty until a CONDUCTOR_MATERIAL event arrives, and
     * tvDoCalcClicked refuses to calculate while it is empty.
     */
    private String conductorMaterial = "";
    @BindView(R.id.svContents)
    ScrollView svContents;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_voltage_drop);

        // Must run after setContentView, because it fills the @BindView fields from the inflated
        // layout and attaches the click handlers. Any use of those fields before this line would
        // find null.
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.technical_calculat));

        // loadUnit starts as watts, so a calculation made without opening the unit list treats the
        // load as W. onEvent replaces it when another unit is picked.
        loadUnit = ElectCalc.LOAD_UNIT_W;

        // Posts the user-info dialog to the main thread with a 1000 ms delay, so it opens one
        // second after onCreate instead of during it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Dialogs.showGetUserInfo(VoltageDropActivity.this);
            }
        }, 1000);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Registration is paired with unregister in onStop, so list selections are delivered to
        // onEvent only while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    //----------------------------------------------------------------------------------------------

    @OnClick(R.id.llConductorMaterial)
    void llConductorMaterialClicked()
    {
        // Labels follow the language preference, defaulting to "fa" when it is unset. The
        // listValues below are the same in either language, and the two lists are parallel by
        // index: index 0 is copper and index 1 is aluminium.
        List<String> listItems = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa"))
        {
            listItems.add("مس");
            listItems.add("آلومینیوم");
        }
        else
        {
            listItems.add("Copper");
            listItems.add("Aluminium");
        }

        List<String> listValues = new ArrayList<>();
        listValues.add(String.valueOf(CrossSection.MATERIAL_COPPER));
        listValues.add(String.valueOf(CrossSection.MATERIAL_ALUMINIUM));

        // onEvent handles the chosen entry under the CONDUCTOR_MATERIAL type by storing its value
        // and showing its title.
        Dialogs.showListDialog(this,
                               getString(R.string.conductor_material),
                               EventSelectFromListView.Type.CONDUCTOR_MATERIAL,
                               listItems,
                               listValues);
    }

    @OnClick(R.id.ivLeft)
    void leftClicked()
    {
        finish();
    }

    @OnClick(R.id.tvCopy)
    void tvCopyClicked()
    {
        String resultText = tvResult.getText().toString();

        // An empty result means nothing has been calculated yet, so nothing is copied and no toast
        // is shown.
        if (!resultText.isEmpty())
        {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("default", resultText);
            clipboard.setPrimaryClip(clip);

            Dialogs.showToast(this,
                              getString(R.string.copied_in_clipboard),
                              Toast.LENGTH_SHORT,
                              Dialogs.ToastType.INFO);
        }
    }

    @OnClick(R.id.ivLoadUnit)
    void ivLoadUnitClicked()
    {
        // Display labels and unit constants are parallel by index. onEvent parses the picked value
        // back to an int and switches the icon to match.
        List<String> listItems = new ArrayList<>();
        listItems.add("W");
        listItems.add("KW");
        listItems.add("A");
        listItems.add("HP");

        List<String> listValues = new ArrayList<>();
        listValues.add(String.valueOf(ElectCalc.LOAD_UNIT_W));
        listValues.add(String.valueOf(ElectCalc.LOAD_UNIT_KW));
        listValues.add(String.valueOf(ElectCalc.LOAD_UNIT_A));
        listValues.add(String.valueOf(ElectCalc.LOAD_UNIT_HP));

        Dialogs.showListDialog(this,
                               getString(R.string.load),
                               EventSelectFromListView.Type.LOAD,
                               listItems,
                               listValues);
    }

    @OnClick(R.id.tvDoCalc)
    void tvDoCalcClicked()
    {
        try
        {
            // Each empty field stops the calculation with a warning that names the field. The
            // checks run in the order voltage, load, power factor, cable size, cable length, then
            // material. Only emptiness is checked here, so text that is not a number reaches the
            // parsing below.
            if (etVoltage.getText().toString().isEmpty())
            {
                Dialogs.showToast(this,
                                  String.format(getString(R.string.please_enter_formatted), getString(R.string.voltage)),
                                  Toast.LENGTH_SHORT,
                                  Dialogs.ToastType.WARNING);
                return;
            }
            if (etLoad.getText().toString().isEmpty())
            {
                Dialogs.showToast(this,
                                  String.format(getString(R.string.please_enter_formatted), getString(R.string.load)),
                                  Toast.LENGTH_SHORT,
                                  Dialogs.ToastType.WARNING);
                return;
            }
            if (etPowerFactor.getText().toString().isEmpty())
            {
                Dialogs.showToast(this,
                                  String.format(getString(R.string.please_enter_formatted), getString(R.string.power_factor)),
                                  Toast.LENGTH_SHORT,
                                  Dialogs.ToastType.WARNING);
                return;
            }
            if (etCableSize.getText().toString().isEmpty())
            {
                Dialogs.showToast(this,
                                  String.format(getString(R.string.please_enter_formatted), getString(R.string.cable_size)),
                                  Toast.LENGTH_SHORT,
                                  Dialogs.ToastType.WARNING);
                return;
            }
            if (etCableLength.getText().toString().isEmpty())
            {
                Dialogs.showToast(this,
                                  String.format(getString(R.string.please_enter_formatted), getString(R.string.cable_length)),
                                  Toast.LENGTH_SHORT,
                                  Dialogs.ToastType.WARNING);
                return;
            }
            if (conductorMaterial.isEmpty())
            {
                Dialogs.showToast(this,
                                  String.format(getString(R.string.please_select_formatted), getString(R.string.conductor_material)),
                                  Toast.LENGTH_SHORT,
                                  Dialogs.ToastType.WARNING);
                return;
            }

            // Non-numeric text makes valueOf throw NumberFormatException, which falls to the catch
            // block and shows the fill-form-correctly toast. Cable length alone is parsed as a
            // float.
            double load = Double.valueOf(etLoad.getText().toString());
            double cableSize = Double.valueOf(etCableSize.getText().toString());
            float cableLength = Float.valueOf(etCableLength.getText().toString());
            double powerFactor = Double.valueOf(etPowerFactor.getText().toString());
            double voltage = Double.valueOf(etVoltage.getText().toString());

            int barType;
            // Single phase is chosen only when rbBar1Fuzz is checked. Any other state, including
            // neither button checked, counts as three phase.
            if (rbBar1Fuzz.isChecked())
            {
                barType = CrossSection.LOAD_TYPE_SINGLE_PH;
            }
            else
            {
                barType = CrossSection.LOAD_TYPE_TRIPLE_PH;
            }

            // Voltage outside the phase's range only raises a warning dialog and does not return,
            // so the result is still computed. For single phase the range is 220 to 240 inclusive:
            // 230 is silent and 250 warns. For three phase the range is 380 to 400.
            if (barType == CrossSection.LOAD_TYPE_SINGLE_PH)
            {
                if (voltage > 240 || voltage < 220)
                {
                    Dialogs.showSimpleMessageDialog(this, getString(R.string.min_voltage_1ph), true, Dialogs.MessageType.WARNING, "");
                }
            }
            else if (barType == CrossSection.LOAD_TYPE_TRIPLE_PH)
            {
                if (voltage > 400 || voltage < 380)
                {
                    Dialogs.showSimpleMessageDialog(this, getString(R.string.min_voltage_3ph), true, Dialogs.MessageType.WARNING, "");
                }
            }

            // loadUnit tells voltDropCalc how to read load, and the material string is converted
            // back to its int constant here.
            tvResult.setText(ElectCalc.getInstance().voltDropCalc(
                    load,
                    loadUnit,
                    barType,
                    voltage,
                    powerFactor,
                    cableLength,
                    cableSize,
                    Integer.valueOf(conductorMaterial)));

            // Returns the scroll view to its top once the result is set.
            svContents.scrollTo(0, 0);
        }
        catch (Exception ex)
        {
            // Any exception from parsing or from voltDropCalc lands here. The stack trace is
            // printed, the user sees a generic warning, and tvResult keeps its previous text.
            ex.printStackTrace();
            Dialogs.showToast(this,
                              getString(R.string.please_fill_form_correctly),
                              Toast.LENGTH_SHORT,
                              Dialogs.ToastType.WARNING);
        }
    }

    //----------------------------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventSelectFromListView event)
    {
        Logger.d(event);

        // Dispatches on the event type so that one subscriber serves both list dialogs. Other
        // types are ignored.
        switch (event.getType())
        {
            case CONDUCTOR_MATERIAL:
                conductorMaterial = event.getValue();
                tvConductorMaterial.setText(event.getTitle());
                break;
            case LOAD:
                // loadUnit is replaced even when the value matches none of the cases below. In
                // that case the icon keeps its previous image.
                loadUnit = Integer.valueOf(event.getValue());
                switch (loadUnit)
                {
                    case ElectCalc.LOAD_UNIT_W:
                        ivLoadUnit.setImageResource(R.drawable.ic_w);
                        break;
                    case ElectCalc.LOAD_UNIT_KW:
                        ivLoadUnit.setImageResource(R.drawable.ic_kw);
                        break;
                    case ElectCalc.LOAD_UNIT_A:
                        ivLoadUnit.setImageResource(R.drawable.ic_a);
                        break;
                    case ElectCalc.LOAD_UNIT_HP:
                        ivLoadUnit.setImageResource(R.drawable.ic_hp);
                        break;
                }
                break;
            default:
                break;
        }
    }
}
