/*
 * A feedback form screen: tapping send checks that subject and description are filled, then posts
 * the form fields, stored user tokens, the package name and a device code to a suggestions
 * endpoint. A waiting flag, shared by reqSave and its network callback, keeps one request in
 * flight at a time and tracks the progress bar. Any response without a transport error shows a
 * thanks toast and closes the screen. A transport error leaves the screen open so the user can
 * retry.
 */
package com.landania.alls.ir.comments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.koushikdutta.ion.Ion;
import com.orhanobut.logger.Logger;
import com.landania.alls.ir.R;
import com.landania.alls.ir.other.App;
import com.landania.alls.ir.other.BaseActivity;
import com.landania.alls.ir.other.Consts;
import com.landania.alls.ir.other.Dialogs;
import com.landania.alls.ir.other.RequestUtilz;
import com.landania.alls.ir.other.Utilz;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommentsActivity extends BaseActivity {


    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etContact)
    EditText etContact;
    @BindView(R.id.etSubject)
    EditText etSubject;
    @BindView(R.id.etDesc)
    EditText etDesc;

    /**
     * Set when a request starts and cleared in its callback; while true, reqSave returns at once,
     * so repeated taps send one message.
     */
    private boolean waiting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // Must follow setContentView, because the views are looked up in the inflated layout;
        // tvTitle is used on the next line.
        ButterKnife.bind(CommentsActivity.this);
        tvTitle.setText(getString(R.string.comments_and_suggestions));
    }


    @OnClick(R.id.tvSend)
    void sendClicked() {
        // Only subject and description are required; name and contact may be sent empty.
        if (etSubject.getText().toString() ==null || etSubject.getText().toString().isEmpty()) {
            Dialogs.showToast(CommentsActivity.this, getString(R.string.please_enter_info_in_correct_way), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
        } else if (etDesc.getText().toString() ==null || etDesc.getText().toString().isEmpty()) {
            Dialogs.showToast(CommentsActivity.this, getString(R.string.please_enter_info_in_correct_way), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
        } else {
            reqSave();
        }
    }

    public void reqSave(){
        if(waiting)
            return;
        waiting=true;
        pbLoading.setVisibility(View.VISIBLE);
        // Each value is a one-element list because setBodyParameters takes a multimap; each key
        // becomes one form-encoded field.
        Map<String, List<String>> formData = new HashMap<>();
        formData.put("api_token", Collections.singletonList(""));
        // Missing preferences fall back to an empty string, so the field is still sent.
        formData.put("user_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TOKEN", "")));
        formData.put("user_temp_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TEMP_TOKEN", "")));
        formData.put("package", Collections.singletonList(getApplicationContext().getPackageName()));
        formData.put("phone_unique_code", Collections.singletonList(Utilz.getPhoneUniqueCode()));
        formData.put("name", Collections.singletonList(etName.getText().toString()));
        formData.put("mail", Collections.singletonList(etContact.getText().toString()));
        formData.put("subject", Collections.singletonList(etSubject.getText().toString()));
        formData.put("description", Collections.singletonList(etDesc.getText().toString()));
        // The stored language forms a path segment of the URL, with "fa" used when none is stored.
        Ion.with(CommentsActivity.this)
                .load("POST", "https://app.vendor.example/api/" + App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa") + "/android/suggestions")
                .setTimeout(Consts.TIMEOUT_DEFAULT)
                .setBodyParameters(formData)
                .asString()
                .setCallback((e, result) -> {
                    // Cleared on both outcomes so the user can send again after an error.
                    waiting=false;
                    pbLoading.setVisibility(View.GONE);
                    Logger.d(result);
                    if (e == null) {
                     // A body that is not JSON or lacks a "const" object only prints the
                     // exception; the thanks toast and finish still follow.
                     try {
                         JSONObject res = new JSONObject(result);
                         RequestUtilz.handleConst(this, res.getJSONObject("const"));
                           } catch (Exception ex) {
                         ex.printStackTrace();
                           }
                            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                                public void run() {
                                    Dialogs.showToast(CommentsActivity.this, getString(R.string.thanks_your_message_was_sent), Toast.LENGTH_SHORT, Dialogs.ToastType.SUCCESS);
                                    finish();
                                }
                            });
                    } else {
                        // No finish here, so the entered text stays for another try.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Dialogs.showToast(CommentsActivity.this, getString(R.string.error_in_connection_please_try_again), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
                            }
                        });
                    }
                });
    }

    /**
     * Ends the screen without sending anything.
     */
    @OnClick(R.id.ivLeft)
    void leftClicked() {
        finish();
    }
}
