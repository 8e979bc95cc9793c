package com.landania.alls.ir.other;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import java.util.Locale;

/**
 * Keeps the app in the language the user picked (fa or en) rather than the device's: App sets the
 * stored locale at start, and every activity applies it from BaseActivity's constructor, so the
 * resources and the layout direction (right to left for fa) follow it.
 */
public class LocaleUtils {

    private static Locale sLocale;

    public static void setLocale(Locale locale) {
        sLocale = locale;
        Locale.setDefault(locale);
    }

    /**
     * Must run before the activity first reads its resources, as from its constructor.
     */
    public static void updateConfig(ContextThemeWrapper wrapper) {
        Configuration configuration = new Configuration();
        configuration.setLocale(sLocale);
        configuration.setLayoutDirection(sLocale);
        wrapper.applyOverrideConfiguration(configuration);
    }

    /**
     * Puts the locale into a copy of the given configuration and applies it to the application's
     * resources, which strings read through the application context come from.
     */
    public static void updateConfig(Application app, Configuration configuration) {
        Configuration config = new Configuration(configuration);
        config.setLocale(sLocale);
        config.setLayoutDirection(sLocale);
        Resources resources = app.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
