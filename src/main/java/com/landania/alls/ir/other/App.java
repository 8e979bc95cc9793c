/*
 * Sets up the process when it starts: the Application publishes itself through a static getter,
 * opens an encrypted and a default preference store, applies the saved language and installs a
 * default font for inflated views. Activities that wrap their context with ViewPump, as
 * BaseActivity does, get that font. Typefaces for use in code load lazily and are then cached. A
 * configuration change re-applies the locale so the saved language holds.
 */
package com.landania.alls.ir.other;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import com.koushikdutta.ion.Ion;
import com.securepreferences.SecurePreferences;
import com.landania.alls.ir.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.Locale;

public class App extends MultiDexApplication {

    /**
     * Set in onCreate and null until the application has been created, as are sApp and the other
     * fields.
     */
    public static SharedPreferences preferences;
    private static App sApp;
    private SecurePreferences securePreferences;
    private Typeface tfFontFa1, tfFontFa1Bold;

    public static App getApp() {
        return sApp;
    }

    public SecurePreferences getSP() {
        return securePreferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sApp = this;
        // Encrypted store reached through getSP, kept separate from the default preferences
        // assigned below.
        this.securePreferences = new SecurePreferences(this, "PREFS_PASSWORD_PLACEHOLDER", "settings");

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The locale is read from preferences, so preferences must be assigned first; the saved
        // language defaults to fa.
        LocaleUtils.setLocale(new Locale(preferences.getString(Consts.PREF_KEY_APP_LANGUAGE, "fa")));
        LocaleUtils.updateConfig(this, getBaseContext().getResources().getConfiguration());

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getResources().getString(R.string.path_font_fa_1))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Disables the Conscrypt middleware on Ion's default instance.
        Ion.getDefault(this).getConscryptMiddleware().enable(false);
    }

    public Typeface getFontFa1() {

        // Created from assets on the first call and reused on later calls.
        if (tfFontFa1 == null)
            tfFontFa1 = Typeface.createFromAsset(getAssets(), getString(R.string.path_font_fa_1));
        return tfFontFa1;
    }

    public Typeface getFontFa1Bold() {

        if (tfFontFa1Bold == null)
            tfFontFa1Bold = Typeface.createFromAsset(getAssets(), getString(R.string.path_font_fa_1_bold));
        return tfFontFa1Bold;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the stored locale whenever the system configuration changes.
        LocaleUtils.updateConfig(this, newConfig);
    }
}
