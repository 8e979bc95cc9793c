/*
 * Shows a list of technical tables that come from a server request, or, when that request is not
 * possible or fails, from a copy cached per app language or a built-in JSON default. onCreate
 * binds the views and builds the adapter. It then either calls reqList or goes straight to
 * parseResponse(null). reqList posts the user tokens and package name, caches the raw reply under
 * the current language and passes the parsed object to parseResponse, which turns each entry into
 * a TechnicalTable row in the adapter's list. A picked row arrives as an EventSelectTechnicalTable
 * while the screen is started; the table is posted sticky before TableViewerActivity is opened.
 */
package com.landania.alls.ir.technicalTables;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.koushikdutta.ion.Ion;
import com.orhanobut.logger.Logger;
import com.landania.alls.ir.R;
import com.landania.alls.ir.other.App;
import com.landania.alls.ir.other.BaseActivity;
import com.landania.alls.ir.other.Consts;
import com.landania.alls.ir.other.RequestUtilz;
import com.landania.alls.ir.other.Utilz;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TechnicalTablesListActivity extends BaseActivity {


    /**
     * Guards against overlapping requests. reqList sets it before posting and returns at once
     * while it is true. The Ion callback clears it whatever the outcome, so repeated retry taps
     * start at most one request at a time.
     */
    boolean waiting = false;
    /**
     * Built in initRecycleAndAdapter. parseResponse writes rows straight into its datas list and
     * then calls notifyDataSetChanged, so it must exist before any parse runs.
     */
    TechnicalTableAdapter technicalTableAdapter;


    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    @BindView(R.id.xRecyclerView) XRecyclerView xRecyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technical_tables_list);
        ButterKnife.bind(this);
        // Tints the spinner's indeterminate drawable with colorPrimaryDark using MULTIPLY
        // blending.
        pbLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this,R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        tvTitle.setText(getString(R.string.technical_tables));

        // The spinner stays visible until the end of parseResponse, which every path through this
        // screen reaches, both online and offline.
        pbLoading.setVisibility(View.VISIBLE);
        // Must run before the offline branch below, because parseResponse(null) runs synchronously
        // and fills the adapter at once.
        initRecycleAndAdapter();
        if (RequestUtilz.isNetConnected(this, false)) {
            reqList();
        } else {
            // offline: fall back to the cached or built-in list
            parseResponse(null);
        }



    }
    /**
     * Delivered on the main thread, and only between onStart and onStop, while this activity is
     * registered on the default bus.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectTechnicalTable event) {
        Logger.d(event);
        // The table itself is posted as a sticky event before the viewer starts, so it is still
        // held by the bus after this method returns. This also happens for a table with no images,
        // even though no viewer is opened for it.
        EventBus.getDefault().postSticky(event.getTechnicalTable());
        // parseResponse always gives an added row an images array, possibly of length zero. A
        // table whose table_images string was empty therefore opens nothing.
        if(event.getTechnicalTable().getImages().length>0){
            Intent intent = new Intent(this,TableViewerActivity.class);
            // The viewer is titled with this screen's own title string, not the picked table's
            // title.
            intent.putExtra("title", getString(R.string.technical_tables));
            startActivity(intent);
        }



    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop. Selection events posted while the
        // screen is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Nulling the list lets a request callback that finishes after destruction reach
        // parseResponse, see null and return without touching views.
        if(xRecyclerView!=null) {
            xRecyclerView.destroy();
            xRecyclerView=null;
        }
        super.onDestroy();
    }

    private void initRecycleAndAdapter() {

        // ********** recycle view **********
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayoutManager);

        technicalTableAdapter = new TechnicalTableAdapter(this);
        xRecyclerView.setAdapter(technicalTableAdapter);

        // The whole list arrives in one reply, so paging and pull-to-refresh are both turned off.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);

    }


    @OnClick(R.id.ivLeft)
    void leftClicked() {
        finish();
    }

    @OnClick(R.id.tvRetry)
    void retryClicked() {
        // Retry goes through the same waiting guard and does not check connectivity. A failed
        // request still ends in parseResponse(null), which shows the cached or built-in list and
        // hides the spinner.
        reqList();
    }

    private void reqList() {

        // Returning here leaves the spinner and list as they are; the request already in flight
        // will update them when it completes.
        if (waiting) return;
        waiting = true;
        pbLoading.setVisibility(View.VISIBLE);

        // Ion body parameters map each key to a list of values; every key here carries exactly
        // one. The tokens are read from shared preferences and default to empty when absent.
        Map<String, List<String>> params = new HashMap<>();
        params.put("api_token", Collections.singletonList(""));
        params.put("user_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TOKEN", "")));
        params.put("user_temp_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TEMP_TOKEN", "")));
        params.put("package", Collections.singletonList(getApplicationContext().getPackageName()));
        params.put("phone_unique_code", Collections.singletonList(Utilz.getPhoneUniqueCode()));
        // The URL path carries the app language, defaulting to "fa". The same preference key later
        // picks the cache slot and the built-in default, so the cached copy matches the language
        // that was requested.
        Ion.with(App.getApp()).load("POST", "https://app.vendor-site.example/api/" + App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa") + "/android/table")
                .setTimeout(Consts.TIMEOUT_DEFAULT)
                .setBodyParameters(params)
                .asString()
                .setCallback((e, result) -> {
                    // Cleared first, so a reply, a network error or a parse failure all allow the
                    // next retry.
                    waiting = false;
                    Logger.d(result);
                    // A null exception means a response string arrived. It can still fail to
                    // parse, which the catch below handles.
                    if (e == null) {
                        try {
                            // Throws JSONException if the reply is not a JSON object. The catch
                            // takes any Exception, so an exception from handleConst also ends in
                            // the fallback list.
                            JSONObject response = new JSONObject(result);
                            // "const" is handled before anything is cached. If it is missing,
                            // getJSONObject throws, the catch below logs it, nothing is cached, and
                            // the cached or built-in list is shown.
                            RequestUtilz.handleConst(this,response.getJSONObject("const"));
                            // The cache is split by language only as "fa" versus anything else.
                            // For example, a language of "de" is stored under the EN key, and when
                            // offline it is read back from that key or falls back to the English
                            // default.
                            if(App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
                                App.getApp().getSP().edit().putString("PREF_KEY_JSON_TECHNICAL_LIST_FA", result).apply();
                            }else{
                                App.getApp().getSP().edit().putString("PREF_KEY_JSON_TECHNICAL_LIST_EN", result).apply();
                            }
                            // The raw reply was cached before this parse, so the stored copy is
                            // exactly what the server sent. If parsing hits a JSONException, the
                            // rows read before it are kept.
                            parseResponse(response);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Any failure after the request returned falls back to the stored or
                            // built-in copy for the current language.
                            parseResponse(null);
                        }
                    } else {
                        e.printStackTrace();
                        // A transport error, such as a timeout after Consts.TIMEOUT_DEFAULT, also
                        // falls back to the stored copy.
                        parseResponse(null);
                    }
                });
    }

    /**
     * A non-null response is parsed as given. Null means read the stored reply for the current
     * language, or the built-in default when nothing is stored. Both sources share one shape: a
     * "prefix" string and a "pics" array whose entries have table_id, table_title and
     * table_images.
     */
    private void parseResponse(JSONObject response) {

        // The screen was destroyed while a request was in flight: there is no list left to fill.
        if (xRecyclerView == null)
            return;

        try {
            if(response==null){
                if(App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
                    // getString returns the last cached reply for "fa" if one exists; otherwise it
                    // returns the literal default that follows.
                    response = new JSONObject(App.getApp().getSP().getString("PREF_KEY_JSON_TECHNICAL_LIST_FA", "{\"pics\":[{\"table_id\":3,\"language\":\"fa\",\"table_title\":\"\\u0648\\u0644\\u062a\\u0627\\u0698 \\u0646\\u0627\\u0645\\u06cc\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info02.gif\\\"}]\"},{\"table_id\":5,\"language\":\"fa\",\"table_title\":\"\\u0631\\u0648\\u0634 \\u0643\\u062f\\u06af\\u0630\\u0627\\u0631\\u06cc \\u0633\\u06cc\\u0645 \\u0647\\u0627 \\u0648 \\u0643\\u0627\\u0628\\u0644 \\u0647\\u0627\\u06cc \\u0628\\u0631\\u0642 \\u0645\\u0637\\u0627\\u0628\\u0642 361 CENELEC HD\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info03-1.gif\\\"},{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info03-2.gif\\\"}]\"},{\"table_id\":7,\"language\":\"fa\",\"table_title\":\"\\u0631\\u0648\\u0634 \\u0643\\u062f \\u06af\\u0630\\u0627\\u0631\\u06cc \\u0643\\u0627\\u0628\\u0644 \\u0647\\u0627\\u06cc \\u0642\\u062f\\u0631\\u062a \\u0645\\u0637\\u0627\\u0628\\u0642 VDE 0271\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info04-1.gif\\\"},{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info04-2.gif\\\"}]\"},{\"table_id\":9,\"language\":\"fa\",\"table_title\":\"\\u0631\\u0648\\u0634 \\u0643\\u062f\\u06af\\u0630\\u0627\\u0631\\u06cc \\u0643\\u0627\\u0628\\u0644 \\u0647\\u0627\\u06cc \\u0645\\u062e\\u0627\\u0628\\u0631\\u0627\\u062a\\u06cc \\u0648 \\u0633\\u06cc\\u0645 \\u0647\\u0627\\u06cc \\u0631\\u0627\\u0646\\u0698\\u0647\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info05-1.gif\\\"},{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info05-2.gif\\\"}]\"},{\"table_id\":11,\"language\":\"fa\",\"table_title\":\"\\u062c\\u062f\\u0648\\u0644 \\u062a\\u0628\\u062f\\u06cc\\u0644 \\u0633\\u0637\\u062d \\u0645\\u0642\\u0637\\u0639\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info07.gif\\\"}]\"},{\"table_id\":13,\"language\":\"fa\",\"table_title\":\"\\u062f\\u0633\\u062a\\u0648\\u0631\\u0627\\u0644\\u0639\\u0645\\u0644 \\u0646\\u0635\\u0628 \\u0628\\u0631\\u0627\\u06cc \\u0643\\u0627\\u0628\\u0644 \\u0647\\u0627\\u06cc \\u0642\\u062f\\u0631\\u062a\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info11.gif\\\"}]\"},{\"table_id\":15,\"language\":\"fa\",\"table_title\":\"\\u062c\\u062f\\u0648\\u0644 \\u062d\\u062f\\u0627\\u0643\\u062b\\u0631 \\u0645\\u0642\\u0627\\u0648\\u0645\\u062a \\u0647\\u0627\\u062f\\u06cc \\u0647\\u0627\\u06cc \\u0643\\u0644\\u0627\\u0633 1 \\u200e( \\u0645\\u0641\\u062a\\u0648\\u0644\\u06cc )\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info12.gif\\\"}]\"},{\"table_id\":17,\"language\":\"fa\",\"table_title\":\"\\u062c\\u062f\\u0648\\u0644 \\u062d\\u062f\\u0627\\u0643\\u062b\\u0631 \\u0645\\u0642\\u0627\\u0648\\u0645\\u062a \\u0647\\u0627\\u062f\\u06cc \\u0647\\u0627\\u06cc \\u0643\\u0644\\u0627\\u0633 \\u200e2 ( \\u0646\\u06cc\\u0645\\u0647 \\u0627\\u0641\\u0634\\u0627\\u0646 )\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info13.gif\\\"}]\"},{\"table_id\":19,\"language\":\"fa\",\"table_title\":\"\\u062c\\u062f\\u0648\\u0644 \\u062d\\u062f\\u0627\\u0643\\u062b\\u0631 \\u0645\\u0642\\u0627\\u0648\\u0645\\u062a \\u0647\\u0627\\u062f\\u06cc \\u0647\\u0627\\u06cc \\u0643\\u0644\\u0627\\u0633 \\u200e5 ( \\u0627\\u0641\\u0634\\u0627\\u0646 \\u200c)\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info14.gif\\\"}]\"},{\"table_id\":21,\"language\":\"fa\",\"table_title\":\"\\u062c\\u062f\\u0648\\u0644 \\u062d\\u062f\\u0627\\u0643\\u062b\\u0631 \\u0645\\u0642\\u0627\\u0648\\u0645\\u062a \\u0647\\u0627\\u062f\\u06cc \\u0647\\u0627\\u06cc \\u0643\\u0644\\u0627\\u0633 \\u200e6 ( \\u0627\\u0641\\u0634\\u0627\\u0646 \\u0628\\u0627 \\u0627\\u0646\\u0639\\u0637\\u0627\\u0641 \\u0632\\u06cc\\u0627\\u062f )\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info15.gif\\\"}]\"},{\"table_id\":23,\"language\":\"fa\",\"table_title\":\"\\u0645\\u0642\\u0627\\u06cc\\u0633\\u0647 \\u0643\\u0627\\u0628\\u0644 \\u0647\\u0627\\u06cc \\u0647\\u0645\\u06af\\u0646 ( \\u200eCENELEC ) \\u0628\\u0627 DIN VDE , IEC \\u0648 HD\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info16.gif\\\"}]\"},{\"table_id\":25,\"language\":\"fa\",\"table_title\":\"\\u0634\\u0631\\u0627\\u06cc\\u0637 \\u0642\\u0631\\u0627\\u0631 \\u06af\\u06cc\\u0631\\u06cc \\u0643\\u0627\\u0628\\u0644 \\u0647\\u0627\\u06cc \\u0642\\u062f\\u0631\\u062a\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info17.gif\\\"}]\"},{\"table_id\":29,\"language\":\"fa\",\"table_title\":\"\\u062d\\u0631\\u0648\\u0641 \\u0627\\u062e\\u062a\\u0635\\u0627\\u0631\\u06cc \\u0633\\u0627\\u062e\\u062a\\u0627\\u0631 \\u0643\\u0627\\u0628\\u0644\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info20.gif\\\"}]\"},{\"table_id\":31,\"language\":\"fa\",\"table_title\":\"\\u0627\\u062e\\u062a\\u0635\\u0627\\u0631\\u0627\\u062a \\u0628\\u06cc\\u0646 \\u0627\\u0644\\u0645\\u0644\\u0644\\u06cc\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info19.gif\\\"}]\"},{\"table_id\":33,\"language\":\"fa\",\"table_title\":\"\\u062c\\u0631\\u06cc\\u0627\\u0646 \\u0647\\u0627\\u06cc \\u0627\\u062a\\u0635\\u0627\\u0644 \\u0643\\u0648\\u062a\\u0627\\u0647 \\u0628\\u0631\\u062d\\u0633\\u0628 \\u0643\\u06cc\\u0644\\u0648 \\u0622\\u0645\\u067e\\u0631\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info21.gif\\\"}]\"},{\"table_id\":35,\"language\":\"fa\",\"table_title\":\"\\u062d\\u062f\\u0627\\u0642\\u0644 \\u0634\\u0639\\u0627\\u0639 \\u062e\\u0645\\u0634\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info22.gif\\\"}]\"},{\"table_id\":36,\"language\":\"fa\",\"table_title\":\"\\u0645\\u0642\\u0627\\u06cc\\u0633\\u0647 \\u06a9\\u0627\\u0628\\u0644 \\u0622\\u0644\\u0648\\u0645\\u06cc\\u0646\\u06cc\\u0648\\u0645\\u06cc \\u0648 \\u0645\\u0633\\u06cc\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"current.png\\\"}]\"}],\"prefix\":\"https:\\/\\/app.vendor-site.example\\/files\\/tablePics\\/fa\\/\",\"const\":{\"error\":false,\"return\":false,\"loginError\":false,\"finishActivity\":false,\"resetApp\":false,\"messageType\":0,\"message\":\"\",\"data\":[]}}"));
                }else{
                    // Any language other than "fa" reads the EN slot and the English built-in
                    // default.
                    response = new JSONObject(App.getApp().getSP().getString("PREF_KEY_JSON_TECHNICAL_LIST_EN", "{\"pics\":[{\"table_id\":2,\"language\":\"en\",\"table_title\":\"Nominal Voltage and Operating Voltage\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info02.gif\\\"}]\"},{\"table_id\":4,\"language\":\"en\",\"table_title\":\"Designation code for power cables and cords (450\\/750 V), CENELEC HD 361\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info03-1.gif\\\"},{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info03-2.gif\\\"}]\"},{\"table_id\":6,\"language\":\"en\",\"table_title\":\"Designation code for power cables, VDE 0271\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info04-1.gif\\\"},{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info04-2.gif\\\"}]\"},{\"table_id\":8,\"language\":\"en\",\"table_title\":\"Designation code for telephone cables and jumper wires\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info05-1.gif\\\"},{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info05-2.gif\\\"}]\"},{\"table_id\":10,\"language\":\"en\",\"table_title\":\"Cross section area conversion table\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info07.gif\\\"}]\"},{\"table_id\":12,\"language\":\"en\",\"table_title\":\"Laying instruction for power cables\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info11.gif\\\"}]\"},{\"table_id\":14,\"language\":\"en\",\"table_title\":\"Class 1, solid conductors for single and multi core cables\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info12.gif\\\"}]\"},{\"table_id\":16,\"language\":\"en\",\"table_title\":\"Class 2, stranded conductors for single and multi core cables\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info13.gif\\\"}]\"},{\"table_id\":18,\"language\":\"en\",\"table_title\":\"Class 5, flexible copper conductors for single and multi core cables\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info14.gif\\\"}]\"},{\"table_id\":20,\"language\":\"en\",\"table_title\":\"Class 6, highly flexible copper conductors for single and multi core cables\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info15.gif\\\"}]\"},{\"table_id\":22,\"language\":\"en\",\"table_title\":\"Comparison of harmonized cables with IEC, DIN VDE and HD\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info16.gif\\\"}]\"},{\"table_id\":24,\"language\":\"en\",\"table_title\":\"Laying conditions for power cables\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info17.gif\\\"}]\"},{\"table_id\":26,\"language\":\"en\",\"table_title\":\"Characteristics of insulating and sheathing materials\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info18-1.gif\\\"},{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info18-2.gif\\\"}]\"},{\"table_id\":27,\"language\":\"en\",\"table_title\":\"\\u0648\\u06cc\\u0698\\u06af\\u06cc \\u0647\\u0627\\u06cc \\u0645\\u0648\\u0627\\u062f \\u0639\\u0627\\u06cc\\u0642 \\u0648 \\u0631\\u0648\\u0643\\u0634\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info18-1.gif\\\"},{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info18-2.gif\\\"}]\"},{\"table_id\":30,\"language\":\"en\",\"table_title\":\"International abbreviations\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info19.gif\\\"}]\"},{\"table_id\":32,\"language\":\"en\",\"table_title\":\"Short circuit currents\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info21.gif\\\"}]\"},{\"table_id\":34,\"language\":\"en\",\"table_title\":\"Minimum bending radii, IEC 62440\",\"table_images\":\"[{\\\"title\\\":\\\"-\\\",\\\"image\\\":\\\"tech_info22.gif\\\"}]\"}],\"prefix\":\"https:\\/\\/app.vendor-site.example\\/files\\/tablePics\\/en\\/\",\"const\":{\"error\":false,\"return\":false,\"loginError\":false,\"finishActivity\":false,\"resetApp\":false,\"messageType\":0,\"message\":\"\",\"data\":[]}}"));

                }
            }
            // The prefix is the base that every image file name in this reply is joined onto.
            String prefix = response.getString("prefix");
            // Adds a trailing slash when it is missing. For example, a prefix of "files/fa"
            // becomes "files/fa/", so the image "a.gif" resolves to "files/fa/a.gif". A prefix
            // that already ends in "/" is left alone.
            if(!prefix.substring(prefix.length()-1).equals("/")){
                prefix = prefix + "/";
            }
            JSONArray picsArray = response.getJSONArray("pics");
            JSONObject pic;
            // Cleared once per parse, so each successful load replaces the previous rows instead
            // of appending to them.
            technicalTableAdapter.datas.clear();
            for(int i=0; i<picsArray.length(); i++){
                pic = picsArray.getJSONObject(i);
                TechnicalTable technicalTable = new TechnicalTable();
                // A missing or non-numeric table_id throws JSONException. That row is skipped and
                // the loop stops there.
                technicalTable.setId(pic.getLong("table_id"));
                technicalTable.setTableTitle(pic.getString("table_title"));

                // "table_images" holds a JSON array encoded as a string
                String images = pic.getString("table_images");
                // An empty string gives zero-length arrays, so onEvent will not open the viewer
                // for this table.
                if(images!=null && !images.isEmpty()){
                    // The string is parsed as a second JSON array of {title, image} objects. An
                    // entry that is not valid JSON throws, and the row is never added.
                    JSONArray imageTitleArray = new JSONArray(images);
                    JSONObject imageTitleObject;
                    // The image and title arrays have equal length and are filled at the same
                    // index. For example, an entry with two objects yields two URLs and two
                    // titles, in order.
                    String[] tempImages = new String[imageTitleArray.length()];
                    String[] tempTitles = new String[imageTitleArray.length()];
                    for(int y=0; y< imageTitleArray.length(); y++){
                        imageTitleObject = imageTitleArray.getJSONObject(y);
                        // Only the image name gets the prefix; the title is stored exactly as
                        // given.
                        tempImages[y] = prefix + imageTitleObject.getString("image");
                        tempTitles[y] = imageTitleObject.getString("title");
                    }
                    technicalTable.setImages(tempImages);
                    technicalTable.setTitles(tempTitles);
                }else{
                    technicalTable.setImages(new String[0]);
                    technicalTable.setTitles(new String[0]);
                }
                // Rows replace what an earlier load put in the adapter's list.
                technicalTableAdapter.datas.add(technicalTable);

            }
        } catch (JSONException e) {
            // Only JSONException is caught here. Whatever rows were added before it remain in the
            // list.
            e.printStackTrace();
        }
        // After a JSONException the rows parsed before it are shown.
        technicalTableAdapter.notifyDataSetChanged();
        // Reached after both success and a caught parse error. The list is made visible and the
        // spinner hidden either way, so the screen never stays in its loading state.
        xRecyclerView.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);

    }


}
