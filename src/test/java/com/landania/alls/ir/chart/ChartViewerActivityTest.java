/*
 * Drives the chart viewer under Robolectric. Each test opens the activity with chart number 1 and
 * a JSON price list in the intent, then reads the points of the first line of its LineChartView
 * after a period tap, a picked Jalali range, a range missing a date, a failing service or an empty
 * list. TestSupport.serve starts the local web service stub that answers the requests. Replies
 * arrive asynchronously, so the tests idle the main looper with TestSupport.idleUntil until the
 * drawn prices change. Prices are read back as integers from each point's y value.
 */
package com.landania.alls.ir.chart;

import static com.landania.alls.ir.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.WebServiceStub;

/**
 * Job 5: the chart viewer redraws copper (chart 1) from the stand-in, whose fa/home.json holds a
 * copper price every three weeks up to 2024-06-13.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartViewerActivityTest {

    /**
     * Two prices drawn straight from the intent extra before any request. Later checks detect a
     * redraw by the point count or the first value moving away from these.
     */
    private static final String HANDED_IN = "[{\"price\":\"440000\",\"price_date\":\"2024-06-01 10:00:00\"},"
            + "{\"price\":\"441000\",\"price_date\":\"2024-06-02 10:00:00\"}]";

    @Test
    public void drawsTheChartHandedInThenTheLastThreeMonthsFromTheService() {
        TestSupport.serve();
        ChartViewerActivity activity = open();
        assertEquals(activity.getString(R.string.copper_price), activity.tvTitle.getText().toString());
        assertEquals(List.of(440000, 441000), prices(activity));

        tap(activity, R.id.tvPast3month);
        // Waits, for at most 20 seconds, until the point count leaves 2, which shows the
        // three-month reply has replaced the handed-in prices.
        assertTrue(TestSupport.idleUntil(() -> prices(activity).size() != 2, 20000));
        // 2024-03-13 .. 2024-06-13
        assertEquals(List.of(451000, 452000, 455000, 454000, 459000), prices(activity));
    }

    @Test
    public void aPickedJalaliRangeIsAskedForInGregorianAndRedrawn() {
        TestSupport.serve();
        ChartViewerActivity activity = open();
        // 1403/1/2 is 2024-03-21, the day of a price; 1403/2/3 is 2024-04-22
        pick(activity, R.id.tvFromDate, 1403, 1, 2);
        pick(activity, R.id.tvToDate, 1403, 2, 3);
        // The labels show the picked Jalali dates without zero padding, year first.
        assertEquals("1403/1/2", activity.tvFromDate.getText().toString());
        assertEquals("1403/2/3", activity.tvToDate.getText().toString());

        tap(activity, R.id.tvShow);
        // The range reply also holds two points, so the redraw is detected by the first price no
        // longer being the handed-in 440000.
        assertTrue(TestSupport.idleUntil(() -> !prices(activity).get(0).equals(440000), 20000));
        // The list starts with the price dated on the picked start day, so that day is inside the
        // range asked for.
        assertEquals(List.of(451000, 452000), prices(activity));
        // the x axis labels are the Jalali month/day of 2024-03-21 and 2024-04-11
        List<String> labels = new ArrayList<>();
        // Axis labels are held as char arrays, and each is turned into a string for the
        // comparison.
        for (AxisValue v : chart(activity).getAxisXBottom().getValues())
            labels.add(new String(v.getLabelAsChars()));
        assertEquals(List.of("1/2", "1/23"), labels);
    }

    @Test
    public void aRangeWithoutBothDatesWarnsAndAsksNothing() {
        TestSupport.serve();
        ChartViewerActivity activity = open();
        pick(activity, R.id.tvToDate, 1403, 2, 3);

        tap(activity, R.id.tvShow);
        assertEquals(activity.getString(R.string.please_select_start_and_end_date), TestSupport.lastToast());
        // This wait must time out: after a second the chart still has its two handed-in points, so
        // no request was made.
        assertFalse(TestSupport.idleUntil(() -> prices(activity).size() != 2, 1000));
    }

    @Test
    public void withTheServiceDownItToasts() {
        TestSupport.serve();
        ChartViewerActivity activity = open();
        String error = activity.getString(R.string.error_getting_chart_info);
        // The stub is down only inside the try, so a failing assertion cannot leave it down for
        // the tests that follow.
        WebServiceStub.setDown(true);
        try {
            tap(activity, R.id.tvPastYear);
            assertTrue(TestSupport.idleUntil(() -> error.equals(TestSupport.lastToast()), 20000));
        } finally {
            WebServiceStub.setDown(false);
        }
        // After the failed request, the handed-in prices are still drawn.
        assertEquals(List.of(440000, 441000), prices(activity));
    }

    @Test
    public void anEmptyChartHandedInLeavesTheLabelOut() {
        ChartViewerActivity activity = open("[]");
        // A second of looper time lets the delayed label step run with no points, and the line
        // must stay empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // when the label is placed
        assertEquals(List.of(), prices(activity));
    }

    private static ChartViewerActivity open() {
        return open(HANDED_IN);
    }

    /**
     * Builds the intent the activity reads. chartNumber selects the series asked for later, and
     * defaultChartData is the JSON drawn first.
     */
    private static ChartViewerActivity open(String prices) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartViewerActivity.class)
                .putExtra("chartNumber", 1).putExtra("defaultChartData", prices);
        return Robolectric.buildActivity(ChartViewerActivity.class, intent).setup().get();
    }


    /** Opens the date picker behind the label, turns its day, month and year wheels and confirms. */
    private static void pick(ChartViewerActivity activity, int label, int year, int month, int day) {
        tap(activity, label);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog view holds three NumberPickers: day at child 0, month at 1 and year at 2.
        ViewGroup wheels = (ViewGroup) shadowOf(dialog).getView();
        ((NumberPicker) wheels.getChildAt(2)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month);
        ((NumberPicker) wheels.getChildAt(0)).setValue(day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the confirm handler write the picked date into the label before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LineChartData chart(ChartViewerActivity activity) {
        // The line chart sits inside the card view cvChart and is found there by its id.
        return ((LineChartView) activity.cvChart.findViewById(R.id.lcvChart)).getLineChartData();
    }

    private static List<Integer> prices(ChartViewerActivity activity) {
        List<Integer> prices = new ArrayList<>();
        for (PointValue p : chart(activity).getLines().get(0).getValues())
            prices.add((int) p.getY());
        return prices;
    }
}
