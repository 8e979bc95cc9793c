/*
 * Turns an action keyword and a value string into a launch of another app. runAction matches the
 * keyword against the ACTION_ constants and hands the value to one static launcher per kind. Each
 * launcher builds an Intent and starts it from the given Activity. Most launchers catch a failed
 * launch and then fall back to a web URL, show a warning toast or do nothing. The class keeps no
 * state, so its methods can be called directly and in any order.
 */
package com.landania.alls.ir.other;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.landania.alls.ir.content.ContentViewerActivity;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ActionRunner {

    // runAction matches these keywords with equals, so the incoming action string must agree with
    // them exactly, including case.
    public static final String ACTION_SMS = "sms";
    public static final String ACTION_EMAIL = "email";
    public static final String ACTION_CALL = "call";
    public static final String ACTION_MAP = "map";
    public static final String ACTION_INTENT = "intent";
    public static final String ACTION_WEB = "web";
    public static final String ACTION_INSTAGRAM = "instagram";
    public static final String ACTION_TELEGRAM = "telegram";
    public static final String ACTION_TWITTER = "twitter";
    public static final String ACTION_WO_CATEGORY = "wo_category";
    public static final String ACTION_WO_POST = "wo_post";
    public static final String ACTION_PRODUCT_CATEGORY = "product_category";
    public static final String ACTION_WHATSAPP = "whatsapp";

    // Every branch casts context to Activity, so callers must pass an Activity. A keyword that
    // matches nothing falls through and does nothing, and a null action throws because equals is
    // called on it.
    public static void runAction(final Context context, String action, final String value) {

        if (action.equals(ACTION_SMS))
            sms((Activity) context, value);

        else if (action.equals(ACTION_INTENT))
            intent((Activity) context, value);

        else if (action.equals(ACTION_CALL))
            call((Activity) context, value);

        else if (action.equals(ACTION_EMAIL))
            email((Activity) context, value, "");

        else if (action.equals(ACTION_INSTAGRAM))
            instagram((Activity) context, value);

        else if (action.equals(ACTION_TELEGRAM))
            telegram((Activity) context, value);

        else if (action.equals(ACTION_WHATSAPP))
            whatsapp((Activity) context, value);

        else if (action.equals(ACTION_MAP)) {
            // The map value holds latitude, longitude and zoom separated by commas: "35.7,51.4,15"
            // gives split[0]="35.7", split[1]="51.4" and split[2]="15", with no trimming of
            // spaces.
            String[] split = value.split(",");
            map((Activity) context, split[0], split[1], split[2]);
        } else if (action.equals(ACTION_TWITTER))
            twitter((Activity) context, value);

        else if (action.equals(ACTION_WEB))
            web((Activity) context, value);

        else if (action.equals(ACTION_WO_POST)) {

        } else if (action.equals(ACTION_WO_CATEGORY)) {

        } else if (action.equals(ACTION_PRODUCT_CATEGORY)) {

        }
    }

    public static void call(Activity activity, String value) {

        try {
            // Strips spaces and parentheses, so "(021) 555 1234" becomes "0215551234"; hyphens and
            // plus signs are kept.
            value = value.replaceAll(" ", "")
                    .replaceAll("\\(", "")
                    .replaceAll("\\)", "");

            // ACTION_VIEW on a tel URI opens the dialer with the number filled in rather than
            // placing the call.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.fromParts("tel", value, null)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void intent(Activity activity, String value) {

        try {
            // The value is a fully qualified class name, loaded by reflection and started as an
            // explicit Intent; an unknown name is ignored.
            Class<?> c = Class.forName(value);
            activity.startActivity(new Intent(activity, c));
        } catch (ClassNotFoundException e) {
        }
    }

    public static void email(Activity activity, String value, String subject) {

        try {
            // ACTION_SEND with text/plain and the address in EXTRA_EMAIL lets any mail app take
            // the message, and the chooser lists them. A failed launch shows a warning toast.
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("text/plain");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{value});
            email.putExtra(Intent.EXTRA_SUBJECT, subject);
            email.putExtra(Intent.EXTRA_TEXT, " ");
            activity.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (Exception e) {
            Dialogs.showToast(activity, "برنامه‌ی ارسال ایمیل نصب نیست!", Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
        }
    }

    public static void instagram(Activity activity, String value) {

        try {
            // The /_u/ path together with setPackage targets only the Instagram app. When that app
            // is absent the launch throws ActivityNotFoundException, and the plain profile URL
            // then opens in any viewer.
            Uri uri = Uri.parse("http://instagram.com/_u/" + value);
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
            likeIng.setPackage("com.instagram.android");
            activity.startActivity(likeIng);
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + value)));
        }
    }

    public static void map(Activity activity, String latitude, String longitude, String zoomLevel) {

        try {
            String geoUri = "geo:" + latitude + "," + longitude;
            // For latitude 35.7, longitude 51.4 and zoom 15 this builds geo:35.7,51.4?q= followed
            // by the encoded coordinates and a label for the pin, then &z=15. If no app handles
            // the geo URI, the maps web URL is opened instead.
            Uri gmmIntentUri = Uri.parse(geoUri + "?q=" + Uri.encode(latitude + "," + longitude + "(اینجاست)") + "&z=" + zoomLevel);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, gmmIntentUri));
        } catch (Exception e) {
            try {
                String url = "http://maps.google.com/maps?q=" + "loc:" + latitude + "," + longitude + " (map)";
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception ignored) {
            }
        }
    }

    public static void sms(Activity activity, String value) {

        try {
            // SENDTO with smsto limits the choice to messaging apps and pre-fills the recipient;
            // sms_body is set empty.
            Uri uri = Uri.parse("smsto:" + value);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", "");
            activity.startActivity(intent);
        } catch (Exception ignore) {
        }
    }

    public static void telegram(Activity activity, String value) {

        try {
            // The tg resolve link opens the named username in the Telegram app; any failure is
            // logged and shown as a warning toast.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=" + value)));
        } catch (Exception e) {
            e.printStackTrace();
            Dialogs.showToast(activity, "تلگرام نصب نیست!", Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
        }
    }

    public static void twitter(Activity activity, String value) {

        try {
            // Tries the Twitter app scheme for the screen name first, then the web profile URL if
            // that launch fails.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + value)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/" + value)));
        }
    }

    public static void web(Activity activity, String value) {

        try {
            // The value is parsed as it stands, so it needs its own scheme such as https; failures
            // are dropped silently.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
        } catch (Exception ignore) {
        }
    }

    public static void whatsapp(Activity activity, String value) {

        try {
            // The phone number goes into the query unchanged, and whatever handles the web link
            // opens it, whether the app or a browser; a failure shows a warning toast.
            String url = "https://api.whatsapp.com/send?phone=" + value;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        } catch (Exception e) {
            Dialogs.showToast(activity, "واتساپ نصب نیست!", Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
        }
    }

    public static void activityContentViewer(Activity activity, int contentType, String content) {
        // Passes the content type and content under the extras keys contentType and content.
        // Unlike the other launchers, this one does not catch a failed launch.
        Intent intent = new Intent(activity, ContentViewerActivity.class);
        intent.putExtra("contentType", contentType);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }
}
