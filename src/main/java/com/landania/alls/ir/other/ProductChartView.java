/*
 * Draws a JSON array of dated prices as a filled line chart with an optional title above it. The
 * constructor inflates the layout into this view, binds the chart and title through ButterKnife,
 * turns off zoom and converts point radius and stroke width from dp to pixels. loadData then sets
 * the title, optionally makes a tap open ChartViewerActivity with the raw array, and builds one
 * point per entry: the array index is x, the price is y, and the x-axis label is the Jalali
 * month/day. A parsing failure anywhere in the array is logged, and the chart gets no new data.
 */
package com.landania.alls.ir.other;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landania.alls.ir.R;
import com.landania.alls.ir.chart.ChartViewerActivity;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductChartView extends LinearLayout {
    @BindView(R.id.lcvChart)
    LineChartView lcvChart;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    float pointRadius, strokeWidth;
    Context context;

    public ProductChartView(Context context) {
        super(context);

        // Passing this as root attaches the layout's children to this LinearLayout and returns it,
        // so the following bind can find lcvChart and tvTitle inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_product_chart, this);

        // Fills lcvChart and tvTitle; it must run before any use of them, such as the zoom setting
        // below, or those fields are still null.
        ButterKnife.bind(view);

        this.context = context;

        lcvChart.setZoomEnabled(false);

        Resources resources = getResources();
        // Converts 0.75 dp to pixels for the current density, e.g. 2.25 px at density 3; the later
        // int cast truncates that to 2.
        pointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.75f, resources.getDisplayMetrics());

        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.9f, resources.getDisplayMetrics());
    }

    /**
     * A null or empty title hides the title view, and a statisticID of -1 leaves the chart without
     * a click action; each call replaces the chart data.
     */
    public void loadData(String title, JSONArray pricesJa, int statisticID) {
        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(GONE);
        }

        if (statisticID != -1) {
            lcvChart.setOnClickListener(view -> {
                Intent intent = new Intent(context, ChartViewerActivity.class);
                intent.putExtra("chartNumber", statisticID);
                // The lambda captures this array, so the viewer receives the same entries the
                // chart was built from, serialized as JSON text.
                intent.putExtra("defaultChartData", pricesJa.toString());
                context.startActivity(intent);
            });
        }

        try {
            float min = 1000000;
            float max = 0;

            float minColumn = 100, maxColumn = 0;

            List<PointValue> values = new ArrayList<>();
            List<AxisValue> axisValues = new ArrayList<>();
            List<PointValue> linePointValues = new ArrayList<>();

            lcvChart.setVisibility(VISIBLE);

            for (int i = 0; i <= pricesJa.length() - 1; i++) {
                JSONObject object = pricesJa.getJSONObject(i);
                // Price stays 0 when the entry has no integer-convertible "price", so that point
                // is still drawn at y 0 rather than skipped.
                int price = 0;

                try {
                    price = object.getInt("price");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // A missing "price_date" throws past the inner catch to the outer one, which
                // abandons the whole chart rather than just this entry.
                JalaliCalendar calendar = Utilz.convertGregorianToJalali(object.getString("price_date"));
                // Gives labels such as "7/15" with no zero padding.
                String date = calendar.getMonth() + "/" + calendar.getDay();

                if (max < price) max = price;
                if (min > price) min = price;

                if (minColumn > i) minColumn = i;
                if (maxColumn < i) maxColumn = i;

                // x is the array index rather than the date, so points are evenly spaced whatever
                // the gaps between dates; AxisValue(i) pairs each point with its label.
                values.add(new PointValue(i, price));

                AxisValue axisValue = new AxisValue(i);
                axisValue.setLabel(date);
                axisValues.add(axisValue);
            }

            linePointValues.add(new PointValue(minColumn, min - 10));
            linePointValues.add(new PointValue(minColumn, max + 10));
            linePointValues.add(new PointValue(maxColumn + 1, max + 10));

            // The x axis shows only the given date labels at those indexes; the y axis generates
            // its own labels, at most 6 characters, and draws grid lines.
            Axis axis = new Axis().setValues(axisValues);
            Axis yAxis = new Axis().setHasLines(true).setMaxLabelChars(6);
            axis.setTextColor(0xff333333);
            yAxis.setTextColor(0xff333333);


            Line line = new Line(values)
                    .setColor(ContextCompat.getColor(getContext(), R.color.yellow))
                    .setCubic(false).setFilled(true);
            // The int cast truncates, so on a density-1 screen 0.75 px becomes 0.
            line.setPointRadius((int) pointRadius);
            line.setPointColor(Color.parseColor("#00803E"));
            line.setStrokeWidth((int) strokeWidth);

            List<Line> lines = new ArrayList<>();
            lines.add(line);

            LineChartData data = new LineChartData();
            data.setLines(lines);
            data.setAxisXBottom(axis);
            data.setAxisYLeft(yAxis);

            lcvChart.setLineChartData(data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
