package com.landania.alls.ir.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.landania.alls.ir.R;
import com.landania.alls.ir.TestSupport;
import com.landania.alls.ir.comments.CommentsActivity;
import com.landania.alls.ir.contact.ContactActivity;
import com.landania.alls.ir.content.ContentViewerActivity;
import com.landania.alls.ir.other.App;
import com.landania.alls.ir.sellers.SellersListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

/** Jobs 3 (the language switch) and 4 (the main menu dialog). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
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
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        return restart;
    }

    @Test
    public void theLanguageSwitchRestartsTheAppInEnglishAndBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity fa = start();
        assertTrue(TestSupport.visibleTexts(fa).contains("English"));

        Intent restart = switchLanguage(fa, "en");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_LTR, splash.getWindow().getDecorView().getLayoutDirection());
        assertEquals("Cable", App.getApp().getString(R.string.app_name));
        MainActivity en = start();
        assertTrue(TestSupport.visibleTexts(en).contains("فارسی"));
        assertTrue(TestSupport.visibleTexts(en).contains("Contact us"));

        switchLanguage(en, "fa");
        MainActivity back = start();
        assertEquals(View.LAYOUT_DIRECTION_RTL, back.getWindow().getDecorView().getLayoutDirection());
        assertTrue(TestSupport.visibleTexts(back).contains("تماس با ما"));
    }

    /** Opens the menu with ivRight, taps one of its rows; answers what that started. */
    private static Intent menuRow(MainActivity main, int row) {
        tap(main.findViewById(R.id.ivRight));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        tap(menu.findViewById(row));
        assertFalse(menu.isShowing());
        return TestSupport.nextStarted();
    }

    @Test
    public void theMenuRowsOpenTheirScreens() throws Exception {
        // the stand-in's home reply, cached as the splash caches it
        String home = Files.readString(Path.of(System.getProperty("stub.dir"), "data/fa/home.json"), StandardCharsets.UTF_8).replaceAll("(?m)^//.*$", "");
        App.getApp().getSP().edit().putString("PREF_KEY_JSON_HOME_FA", home).apply();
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
        assertEquals("نظرسنجی", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPoll)).getText().toString());

        Intent share = menuRow(main, R.id.llSendApp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));

        Intent developer = menuRow(main, R.id.llDeveloper);
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("http://appmaker.example", developer.getDataString());
        assertEquals("طراح اپلیکیشن", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDeveloper)).getText().toString());
    }

    @Test
    public void rowsTheConfigSwitchesOffStayHidden() {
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
}
