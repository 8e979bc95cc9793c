/*
 * Builds a cable type code from a row of pickers and shows it live. Each row click opens
 * Dialogs.showListDialog with a title, an EventSelectFromListView.Type, a list of labels (Persian
 * or English, depending on the stored language preference) and a matching list of code fragments.
 * onEvent receives EventSelectFromListView events through EventBus, stores each value in the field
 * for its type, then calls showResult, which rebuilds the whole code from every field in a fixed
 * order. The activity is registered with EventBus only between onStart and onStop. The copy button
 * puts the shown result on the clipboard.
 */
package com.landania.alls.ir.calcs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.Log;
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

public class CableCodeVDEActivity extends BaseActivity {

    /**
     * Each field holds the latest fragment received for one part of the code. They start as "" so
     * showResult skips them until set. Some "Nothing" choices send " " or "-", which are not
     * empty, so those are still appended.
     */
    String standard ="";
    String conductorMaterial="";
    String insulation="";
    String shield="";
    String armor="";
    String rookesh="";
    String hadieMohafez="";
    String noOfStrings="";
    String satheMaghta="";
    String conductorType="";
    String voltage="";

    /**
     * tvResult and tvTitle stay null until ButterKnife.bind runs in onCreate, so no code may touch
     * them before that.
     */
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvTitle)
    TextView tvTitle ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cable_code_vde);

        // Binding must come after setContentView, since the annotated ids are looked up in the
        // layout inflated there.
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.technical_calculat));
    }


    /**
     * With sticky set to false, only events posted while this activity is registered are
     * delivered. With ThreadMode.MAIN, the handler runs on the UI thread, which lets showResult
     * call setText directly.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectFromListView event){
        Logger.d(event);
        Log.i("LOG" , "event.getValue():" +event.getValue());
        Log.i("LOG" , "event.getType():" +event.getType());
        // A type not listed here goes to default and changes no field, but showResult still runs
        // and redraws the same code.
        switch (event.getType()){
                case STANDARD:
                    standard =event.getValue();
                    break;
                case CONDUCTOR_MATERIAL:
                    conductorMaterial =event.getValue();
                    break;
                case INSULATION:
                    insulation =event.getValue();
                    break;
                case SHIELD:
                    shield =event.getValue();
                    break;
                case ARMOR:
                    armor =event.getValue();
                    break;
                case ROOKESH:
                    rookesh =event.getValue();
                    break;
                case HADIE_MOHAFEZ:
                    hadieMohafez =event.getValue();
                    break;
                case NO_OF_STRINGS:
                    noOfStrings =event.getValue();
                    break;
                case SATHE_MAGHTA:
                    satheMaghta =event.getValue();
                    break;
                case CONDUCTOR_TYPE:
                    conductorType =event.getValue();
                    break;
                case VOLTAGE:
                    voltage =event.getValue();
                    break;
                default:
                    break;
        }
        // The code is rebuilt from all fields rather than appended to. Picking a new option for a
        // part therefore replaces that part's old fragment instead of adding a second one.
        showResult();
    }

    private void showResult() {
        // The fragments are joined in this fixed order: standard, material, insulation, screen,
        // armour, sheath, protective conductor, count, cross section, conductor type, voltage. For
        // example, picking N, 2X insulation, Y sheath, -J, " 3*", "2.5", " r" and " 0.6/1kV", with
        // copper for the material and nothing for screen and armour, gives "N2XY-J 3*2.5 r
        // 0.6/1kV". Spacing comes only from the fragments themselves.
        String code ="";

        if (!standard.isEmpty())
            code+= standard ;
        if (!conductorMaterial.isEmpty())
            code+= conductorMaterial ;
        if (!insulation.isEmpty())
            code+= insulation ;
        if (!shield.isEmpty())
            code+= shield ;
        if (!armor.isEmpty())
            code+= armor ;
        if (!rookesh.isEmpty())
            code+= rookesh ;
        if (!hadieMohafez.isEmpty())
            code+= hadieMohafez ;
        if (!noOfStrings.isEmpty())
            code+= noOfStrings ;
        if (!satheMaghta.isEmpty())
            code+= satheMaghta ;
        if (!conductorType.isEmpty())
            code+= conductorType ;
        if (!voltage.isEmpty())
            code+= voltage ;

        // Only a dash at the very end is cut. If the protective-conductor choice "-" is the last
        // non-empty fragment, "N2XY-" becomes "N2XY". If any later field holds a value, even the
        // single space from a "Nothing" choice, the code no longer ends in "-" and the dash stays.
        if (!code.isEmpty() && code.endsWith("-"))
            code = code.substring(0,code.length()-1); //remove last character -

        tvResult.setText(code);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the calls paired, so the subscriber
        // is registered once per visible period and gets no events while stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * showItems and returnItems are built index for index: label i pairs with code i. A new option
     * needs a label in both language branches and a code at the same position in returnItems, or
     * labels and codes drift apart.
     */
    @OnClick(R.id.vStandard)
    void  vStandardClicked (){
        List<String> showItems = new ArrayList<>();
        List<String> returnItems = new ArrayList<>();

        // When the preference is missing, the default "fa" makes the labels Persian, and any other
        // stored value gives English. returnItems is the same in both branches, so the built code
        // never depends on the language.
        if ( App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa" ).equals("fa") ){
            showItems.add("استاندارد VDE N");
            showItems.add("مشابه استاندارد VDE (N)");
            showItems.add("هیچکدام");
        }else{
            showItems.add("VDE standard 'N'");
            showItems.add("Similar to VDE standard '(N)'");
            showItems.add("Nothing");
        }

        returnItems.add("N");
        returnItems.add("(N)");
        returnItems.add("");

        Dialogs.showListDialog (CableCodeVDEActivity.this , getString(R.string.standard) ,EventSelectFromListView.Type.STANDARD
                , showItems, returnItems);
    }

    /**
     * Copper and Nothing both return "". Copper therefore adds no letter to the code, even though
     * its English label shows '-'.
     */
    @OnClick(R.id.vConductorMaterial)
    void  vJenseHadiClicked (){
        List<String> showItems = new ArrayList<>();
        List<String> returnItems = new ArrayList<>();

        if ( App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa" ).equals("fa") ){
            showItems.add("هادی آلومینیومی A");
            showItems.add("هادی مسی");
            showItems.add("هیچکدام");
        }else{
            showItems.add("Aluminum conductor 'A'");
            showItems.add("Copper conductor '-'");
            showItems.add("Nothing");
        }

        returnItems.add("A");
        returnItems.add("");
        returnItems.add("");

        Dialogs.showListDialog (CableCodeVDEActivity.this , getString(R.string.conductor_material) ,EventSelectFromListView.Type.CONDUCTOR_MATERIAL
                , showItems, returnItems);
    }

    /**
     * Impregnated paper and Nothing both return "", so neither adds anything to the code.
     */
    @OnClick(R.id.vInsulation)
    void  vAyeghClicked (){
        List<String> showItems = new ArrayList<>();
        List<String> returnItems = new ArrayList<>();

        if ( App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa" ).equals("fa") ){
            showItems.add("پی وی سی Y");
            showItems.add("پلی اتیلن شبکه‌ای (کراس لینک شده) 2X");
            showItems.add("کاغذ اشباع شده");
            showItems.add("هیچکدام");
        }else{
            showItems.add("PVC 'Y'");
            showItems.add("Cross linked PE (XLPE) '2X'");
            showItems.add("impregnated paper");
            showItems.add("Nothing");
        }

        returnItems.add("Y");
        returnItems.add("2X");
        returnItems.add("");
        returnItems.add("");

        Dialogs.showListDialog (CableCodeVDEActivity.this , getString(R.string.insulation) ,EventSelectFromListView.Type.INSULATION
                , showItems, returnItems);
    }

    /**
     * There are eight options, in the same order in both label lists and in returnItems. The last
     * option, Nothing, returns "", so the screen part is simply left out.
     */
    @OnClick(R.id.vHefaz)
    void  vHefazClicked (){
        List<String> showItems = new ArrayList<>();
        List<String> returnItems = new ArrayList<>();

        if ( App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa" ).equals("fa") ){
            showItems.add("هادی مسی هم مرکز (کنسانتریک) C");
            showItems.add("هادی مسی هم مرکز (کنسانتریک) تابیده شده به صورت موج‌دار CW");
            showItems.add("هادی مسی هم مرکز (کنسانتریک) بر روی هر تک رشته CE");
            showItems.add("حفاظ از جنس سیم مسی S");
            showItems.add("حفاظ از جنس سیم مسی بر روی هر تک رشته SE");
            showItems.add("لایه‌های رسانا H");
            showItems.add("حفاظ ضد آب طولی (F)");
            showItems.add("هیچکدام");
        }else{
            showItems.add("Concentric conductor of copper 'C'");
            showItems.add("Concentric conductor of copper in waveconal formation 'CW'");
            showItems.add("Concentric conductor of copper over each individual 'CE' core");
            showItems.add("Screen of copper wires 'S");
            showItems.add("Screen of copper wires over each individual core 'SE'");
            showItems.add("Conductive layers 'H'");
            showItems.add("Longitudinally water proof screen '(F)'");
            showItems.add("Nothing");
        }

        returnItems.add("C");
        returnItems.add("CW");
        returnItems.add("CE");
        returnItems.add("S");
        returnItems.add("SE");
        returnItems.add("H");
        returnItems.add("(F)");
        returnItems.add("");

        Dialogs.showListDialog (CableCodeVDEActivity.this , getString(R.string.concentric_conductor_screen) ,EventSelectFromListView.Type.SHIELD
                , showItems, returnItems);
    }

    /**
     * Each armour letter is a single character. The code just puts it after the screen fragment,
     * with no separator.
     */
    @OnClick(R.id.vArmor)
    void  vArmorClicked (){

        List<String> showItems = new ArrayList<>();
        List<String> returnItems = new ArrayList<>();

        if ( App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa" ).equals("fa") ){
            showItems.add("نوار فولادی گالوانیزه B");
            showItems.add("سیم‌های فولادی گالوانیزه تخت F");
            showItems.add("نوار فولادی گالوانیزه به صورت مارپیچ باز G");
            showItems.add("سیم‌های فولادی گالوانیزه گرد R");
            showItems.add("هیچکدام");
        }else{
            showItems.add("Steel tape armouring 'B'");
            showItems.add("Galvanized flat steel wires 'F'");
            showItems.add("Counter helix of Galvanized steel tape 'G'");
            showItems.add("Galvanized round steel wires 'R'");
            showItems.add("Nothing");
        }

        returnItems.add("B");
        returnItems.add("F");
        returnItems.add("G");
        returnItems.add("R");
        returnItems.add("");

        Dialogs.showListDialog (CableCodeVDEActivity.this , getString(R.string.armouring) ,EventSelectFromListView.Type.ARMOR
                , showItems, returnItems);
    }

    /**
     * The sheath letters are appended right after the armour fragment. Y here is the same letter
     * as PVC insulation, so picking both gives "YY" in the code.
     */
    @OnClick(R.id.vSheatMaterial)
    void  vRookeshClicked (){
        List<String> showItems = new ArrayList<>();
        List<String> returnItems = new ArrayList<>();

        if ( App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa" ).equals("fa") ){
            showItems.add("روکش نهایی از جنس الیاف A");
            showItems.add("روکش سربی K");
            showItems.add("روکش آلومینیومی KL");
            showItems.add("پی‌وی‌سی Y");
            showItems.add("پلی اتیلن 2Y");
            showItems.add("هیچکدام");
        }else{
            showItems.add("Oversheath made of fibrous material 'A'");
            showItems.add("Lead sheath 'K'");
            showItems.add("Aluminum sheath 'KL'");
            showItems.add("PVC 'Y'");
            showItems.add("PE '2Y'");
            showItems.add("Nothing");
        }

        returnItems.add("A");
        returnItems.add("K");
        returnItems.add("KL");
        returnItems.add("Y");
        returnItems.add("2Y");
        returnItems.add("");

        Dialogs.showListDialog (CableCodeVDEActivity.this , getString(R.string.sheath_meterial) ,EventSelectFromListView.Type.ROOKESH
                , showItems, returnItems);
    }

    /**
     * These fragments carry their own leading dash, which separates the letter part from the rest.
     * The "Nothing" entry returns a bare "-". That is the trailing dash showResult strips when
     * nothing non-empty follows it.
     */
    @OnClick(R.id.vHadieMohafez)
    void  vHadieMohafezClicked (){

        List<String> showItems = new ArrayList<>();
        List<String> returnItems = new ArrayList<>();

        if ( App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa" ).equals("fa") ){
            showItems.add("دارای هادی محافظ J");
            showItems.add("بدون هادی محافظ O");
            showItems.add("هیچکدام");
        }else{
            showItems.add("With protective conductor 'J'");
            showItems.add("Without protective conductor 'O'");
            showItems.add("Nothing");
        }

        returnItems.add("-J");
        returnItems.add("-O");
        returnItems.add("-");

        Dialogs.showListDialog (CableCodeVDEActivity.this , getString(R.string.protective_conductor) , EventSelectFromListView.Type.HADIE_MOHAFEZ
                , showItems, returnItems);
    }

    /**
     * Each count starts with a space and ends with "*", so the cross section follows it directly:
     * " 4*" plus "16" gives " 4*16". "Nothing" returns a single space, which counts as non-empty
     * and is still appended.
     */
    @OnClick(R.id.vNoOfStrings)
    void  vTedadeReshtehClicked (){
        List<String> showItems = new ArrayList<>();
        List<String> returnItems = new ArrayList<>();

        if ( App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa" ).equals("fa") ){
            showItems.add("تک رشته ");
            showItems.add("دو رشته ");
            showItems.add("سه رشته ");
            showItems.add("چهار رشته ");
            showItems.add("پنج رشته ");
            showItems.add("شش رشته ");
            showItems.add("هفت رشته ");
            showItems.add("هشت رشته ");
            showItems.add("نه رشته ");
            showItems.add("ده رشته ");
            showItems.add("بیست رشته ");
            showItems.add("بیست و پنج رشته ");
            showItems.add("سی رشته ");
            showItems.add("چهل رشته ");
            showItems.add("پنجاه رشته ");
            showItems.add("شصت رشته ");
            showItems.add("هفتاد رشته ");
            showItems.add("هشتاد رشته ");
            showItems.add("نود رشته ");
            showItems.add("صد رشته ");
            showItems.add("صد و پنجاه رشته ");
            showItems.add("دویست رشته ");
            showItems.add("هیچکدام");
        }else{
            showItems.add("Single core");
            showItems.add("Pair (double core)");
            showItems.add("Triple core");
            showItems.add("Quad core");
            showItems.add("5 core");
            showItems.add("6 core");
            showItems.add("7 core");
            showItems.add("8 core");
            showItems.add("9 core");
            showItems.add("10 core");
            showItems.add("20 core");
            showItems.add("25 core");
            showItems.add("30 core");
            showItems.add("40 core");
            showItems.add("50 core");
            showItems.add("60 core");
            showItems.add("70 core");
            showItems.add("80 core");
            showItems.add("90 core");
            showItems.add("100 core");
            showItems.add("150 core");
            showItems.add("200 core");
            showItems.add("Nothing");
        }

        returnItems.add(" 1*");
        returnItems.add(" 2*");
        returnItems.add(" 3*");
        returnItems.add(" 4*");
        returnItems.add(" 5*");
        returnItems.add(" 6*");
        returnItems.add(" 7*");
        returnItems.add(" 8*");
        returnItems.add(" 9*");
        returnItems.add(" 10*");
        returnItems.add(" 20*");
        returnItems.add(" 25*");
        returnItems.add(" 30*");
        returnItems.add(" 40*");
        returnItems.add(" 50*");
        returnItems.add(" 60*");
        returnItems.add(" 70*");
        returnItems.add(" 80*");
        returnItems.add(" 90*");
        returnItems.add(" 100*");
        returnItems.add(" 150*");
        returnItems.add(" 200*");
        returnItems.add(" ");

        Dialogs.showListDialog (CableCodeVDEActivity.this , getString(R.string.number_of_strings) , EventSelectFromListView.Type.NO_OF_STRINGS
                , showItems, returnItems);
    }

    /**
     * The values have no leading space because they sit right after the "*" from the count. The
     * English labels begin with a space, but that only affects the display. "Nothing" returns " ",
     * which is appended like any other non-empty value.
     */
    @OnClick(R.id.vSatheMaghta)
    void  vSatheMaghtaClicked (){

        List<String> showItems = new ArrayList<>();
        List<String> returnItems = new ArrayList<>();

        if ( App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa" ).equals("fa") ){
            showItems.add("1.5 میلیمتر مربع");
            showItems.add("2.5 میلیمتر مربع");
            showItems.add("4 میلیمتر مربع");
            showItems.add("6 میلیمتر مربع");
            showItems.add("10 میلیمتر مربع");
            showItems.add("16 میلیمتر مربع");
            showItems.add("25 میلیمتر مربع");
            showItems.add("35 میلیمتر مربع");
            showItems.add("50 میلیمتر مربع");
            showItems.add("70 میلیمتر مربع");
            showItems.add("95 میلیمتر مربع");
            showItems.add("135 میلیمتر مربع");
            showItems.add("150 میلیمتر مربع");
            showItems.add("180 میلیمتر مربع");
            showItems.add("240 میلیمتر مربع");
            showItems.add("300 میلیمتر مربع");
            showItems.add("500 میلیمتر مربع");
            showItems.add("هیچکدام");
        }else{
            showItems.add(" 1.5 mm2");
            showItems.add(" 2.5 mm2");
            showItems.add(" 4 mm2");
            showItems.add(" 6 mm2");
            showItems.add(" 10 mm2");
            showItems.add(" 16 mm2");
            showItems.add(" 25 mm2");
            showItems.add(" 35 mm2");
            showItems.add(" 50 mm2");
            showItems.add(" 70 mm2");
            showItems.add(" 95 mm2");
            showItems.add(" 135 mm2");
            showItems.add(" 150 mm2");
            showItems.add(" 180 mm2");
            showItems.add(" 240 mm2");
            showItems.add(" 300 mm2");
            showItems.add(" 500 mm2");
            showItems.add("Nothing");
        }

        returnItems.add("1.5");
        returnItems.add("2.5");
        returnItems.add("4");
        returnItems.add("6");
        returnItems.add("10");
        returnItems.add("16");
        returnItems.add("25");
        returnItems.add("35");
        returnItems.add("50");
        returnItems.add("70");
        returnItems.add("95");
        returnItems.add("135");
        returnItems.add("150");
        returnItems.add("180");
        returnItems.add("240");
        returnItems.add("300");
        returnItems.add("500");
        returnItems.add(" ");

        Dialogs.showListDialog (CableCodeVDEActivity.this , getString(R.string.cross_section) ,EventSelectFromListView.Type.SATHE_MAGHTA
                , showItems, returnItems);
    }

    /**
     * Each type letter carries a leading space that separates it from the cross section number,
     * for example "2.5" plus " r" gives "2.5 r". Case matters: lower-case letters except V, which
     * is upper-case. "Nothing" returns a single space.
     */
    @OnClick(R.id.vConductorType)
    void  vNoeHadiClicked (){

        List<String> showItems = new ArrayList<>();
        List<String> returnItems = new ArrayList<>();

        if ( App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa" ).equals("fa") ){
            showItems.add("هادی گرد r");
            showItems.add("هادی سکتور s");
            showItems.add("هادی بیضوی o");
            showItems.add("هادی تک مفتولی گرد e");
            showItems.add("هادی تابیده شده منظم (نیمه افشان) m");
            showItems.add("هادی گرد توخالی h");
            showItems.add("هادی فشرده V");
            showItems.add("هیچکدام");
        }else{
            showItems.add("Circular conductor 'r'");
            showItems.add("Sector conductor 's'");
            showItems.add("Oval conductor 'o'");
            showItems.add("Circular, solid conductor 'e'");
            showItems.add("Stranded conductor 'm'");
            showItems.add("Hollow Circular conductor 'h'");
            showItems.add("Compact conductor 'V'");
            showItems.add("Nothing");
        }

        returnItems.add(" r");
        returnItems.add(" s");
        returnItems.add(" o");
        returnItems.add(" e");
        returnItems.add(" m");
        returnItems.add(" h");
        returnItems.add(" V");
        returnItems.add(" ");

        Dialogs.showListDialog (CableCodeVDEActivity.this , getString(R.string.conductor_type) ,EventSelectFromListView.Type.CONDUCTOR_TYPE
                , showItems, returnItems);

    }

    /**
     * The Persian and English label lists differ only in the "Nothing" entry. Each voltage
     * fragment starts with a space so it stands apart from the conductor type, and "Nothing"
     * returns " ".
     */
    @OnClick(R.id.vVoltage)
    void  vVoltageClicked (){

        List<String> showItems = new ArrayList<>();
        List<String> returnItems = new ArrayList<>();

        if ( App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa" ).equals("fa") ){
            showItems.add("0.6 / 1 kV");
            showItems.add("3.6 / 6 kV");
            showItems.add("6.0 / 10 kV");
            showItems.add("هیچکدام");
        }else{
            showItems.add("0.6 / 1 kV");
            showItems.add("3.6 / 6 kV");
            showItems.add("6.0 / 10 kV");
            showItems.add("Nothing");
        }

        returnItems.add(" 0.6/1kV");
        returnItems.add(" 3.6/6kV");
        returnItems.add(" 6.0/10kV");
        returnItems.add(" ");

        Dialogs.showListDialog (CableCodeVDEActivity.this , getString(R.string.rated_voltage) ,EventSelectFromListView.Type.VOLTAGE
                , showItems, returnItems);
    }

    @OnClick(R.id.tvCopy)
    void  tvCopyClicked (){
        String code=tvResult.getText().toString();

        // An empty result copies nothing and shows no toast. A result made only of spaces from
        // "Nothing" choices is not empty, so it is still copied.
        if (!code.isEmpty()){
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // "default" is only the clip's label. The code string is the copied content.
            ClipData clip = ClipData.newPlainText("default", code);
            clipboard.setPrimaryClip(clip);

            Dialogs.showToast (CableCodeVDEActivity.this, getString(R.string.copied_in_clipboard)
                    , Toast.LENGTH_SHORT, Dialogs.ToastType.INFO);
        }
    }

    /**
     * finish ends the activity, and the onStop that follows unregisters it from EventBus.
     */
    @OnClick (R.id.ivLeft)
    void leftClicked (){
        finish();
    }

}
