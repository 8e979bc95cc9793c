// Stand-in for ir.hamsaa.persiandatepicker.Listener (PersianDatePicker library, not served by any
// registry reachable here): what PersianDatePickerDialog reports.
package ir.hamsaa.persiandatepicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public interface Listener {
    /** The date shown when the positive button was pressed. */
    void onDateSelected(PersianCalendar persianCalendar);

    /** The dialog was closed without a date. */
    void onDismissed();
}
