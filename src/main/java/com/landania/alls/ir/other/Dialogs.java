/*
 * Builds and shows the app's dialogs and styled toasts through static helpers that screens call
 * with their own Context or Activity. The main menu dialog reads flags and labels from a JSON
 * object to hide or wire each row, and every tap launches an activity or action and then dismisses
 * the dialog. The user-info prompt counts its calls in shared preferences, checks the entered name
 * and contact, then posts them to the server; the request's callback shows a toast and, on
 * success, stores -1 so the prompt never returns. List dialog choices come back through the
 * default EventBus instead of a return value.
 */
package com.landania.alls.ir.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.koushikdutta.ion.Ion;
import com.orhanobut.logger.Logger;
import com.landania.alls.ir.R;
import com.landania.alls.ir.comments.CommentsActivity;
import com.landania.alls.ir.contact.ContactActivity;
import com.landania.alls.ir.content.ContentViewerActivity;
import com.landania.alls.ir.sellers.SellersListActivity;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class Dialogs {
    /**
     * Set true just before a save request and cleared first thing in its callback; while it is
     * true, reqSaveUserInfo returns at once, so repeated taps on send cannot post twice. Being
     * static, it is shared by every dialog in the process.
     */
    private static boolean waiting = false;

    public enum MessageType {
        WARNING, SUCCESS, INFO, SIMPLE
    }

    /**
     * Shows an AlertDialog whose single positive button only dismisses it. messageType picks the
     * icon: WARNING, SUCCESS and INFO each set a drawable, and SIMPLE sets only the title.
     * Prefixing "" turns a null title into the text "null" instead of passing null.
     */
    public static void showSimpleMessageDialog(final Context c, String message, boolean cancelable, MessageType messageType, String title) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(c);

        switch (messageType) {
            case WARNING:
                builder.setTitle("" + title);
                builder.setIcon(c.getResources().getDrawable(R.drawable.warning));
                break;
            case SUCCESS:
                builder.setTitle("" + title);
                builder.setIcon(c.getResources().getDrawable(R.drawable.success));
                break;
            case INFO:
                builder.setTitle("" + title);
                builder.setIcon(c.getResources().getDrawable(R.drawable.info));
                break;
            case SIMPLE:
                builder.setTitle("" + title);
                break;
        }
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.dismiss());

        final AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the button only once show() has built the dialog's views, so the text
        // colour must be set after show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#000000"));
    }

    /**
     * joMainMenu must hold showAgents, sendApp and Pshow, where a value of 1 makes the row
     * visible, plus surveyTitle, surveyLink, Ptitle and Psite for labels and targets. A missing
     * key throws JSONException, which is caught below: the rest of the setup is skipped, but the
     * dialog is still shown.
     */
    public static void showMainMenuDialog(final Context context, JSONObject joMainMenu) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_main_menu);
        try {
            dialog.findViewById(R.id.llIntroduce).setOnClickListener(v -> {
                Intent intentContent = new Intent(context, ContentViewerActivity.class);
                intentContent.putExtra("contentType", ContentViewerActivity.CONTENT_TYPE_WEB_PAGE);
                // The about page address ends in the stored app language, which defaults to "fa",
                // followed by "/about".
                intentContent.putExtra("content", "https://app.vendor.example/" + App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa") + "/about");
                context.startActivity(intentContent);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.llContact).setOnClickListener(v -> {
                Intent intentContact = new Intent(context, ContactActivity.class);
                context.startActivity(intentContact);
                dialog.dismiss();
            });
            // The sellers row is hidden when showAgents is anything other than 1; its click
            // listener is still attached below either way.
            if (joMainMenu.getInt("showAgents") != 1) {
                dialog.findViewById(R.id.llSellers).setVisibility(View.GONE);
            }
            dialog.findViewById(R.id.llSellers).setOnClickListener(v -> {
                Intent intentShopsList = new Intent(context, SellersListActivity.class);
                context.startActivity(intentShopsList);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.llSuggestions).setOnClickListener(v -> {
                Intent intentSuggestions = new Intent(context, CommentsActivity.class);
                context.startActivity(intentSuggestions);
                dialog.dismiss();
            });

            ((TextView)dialog.findViewById(R.id.tvPoll)).setText(joMainMenu.getString("surveyTitle"));
            // surveyLink is read at tap time rather than during setup, so its JSONException is
            // caught inside the listener, and the dialog is dismissed either way.
            dialog.findViewById(R.id.llPoll).setOnClickListener(v -> {
                try {
                    Intent intentContent = new Intent(context, ContentViewerActivity.class);
                    intentContent.putExtra("contentType", ContentViewerActivity.CONTENT_TYPE_WEB_PAGE);
                    intentContent.putExtra("content", joMainMenu.getString("surveyLink"));
                    context.startActivity(intentContent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            });

            LinearLayout llSendApp= dialog.findViewById(R.id.llSendApp);
            // Unlike the sellers row, this row only gets a listener when it is visible.
            if (joMainMenu.getInt("sendApp") != 1) {
                llSendApp.setVisibility(View.GONE);
            } else {
                llSendApp.setOnClickListener(v -> {
                    Utilz.shareApplication(context);
                    dialog.dismiss();
                });
            }



            ((TextView)dialog.findViewById(R.id.tvDeveloper)).setText(joMainMenu.getString("Ptitle"));
            LinearLayout llDeveloper= dialog.findViewById(R.id.llDeveloper);
            if (joMainMenu.getInt("Pshow") != 1) {
                llDeveloper.setVisibility(View.GONE);
            } else {
                llDeveloper.setOnClickListener(v -> {
                    try {
                        // The cast throws ClassCastException unless the caller passed an Activity
                        // as the context.
                        ActionRunner.web((Activity) context,joMainMenu.getString("Psite"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Shows a single-image dialog; tapping the image opens instaLink through
     * ActionRunner.instagram and closes the dialog. The context must be an Activity for the cast.
     */
    public static void showInstagramCTADialog(final Context context, String instaLink) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_instagram_cta);
        dialog.findViewById(R.id.ivCTA).setOnClickListener(v -> {
            ActionRunner.instagram((Activity) context,instaLink);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * GET_USER_INFO_SHOWED is a call counter, and -1 means the user already sent their info.
     * Otherwise the dialog appears only when the stored value before this call is divisible by 3.
     * Example: stored values 0, 1, 2, 3, 4 on successive calls show it on the first and fourth
     * calls.
     */
    public static void showGetUserInfo(final Context context) {
        int showed = App.preferences.getInt("GET_USER_INFO_SHOWED", 0);
        if (showed == -1)
            return;
        // The increment is saved before the modulo check, so calls that show nothing still advance
        // the counter.
        App.preferences.edit().putInt("GET_USER_INFO_SHOWED", showed + 1).apply();
        if (showed % 3 != 0)
            return;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_number_registeration);
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tvSend).setOnClickListener(v -> {
            String name = "" + ((EditText) dialog.findViewById(R.id.etName)).getText();
            String contact = "" + ((EditText) dialog.findViewById(R.id.etPhoneNumber)).getText();
            // The name must be at least 3 characters and the contact at least 11. A failure shows
            // a warning toast and leaves the dialog open for correction.
            if (name.length() < 3) {
                Dialogs.showToast((Activity) context, context.getString(R.string.validation_correct_name), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
                return;
            }
            if (contact.length() < 11) {
                Dialogs.showToast((Activity) context, context.getString(R.string.validation_correct_contact), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
                return;
            }
            // The dialog is handed over so it is dismissed only after the request succeeds.
            reqSaveUserInfo(dialog, (Activity) context, name, contact);
        });
        dialog.show();
    }

    public enum ToastType {
        WARNING, SUCCESS, INFO
    }

    /**
     * Inflates the custom toast layout and colours the text red for WARNING and green for SUCCESS;
     * INFO keeps the layout's own colour. length is passed straight to setDuration, and the toast
     * sits at the bottom, raised 40 pixels.
     */
    public static void showToast(final Activity activity, String text, int length, ToastType toastType) {
        View layout = activity.getLayoutInflater().inflate(R.layout.toast, activity.findViewById(R.id.rlToast));
        TextView tvText = layout.findViewById(R.id.tvMessage);
        switch (toastType) {
            case WARNING:
                tvText.setTextColor(0xFFDC3545);
                break;
            case SUCCESS:
                tvText.setTextColor(0xFF28A745);
                break;
        }
        tvText.setText(text);
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 40);
        toast.setDuration(length);
        toast.setView(layout);
        toast.show();
    }

    /**
     * listValue holds the labels and listKey the matching keys, paired by index, so listKey needs
     * at least as many entries as listValue. A tap posts an EventSelectFromListView with the
     * position, label, key and type; subscribers tell lists apart by type.
     */
    public static void showListDialog(final Activity activity, final String title, final EventSelectFromListView.Type type, final List<String> listValue, final List<String> listKey) {
        final CharSequence[] items = listValue.toArray(new String[0]);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        TextView myMsg = new TextView(activity);
        myMsg.setText(title);
        myMsg.setPadding(20, 20, 20, 20);
        myMsg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        myMsg.setTextSize(20);
        myMsg.setBackgroundColor(ContextCompat.getColor(activity,R.color.active1));
        myMsg.setTextColor(Color.WHITE);

        CalligraphyUtils.applyFontToTextView( myMsg, App.getApp().getFontFa1Bold());

        builder.setCustomTitle(myMsg);

        builder.setItems(items, (dialog, position) -> EventBus.getDefault().post(new EventSelectFromListView(position, items[position].toString(), listKey.get(position), type)));
        final AlertDialog alertDialog = builder.create();
        // The window exists once create() has run, so the rounded background is set between create
        // and show.
        alertDialog.getWindow()
                .setBackgroundDrawableResource(R.drawable.dialog_round_back);
        alertDialog.show();
    }

    /**
     * Sends the name and contact along with the stored user tokens, package name and device code
     * as form fields. Each value is wrapped in a one-element list to fit the Map<String,
     * List<String>> that setBodyParameters takes.
     */
    private static void reqSaveUserInfo(final Dialog dialog, final Activity activity, String name, String contact) {
        if (waiting)
            return;
        waiting = true;

        Map<String, List<String>> hmParameter = new HashMap<>();
        hmParameter.put("api_token", Collections.singletonList(""));
        hmParameter.put("user_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TOKEN", "")));
        hmParameter.put("user_temp_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TEMP_TOKEN", "")));
        hmParameter.put("package", Collections.singletonList(activity.getPackageName()));
        hmParameter.put("phone_unique_code", Collections.singletonList(Utilz.getPhoneUniqueCode()));

        hmParameter.put("name", Collections.singletonList(name));
        hmParameter.put("phone_email", Collections.singletonList(contact));

        Ion
                .with(activity)
                .load(
                        "POST",
                        "https://app.vendor.example/api/" + App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa") +
                                "/android/get-user-info"
                )
                .setTimeout(Consts.TIMEOUT_DEFAULT)
                .setBodyParameters(hmParameter)
                .asString()
                .setCallback((e, response) -> {
                    // Cleared before anything else, so every outcome, including a parse exception,
                    // allows another attempt.
                    waiting = false;
                    Logger.d(response);
                    if (e == null) {
                        try {
                            // A parse failure or a missing "const" object is only logged; the
                            // submission still counts as sent because the request itself
                            // succeeded.
                            JSONObject joResponse = new JSONObject(response);
                            RequestUtilz.handleConst(activity, joResponse.getJSONObject("const"));

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Posted to the main looper so the toast is built on the UI thread,
                        // whatever thread runs the callback.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Dialogs.showToast(activity, activity.getString(R.string.thanks_your_message_was_sent), Toast.LENGTH_SHORT, Dialogs.ToastType.SUCCESS);
                            }
                        });
                        // Storing -1 makes showGetUserInfo return at once from now on.
                        App.preferences.edit().putInt("GET_USER_INFO_SHOWED", -1).apply();
                        dialog.dismiss();
                    } else {
                        e.printStackTrace();
                        // On a network error the dialog stays open with its input, so the user can
                        // tap send again.
                        Dialogs.showToast(activity, activity.getString(R.string.error_in_connection_please_try_again), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
                    }
                });
    }
}
