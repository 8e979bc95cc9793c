/*
 * Checks network connectivity and interprets flag fields in server JSON responses.
 * handleServerError and handleLoginError read "error", "loginError", "messageType", "message",
 * "return", "finishActivity" and "resetApp". They show the message through showErrorMessage, which
 * maps types 1 to 6 to toasts or dialogs, and they return false when the caller should stop.
 * handleRequestErrors chains the two checks, and handleConst runs both without returning a result.
 */
package com.landania.alls.ir.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.landania.alls.ir.main.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtilz {

    private static final int TOAST_WARNING = 1;
    private static final int TOAST_SUCCESS = 2;
    private static final int TOAST_INFO = 3;

    private static final int DIALOG_WARNING = 4;
    private static final int DIALOG_SUCCESS = 5;
    private static final int DIALOG_INFO = 6;

    /**
     * Checks whether network is available
     *
     * @return true if available otherwise false
     */
    public static boolean isNetConnected(Context context, boolean showWarning) {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network yields null and so false; a network that is still connecting already
        // counts as connected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        return isConnected;
    }

    public static boolean handleRequestErrors(Activity activity, JSONObject jo) {
        // The && short-circuits: the login check and its message run only when the server check
        // returned true.
        return handleServerError(activity, jo) && handleLoginError(activity, jo);
    }

    public static boolean handleServerError(Activity activity, JSONObject jo) {
        try {
            // A missing "error" key throws and returns false; "messageType" and "return" must be
            // present whenever "error" is true.
            if (jo.getBoolean("error")) {
                // Type 0 means no message; nonzero types other than 1 to 6 match no case in
                // showErrorMessage and show nothing.
                if (jo.getInt("messageType") != 0) {
                    showErrorMessage(activity, jo.getString("message"), jo.getInt("messageType"));
                }
                // A true "return" flag tells the caller to stop, hence false.
                if (jo.getBoolean("return")) {
                    return false;
                }
            }
            return true;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static boolean handleLoginError(Activity activity, JSONObject jo) {
        try {
            // "loginError" is required; when it is true, "finishActivity" and "resetApp" must also
            // be present, or the method returns false.
            if (jo.getBoolean("loginError")) {
                if (jo.getInt("messageType") != 0) {
                    showErrorMessage(activity, jo.getString("message"), jo.getInt("messageType"));
                }
                // finishActivity wins over resetApp; resetApp is only read when finishActivity is
                // false.
                if (jo.getBoolean("finishActivity")) {
                    activity.finish();
                    return false;
                } else if (jo.getBoolean("resetApp")) {
                    // MainActivity is started first, then the app's shared preferences are cleared
                    // and the current activity closes.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    App.getApp().getSP().edit().clear().apply();
                    activity.finish();
                    return false;
                } else {
                    return true;
                }
            }
            return true;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static boolean checkReturn(boolean isReturn) {
        return true;
    }

    /**
     * Shows any server or login error carried by the given response.
     *
     * @param jo JSONObject got from server
     */
    public static void handleConst(Activity activity, JSONObject jo) {
        // Unlike handleRequestErrors, both checks always run and their results are discarded, so a
        // login message can follow a server error.
        handleServerError(activity, jo);
        handleLoginError(activity, jo);
    }

    /**
     * Unknown message types fall through the switch and show nothing.
     */
    public static void showErrorMessage(Activity activity, String message, int messageType) {
        switch (messageType) {
            case TOAST_WARNING:
                Dialogs.showToast(activity, message, Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
                break;
            case TOAST_SUCCESS:
                Dialogs.showToast(activity, message, Toast.LENGTH_SHORT, Dialogs.ToastType.SUCCESS);
                break;
            case TOAST_INFO:
                Dialogs.showToast(activity, message, Toast.LENGTH_SHORT, Dialogs.ToastType.INFO);
                break;
            case DIALOG_WARNING:
                Dialogs.showSimpleMessageDialog(
                        activity,
                        message,
                        false,
                        Dialogs.MessageType.WARNING,
                        " ");
                break;
            case DIALOG_SUCCESS:
                Dialogs.showSimpleMessageDialog(
                        activity,
                        message,
                        false,
                        Dialogs.MessageType.SUCCESS,
                        " ");
                break;
            case DIALOG_INFO:
                Dialogs.showSimpleMessageDialog(
                        activity,
                        message,
                        false,
                        Dialogs.MessageType.INFO,
                        " ");
                break;
        }
    }
}
