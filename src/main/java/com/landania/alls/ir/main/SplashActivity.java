/*
 * Shows a splash screen with a dropping logo animation, optionally fetches home data from the
 * server, then opens MainActivity no sooner than 3.5 seconds after creation. onCreate records
 * startTime, then calls reqGetMain if the network check passes and otherwise goes straight to
 * gotoNext. reqGetMain's callback caches the response text under a language-specific preference
 * key and calls gotoNext on success, on a JSON error and on a request error alike. gotoNext waits
 * out the rest of the 3500 ms window, then runMain starts MainActivity and finishes this one.
 */
package com.landania.alls.ir.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.koushikdutta.ion.Ion;
import com.orhanobut.logger.Logger;
import com.landania.alls.ir.R;
import com.landania.alls.ir.other.App;
import com.landania.alls.ir.other.BaseActivity;
import com.landania.alls.ir.other.Consts;
import com.landania.alls.ir.other.RequestUtilz;
import com.landania.alls.ir.other.Utilz;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.ivLogo)ImageView ivLogo;
    @BindView(R.id.pbLoading)ProgressBar pbLoading;

    /**
     * Wall-clock milliseconds captured in onCreate; gotoNext measures elapsed time against it.
     */
    long startTime;
    /**
     * Stops reqGetMain from sending a second request while one is in flight; the callback resets
     * it.
     */
    private boolean waiting = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Tints the indeterminate spinner by multiplying its drawable with the dark primary color.
        pbLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);

        AnimatorSet animatorSet = new AnimatorSet();

        // Moves the logo's vertical offset from -1000 to -100 pixels over 1500 ms, so it drops in
        // from above and rests 100 pixels above its layout position.
        ObjectAnimator logoAnimation = ObjectAnimator.ofFloat(ivLogo, "translationY", -1000, -100).setDuration(1500);

        animatorSet.play(logoAnimation);
        animatorSet.start();

        // Taken after the animation starts; the minimum splash time counts from here.
        startTime = System.currentTimeMillis();

        // With no connection the request is skipped, but gotoNext still holds the splash for the
        // full window.
        if(RequestUtilz.isNetConnected(this, false)){
            reqGetMain();
        }else{
            gotoNext();
        }
    }




    private void reqGetMain(){
        if(waiting)
            return;
        waiting = true;

        // Each parameter maps to a single-element list because setBodyParameters takes a map from
        // names to value lists, sent as form fields.
        Map<String, List<String>> params = new HashMap<>();
        params.put("api_token", Collections.singletonList(""));
        // Stored tokens default to empty strings when the preferences have none.
        params.put("user_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TOKEN", "")));
        params.put("user_temp_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TEMP_TOKEN", "")));
        params.put("package", Collections.singletonList(getApplicationContext().getPackageName()));
        params.put("phone_unique_code", Collections.singletonList(Utilz.getPhoneUniqueCode()));
        // The request path includes the language code from preferences, which defaults to fa.
        Ion.with(App.getApp())
                .load("POST", "https://app.vendor.example/api/" + App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa") + "/android/home")
                .setTimeout(Consts.TIMEOUT_DEFAULT)
                .setBodyParameters(params)
                .asString()
                .setCallback((e, strResult) -> {
                    // Cleared first so the flag is reset whatever the outcome.
                    waiting = false;
                    Log.i("LOG", "link:https://app.vendor.example/api/" + App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa") + "/android/home");
                    Log.i("LOG", "strResult:" + strResult);
                    if(e == null){
                        try {
                            JSONObject jsonObject = new JSONObject(strResult);
                            // getJSONObject throws if the response has no const object; the catch
                            // below then skips caching and still moves on.
                            RequestUtilz.handleConst(this, jsonObject.getJSONObject("const"));
                            // The cache key depends on the current language: fa stores under
                            // PREF_KEY_JSON_HOME_FA and any other value under
                            // PREF_KEY_JSON_HOME_EN.
                            if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
                                App.getApp().getSP().edit().putString("PREF_KEY_JSON_HOME_FA", strResult).apply();
                            } else {
                                App.getApp().getSP().edit().putString("PREF_KEY_JSON_HOME_EN", strResult).apply();
                            }

                            gotoNext();
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            gotoNext();
                        }
                    }else {
                        e.printStackTrace();
                        gotoNext();
                    }
                });
    }




    private void gotoNext(){
        // Example: a response 1200 ms after startTime gives a delay of 2300 ms, while one at 4000
        // ms calls runMain at once.
        long diff = System.currentTimeMillis() - startTime;
        Logger.d(diff);
        if(diff < 3500)
            new Handler().postDelayed(()->runMain(), 3500-diff);
        else
            runMain();
    }



    private void runMain(){
        Intent it = new Intent(this, MainActivity.class);
        // CLEAR_TOP with NEW_TASK removes any activities above an existing MainActivity in the
        // task, and finish removes the splash so Back cannot return to it.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
        finish();
    }



}
