/*
 * Builds a telephone cable designation code from parts the user picks in list dialogs and shows it
 * in a result view. Each click handler fills two parallel lists, Persian or English labels and the
 * matching code fragments, and passes them to Dialogs.showListDialog tagged with an
 * EventSelectFromListView.Type. onEvent receives EventSelectFromListView events over EventBus
 * while the activity is started, stores the event's value in the field for its type, and calls
 * showResult, which joins all stored fragments in one fixed order. The copy button puts the shown
 * code on the clipboard.
 */
package com.landania.alls.ir.calcs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one selected code fragment per cable attribute and rebuilds the whole code after each
 * selection, so the displayed result always reflects the latest choice for every attribute.
 */
public class CableCodeTelephoneActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvResult)
    TextView tvResult;

    /**
     * Each of these fields holds the fragment last chosen for one attribute, or empty until a
     * choice arrives; picking "Nothing" stores either a single space or an empty string, depending
     * on the handler that built the list.
     */
    String cableType = "";
    String ayegh = "";
    String hefaz = "";
    String poshesh = "";
    String rookesh = "";
    String tedadeExtrod = "";
    String hadi = "";
    String noeStrend = "";
    String tarheStrend = "";
    String armor = "";

    /**
     * ButterKnife.bind must run after setContentView, because it looks the bound views up in the
     * inflated layout; otherwise tvTitle and tvResult would not be set when tvTitle is used on the
     * next line.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cable_code_telephone);

        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.technical_calculat));
    }

    /**
     * Runs on the main thread so that showResult can update tvResult directly; a selection
     * overwrites only the one field named by the event's type, and earlier choices for the other
     * attributes are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventSelectFromListView event) {
        Logger.d(event);

        // The case labels are the same Type constants the click handlers pass to showListDialog,
        // so each dialog's choice lands in its own field; a type not listed here changes no field
        // but still triggers a rebuild.
        switch (event.getType()) {
            case CABLE_TYPE:
                cableType = event.getValue();
                break;
            case INSULATION:
                ayegh = event.getValue();
                break;
            case SHIELD:
                hefaz = event.getValue();
                break;
            case POOSHESH:
                poshesh = event.getValue();
                break;
            case ROOKESH:
                rookesh = event.getValue();
                break;
            case NO_OF_EXTRODS:
                tedadeExtrod = event.getValue();
                break;
            case GHOTRE_HADI:
                hadi = event.getValue();
                break;
            case NOE_STREND:
                noeStrend = event.getValue();
                break;
            case TARHE_STREND:
                tarheStrend = event.getValue();
                break;
            case ARMOR:
                armor = event.getValue();
                break;
        }

        // The code is rebuilt from all ten fields on every event rather than patched, so the order
        // of parts never depends on the order the user picked them.
        showResult();
    }

    /**
     * Concatenates the fragments in a fixed order (type, insulation, shield, cover, sheath,
     * extruded count, conductor diameter, strand type, strand layout, armour) with no separators
     * of its own; spacing comes from the fragments themselves. Example: "A " + "2Y " + "(L)" + "2Y
     * " + "x 2 x" + "0.6 " gives "A 2Y (L)2Y x 2 x0.6 ". A "Nothing" value of " " is not empty, so
     * it adds a space.
     */
    private void showResult() {
        String result = "";

        if (!cableType.isEmpty())
            result += cableType;
        if (!ayegh.isEmpty()) result += ayegh;
        if (!hefaz.isEmpty()) result += hefaz;
        if (!poshesh.isEmpty()) result += poshesh;
        if (!rookesh.isEmpty()) result += rookesh;
        if (!tedadeExtrod.isEmpty()) result += tedadeExtrod;
        if (!hadi.isEmpty()) result += hadi;
        if (!noeStrend.isEmpty()) result += noeStrend;
        if (!tarheStrend.isEmpty()) result += tarheStrend;
        if (!armor.isEmpty()) result += armor;

        // Only a single trailing hyphen is cut off; trailing spaces from the fragments are left in
        // the shown and copied text.
        if (!result.isEmpty()) {
            if (result.endsWith("-"))
                result = result.substring(0, result.length() - 1);
        }

        tvResult.setText(result);
    }

    /**
     * Registration is tied to onStart and onStop, so selections are delivered only while the
     * activity is visible. The two calls must stay paired, because greenrobot EventBus throws if
     * the same subscriber is registered twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // - - - - - - - - - - - [ v i e w s   c l i c k ]

    @OnClick(R.id.vCableType)
    void vCableTypeClicked() {
        List<String> list = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            list.add("کابل بیرون ساختمان A");
            list.add("کابل بیرون ساختمان دارای حفاظ در مقابل رعد و برق AB");
            list.add("کابل بیرون ساختمان دارای حفاظت القایی AJ");
            list.add("کابل معدن G");
            list.add("کابل نصب ثابت (داخل ساختمان) J");
            list.add("کابل نصب ثابت برای الکترونیک صنعتی JE");
            list.add("کابل نصب ثابت برای الکترونیک صنعتی - بدون هالوژن JE - H");
            list.add("کابل جعبه تقسیم الکترونیک S");
            list.add("کابل توزیع T");
            list.add("سیم‌های رانژه YV/Li");
            list.add("هیچکدام");

        } else {
            list.add("Outdoor cable 'A'");
            list.add("Outdoor cable with lightning protection requirements 'AB'");
            list.add("Outdoor cable with induction protection requirements 'AJ'");
            list.add("Mining cable 'G'");
            list.add("Installation cable 'J'");
            list.add("Installation cable for industrial electronic 'JE'");
            list.add("Installation cable for industrial electronic - Halogen free 'JE - H'");
            list.add("Switchboard cable 'S'");
            list.add("Distribution cable 'T'");
            list.add("Jumper wires / Hook up wires 'YV/Li'");
            list.add("Nothing");
        }
        // These fragments are what end up in the code, independent of the display language; each
        // carries a trailing space so the next part is separated, and the last entry, " ", stands
        // for "Nothing".
        List<String> values = new ArrayList<>();
        values.add("A ");
        values.add("AB ");
        values.add("AJ ");
        values.add("G ");
        values.add("J ");
        values.add("JE ");
        values.add("JE-H ");
        values.add("S ");
        values.add("T ");
        values.add("YV/Li ");
        values.add(" ");

        // The Type passed here decides which field onEvent fills with the chosen fragment.
        Dialogs.showListDialog(this, getString(R.string.cable_type), EventSelectFromListView.Type.CABLE_TYPE, list, values);
    }

    /**
     * Same parallel-list scheme as the cable type handler, with 10 entries; the chosen insulation
     * code follows the cable type directly in the result.
     */
    @OnClick(R.id.vInsulation)
    void vAyeghClicked() {
        List<String> list = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            list.add("کاغذ خشک P");
            list.add("پی وی سی Y");
            list.add("پلی اتیلن 2Y");
            list.add("پلی اتیلن اسفنجی یا فوم 02Y");
            list.add("عایق فوم اسکین 02YS");
            list.add("استایروفلکس 3Y");
            list.add("پلی تترا فلوئور اتیلن (PTFE)  5Y");
            list.add("فلوئور اتیلن پروپلین(FEP) 6Y");
            list.add("کوپلیمر اتیلن تترا فلوئور اتیلن 7Y");
            list.add("هیچکدام");

        } else {
            list.add("Dry paper 'P'");
            list.add("PVC 'Y'");
            list.add("PE '2Y'");
            list.add("Foamed PE ( cellular ) '02Y'");
            list.add("Foam skin insulation '02YS'");
            list.add("Styroflex '3Y'");
            list.add("PTFE  '5Y'");
            list.add("FEP '6Y'");
            list.add("ETFE '7Y'");
            list.add("Nothing");
        }
        List<String> values = new ArrayList<>();
        values.add("P ");
        values.add("Y ");
        values.add("2Y ");
        values.add("02Y ");
        values.add("02YS ");
        values.add("3Y ");
        values.add("5Y ");
        values.add("6Y ");
        values.add("7Y ");
        values.add(" ");

        Dialogs.showListDialog(this, getString(R.string.insulation), EventSelectFromListView.Type.INSULATION, list, values);
    }

    /**
     * Unlike most handlers, these shield fragments have no trailing space and "Nothing" maps to an
     * empty string. The shield code therefore runs straight into the following cover or sheath
     * code, for example "(K)" followed by "M " gives "(K)M ".
     */
    @OnClick(R.id.vHefaz)
    void vHefazClicked() {
        List<String> list = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            list.add("بافت مسی C");
            list.add("حفاظ مسی تابیده شده به صورت مارپیچی D");
            list.add("کابل پر شده با ژله F");
            list.add("نوار مسی با روکش داخلی پلی اتیلن (K)");
            list.add("نوار آلومینیوم (L)");
            list.add("نوار فولادی حفاظ مغناطیسی (ms)");
            list.add("حفاظ فویل فلزی با اندود پلاستیک (St)");
            list.add("بافت فولادی با استقامت کششی بالا (Z)");
            list.add("هیچکدام");

        } else {
            list.add("Screen of braided copper wires 'C'");
            list.add("Copper Screen, helically stranded 'D'");
            list.add("Filling of cable core with petrol jelly 'F'");
            list.add("Screen of copper tape with PE inner sheath 'K'");
            list.add("Aluminium tape 'L'");
            list.add("Magnetic screen steel tape 'ms'");
            list.add("Screen of plastic coated metallic foil 'St'");
            list.add("High tensile steel wire braiding 'Z'");
            list.add("Nothing");
        }
        List<String> values = new ArrayList<>();
        values.add("C");
        values.add("D");
        values.add("F");
        values.add("(K)");
        values.add("(L)");
        values.add("(ms)");
        values.add("(St)");
        values.add("(Z)");
        values.add("");

        Dialogs.showListDialog(this, getString(R.string.shield), EventSelectFromListView.Type.SHIELD, list, values);
    }

    /**
     * Seven parallel entries; two values, "(L) " and "(L) 2Y ", share a prefix but are separate
     * choices, and the whole string is stored as one fragment.
     */
    @OnClick(R.id.vPosheh)
    void vPoshehClicked() {
        List<String> list = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            list.add("روکش آلومینیومی نرم (L)");
            list.add("روکش آلومینیومی مقاوم در برابر رطوبت با اندود پلیمر (L) 2Y");
            list.add("روکش آلومینیومی موجدار LD");
            list.add("روکش سربی M");
            list.add("روکش آلیاژ سربی Mz");
            list.add("روکش فولادی موجدار W");
            list.add("هیچکدام");

        } else {
            list.add("Smooth Aluminium sheath 'L'");
            list.add("Copolymer coated Aluminium moisture barrier sheath '(L) 2Y'");
            list.add("Corrugated aluminium sheath 'LD'");
            list.add("Lead sheath 'M'");
            list.add("Lead alloy sheath 'Mz'");
            list.add("Corrugated steel sheath 'W'");
            list.add("Nothing");
        }
        List<String> values = new ArrayList<>();
        values.add("(L) ");
        values.add("(L) 2Y ");
        values.add("LD ");
        values.add("M ");
        values.add("Mz ");
        values.add("W ");
        values.add(" ");

        Dialogs.showListDialog(this, getString(R.string.protective_cover), EventSelectFromListView.Type.POOSHESH, list, values);
    }

    /**
     * Nine parallel entries; the sheath fragment comes after the cover fragment and before the
     * extruded count in the built code.
     */
    @OnClick(R.id.vSheatMaterial)
    void vRookeshClicked() {
        List<String> list = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            list.add("پی وی سی Y");
            list.add("پی وی سی تقویت شده Yv");
            list.add("پی وی سی مقاوم در برابر گرما Yw");
            list.add("پی وی سی مقاوم در برابر شعله Yu");
            list.add("پلی اتیلن 2Y");
            list.add("پلی اتیلن تقویت شده 2Yv");
            list.add("آمیزه‌ای همراه با نوار پلاستیکی E");
            list.add("پوشش محافظ از جنس کنف همراه با آمیزه C");
            list.add("هیچکدام");

        } else {
            list.add("PVC 'Y'");
            list.add("Reinforced protective PVC 'Yv'");
            list.add("Heat resistant PVC 'Yw'");
            list.add("Flame resistant PVC 'Yu'");
            list.add("PE '2Y'");
            list.add("Reinforced protective PE '2Yv'");
            list.add("Compound with embedded plastic tape 'E'");
            list.add("protective covering of jute and Compound 'C'");
            list.add("Nothing");
        }
        List<String> values = new ArrayList<>();
        values.add("Y ");
        values.add("Yv ");
        values.add("Yw ");
        values.add("Yu ");
        values.add("2Y ");
        values.add("2Yv ");
        values.add("E ");
        values.add("C ");
        values.add(" ");

        Dialogs.showListDialog(this, getString(R.string.cover_materials), EventSelectFromListView.Type.ROOKESH, list, values);
    }

    /**
     * These values carry no trailing space, so the conductor diameter that follows is appended
     * directly; for example, "x 4 x" then "0.8 " gives "x 4 x0.8 ".
     */
    @OnClick(R.id.vTedadeExtrod)
    void vTedadeExtrodClicked() {
        List<String> list = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            list.add("تک رشته x 1 x");
            list.add("دو رشته x 2 x");
            list.add("سه رشته x 3 x");
            list.add("چهار رشته x 4 x");
            list.add("پنج رشته x 5 x");
            list.add("هیچکدام");

        } else {
            list.add("Single core 'x 1 x'");
            list.add("Pair (double cores) 'x 2 x'");
            list.add("Triple 'x 3 x'");
            list.add("Quad 'x 4 x'");
            list.add("Five cores 'x 5 x'");
            list.add("Nothing");
        }
        List<String> values = new ArrayList<>();
        values.add("x 1 x");
        values.add("x 2 x");
        values.add("x 3 x");
        values.add("x 4 x");
        values.add("x 5 x");
        values.add(" ");

        Dialogs.showListDialog(this, getString(R.string.number_of_extruded_components), EventSelectFromListView.Type.NO_OF_EXTRODS, list, values);
    }

    /**
     * Five parallel entries; each diameter value keeps a trailing space so the strand type that
     * follows is separated from the number.
     */
    @OnClick(R.id.vHadi)
    void vHadiClicked() {
        List<String> list = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            list.add("0.4 میلیمتر ");
            list.add("0.5 میلیمتر ");
            list.add("0.6 میلیمتر ");
            list.add("0.8 میلیمتر ");
            list.add("هیچکدام");

        } else {
            list.add("0.4 mm");
            list.add("0.5 mm");
            list.add("0.6 mm");
            list.add("0.8 mm");
            list.add("Nothing");
        }
        List<String> values = new ArrayList<>();
        values.add("0.4 ");
        values.add("0.5 ");
        values.add("0.6 ");
        values.add("0.8 ");
        values.add(" ");

        Dialogs.showListDialog(this, getString(R.string.conductor_diameter), EventSelectFromListView.Type.GHOTRE_HADI, list, values);
    }

    /**
     * Eighteen parallel entries, the longest list here; inserting an option means adding it at the
     * same index in both the label lists and the values list, or a label will yield the wrong
     * code.
     */
    @OnClick(R.id.vNoeStrend)
    void vNoeStrendClicked() {
        List<String> list = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            list.add("چهارتایی با مدار فانتوم در کابل‌های راه آهن F");
            list.add("رشته سیگنال در کابل های راه آهن S");
            list.add("چهارتایی St O");
            list.add("چهارتایی با مدار فانتوم برای فواصل طولانی St");
            list.add("چهارتایی بدون مدار فانتوم St I");
            list.add("چهارتایی مانند St III اما با ظرفیت نامتعادلی خازنی بالاتر ST II");
            list.add("چهارتایی در کابل محلی (در کابل مشترکان) St III");
            list.add("چهارتایی برای فرکانس 120KHz St IV");
            list.add("چهارتایی برای فرکانس 550KHz St V");
            list.add("چهارتایی برای فرکانس 17MHz St VI");
            list.add("چهارتایی Dieselhorst-Martin DM");
            list.add("چهارتایی برای فرکانس کاریر TF");
            list.add("زوج تابیده P");
            list.add("زوج در فویل فلزی PiMF");
            list.add("پنج‌تایی در فویل فلزی ViMF");
            list.add("گروه در فویل فلزی BdiMF");
            list.add("کابل کواکسیال Kx");
            list.add("هیچکدام");

        } else {
            list.add("Star quad with phantom circuit in railway cables 'F'");
            list.add("Signal core in railway signal cable 'S'");
            list.add("Star quad general 'St O'");
            list.add("Star quad with phantom circuit for long distance 'St'");
            list.add("Star quad without phantom circuit 'St I'");
            list.add("Star quad like ST III, but with increased capacitance unbalances 'ST II'");
            list.add("Star quad in local ( Subscriber ) cable 'St III'");
            list.add("Star quad for transmission frequency of 120KHz 'St IV'");
            list.add("Star quad for transmission frequency of 550 KHz 'St V'");
            list.add("Star quad for transmission frequency of 17 MHz'St VI'");
            list.add("Dieselhorst - Martin quad 'DM'");
            list.add("Carrier frequency Star quad 'TF'");
            list.add("Twisted pair 'P'");
            list.add("Pair in metal foil 'PiMF'");
            list.add("Quintet in metal foil 'ViMF'");
            list.add("Unit in metal foil 'BdiMF'");
            list.add("Coaxial cable 'Kx'");
            list.add("Nothing");
        }
        List<String> values = new ArrayList<>();
        values.add("F ");
        values.add("S ");
        values.add("St O ");
        values.add("St ");
        values.add("St I ");
        values.add("ST II ");
        values.add("St III ");
        values.add("St IV ");
        values.add("St V ");
        values.add("St VI ");
        values.add("DM ");
        values.add("TF ");
        values.add("P ");
        values.add("PiMF ");
        values.add("ViMF ");
        values.add("BdiMF ");
        values.add("Kx ");
        values.add(" ");

        Dialogs.showListDialog(this, getString(R.string.type_of_stranded_components), EventSelectFromListView.Type.NOE_STREND, list, values);
    }

    /**
     * Three entries without trailing spaces, with "" for "Nothing", so the layout code is joined
     * directly to the armour code that follows it in the result.
     */
    @OnClick(R.id.vTarheStrend)
    void vTarheStrendClicked() {
        List<String> list = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            list.add("تاب لایه‌ای Lg");
            list.add("تاب گروهی Bd");
            list.add("هیچکدام");

        } else {
            list.add("Layer stranding concentric 'Lg'");
            list.add("Unit stranding 'Bd'");
            list.add("Nothing");
        }
        List<String> values = new ArrayList<>();
        values.add("Lg");
        values.add("Bd");
        values.add("");

        Dialogs.showListDialog(this, getString(R.string.strand_layout), EventSelectFromListView.Type.TARHE_STREND, list, values);
    }

    /**
     * Eight parallel entries without trailing spaces; armour is the last part of the code, so
     * these values decide whether the result ends with a space.
     */
    @OnClick(R.id.vArmor)
    void vArmorClicked() {
        List<String> list = new ArrayList<>();
        if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
            list.add("لایه‌ای از سیم‌هعای آلومینیومی برای محافظت القایی A");
            list.add("آرمور b");
            list.add("آرمور از جنس نوار فولادی برای محافظت القایی B");
            list.add("لایه‌ای از نوار فولادی با ضخامت 0.3mm 1B0.3");
            list.add("دو لایه‌ای از نوار فولادی با ضخامت 0.5mm 2B0.5");
            list.add("لایه‌ای از سیم‌های مسی برای محافظت القایی D");
            list.add("سیم‌های فولادی برای کابل هوایی  (T)");
            list.add("هیچکدام");

        } else {
            list.add("Layer of Aluminium wires for inductive protection 'A'");
            list.add("Armouring 'b'");
            list.add("Armouring of steel band for inductive protection 'B'");
            list.add("1 layer of steel tape, 0.3 mm thickness '1B 0.3'");
            list.add("2 layers of steel tape, 0.5 mm thickness '2B 0.5'");
            list.add("A layer of copper wires for inductive protection 'D'");
            list.add("Strain bearing of steel wires for aerial cable '(T)'");
            list.add("Nothing");
        }
        List<String> values = new ArrayList<>();
        values.add("A");
        values.add("b");
        values.add("B");
        values.add("1B0.3");
        values.add("2B0.5");
        values.add("D");
        values.add("(T)");
        values.add("");

        Dialogs.showListDialog(this, getString(R.string.armouring_wire), EventSelectFromListView.Type.ARMOR, list, values);
    }

    /**
     * Reads the code back from tvResult rather than rebuilding it, so what is copied matches
     * exactly what is shown, including trailing spaces.
     */
    @OnClick(R.id.tvCopy)
    void tvCopyClicked() {
        String code = tvResult.getText().toString();
        // With no selection made, the text is empty and neither the clipboard nor the toast is
        // touched; a result made only of spaces is not empty and is still copied.
        if (!code.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("default", code);
            clipboard.setPrimaryClip(clip);

            Dialogs.showToast(this, getString(R.string.copied_in_clipboard), Toast.LENGTH_SHORT, Dialogs.ToastType.INFO);
        }
    }

    /**
     * Closing the activity also runs onStop, which unregisters it from EventBus.
     */
    @OnClick(R.id.ivLeft)
    void leftClicked() {
        finish();
    }
}
