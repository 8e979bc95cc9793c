package com.landania.alls.ir.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.landania.alls.ir.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;

public class Utilz {

    /**
     * Dates come from the server as "2019-08-13 17:46:05" and go to it as "2019-08-13". Locale.US
     * keeps the digits Latin whatever the app's language is.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String REQUEST_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * The device's ANDROID_ID, which stays the same for this app on this device. Where the device
     * gives none, a random id made on first use and kept in the preferences.
     */
    public static String getPhoneUniqueCode() {
        String code = Settings.Secure.getString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (code == null) {
            code = App.preferences.getString("PREF_KEY_PHONE_UNIQUE_CODE", null);
            if (code == null) {
                code = UUID.randomUUID().toString();
                App.preferences.edit().putString("PREF_KEY_PHONE_UNIQUE_CODE", code).apply();
            }
        }
        return code;
    }

    /**
     * Starts the launcher activity in a new task that replaces the app's old one, so every screen
     * is built again, in the language set just before.
     */
    public static void restartApp(Activity activity) {
        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        activity.startActivity(Intent.makeRestartActivityTask(launcher.getComponent()));
        activity.finish();
    }

    /**
     * Offers the app's store link to the apps that can send text.
     */
    public static void shareApplication(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_app)));
    }

    /**
     * Parses a server date such as "2019-08-13 17:46:05" in the default time zone.
     */
    public static Date convertStringDate(String date) {
        try {
            return new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a server date: " + date, e);
        }
    }

    /**
     * The Jalali day of a server date such as "2019-08-13 17:46:05" (1398/5/22).
     */
    public static JalaliCalendar convertGregorianToJalali(String date) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(convertStringDate(date));
        return new JalaliCalendar(calendar);
    }

    /**
     * The date as the chart request's path carries it, e.g. "2019-08-13".
     */
    public static String formatGregorianDate(GregorianCalendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(REQUEST_DATE_FORMAT, Locale.US);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
