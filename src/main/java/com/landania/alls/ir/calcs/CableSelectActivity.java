/*
 * Lets the user pick cable insulation requirements on a three-page pager and lists the insulations
 * that match. Tapping a criterion row builds two parallel lists, display labels chosen by the
 * language preference and the values to report back, and opens a list dialog. The selection comes
 * back as an EventSelectFromListView event in onEvent, which stores the value in a field, shows
 * its title and reruns findCable. findCable checks the six fields, queries the Insulations
 * singleton and writes the matches plus extra notes into the result text. Events are only received
 * between onStart and onStop, while the activity is registered on the default EventBus.
 */
package com.landania.alls.ir.calcs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.landania.alls.ir.R;
import com.landania.alls.ir.calcs.classes.Insulation;
import com.landania.alls.ir.calcs.classes.Insulations;
import com.landania.alls.ir.other.App;
import com.landania.alls.ir.other.BaseActivity;
import com.landania.alls.ir.other.CommonPagerAdapter;
import com.landania.alls.ir.other.CustomViewPager;
import com.landania.alls.ir.other.Dialogs;
import com.landania.alls.ir.other.EventSelectFromListView;
import com.landania.alls.ir.technicalTables.TableViewerActivity;
import com.landania.alls.ir.technicalTables.TechnicalTable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CableSelectActivity extends BaseActivity {
    /**
     * Page indices follow the order in which initViewPager inserts the page views: svPage1 is 0,
     * rlPage2 is 1, rlPage3 is 2.
     */
    static final int PAGE_1 = 0;
    static final int PAGE_2 = 1;
    static final int PAGE_3 = 2;

    static final int lastIndex = PAGE_3;
    @BindView(R.id.vpPager)
    CustomViewPager vpPager;
    @BindView(R.id.tvMizaneMoghavematSarma)
    TextView tvMizaneMohavematSarma;
    @BindView(R.id.txtSelectCableResult)
    TextView txtSelectCableResult;
    @BindView(R.id.tvMoghavematMohit)
    TextView tvMoghavematMohit;
    @BindView(R.id.tvMoghavematKhorandegi)
    TextView tvMoghavematKhorandegi;
    @BindView(R.id.tvMizaneMohavematShole)
    TextView tvMizaneMohavematShole;
    @BindView(R.id.tvGazhayeKhatarnak)
    TextView tvGazhayeKhatarnak;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHalogenFree)
    TextView tvHalogenFree;
    @BindView(R.id.svPage1)
    ScrollView svPage1;
    @BindView(R.id.rlPage2)
    RelativeLayout rlPage2;
    @BindView(R.id.rlPage3)
    RelativeLayout rlPage3;
    /**
     * These fields hold dialog return values, not display text. The first three must be integer
     * strings because findCable passes them to Integer.parseInt. Their starting values let
     * findCable run before every criterion has been chosen.
     */
    String moghavematSarma = "" + Insulation.NOTHING;
    String moghavematMohit = "" + Insulation.NOTHING;
    String moghavematKhorandegi = "" + Insulation.NOTHING;
    String moghavematShole = Insulation.FLAMERETARDANT_SELF_EXTINGUISHING;
    String gazhayeKhatarnak = Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT;
    /**
     * Only compared against the literal "بله" in findCable and onEvent, so the display language
     * never changes what is stored here.
     */
    String halogenFree = "خیر";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cable_select);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);


        tvTitle.setText(getString(R.string.technical_calculat));
        initViewPager();
        // Posts the user-info dialog to the main looper one second later, so it runs after
        // onCreate has returned and the pager is set up.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Dialogs.showGetUserInfo(CableSelectActivity.this);
            }
        }, 1000);

    }

    /**
     * The adapter pages are existing child views given by ID, and their insertion order fixes the
     * page indices used by PAGE_1 to PAGE_3 and the Next buttons.
     */
    private void initViewPager() {
        CommonPagerAdapter commonPagerAdapter = new CommonPagerAdapter();
        commonPagerAdapter.insertViewId(R.id.svPage1);
        commonPagerAdapter.insertViewId(R.id.rlPage2);
        commonPagerAdapter.insertViewId(R.id.rlPage3);
        vpPager.setAdapter(commonPagerAdapter);
        // A limit of 3 covers every other page from any of the three positions, so none of the
        // pages is torn down while the user moves between them.
        vpPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onBackPressed() {
        // Back walks the pages like the left arrow does, instead of always closing the activity.
        leftClicked();
    }

    @OnClick(R.id.ivLeft)
    void leftClicked() {
        // For example, from index 2 a press goes to 1, then to 0. Only a press at index 0 finishes
        // the activity.
        if (vpPager.getCurrentItem() == PAGE_1)
            finish();
        else
            vpPager.setCurrentItem(vpPager.getCurrentItem() - 1);
    }

    @OnClick(R.id.txtShowTableStep1)
    void txtShowTableStep1Clicked() {
        // The table reaches TableViewerActivity as a sticky EventBus event, not as an Intent
        // extra. It must be posted before startActivity so that it is waiting when the viewer
        // subscribes. The titles array has one entry per image.
        TechnicalTable technicalTable = new TechnicalTable();
        technicalTable.setImages(new String[]{"https://app.vendor.example/files/tablePics/fa/tech_info18-1.gif", "https://app.vendor.example/files/tablePics/fa/tech_info18-2.gif"});
        technicalTable.setTitles(new String[]{" ", " "});
        EventBus.getDefault().postSticky(technicalTable);

        Intent intent = new Intent(this, TableViewerActivity.class);
        intent.putExtra("title", getString(R.string.technical_tables));
        startActivity(intent);
    }

    @OnClick(R.id.txtShowTableStep2)
    void txtShowTableStep2Clicked() {
        // Same hand-off as step 1, with a single image and a single title.
        TechnicalTable technicalTable = new TechnicalTable();
        technicalTable.setImages(new String[]{"https://app.vendor.example/files/tablePics/fa/current.gif"});
        technicalTable.setTitles(new String[]{" "});
        EventBus.getDefault().postSticky(technicalTable);

        Intent intent = new Intent(this, TableViewerActivity.class);
        intent.putExtra("title", getString(R.string.technical_tables));
        startActivity(intent);
    }

    @OnClick(R.id.txtShowTableStep3)
    void txtShowTableStep3Clicked() {
        // Step 3 opens a separate calculator activity instead of a table viewer.
        startActivity(new Intent(this, CableSizeActivity.class));
    }

    @OnClick(R.id.tvPage1Next)
    void tvPage1NextClicked() {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1);
    }

    /**
     * Runs after every selection. Each empty field shows a warning toast that names the missing
     * criterion and returns before any parsing or querying.
     */
    private void findCable() {
        if (moghavematSarma.isEmpty()) {
            Dialogs.showToast(this, String.format (getString(R.string.please_select_formatted),
                    getString(R.string.mizane_moghavemat_dar_barabare_sarma)), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
            return;
        }
        if (moghavematMohit.isEmpty()) {
            Dialogs.showToast(this, String.format (getString(R.string.please_select_formatted),
                    getString(R.string.mizane_moghavemat_dar_barabare_mohit)), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
            return;
        }
        if (moghavematKhorandegi.isEmpty()) {
            Dialogs.showToast(this, String.format (getString(R.string.please_select_formatted),
                    getString(R.string.mizane_moghavemat_khorandegi)), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
            return;
        }
        if (moghavematShole.isEmpty()) {
            Dialogs.showToast(this, String.format (getString(R.string.please_select_formatted),
                    getString(R.string.mizane_moghavemat_shole)), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
            return;
        }
        if (gazhayeKhatarnak.isEmpty()) {
            Dialogs.showToast(this, String.format (getString(R.string.please_select_formatted),
                    getString(R.string.gazhaye_khatarnak_atash_soozi)), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
            return;
        }
        if (halogenFree.isEmpty()) {
            Dialogs.showToast(this, String.format (getString(R.string.please_select_formatted),
                    getString(R.string.halogen_free)), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
            return;
        }


        // Clears the old result first. The loop below builds the text by appending to getText(),
        // so without this the previous selection's matches would stay on screen.
        txtSelectCableResult.setText("");
        // parseInt throws NumberFormatException if a stored value is not an integer string. The
        // halogen choice is passed as a boolean by comparing with the "بله" return value, and the
        // flame and gas choices are passed as their raw strings.
        List<Insulation> insulationList = Insulations.getInstance().getSuitableCable(Integer.parseInt(moghavematSarma), Integer.parseInt(moghavematMohit),
                Integer.parseInt(moghavematKhorandegi), halogenFree.equals("بله"), gazhayeKhatarnak, moghavematShole);
        for (Insulation insulation : insulationList) {
            // Each match adds one line of the form material, then in parentheses its abbreviation
            // and first code separated by a space.
            txtSelectCableResult.setText(txtSelectCableResult.getText() + insulation.getMaterial() + " (" + insulation.getAbbreviation() + " " + insulation.getFirstCodeInVDE() + ") \n");

            // Logs every attribute used for matching, so filter results can be checked against the
            // data in logcat.
            Log.i("tag", "onCreate:  Material: " + insulation.getMaterial() + " coldResistant: " + insulation.getColdResistant() +
                    "   resistantToEnvironmentalConditions: " + insulation.getResistantToEnvironmentalConditions() +
                    "  corrosion: " + insulation.getCorrosion() + "    isHalogenFree: " + insulation.isHalogenFree() +
                    "   hazardousGasesDuringFire: " + insulation.getHazardousGasesDuringFire() +
                    "  flameRetardant: " + insulation.getFlameRetardant());
        }

        // An empty result replaces the text with the no-cable message. The notes below are
        // appended after it, so they still show when nothing matched.
        if (insulationList.size() == 0) {
            txtSelectCableResult.setText(getString(R.string.cable_select_no_cable_exist_in) + "\n");
        }
        // Notes are added after the match list from the current selections. For example, with the
        // starting values (halogenFree "خیر", gas HAZARDOUSGASESDURINGFIRE_HAVE_NOT) only the
        // third condition holds, so the hazard-gas note is added.
        if (halogenFree.equals("بله") && moghavematShole.equals(Insulation.FLAMERETARDANT_SELF_EXTINGUISHING)) {
            txtSelectCableResult.setText(txtSelectCableResult.getText() + "\n" + getString(R.string.cable_select_halojen));
        }
        if (moghavematShole.equals("" + Insulation.NOTHING)) {
            txtSelectCableResult.setText(txtSelectCableResult.getText() + "\n" + getString(R.string.cable_select_halojen));
        }
        if (halogenFree.equals("خیر") && gazhayeKhatarnak.equals(Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT)) {
            txtSelectCableResult.setText(txtSelectCableResult.getText() + "\n" + getString(R.string.cable_select_hazard_gas));
        }
    }

    @OnClick(R.id.tvPage2Next)
    void tvPage2NextClicked() {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1);
    }

    /**
     * Delivered on the main thread because every case updates views. Each case stores the reported
     * value, shows the chosen label, then recomputes, so the result follows each single change.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectFromListView event) {
        Logger.d(event);
        switch (event.getType()) {
            case MOGHAVEMAT_SARMA:
                moghavematSarma = event.getValue();
                tvMizaneMohavematSarma.setText(event.getTitle());
                findCable();
                break;
            case MOGHAVEMAT_MOHIT:
                moghavematMohit = event.getValue();
                tvMoghavematMohit.setText(event.getTitle());
                findCable();
                break;
            case MOGHAVEMAT_KHORANDEGI:
                moghavematKhorandegi = event.getValue();
                tvMoghavematKhorandegi.setText(event.getTitle());
                findCable();
                break;
            case MOGHAVEMAT_SHOLE:
                moghavematShole = event.getValue();
                tvMizaneMohavematShole.setText(event.getTitle());
                findCable();
                break;
            case GAZHAYE_KHATARNAK:
                gazhayeKhatarnak = event.getValue();
                tvGazhayeKhatarnak.setText(event.getTitle());
                findCable();
                break;
            case HALOGEN_FREE:
                halogenFree = event.getValue();
                // A halogen choice also resets the gas field and its label to
                // HAZARDOUSGASESDURINGFIRE_HAVE_NOT, replacing any earlier gas choice. The label
                // shows the constant itself, not a dialog title.
                if (halogenFree.equals("بله")) {
                    tvGazhayeKhatarnak.setText(Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT);
                    gazhayeKhatarnak = Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT;
                } else {
                    tvGazhayeKhatarnak.setText(Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT);
                    gazhayeKhatarnak = Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT;
                }
                tvHalogenFree.setText(event.getTitle());
                findCable();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls paired, since
        // EventBus throws if a subscriber registers twice. Events posted while the activity is
        // stopped are not delivered, because the subscription is not sticky.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Labels and return values are parallel by index: the item shown as values[i] reports
     * returnValues[i]. For example, picking the third entry reports "" + Insulation.VERY_GOOD. The
     * language key defaults to "fa" when unset.
     */
    @OnClick(R.id.llMizaneMoghavematSarma)
    void llMizaneMoghavematSarmaClicked() {
        List<String> values = new ArrayList<>();

        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            values.add(Insulation.MIDDLE_TEXT);
            values.add(Insulation.GOOD_TEXT);
            values.add(Insulation.VERY_GOOD_TEXT);
            values.add(Insulation.NOTHING_TEXT);
        } else {
            values.add("Normal");
            values.add("Good");
            values.add("Very Good");
            values.add("Nothing");
        }
        List<String> returnValues = new ArrayList<>();
        returnValues.add("" + Insulation.MIDDLE);
        returnValues.add("" + Insulation.GOOD);
        returnValues.add("" + Insulation.VERY_GOOD);
        returnValues.add("" + Insulation.NOTHING);
        Dialogs.showListDialog(this, getString(R.string.mizane_moghavemat_dar_barabare_sarma), EventSelectFromListView.Type.MOGHAVEMAT_SARMA, values, returnValues);
    }

    /**
     * Same level scale and index pairing as the first criterion. The result goes to
     * moghavematMohit through the MOGHAVEMAT_MOHIT event type.
     */
    @OnClick(R.id.llMoghavematMohit)
    void llMoghavematMohitClicked() {
        List<String> values = new ArrayList<>();

        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            values.add(Insulation.MIDDLE_TEXT);
            values.add(Insulation.GOOD_TEXT);
            values.add(Insulation.VERY_GOOD_TEXT);
            values.add(Insulation.NOTHING_TEXT);
        } else {
            values.add("Normal");
            values.add("Good");
            values.add("Very Good");
            values.add("Nothing");
        }
        List<String> returnValues = new ArrayList<>();
        returnValues.add("" + Insulation.MIDDLE);
        returnValues.add("" + Insulation.GOOD);
        returnValues.add("" + Insulation.VERY_GOOD);
        returnValues.add("" + Insulation.NOTHING);

        Dialogs.showListDialog(this, getString(R.string.mizane_moghavemat_dar_barabare_mohit),
                EventSelectFromListView.Type.MOGHAVEMAT_MOHIT, values, returnValues);
    }

    /**
     * Same level scale and index pairing again. The selection is reported with the
     * MOGHAVEMAT_KHORANDEGI type and later parsed as an int.
     */
    @OnClick(R.id.llMoghavematKhorandegi)
    void llMoghavematKhorandegiClicked() {
        List<String> values = new ArrayList<>();

        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            values.add(Insulation.MIDDLE_TEXT);
            values.add(Insulation.GOOD_TEXT);
            values.add(Insulation.VERY_GOOD_TEXT);
            values.add(Insulation.NOTHING_TEXT);
        } else {
            values.add("Normal");
            values.add("Good");
            values.add("Very Good");
            values.add("Nothing");
        }
        List<String> returnValues = new ArrayList<>();
        returnValues.add("" + Insulation.MIDDLE);
        returnValues.add("" + Insulation.GOOD);
        returnValues.add("" + Insulation.VERY_GOOD);
        returnValues.add("" + Insulation.NOTHING);
        Dialogs.showListDialog(this, getString(R.string.mizane_moghavemat_khorandegi),
                EventSelectFromListView.Type.MOGHAVEMAT_KHORANDEGI, values, returnValues);
    }

    /**
     * The flame return values are the Insulation string constants themselves, apart from the last,
     * "" + Insulation.NOTHING. findCable checks for that value when it decides on the halogen
     * note.
     */
    @OnClick(R.id.llMizaneMohavematShole)
    void llMizaneMohavematSholeClicked() {
        List<String> values = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            values.add(Insulation.FLAMERETARDANT_SELF_EXTINGUISHING);
            values.add(Insulation.FLAMERETARDANT_FLAMMABLE);
            values.add(Insulation.FLAMERETARDANT_HIGH_FLASH_POINT);
            values.add(Insulation.NOTHING_TEXT);
        } else {
            values.add("????");
            values.add("????");
            values.add("????");
        }
        List<String> returnValues = new ArrayList<>();
        returnValues.add(Insulation.FLAMERETARDANT_SELF_EXTINGUISHING);
        returnValues.add(Insulation.FLAMERETARDANT_FLAMMABLE);
        returnValues.add(Insulation.FLAMERETARDANT_HIGH_FLASH_POINT);
        returnValues.add("" + Insulation.NOTHING);
        Dialogs.showListDialog(this, getString(R.string.mizane_moghavemat_shole),
                EventSelectFromListView.Type.MOGHAVEMAT_SHOLE, values, returnValues);
    }

    /**
     * The gas return values are the constants that findCable compares and passes on to
     * getSuitableCable.
     */
    @OnClick(R.id.llGazhayeKhatarnak)
    void llGazhayeKhatarnakClicked() {
        List<String> values = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            values.add(Insulation.HAZARDOUSGASESDURINGFIRE_HAVE);
            values.add(Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT);
            values.add(Insulation.NOTHING_TEXT);
        } else {
            values.add("Have");
            values.add("Not Have");
        }
        List<String> returnValues = new ArrayList<>();
        returnValues.add(Insulation.HAZARDOUSGASESDURINGFIRE_HAVE);
        returnValues.add(Insulation.HAZARDOUSGASESDURINGFIRE_HAVE_NOT);
        returnValues.add("" + Insulation.NOTHING);
        Dialogs.showListDialog(this, getString(R.string.gazhaye_khatarnak_atash_soozi),
                EventSelectFromListView.Type.GAZHAYE_KHATARNAK, values, returnValues);
    }

    /**
     * The return values are the same fixed strings in both languages, so the "بله" comparisons in
     * findCable and onEvent behave the same whichever labels are shown.
     */
    @OnClick(R.id.llHalogenFree)
    void llHalogenFreeClicked() {
        List<String> values = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            values.add("بله");
            values.add("خیر");
        } else {
            values.add("Yes");
            values.add("No");
        }
        List<String> returnValues = new ArrayList<>();
        returnValues.add("بله");
        returnValues.add("خیر");
        Dialogs.showListDialog(this, getString(R.string.halogen_free),
                EventSelectFromListView.Type.HALOGEN_FREE, values, returnValues);
    }
}
