/*
 * Base for the app's activities: it applies the saved locale when constructed, wraps the base
 * context with ViewPump so the font interceptor set up in App reaches inflated views, and opens
 * with the soft keyboard hidden.
 */
package com.landania.alls.ir.other;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public BaseActivity() {
        LocaleUtils.updateConfig(this);
    }

    /* CalligraphyConfig */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
