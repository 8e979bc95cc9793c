/*
 * Tests the main screen, which is built from the home JSON for the current language.
 * SplashActivity fetches that JSON from the web service and caches it under PREF_KEY_JSON_HOME_
 * plus the upper-case language code, and MainActivity reads the cache. The tests check the slides,
 * the chart cards each home file flags, and the intents the tiles and rows start. They also check
 * the once-per-language Instagram dialog, the language switch that stores the language, applies
 * the locale and restarts the app, and the menu dialog whose rows the home config can hide.
 */
package com.landania.alls.ir.main;

import static com.landania.alls.ir.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;
import com.landania.alls.ir.calcs.CalcsListActivity;
import com.landania.alls.ir.chart.ChartViewerActivity;
import com.landania.alls.ir.comments.CommentsActivity;
import com.landania.alls.ir.contact.ContactActivity;
import com.landania.alls.ir.content.ContentViewerActivity;
import com.landania.alls.ir.other.App;
import com.landania.alls.ir.other.LocaleUtils;
import com.landania.alls.ir.other.ProductChartViewWithLable;
import com.landania.alls.ir.products.ProductsActivity;
import com.landania.alls.ir.sellers.SellersListActivity;
import com.landania.alls.ir.technicalTables.TechnicalTablesListActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

/**
 * Job 2, the main screen from the stand-in's home data, cached by the splash as at the start; job 3,
 * the language switch; job 4, the main menu dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The default locale is process-wide, so it is set back to Farsi after every test, including
     * those that switch it.
     */
    @After
    public void backToFarsi() {
        LocaleUtils.setLocale(new Locale("fa"));
    }

    @Test
    public void showsTheSlidesAndTheFlaggedChartsWithTheirArchiveLinks() throws Exception {
        JSONObject home = cacheHome("fa");
        MainActivity main = start();

        // fa/home.json: three slides, the third not shown
        ViewPager slides = (ViewPager) main.sliderLayout.getChildAt(0);
        // The slider's first child is the ViewPager. Two pages means the slide the data marks as
        // not shown is left out.
        assertEquals(2, slides.getAdapter().getCount());
        // Tapping the first slide starts a view intent for that slide's link.
        tap(slides.getChildAt(0));
        Intent web = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://app.vendor.example/fa/about"), web.getData());

        // fa/home.json: copper bourse and copper shown, aluminium not
        assertChart(main.cvCopperBurse, main.getString(R.string.copper_price_iran));
        assertChart(main.cvCopper, main.getString(R.string.copper_price));
        assertEquals(View.GONE, main.cvAluminum.getVisibility());

        // An archive link opens the chart viewer with the chart's number and the JSON array the
        // card drew, so the viewer can show it before its own request. The copper bourse series is
        // chart 3.
        tap(main.findViewById(R.id.tvPriceArchiveCopperBurse));
        Intent archive = TestSupport.nextStarted();
        assertEquals(ChartViewerActivity.class.getName(), archive.getComponent().getClassName());
        assertEquals(3, archive.getIntExtra("chartNumber", -1));
        assertEquals(home.getJSONObject("chart").getJSONArray("copper_bours").toString(), archive.getStringExtra("defaultChartData"));
    }

    @Test
    public void eachTileAndRowOpensItsScreen() {
        cacheHome("fa");
        MainActivity main = start();

        tap(main.cvCatalog);
        Intent catalog = TestSupport.nextStarted();
        assertEquals(ContentViewerActivity.class.getName(), catalog.getComponent().getClassName());
        assertEquals(0, catalog.getIntExtra("contentType", -1));
        assertEquals("https://app.vendor.example/fa/catalog", catalog.getStringExtra("content"));

        // Pairs of a view and the activity class its tap should start, each checked against the
        // next started intent.
        Object[][] opens = {{main.cvCalcs, CalcsListActivity.class}, {main.cvProducts, ProductsActivity.class},
                {main.cvTables, TechnicalTablesListActivity.class}, {main.findViewById(R.id.rlComments), CommentsActivity.class},
                {main.findViewById(R.id.rlContactUs), ContactActivity.class}};
        for (Object[] open : opens) {
            tap((View) open[0]);
            assertEquals(((Class<?>) open[1]).getName(), TestSupport.nextStarted().getComponent().getClassName());
        }

        tap(main.findViewById(R.id.rlWebsite));
        assertEquals(Uri.parse("https://www.brandcompany.example"), TestSupport.nextStarted().getData());
        tap(main.findViewById(R.id.rlInstagram));
        Intent instagram = TestSupport.nextStarted();
        assertEquals(Uri.parse("http://instagram.com/_u/brandcompany"), instagram.getData());
        // The Instagram link is aimed at the Instagram app package.
        assertEquals("com.instagram.android", instagram.getPackage());
    }

    @Test
    public void englishHomeShowsItsOwnFlaggedCharts() throws Exception {
        // commit stores the language at once so the splash and main screen read English. The
        // locale is switched too, because resources follow it.
        App.preferences.edit().putString("PREF_KEY_APP_LANGUAGE", "en").commit();
        LocaleUtils.setLocale(new Locale("en"));
        JSONObject home = cacheHome("en");
        MainActivity main = start();

        // en/home.json: copper bourse not shown, copper and aluminium shown
        assertEquals(View.GONE, main.cvCopperBurse.getVisibility());
        assertChart(main.cvCopper, "Copper price");
        assertChart(main.cvAluminum, "Aluminium price");

        tap(main.findViewById(R.id.tvPriceArchiveAluminum));
        Intent archive = TestSupport.nextStarted();
        // The aluminium archive uses chart number 2.
        assertEquals(2, archive.getIntExtra("chartNumber", -1));
        assertEquals(home.getJSONObject("chart").getJSONArray("aluminum").toString(), archive.getStringExtra("defaultChartData"));
    }

    @Test
    public void theInstagramCallToActionShowsOncePerLanguage() {
        // Each entry is the running total of shown dialogs that carry ivCTA, since getShownDialogs
        // keeps every dialog shown so far.
        int[] shown = new int[4];
        for (int i = 0; i < 4; i++) {
            // The language changes before the third start. The dialog shows once more because its
            // once-only record is kept per language.
            if (i == 2)
                App.preferences.edit().putString("PREF_KEY_APP_LANGUAGE", "en").commit();
            Robolectric.buildActivity(MainActivity.class).setup();
            // The dialog appears after a delay, so a second of looper time passes before counting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.findViewById(R.id.ivCTA) != null)
                    shown[i]++;
        }
        // fa, fa again, en, en again: the count of dialogs shown so far
        assertEquals("[1, 1, 2, 2]", Arrays.toString(shown));

        // The latest dialog is the one shown in English.
        Dialog cta = ShadowDialog.getLatestDialog();
        tap(cta.findViewById(R.id.ivCTA));
        assertEquals(Uri.parse("http://instagram.com/_u/brandcompany"), TestSupport.nextStarted().getData());
        // Tapping the image opens the profile and also dismisses the dialog.
        assertFalse(cta.isShowing());
    }

    /** Taps ivLeft; answers the restart it asked for after checking what was stored and applied. */
    private static Intent switchLanguage(MainActivity main, String to) {
        tap(main.findViewById(R.id.ivLeft));
        assertEquals(to, App.preferences.getString("PREF_KEY_APP_LANGUAGE", null));
        assertEquals(to, Locale.getDefault().getLanguage());
        assertTrue(main.isFinishing());
        Intent restart = TestSupport.nextStarted();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), restart.getComponent());
        // The mask compares only the new-task and clear-task flags, so other flags on the restart
        // intent do not matter. Together these two flags rebuild the task from the launcher
        // activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        return restart;
    }

    @Test
    public void theLanguageSwitchRestartsTheAppInEnglishAndBack() {
        // Offline, the splash cannot fetch and nothing is cached, so the built-in home data is
        // used. The switch label names the other language.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity fa = start();
        assertTrue(TestSupport.visibleTexts(fa).contains("English"));
        // the built-in home data flags no chart
        for (View card : new View[]{fa.cvCopperBurse, fa.cvCopper, fa.cvAluminum})
            assertEquals(View.GONE, card.getVisibility());

        Intent restart = switchLanguage(fa, "en");
        // The restart intent is fed to the splash to check that it runs left to right and with
        // English resources.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_LTR, splash.getWindow().getDecorView().getLayoutDirection());
        assertEquals("Cable", App.getApp().getString(R.string.app_name));
        // The main screen started after the switch offers Farsi as the other language.
        MainActivity en = start();
        assertTrue(TestSupport.visibleTexts(en).contains("فارسی"));
        assertTrue(TestSupport.visibleTexts(en).contains("Contact us"));

        // Switching back restores the right-to-left layout and the Farsi strings.
        switchLanguage(en, "fa");
        MainActivity back = start();
        assertEquals(View.LAYOUT_DIRECTION_RTL, back.getWindow().getDecorView().getLayoutDirection());
        assertTrue(TestSupport.visibleTexts(back).contains("تماس با ما"));
    }

    /** Opens the menu with ivRight, taps one of its rows; answers what that started. */
    private static Intent menuRow(MainActivity main, int row) {
        // ivRight opens the menu dialog. Each row dismisses the dialog before starting its screen,
        // so every call opens a fresh one.
        tap(main.findViewById(R.id.ivRight));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        tap(menu.findViewById(row));
        assertFalse(menu.isShowing());
        return TestSupport.nextStarted();
    }

    @Test
    public void theMenuRowsOpenTheirScreens() {
        cacheHome("fa");
        MainActivity main = start();

        Intent about = menuRow(main, R.id.llIntroduce);
        assertEquals(ContentViewerActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(0, about.getIntExtra("contentType", -1));
        assertEquals("https://app.vendor.example/fa/about", about.getStringExtra("content"));
        assertEquals(ContactActivity.class.getName(), menuRow(main, R.id.llContact).getComponent().getClassName());
        assertEquals(SellersListActivity.class.getName(), menuRow(main, R.id.llSellers).getComponent().getClassName());
        assertEquals(CommentsActivity.class.getName(), menuRow(main, R.id.llSuggestions).getComponent().getClassName());
        Intent poll = menuRow(main, R.id.llPoll);
        assertEquals(ContentViewerActivity.class.getName(), poll.getComponent().getClassName());
        assertEquals("https://app.brandcompany.example/survey/1", poll.getStringExtra("content"));
        // The poll row's label comes from the cached home config's survey title.
        assertEquals("نظرسنجی", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPoll)).getText().toString());

        Intent share = menuRow(main, R.id.llSendApp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text ends with a store link that carries the app's package id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));

        Intent developer = menuRow(main, R.id.llDeveloper);
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("http://appmaker.example", developer.getDataString());
        assertEquals("طراح اپلیکیشن", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDeveloper)).getText().toString());
    }

    @Test
    public void rowsTheConfigSwitchesOffStayHidden() {
        // A cached home with only a config. Zeros switch off the sellers, share and developer
        // rows, and the survey link replaces the poll address.
        App.getApp().getSP().edit().putString("PREF_KEY_JSON_HOME_FA", "{config:{showAgents:0, sendApp:0, Pshow:0,"
                + " surveyTitle:'Poll', surveyLink:'https://app.brandcompany.example/survey/2', Ptitle:'Dev', Psite:'http://appmaker.example'}}").apply();
        MainActivity main = start();
        tap(main.findViewById(R.id.ivRight));
        Dialog menu = ShadowDialog.getLatestDialog();
        for (int row : new int[]{R.id.llSellers, R.id.llSendApp, R.id.llDeveloper})
            assertEquals(View.GONE, menu.findViewById(row).getVisibility());
        for (int row : new int[]{R.id.llIntroduce, R.id.llContact, R.id.llSuggestions, R.id.llPoll})
            assertEquals(View.VISIBLE, menu.findViewById(row).getVisibility());
        assertEquals("https://app.brandcompany.example/survey/2", menuRow(main, R.id.llPoll).getStringExtra("content"));
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the splash until it has cached the stand-in's home reply for the language; answers it. */
    private static JSONObject cacheHome(String lang) {
        // The stub must be serving before the splash sends its request.
        TestSupport.serve();
        String key = "PREF_KEY_JSON_HOME_" + lang.toUpperCase(Locale.US);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash stores the raw reply string. Once the key appears, the string is parsed so
        // tests can compare its arrays with intent extras.
        assertTrue(TestSupport.idleUntil(() -> App.getApp().getSP().getString(key, null) != null, 20000));
        try {
            return new JSONObject(App.getApp().getSP().getString(key, null));
        } catch (Exception e) {
            // A bad cached string fails the test as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    private static void assertChart(ViewGroup card, String title) {
        assertEquals(View.VISIBLE, card.getVisibility());
        // The card's first child is the labelled chart view, and its tvTitle text is compared.
        ProductChartViewWithLable chart = (ProductChartViewWithLable) card.getChildAt(0);
        assertEquals(title, ((TextView) chart.findViewById(R.id.tvTitle)).getText().toString());
    }

}
