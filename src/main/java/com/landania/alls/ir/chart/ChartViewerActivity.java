/*
 * Shows a price chart chosen by an integer from the launching intent, first drawn from JSON passed
 * in that intent, then reloaded from a server for a preset span or a picked date range. Each span
 * button or the show button sets linkTrailing, which reqChart appends to the request path after
 * chartNumber. The waiting flag allows one request at a time. The date pickers convert the chosen
 * Persian date to Gregorian and store it in startDate or endDate, and tvShowClicked needs both
 * before it builds a range.
 */
package com.landania.alls.ir.chart;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.koushikdutta.ion.Ion;
import com.orhanobut.logger.Logger;
import com.landania.alls.ir.R;
import com.landania.alls.ir.other.App;
import com.landania.alls.ir.other.BaseActivity;
import com.landania.alls.ir.other.Dialogs;
import com.landania.alls.ir.other.JalaliCalendar;
import com.landania.alls.ir.other.ProductChartViewWithLable;
import com.landania.alls.ir.other.RequestUtilz;
import com.landania.alls.ir.other.Utilz;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChartViewerActivity extends BaseActivity {

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.cvChart)
    CardView cvChart;
    @BindView(R.id.svContents)
    ScrollView svContents;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvFromDate)
    TextView tvFromDate;
    @BindView(R.id.tvToDate)
    TextView tvToDate;

    /**
     * Built in code, not bound, because it is added to cvChart in onCreate.
     */
    ProductChartViewWithLable productChartView;

    /**
     * Gregorian date strings from Utilz.formatGregorianDate, set only by the pickers; null until a
     * date is chosen.
     */
    String startDate;
    String endDate;

    /**
     * True from the start of reqChart until its callback runs, so clicks during loading are
     * dropped, not queued.
     */
    boolean waiting = false;

    /**
     * Stays -1 when the intent lacks the extra, and that value then goes into the request path.
     */
    int chartNumber = -1;

    /**
     * Path suffix after the chart number, either a months span such as "3/0" or startDate and
     * endDate joined by a slash.
     */
    String linkTrailing = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        ButterKnife.bind(this);

        pbLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);

        // Values 1, 2 and 3 pick the title; any other value leaves the layout's own title text.
        chartNumber = getIntent().getIntExtra("chartNumber", -1);
        if (chartNumber == 1) {
            tvTitle.setText(getString(R.string.copper_price));
        } else if (chartNumber == 2) {
            tvTitle.setText(getString(R.string.aluminium_price));
        } else if (chartNumber == 3) {
            tvTitle.setText(getString(R.string.copper_price_iran));
        }

        // The screen width is used as the height, so the chart is about square across the width; a
        // width of 0 falls back to wrap content.
        int chartHeight = Resources.getSystem().getDisplayMetrics().widthPixels;

        productChartView = new ProductChartViewWithLable(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, chartHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : chartHeight);
        productChartView.setLayoutParams(params);

        // Applied to the same params object already given to the view, before it is added to the
        // card.
        params.setMargins(20, 0, 20, 0);

        // Index 0 places the chart before any children the card already has.
        cvChart.addView(productChartView, 0);
        productChartView.setBackgroundColor(0xFFE7E7E7);

        try {
            // Empty label and -1 match the later reload call; a JSON error is only printed and the
            // activity stays open.
            productChartView.loadData("", new JSONArray(getIntent().getStringExtra("defaultChartData")), -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivLeft)
    void leftClicked() {
        finish();
    }

    @OnClick(R.id.tvPast3month)
    void tvPast3monthClicked() {
        // With chartNumber 2 this requests ".../chart/2/3/0"; the 6-month and year buttons differ
        // only in the first number.
        linkTrailing = "3/0";
        reqChart();
    }

    @OnClick(R.id.tvPast6month)
    void tvPast6monthClicked() {
        linkTrailing = "6/0";
        reqChart();
    }

    @OnClick(R.id.tvPastYear)
    void tvPastYearClicked() {
        linkTrailing = "12/0";
        reqChart();
    }

    @OnClick(R.id.tvFromDate)
    void tvFromDateClicked() {

        // Same setup as the end-date picker; only the field and label the listener writes differ.
        PersianDatePickerDialog picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("تایید")
                .setNegativeButton("لغو")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMaxYear(-1)
                .setMinYear(1300)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(App.getApp().getFontFa1())
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // The Gregorian form goes to the server while the label keeps the Persian
                        // date, unpadded, for example 1402/5/9.
                        GregorianCalendar finalDate = new JalaliCalendar(persianCalendar.getPersianYear(), persianCalendar.getPersianMonth(), persianCalendar.getPersianDay()).toGregorian();

                        startDate = Utilz.formatGregorianDate(finalDate);
                        tvFromDate.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {

                    }
                });

        picker.show();

    }

    @OnClick(R.id.tvToDate)
    void tvToDateClicked() {

        PersianDatePickerDialog picker = new PersianDatePickerDialog(this)
                .setPositiveButtonString("تایید")
                .setNegativeButton("لغو")
                .setTodayButton("امروز")
                .setTodayButtonVisible(true)
                .setMaxYear(-1)
                .setMinYear(1300)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(App.getApp().getFontFa1())
                .setListener(new Listener() {
                    @Override
                    public void onDateSelected(PersianCalendar persianCalendar) {
                        // Stores the end of the range; the order of start and end is not checked
                        // here or in tvShowClicked.
                        GregorianCalendar finalDate = new JalaliCalendar(persianCalendar.getPersianYear(), persianCalendar.getPersianMonth(), persianCalendar.getPersianDay()).toGregorian();

                        endDate = Utilz.formatGregorianDate(finalDate);
                        tvToDate.setText(persianCalendar.getPersianYear() + "/" + persianCalendar.getPersianMonth() + "/" + persianCalendar.getPersianDay());
                    }

                    @Override
                    public void onDismissed() {

                    }
                });

        picker.show();

    }

    @OnClick(R.id.tvShow)
    void tvShowClicked() {

        // A warning is shown and no request is made unless both dates have been picked.
        if (startDate == null || startDate.isEmpty() || endDate == null || endDate.isEmpty()) {
            Dialogs.showToast(this, getString(R.string.please_select_start_and_end_date), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
            return;
        }

        linkTrailing = this.startDate + "/" + this.endDate;
        reqChart();

    }

    private void reqChart() {

        // Returns silently while an earlier request is pending, so a second click does not start
        // another load.
        if (waiting)
            return;

        waiting = true;
        pbLoading.setVisibility(View.VISIBLE);

        // Ion takes body fields as lists, hence single-element lists; tokens are read from shared
        // preferences with "" as default.
        Map<String, List<String>> postParams = new HashMap<>();
        postParams.put("api_token", Collections.singletonList(""));
        postParams.put("user_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TOKEN", "")));
        postParams.put("user_temp_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TEMP_TOKEN", "")));
        postParams.put("package", Collections.singletonList(getApplicationContext().getPackageName()));
        postParams.put("phone_unique_code", Collections.singletonList(Utilz.getPhoneUniqueCode()));
        // The path is built from the language preference (default "fa"), chartNumber and
        // linkTrailing; the request times out after 10 seconds.
        Ion.with(App.getApp())
                .load("POST", "https://app.example/api/" + App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa") + "/android/chart/" + chartNumber + "/" + linkTrailing)
                .setTimeout(10 * 1000)
                .setBodyParameters(postParams)
                .asString()
                .setCallback((e, result) -> {

                    // Cleared before parsing so that a success, a parse failure or a network error
                    // each let the next request start.
                    waiting = false;

                    Logger.d(result);

                    pbLoading.setVisibility(View.GONE);
                    if (e == null) {
                        try {
                            // A missing key or non-JSON body throws here and falls to the catch
                            // below.
                            JSONObject resp = new JSONObject(result);

                            // The const object is handled before the chart. If it or chart is
                            // absent, the error toast appears and the previous chart stays shown.
                            RequestUtilz.handleConst(this, resp.getJSONObject("const"));

                            productChartView.loadData("", resp.getJSONArray("chart"), -1);

                            // Scrolls back to the top so the new chart is in view.
                            svContents.scrollTo(0, 0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Dialogs.showToast(this, getString(R.string.error_getting_chart_info), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
                        }
                    } else {
                        // Network and timeout failures come here with e set.
                        e.printStackTrace();
                        pbLoading.setVisibility(View.GONE);
                        Dialogs.showToast(this, getString(R.string.error_getting_chart_info), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
                    }

                });
    }
}
