/*
 * Lets the user build a cable code by picking one entry from a list dialog for each of twelve
 * groups. Each click handler passes index-aligned label and value arrays to showList. The chosen
 * value comes back as an EventSelectFromListView on the default EventBus. onEvent stores it in the
 * field for its type and rebuilds the code in tvResult. Events arrive only while the activity is
 * registered, between onStart and onStop, and the copy button puts the shown code on the
 * clipboard.
 */
package com.landania.alls.ir.calcs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.landania.alls.ir.R;
import com.landania.alls.ir.other.App;
import com.landania.alls.ir.other.BaseActivity;
import com.landania.alls.ir.other.Dialogs;
import com.landania.alls.ir.other.EventSelectFromListView;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Builds a CENELEC HD 361 cable designation from twelve list choices. For example H, 05, V, V,
 * -F, " 3", G and 1.5 give "H05VV-F 3G1.5".
 */
public class CableCodeCENELECActivity extends BaseActivity {

    /**
     * Each field holds the fragment last chosen for its group, and "" means the group is omitted.
     */
    String standard = "";
    String voltage = "";
    String insulation = "";
    String materialCovering = "";
    String sheatMaterial = "";
    String tarkibeFaseleh = "";
    String tarkibeKhaas = "";
    String conductorMaterial = "";
    String conductorType = "";
    String noOfStrings = "";
    String zarb = "";
    /**
     * Only the number is stored, for example "1.5" from the label "1.5 mm2", so the code ends in
     * the bare size.
     */
    String condSize = "";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvResult)
    TextView tvResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cable_code_cenelec);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the layout
        // just set; before it, tvTitle and tvResult are null and the title line below would fail.
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.technical_calculat));
    }

    /**
     * Not sticky, so a choice is received only while this activity is registered; a post made
     * before onStart is not replayed. MAIN delivery lets the handler update tvResult directly.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectFromListView event) {
        Logger.d(event);
        // Each type has its own field. A type with no case here, such as LOAD from another
        // calculator's lists, changes nothing but still redraws the code.
        switch (event.getType()) {
            case STANDARD:
                standard = event.getValue();
                break;
            case VOLTAGE:
                voltage = event.getValue();
                break;
            case INSULATION:
                insulation = event.getValue();
                break;
            case MATERIAL_COVERING:
                materialCovering = event.getValue();
                break;
            case SHEAT_MATERIAL:
                sheatMaterial = event.getValue();
                break;
            case TARKIBE_FASELEH:
                tarkibeFaseleh = event.getValue();
                break;
            case TARKIBE_KHAAS:
                tarkibeKhaas = event.getValue();
                break;
            case CONDUCTOR_MATERIAL:
                conductorMaterial = event.getValue();
                break;
            case CONDUCTOR_TYPE:
                conductorType = event.getValue();
                break;
            case NO_OF_STRINGS:
                noOfStrings = event.getValue();
                break;
            case ZARB:
                zarb = event.getValue();
                break;
            case COND_SIZE:
                condSize = event.getValue();
                break;
            default:
                break;
        }
        // The whole code is rebuilt from all twelve fields on every event, so picking "Nothing" in
        // a group drops its fragment at once.
        showResult();
    }

    /**
     * Joins the fragments in the fixed HD 361 order, whatever order they were picked in. The
     * separators ("-", the space before the core count) are part of the fragments.
     */
    private void showResult() {
        // Example: H, 07 and V, with copper left empty and -K as the conductor type, give
        // "H"+"07"+"V"+"-K" = "H07V-K".
        String code = "";
        for (String part : new String[]{standard, voltage, insulation, materialCovering, sheatMaterial,
                tarkibeFaseleh, tarkibeKhaas, conductorMaterial, conductorType, noOfStrings, zarb, condSize}) {
            if (!part.isEmpty())
                code += part;
        }
        // When nothing is chosen the code is empty and tvResult is blank, which the copy button
        // checks for.
        tvResult.setText(code);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the pair balanced; EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens a list dialog with the Persian or English labels by the language preference. Label i
     * sends values[i], so the three arrays stay index-aligned.
     */
    private void showList(int titleRes, EventSelectFromListView.Type type, String[] fa, String[] en, String[] values) {
        // Any stored language other than "fa" shows the English labels; with no stored value the
        // Persian ones are used.
        boolean isFa = App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa");
        // Only the labels depend on the language. The values list is the same either way, so the
        // code built never does.
        Dialogs.showListDialog(this, getString(titleRes), type, Arrays.asList(isFa ? fa : en), Arrays.asList(values));
    }

    @OnClick(R.id.vStandard)
    void vStandardClicked() {
        // Picking "Nothing" stores "" and so removes the prefix from the code.
        showList(R.string.standard, EventSelectFromListView.Type.STANDARD,
                new String[]{"کابل هماهنگ شده (هارمونیزه) H", "نوع ملی شناخته شده A", "هیچکدام"},
                new String[]{"Harmonized type 'H'", "Recognized national type 'A'", "Nothing"},
                new String[]{"H", "A", ""});
    }

    @OnClick(R.id.vVoltage)
    void vVoltageClicked() {
        // Every rating is two digits except 0.6/1 kV, whose value is the single digit "1".
        showList(R.string.rated_voltage, EventSelectFromListView.Type.VOLTAGE,
                new String[]{"100/100 ولت 01", "300/300 ولت 03", "300/500 ولت 05", "450/750 ولت 07", "0.6/1 کیلوولت 1", "هیچکدام"},
                new String[]{"100/100 V '01'", "300/300 V '03'", "300/500 V '05'", "450/750 V '07'", "0.6/1 kV '1'", "Nothing"},
                new String[]{"01", "03", "05", "07", "1", ""});
    }

    @OnClick(R.id.vInsulation)
    void vInsulationClicked() {
        // Insulation and sheath share letters, and only their order in showResult tells them
        // apart: V then V gives "VV".
        showList(R.string.insulation, EventSelectFromListView.Type.INSULATION,
                new String[]{"پی وی سی V", "پی وی سی مقاوم در برابر گرما (90 درجه) V2", "پی وی سی مقاوم در برابر سرما V3",
                        "پی وی سی شبکه‌ای (کراس لینک شده) V4", "لاستیک طبیعی یا معادل آن R", "لاستیک اتیلن پروپیلن B",
                        "کوپلیمر اتیلن وینیل استات G", "لاستیک سیلیکون S", "پلی اتیلن شبکه‌ای (کراس لینک شده) X",
                        "آمیزه شبکه‌ای بدون هالوژن Z", "آمیزه ترموپلاستیک بدون هالوژن Z1", "هیچکدام"},
                new String[]{"PVC 'V'", "Heat resistant PVC (90 C) 'V2'", "Cold resistant PVC 'V3'",
                        "Cross linked PVC 'V4'", "Natural rubber or equivalent 'R'", "Ethylene propylene rubber 'B'",
                        "Ethylene vinyl acetate 'G'", "Silicone rubber 'S'", "Cross linked PE (XLPE) 'X'",
                        "Cross linked halogen free compound 'Z'", "Thermoplastic halogen free compound 'Z1'", "Nothing"},
                new String[]{"V", "V2", "V3", "V4", "R", "B", "G", "S", "X", "Z", "Z1", ""});
    }

    @OnClick(R.id.vMaterialCovering)
    void vMaterialCoveringClicked() {
        showList(R.string.concentric_conductor_screen, EventSelectFromListView.Type.MATERIAL_COVERING,
                new String[]{"هادی مسی هم مرکز (کنسانتریک) C", "حفاظ بافته شده مسی روی مجموعه رشته‌ها C4", "هیچکدام"},
                new String[]{"Concentric copper conductor 'C'", "Copper braid screen over the laid up cores 'C4'", "Nothing"},
                new String[]{"C", "C4", ""});
    }

    @OnClick(R.id.vSheatMaterial)
    void vSheatMaterialClicked() {
        showList(R.string.sheath_meterial, EventSelectFromListView.Type.SHEAT_MATERIAL,
                new String[]{"پی وی سی V", "پی وی سی مقاوم در برابر گرما (90 درجه) V2", "پی وی سی مقاوم در برابر روغن V5",
                        "لاستیک طبیعی یا معادل آن R", "پلی کلروپرن N", "پلی اورتان Q", "بافت منسوج T", "بافت الیاف شیشه J",
                        "آمیزه شبکه‌ای بدون هالوژن Z", "آمیزه ترموپلاستیک بدون هالوژن Z1", "هیچکدام"},
                new String[]{"PVC 'V'", "Heat resistant PVC (90 C) 'V2'", "Oil resistant PVC 'V5'",
                        "Natural rubber or equivalent 'R'", "Polychloroprene 'N'", "Polyurethane 'Q'", "Textile braid 'T'", "Glass fibre braid 'J'",
                        "Cross linked halogen free compound 'Z'", "Thermoplastic halogen free compound 'Z1'", "Nothing"},
                new String[]{"V", "V2", "V5", "R", "N", "Q", "T", "J", "Z", "Z1", ""});
    }

    @OnClick(R.id.vTarkibeFaseleh)
    void vTarkibeFaselehClicked() {
        showList(R.string.strain_bearing_element, EventSelectFromListView.Type.TARKIBE_FASELEH,
                new String[]{"عضو باربر از جنس منسوج یا فلز D3", "عضو مرکزی غیر باربر D5", "هیچکدام"},
                new String[]{"Textile or metallic strain bearing element 'D3'", "Central non load bearing element 'D5'", "Nothing"},
                new String[]{"D3", "D5", ""});
    }

    @OnClick(R.id.vTarkibeKhaas)
    void vTarkibeKhaasClicked() {
        // Its "H" is the same letter as the harmonized prefix; only its place after the sheath
        // tells them apart, as in H, 05, V, V, H2, -F giving "H05VVH2-F".
        showList(R.string.special_construction, EventSelectFromListView.Type.TARKIBE_KHAAS,
                new String[]{"کابل تخت جداشدنی H", "کابل تخت جدانشدنی H2", "کابل تخت سه رشته و بیشتر H6",
                        "عایق دو لایه H7", "کابل فنری (قابل کشش) H8", "هیچکدام"},
                new String[]{"Flat, separable cable 'H'", "Flat, non separable cable 'H2'", "Flat cable with three or more cores 'H6'",
                        "Double layer insulation 'H7'", "Extensible (coiled) lead 'H8'", "Nothing"},
                new String[]{"H", "H2", "H6", "H7", "H8", ""});
    }

    @OnClick(R.id.vConductorMaterial)
    void vConductorMaterialClicked() {
        // Copper has no letter, so it and "Nothing" both leave the group out.
        showList(R.string.conductor_material, EventSelectFromListView.Type.CONDUCTOR_MATERIAL,
                new String[]{"هادی مسی", "هادی آلومینیومی -A", "هیچکدام"},
                new String[]{"Copper conductor", "Aluminium conductor '-A'", "Nothing"},
                new String[]{"", "-A", ""});
    }

    @OnClick(R.id.vConductorType)
    void vConductorTypeClicked() {
        // These values carry their own hyphen. With copper (empty) the type follows the letters
        // directly, as in "H05VV-F"; with aluminium the code reads "...V-A-F".
        showList(R.string.conductor_type, EventSelectFromListView.Type.CONDUCTOR_TYPE,
                new String[]{"هادی گرد تک مفتولی -U", "هادی گرد چند مفتولی -R", "هادی افشان برای نصب ثابت -K",
                        "هادی افشان -F", "هادی بسیار افشان -H", "هادی نواری (تینسل) -Y",
                        "هادی افشان کابل جوشکاری -D", "هادی بسیار افشان کابل جوشکاری -E", "هیچکدام"},
                new String[]{"Solid round conductor '-U'", "Stranded round conductor '-R'", "Flexible conductor for fixed installation '-K'",
                        "Flexible conductor '-F'", "Highly flexible conductor '-H'", "Tinsel conductor '-Y'",
                        "Flexible welding cable conductor '-D'", "Highly flexible welding cable conductor '-E'", "Nothing"},
                new String[]{"-U", "-R", "-K", "-F", "-H", "-Y", "-D", "-E", ""});
    }

    @OnClick(R.id.vNoOfStrings)
    void vTedadeReshtehClicked() {
        // The leading space separates the core count from the letters before it.
        showList(R.string.number_of_strings, EventSelectFromListView.Type.NO_OF_STRINGS,
                new String[]{"تک رشته ", "دو رشته ", "سه رشته ", "چهار رشته ", "پنج رشته ", "هفت رشته ",
                        "دوازده رشته ", "هجده رشته ", "بیست و چهار رشته ", "سی و شش رشته ", "هیچکدام"},
                new String[]{"Single core", "Pair (double core)", "Triple core", "Quad core", "5 core", "7 core",
                        "12 core", "18 core", "24 core", "36 core", "Nothing"},
                new String[]{" 1", " 2", " 3", " 4", " 5", " 7", " 12", " 18", " 24", " 36", ""});
    }

    @OnClick(R.id.vZarb)
    void vZarbClicked() {
        // The G or X sits between the core count and the size, so " 3", "G" and "1.5" give "
        // 3G1.5".
        showList(R.string.protective_conductor, EventSelectFromListView.Type.ZARB,
                new String[]{"با رشته سبز و زرد G", "بدون رشته سبز و زرد X", "هیچکدام"},
                new String[]{"With green-yellow core 'G'", "Without green-yellow core 'X'", "Nothing"},
                new String[]{"G", "X", ""});
    }

    @OnClick(R.id.vCondSize)
    void vCondSizeClicked() {
        // Both label arrays are built from this one list, so the three arrays cannot drift out of
        // step.
        String[] sizes = {"0.5", "0.75", "1", "1.5", "2.5", "4", "6", "10", "16", "25", "35", "50", "70", "95",
                "120", "150", "185", "240", "300", "400"};
        String[] fa = new String[sizes.length + 1];
        String[] en = new String[sizes.length + 1];
        // copyOf pads the extra last slot with null. It is set to "" below, so "Nothing" stores an
        // empty fragment rather than null.
        String[] values = Arrays.copyOf(sizes, sizes.length + 1);
        for (int i = 0; i < sizes.length; i++) {
            fa[i] = sizes[i] + " میلیمتر مربع";
            en[i] = sizes[i] + " mm2";
        }
        // Index 20, after the twenty sizes, is the "Nothing" entry in all three arrays.
        fa[sizes.length] = "هیچکدام";
        en[sizes.length] = "Nothing";
        values[sizes.length] = "";
        showList(R.string.cross_section, EventSelectFromListView.Type.COND_SIZE, fa, en, values);
    }

    @OnClick(R.id.tvCopy)
    void tvCopyClicked() {
        String code = tvResult.getText().toString();
        // With nothing chosen there is nothing to copy, so neither the clipboard nor the toast is
        // touched.
        if (!code.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The "default" label only describes the clip to the system; the text pasted is the
            // code itself.
            ClipData clip = ClipData.newPlainText("default", code);
            clipboard.setPrimaryClip(clip);

            Dialogs.showToast(CableCodeCENELECActivity.this, getString(R.string.copied_in_clipboard)
                    , Toast.LENGTH_SHORT, Dialogs.ToastType.INFO);
        }
    }

    @OnClick(R.id.ivLeft)
    void leftClicked() {
        // Finishing destroys the screen, and the chosen fragments live only in fields, so they
        // start empty when it opens again.
        finish();
    }
}
