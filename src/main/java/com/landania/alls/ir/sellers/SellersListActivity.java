/*
 * Shows the sales agents, grouped by province, that are fetched from the server and cached in
 * shared preferences under a key per app language. onCreate binds the views and builds the list,
 * then either calls reqList or, when offline, goes straight to parseResponse(null), which reads
 * the cache. parseResponse rebuilds two lists: the full sellers list, and the adapter's datas,
 * which holds only the sellers in the province chosen last. Tapping the location label opens a
 * province dialog built from provinces. The EventSelectFromListView that onEvent receives while
 * the screen is started refilters the adapter.
 */
package com.landania.alls.ir.sellers;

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
import com.landania.alls.ir.other.Dialogs;
import com.landania.alls.ir.other.EventSelectFromListView;
import com.landania.alls.ir.other.RequestUtilz;
import com.landania.alls.ir.other.Utilz;

import java.util.ArrayList;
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

public class SellersListActivity extends BaseActivity {

    /**
     * True from the start of reqList until its callback runs, so a second call (for example a
     * retry tap) during a pending request is ignored.
     */
    boolean waiting = false;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    /**
     * Every seller from the last parsed response; the adapter's datas is refilled from this list
     * whenever the province filter changes.
     */
    List<Seller> sellers = new ArrayList<>();
    /**
     * Index 0 is always the synthetic "all provinces" entry with id -1, then the server's states
     * in response order.
     */
    List<Province> provinces = new ArrayList<>();

    /**
     * -1 means no filter and matches the id of the "all provinces" entry, so picking that entry
     * shows every seller.
     */
    int selectedStateId = -1;
    SellersAdapter sellersAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sellers);
        ButterKnife.bind(this);

        pbLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark),
                PorterDuff.Mode.MULTIPLY);

        tvTitle.setText(getString(R.string.sales_agents));

        // Stays visible until parseResponse hides it, which happens on every path, including
        // offline and failed requests.
        pbLoading.setVisibility(View.VISIBLE);

        initRecycleAndAdapter();

        // Offline, the cached or built-in list is shown at once instead of waiting for a request
        // that cannot succeed.
        if (RequestUtilz.isNetConnected(this, false)) {
            reqList();
        }
        else {
            parseResponse(null);
        }
    }

    /**
     * Refilters the adapter from the full sellers list. The event value is the province id as a
     * string, and a non-numeric value would make Integer.valueOf throw. Example: sellers with
     * state ids 1, 1 and 2, and value "2", leave one row; value "-1" restores all three.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(EventSelectFromListView event) {

        Logger.d(String.format("event: %s, value: %s", event.getTitle(), event.getValue()));

        selectedStateId = Integer.valueOf(event.getValue());

        tvLocation.setText(String.format(getString(R.string.select_province_formated), event.getTitle()));

        // Clearing first keeps repeated selections from stacking rows on top of each other.
        sellersAdapter.datas.clear();

        if (selectedStateId == -1) {
            for (int i = 0; i < sellers.size(); i++) {
                sellersAdapter.datas.add(sellers.get(i));
            }
        }
        else {

            for (int i = 0; i < sellers.size(); i++) {
                if (sellers.get(i).getStateId() == selectedStateId) {
                    sellersAdapter.datas.add(sellers.get(i));
                }
            }
        }

        Logger.d(String.format("sellers.size =%s, sellersAdapter.datas.size =%s", sellers.size(), sellersAdapter.datas.size()));

        sellersAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered only between onStart and onStop, and the subscription is not sticky, so a
        // selection posted while the screen is stopped is not delivered later.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }


    /**
     * Sends a form POST in which each parameter is a one-element list; the saved app language
     * (default "fa") is part of the request path. Every outcome ends in parseResponse, with the
     * parsed body on success and null otherwise.
     */
    private void reqList() {


        if (waiting) {
            return;
        }
        waiting = true;

        // Shown again here because a retry can start after an earlier parseResponse has hidden it.
        pbLoading.setVisibility(View.VISIBLE);


        Map<String, List<String>> params = new HashMap<>();
        params.put("api_token", Collections.singletonList(""));
        params.put("user_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TOKEN", "")));
        params.put("user_temp_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TEMP_TOKEN", "")));
        params.put("package", Collections.singletonList(getApplicationContext().getPackageName()));
        params.put("phone_unique_code", Collections.singletonList(Utilz.getPhoneUniqueCode()));


        Ion.with(App.getApp())
                .load("POST", "https://app.vendor.example/api/" + App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa")
                        + "/android/agents")
                .setTimeout(Consts.TIMEOUT_DEFAULT)
                .setBodyParameters(params)
                .asString()
                .setCallback((e, body) -> {

                    // Cleared before any parsing, so a failure below still lets the next retry
                    // send a request.
                    waiting = false;
                    Logger.d(body);

                    if (e == null) {
                        try {


                            // The raw body is cached only after it parses and handleConst returns,
                            // so an invalid response never replaces an earlier good cache entry.
                            final JSONObject ret = new JSONObject(body);

                            // getJSONObject throws if "const" is absent. In that case the body is
                            // neither cached nor shown, and the cached list is shown instead.
                            RequestUtilz.handleConst(SellersListActivity.this, ret.getJSONObject("const"));

                            // Picks the same language key that parseResponse reads, so the cache
                            // that is written is the one that is later read for that language.
                            if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa")
                                    .equals("fa")) {

                                App.getApp().getSP().edit().putString("PREF_KEY_JSON_SELLERS_LIST_FA", body).apply();
                            }
                            else {
                                App.getApp().getSP().edit().putString("PREF_KEY_JSON_SELLERS_LIST_EN", body).apply();
                            }

                            parseResponse(ret);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            parseResponse(null);
                        }
                    }
                    else {
                        // Network errors and timeouts land here; the user sees the last cached
                        // list for the current language.
                        e.printStackTrace();
                        parseResponse(null);
                    }
                });

    }

    /**
     * Null means "read from the cache". Each call rebuilds provinces, sellers and the adapter's
     * datas from scratch, so repeated calls never duplicate entries.
     */
    private void parseResponse(JSONObject ret) {

        // The screen was destroyed while a request was in flight: there is no list left to fill.
        if (xRecyclerView == null)
            return;

        try {

            // Null means "use the cache". Only Persian has a built-in default list. Without a
            // cached English response, the parse throws and is caught at the bottom, and an empty
            // list is shown.
            if (ret == null) {

                if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa")
                        .equals("fa")) {

                    ret = new JSONObject(App.getApp().getSP()
                            .getString("PREF_KEY_JSON_SELLERS_LIST_FA",
                                    "{ \"states\":[ { \"name\":\"\u062a\u0647\u0631\u0627\u0646\", \"id\":1 }, { \"name\":\"\u0622\u0630\u0631\u0628\u0627\u06cc\u062c\u0627\u0646 \u0634\u0631\u0642\u06cc\", \"id\":2 }, { \"name\":\"\u0622\u0630\u0631\u0628\u0627\u06cc\u062c\u0627\u0646 \u063a\u0631\u0628\u06cc\", \"id\":3 }, { \"name\":\"\u0627\u0631\u062f\u0628\u06cc\u0644\", \"id\":4 }, { \"name\":\"\u0627\u0644\u0628\u0631\u0632\", \"id\":5 }, { \"name\":\"\u062e\u0631\u0627\u0633\u0627\u0646 \u062c\u0646\u0648\u0628\u06cc\", \"id\":6 }, { \"name\":\"\u062e\u0631\u0627\u0633\u0627\u0646 \u0631\u0636\u0648\u06cc\", \"id\":7 }, { \"name\":\"\u0633\u06cc\u0633\u062a\u0627\u0646 \u0648 \u0628\u0644\u0648\u0686\u0633\u062a\u0627\u0646\", \"id\":8 }, { \"name\":\"\u0642\u0632\u0648\u06cc\u0646\", \"id\":9 }, { \"name\":\"\u0642\u0645\", \"id\":10 }, { \"name\":\"\u06a9\u0631\u062f\u0633\u062a\u0627\u0646\", \"id\":11 }, { \"name\":\"\u06a9\u0631\u0645\u0627\u0646\", \"id\":12 }, { \"name\":\"\u06a9\u0631\u0645\u0627\u0646\u0634\u0627\u0647\", \"id\":13 }, { \"name\":\"\u06af\u06cc\u0644\u0627\u0646\", \"id\":14 }, { \"name\":\"\u0645\u0627\u0632\u0646\u062f\u0631\u0627\u0646\", \"id\":15 }, { \"name\":\"\u0645\u0631\u06a9\u0632\u06cc\", \"id\":16 }, { \"name\":\"\u0647\u0631\u0645\u0632\u06af\u0627\u0646\", \"id\":17 }, { \"name\":\"\u0647\u0645\u062f\u0627\u0646\", \"id\":18 } ], \"agents\":[ { \"agent_id\":1, \"agent_address\":\"Sample Street 1 - No. 26\", \"agent_name\":\"Sample Store A\", \"agent_title\":\"Mr. Sample A\", \"agent_phone1\":\"02100000001\", \"agent_phone2\":\"02100000002\", \"language\":\"fa\", \"state_id\":1 }, { \"agent_id\":10, \"agent_address\":\"Sample Street 2 - No. 49\", \"agent_name\":\"Sample Store B\", \"agent_title\":\"Mr. Sample B\", \"agent_phone1\":\"02100000003\", \"agent_phone2\":\"02100000004\", \"language\":\"fa\", \"state_id\":1 }, { \"agent_id\":11, \"agent_address\":\"Sample Street 3 - No. 38\", \"agent_name\":\"Sample Store C\", \"agent_title\":\"Mr. Sample C\", \"agent_phone1\":\"02100000005\", \"agent_phone2\":\"02100000006\", \"language\":\"fa\", \"state_id\":1 }, { \"agent_id\":13, \"agent_address\":\"Sample Street 4 - No. 6 \", \"agent_name\":\"Sample Store D \", \"agent_title\":\"Mr. Sample D\", \"agent_phone1\":\"02100000007\", \"agent_phone2\":\"02100000008\", \"language\":\"fa\", \"state_id\":1 }, { \"agent_id\":16, \"agent_address\":\"Sample Street 5 - No. 83\\r\\n\\r\\n\", \"agent_name\":\"Sample Store E\", \"agent_title\":\"Mr. Sample E\", \"agent_phone1\":\"02100000009\", \"agent_phone2\":\"02100000010\", \"language\":\"fa\", \"state_id\":1 }, { \"agent_id\":14, \"agent_address\":\"Sample Street 4 - No. 6 \", \"agent_name\":\"Sample Company F \", \"agent_title\":\"Mr. Sample D\", \"agent_phone1\":\"02100000007\", \"agent_phone2\":\"02100000008\", \"language\":\"fa\", \"state_id\":1 }, { \"agent_id\":8, \"agent_address\":\"Sample Street 6 - No. 25 \", \"agent_name\":\"Sample Store G\", \"agent_title\":\"Mr. Sample G\", \"agent_phone1\":\"02100000011\", \"agent_phone2\":\"02100000012\", \"language\":\"fa\", \"state_id\":1 }, { \"agent_id\":15, \"agent_address\":\"Sample Street 7 - No. 25\\r\\n\\r\\n\", \"agent_name\":\"Sample Store H\", \"agent_title\":\"Mr. Sample H\", \"agent_phone1\":\"02100000013\", \"agent_phone2\":\"02100000014\", \"language\":\"fa\", \"state_id\":1 }, { \"agent_id\":17, \"agent_address\":\"Sample Street 8 - No. 270\\r\\n\\r\\n\", \"agent_name\":\"Sample Store I\", \"agent_title\":\"Mr. Sample I\", \"agent_phone1\":\"02100000015\", \"agent_phone2\":\"02100000016\", \"language\":\"fa\", \"state_id\":1 }, { \"agent_id\":18, \"agent_address\":\"Sample Street 9 - No. 4 \\r\\n\\r\\n \", \"agent_name\":\"Sample Store J\", \"agent_title\":\"Mr. Sample J\", \"agent_phone1\":\"02100000017\", \"agent_phone2\":\"0210000018\", \"language\":\"fa\", \"state_id\":1 }, { \"agent_id\":19, \"agent_address\":\"Sample Street 10 - No. 7\", \"agent_name\":\"Sample Store J\", \"agent_title\":\"Mr. Sample K\", \"agent_phone1\":\"02100000017\", \"agent_phone2\":\"0210000018\", \"language\":\"fa\", \"state_id\":1 } ], \"const\":{ \"error\":false, \"return\":false, \"loginError\":false, \"finishActivity\":false, \"resetApp\":false, \"messageType\":0, \"message\":\"\", \"data\":[ ] } }"));
                }
                else {

                    ret = new JSONObject(App.getApp().getSP().getString("PREF_KEY_JSON_SELLERS_LIST_EN", ""));
                }
            }

            // All three lists are emptied before parsing, so a parse that fails partway shows only
            // what this call added.
            provinces.clear();
            sellers.clear();
            sellersAdapter.datas.clear();

            //provinces
            Province allProvinces = new Province();
            // Id -1 is the value onEvent treats as "no filter".
            allProvinces.setId(-1);
            allProvinces.setTitle(getString(R.string.all_provinces));
            provinces.add(allProvinces);

            // A missing "states" or "agents" array throws a JSONException, which is caught below;
            // the screen then shows an empty list, and only the "all provinces" entry is
            // selectable.
            JSONArray statesData = ret.getJSONArray("states");

            for (int i = 0; i < statesData.length(); i++) {

                JSONObject item = statesData.getJSONObject(i);

                Province province = new Province();
                province.setId(item.getInt("id"));
                province.setTitle(item.getString("name"));

                provinces.add(province);
            }

            //sellers
            JSONArray sellersData = ret.getJSONArray("agents");

            // A missing required field throws and ends the loop. Agents added before it stay in
            // both lists and are shown.
            for (int i = 0; i < sellersData.length(); i++) {

                JSONObject item = sellersData.getJSONObject(i);

                Seller seller = new Seller();
                // The agent id is read as a long, but the state id below is an int, to match
                // Province ids and selectedStateId.
                seller.setId(item.getLong("agent_id"));
                seller.setAddress(item.getString("agent_address"));
                seller.setName(item.getString("agent_name"));
                seller.setTitle(item.getString("agent_title"));
                seller.setTel1(item.getString("agent_phone1"));
                seller.setTel2(item.getString("agent_phone2"));
                seller.setStateId(item.getInt("state_id"));

                // If agent_map_x is present but agent_map_y is missing, X stays set and Y keeps
                // the Seller default.
                try {
                    seller.setAgentMapX(item.getDouble("agent_map_x"));
                    seller.setAgentMapY(item.getDouble("agent_map_y"));
                } catch (Exception exc) {
                    // map coordinates are optional
                }

                sellers.add(seller);

                // After a reload the adapter keeps to the province last selected.
                if (selectedStateId == -1 || seller.getStateId() == selectedStateId)
                    sellersAdapter.datas.add(seller);
            }

        } catch (JSONException e) {
            // Only JSONException is caught here; the steps below still run, so the spinner always
            // goes away.
            e.printStackTrace();
        }

        // Runs on success and failure alike, so the list becomes visible even when it is empty.
        sellersAdapter.notifyDataSetChanged();

        xRecyclerView.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
    }


    /**
     * Builds two parallel lists, so the title and value at the same index belong to the same
     * province. Each value is the id as a string, which is what onEvent parses back into
     * selectedStateId.
     */
    @OnClick(R.id.tvLocation)
    void tvLocationClicked() {

        List<String> provincesTitle = new ArrayList<>();
        List<String> provincesValue = new ArrayList<>();

        for (int i = 0; i < provinces.size(); i++) {

            provincesTitle.add(provinces.get(i).getTitle());
            provincesValue.add(String.valueOf(provinces.get(i).getId()));
        }

        Dialogs.showListDialog(SellersListActivity.this, getString(R.string.select_province), null, provincesTitle, provincesValue);
    }

    @OnClick(R.id.ivLeft)
    void leftClicked() {

        finish();
    }

    /**
     * Goes through reqList's waiting guard, so taps during a pending request do nothing.
     */
    @OnClick(R.id.tvRetry)
    void retryClicked() {

        reqList();
    }

    @Override
    protected void onDestroy() {

        // Nulling the field is what makes a late request callback return early in parseResponse
        // instead of touching a destroyed view.
        if (xRecyclerView != null) {
            xRecyclerView.destroy();
            xRecyclerView = null;
        }
        super.onDestroy();
    }

    private void initRecycleAndAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(linearLayoutManager);

        sellersAdapter = new SellersAdapter(this);
        xRecyclerView.setAdapter(sellersAdapter);

        // Both gestures are off because the whole list comes from one request and is only
        // refreshed by the retry button.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
    }
}
