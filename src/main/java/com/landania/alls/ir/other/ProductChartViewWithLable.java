package com.landania.alls.ir.other;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landania.alls.ir.R;
import com.landania.alls.ir.chart.ChartViewerActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductChartViewWithLable extends LinearLayout {
    @BindView(R.id.lcvChart)
    LineChartView lcvChart;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    float pointRadius, strokeWidth;
    Context context;
    /**
     * Set by loadData and read by the delayed runnable and showLable; it stays null until loadData
     * runs, and the chart points share its indexes.
     */
    JSONArray pricesJa;

    public ProductChartViewWithLable(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.view_product_chart, this);

        ButterKnife.bind(view);

        this.context = context;

        lcvChart.setZoomEnabled(false);

        Resources resources = getResources();
        // The radius is 1.2 dp here, larger than the plain chart's, and is truncated to whole
        // pixels when applied.
        pointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1.2f, resources.getDisplayMetrics());

        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.9f, resources.getDisplayMetrics());

        // This posts on the constructing thread's looper, one second after construction. Without
        // loadData by then, or with no prices, there is no point to label.
        new Handler().postDelayed(() -> {
            if (pricesJa != null && pricesJa.length() > 0)
                showLable(pricesJa.length() - 1);
        }, 1000);
    }

    public void loadData(String title, JSONArray pricesJa, int statisticID) {
        // Stored before building so showLable can read the date for the same index as a chart
        // point.
        this.pricesJa = pricesJa;

        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(GONE);
        }

        if (statisticID != -1) {
            lcvChart.setOnClickListener(view -> {
                Intent intent = new Intent(context, ChartViewerActivity.class);
                intent.putExtra("chartNumber", statisticID);
                intent.putExtra("defaultChartData", pricesJa.toString());
                context.startActivity(intent);
            });
        }

        lcvChart.setOnValueTouchListener(new ValueTouchListener());

        try {
            float min = 1000000;
            float max = 0;

            float minColumn = 100, maxColumn = 0;

            List<AxisValue> axisValues = new ArrayList<>();
            List<Line> lines = new ArrayList<>();
            List<PointValue> linePointValues = new ArrayList<>();

            lcvChart.setVisibility(VISIBLE);

            // Pass 0 builds the full price line and the axis labels; pass 1 builds the marker line
            // and stops after its first point.
            for (int j = 0; j < 2; j++) {
                List<PointValue> values = new ArrayList<>();
                for (int i = 0; i <= pricesJa.length() - 1; i++) {
                    JSONObject object = pricesJa.getJSONObject(i);
                    int price = 0;

                    try {
                        price = object.getInt("price");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    String date = "";
                    String priceDate = object.getString("price_date");

                    // The preference is read again for every entry; anything other than "fa"
                    // selects the Gregorian format.
                    if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
                        JalaliCalendar calendar = Utilz.convertGregorianToJalali(priceDate);
                        date = calendar.getMonth() + "/" + calendar.getDay();
                    } else {
                        Date gregorianDate = Utilz.convertStringDate(priceDate);
                        // Date.getMonth is zero-based, hence the +1; getDate is the day of the
                        // month, so March 5 gives "3/5".
                        date = (gregorianDate.getMonth() + 1) + "/" + gregorianDate.getDate();
                    }

                    if (max < price) max = price;
                    if (min > price) min = price;

                    if (minColumn > i) minColumn = i;
                    if (maxColumn < i) maxColumn = i;

                    // The second line holds a single labelled marker point
                    if (j == 1 && i == 0) {
                        PointValue pv = lines.get(0).getValues().get(0);
                        values.add(new PointValue(i, pv.getY()).setLabel(price + " (" + date + ")"));
                        break;
                    } else {
                        // In pass 0 the offset j * 10 is zero, so y equals the price.
                        values.add(new PointValue(i, (price + (j * 10))));

                        // Labels come only from pass 0, so each index gets exactly one axis label.
                        if (j == 0) {
                            AxisValue axisValue = new AxisValue(i);
                            axisValue.setLabel(date);
                            axisValues.add(axisValue);
                        }
                    }
                }

                Line line = new Line(values)
                        .setColor(Color.parseColor("#faab29"))
                        .setCubic(false).setFilled(true);
                line.setPointRadius((int) pointRadius);
                line.setPointColor(Color.parseColor("#00803E"));
                line.setStrokeWidth((int) strokeWidth);

                // Only the marker line draws value labels; the price line shows points without
                // text.
                if (j == 1) {
                    line.setHasLabels(true);
                } else {
                    line.setHasLabels(false);
                }

                lines.add(line);
            }

            linePointValues.add(new PointValue(minColumn, min - 10));
            linePointValues.add(new PointValue(minColumn, max + 10));
            linePointValues.add(new PointValue(maxColumn + 1, max + 10));

            Axis axis = new Axis().setValues(axisValues);
            Axis yAxis = new Axis().setHasLines(true).setMaxLabelChars(6);
            axis.setTextColor(0xff333333);
            yAxis.setTextColor(0xff333333);

            // Line order is relied on by showLable: index 0 is the prices and index 1 the marker.
            LineChartData data = new LineChartData(lines);
            data.setAxisXBottom(axis);
            data.setAxisYLeft(yAxis);

            lcvChart.setLineChartData(data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showLable(int pos) {
        LineChartData data = new LineChartData(lcvChart.getLineChartData());
        PointValue selectedPoint = data.getLines().get(0).getValues().get(pos);
        // It becomes the marker's y, while pos becomes its x.
        float selectedPointY = selectedPoint.getY();

        try {
            // The same index reads the date, which matches the point because both lines were built
            // entry by entry in array order.
            JSONObject object = pricesJa.getJSONObject(pos);

            String date = "";
            String priceDate = object.getString("price_date");

            if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
                JalaliCalendar calendar = Utilz.convertGregorianToJalali(priceDate);
                date = calendar.getMonth() + "/" + calendar.getDay();
            } else {
                Date gregorianDate = Utilz.convertStringDate(priceDate);
                date = (gregorianDate.getMonth() + 1) + "/" + gregorianDate.getDate();
            }

            // Truncates the float y for the label, e.g. 1250.0 shows as "1250".
            int selectedY = (int) data
                    .getLines().get(0).getValues().get(pos).getY();

            // Moves the marker to x = pos; e.g. pos 4 with price 1250 on 3/5 places it at (4,
            // 1250) labelled "1250 (3/5)".
            data.getLines().get(1).getValues().get(0)
                    .set(pos, selectedPointY)
                    .setLabel(selectedY + " (" + date + ")");

            // Setting the edited copy back is what makes the view redraw with the marker moved.
            lcvChart.setLineChartData(data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            showLable(pointIndex);
        }

        @Override
        public void onValueDeselected() {
        }

    }
}
