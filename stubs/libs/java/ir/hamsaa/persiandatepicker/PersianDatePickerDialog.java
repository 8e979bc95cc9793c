// Stand-in for ir.hamsaa.persiandatepicker.PersianDatePickerDialog (PersianDatePicker library, not
// served by any registry reachable here): a dialog with year, month and day wheels of the Persian
// (Jalali) calendar, opened on today.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public class PersianDatePickerDialog {

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final Context context;
    private String positiveText;
    private String negativeText;
    private String todayText;
    private boolean todayVisible;
    private int maxYear = -1;
    private int minYear = 1300;
    private Integer actionTextColor;
    private Typeface typeface;
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positiveText = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negativeText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        todayText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayVisible = visible;
        return this;
    }

    /** -1 means the current year. */
    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        PersianCalendar today = new PersianCalendar();
        NumberPicker npYear = new NumberPicker(context);
        NumberPicker npMonth = new NumberPicker(context);
        NumberPicker npDay = new NumberPicker(context);
        npYear.setMinValue(minYear);
        npYear.setMaxValue(maxYear == -1 ? today.getPersianYear() : maxYear);
        npYear.setWrapSelectorWheel(false);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npMonth.setDisplayedValues(MONTHS);
        npDay.setMinValue(1);
        // The day wheel follows the length of the chosen month.
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) ->
                npDay.setMaxValue(PersianCalendar.daysInMonth(npYear.getValue(), npMonth.getValue()));
        npYear.setOnValueChangedListener(fitDays);
        npMonth.setOnValueChangedListener(fitDays);
        Runnable goToday = () -> {
            npYear.setValue(today.getPersianYear());
            npMonth.setValue(today.getPersianMonth());
            fitDays.onValueChange(npMonth, 0, 0);
            npDay.setValue(today.getPersianDay());
        };
        goToday.run();

        // Day, month and year from the left; a right-to-left layout shows year, month, day.
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(npDay, lp);
        layout.addView(npMonth, lp);
        layout.addView(npYear, lp);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(positiveText != null ? positiveText : context.getString(android.R.string.ok), (d, which) -> {
                    if (listener != null)
                        listener.onDateSelected(new PersianCalendar(npYear.getValue(), npMonth.getValue(), npDay.getValue()));
                })
                .setNegativeButton(negativeText != null ? negativeText : context.getString(android.R.string.cancel), (d, which) -> {
                    if (listener != null)
                        listener.onDismissed();
                })
                .setOnCancelListener(d -> {
                    if (listener != null)
                        listener.onDismissed();
                });
        if (todayVisible && todayText != null)
            builder.setNeutralButton(todayText, null);
        AlertDialog dialog = builder.show();

        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button == null)
                continue;
            if (actionTextColor != null)
                button.setTextColor(actionTextColor);
            if (typeface != null)
                button.setTypeface(typeface);
        }
        // Set after show so that the today button moves the wheels instead of closing the dialog.
        Button todayButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (todayButton != null)
            todayButton.setOnClickListener(v -> goToday.run());
    }
}
