/*
 * Home screen that chooses language-specific icons and home JSON from preferences, builds the
 * image slider and up to three price charts from that JSON, and sends taps to other screens. The
 * JSON comes from the cached string for the current language, or from a built-in default when
 * nothing is cached. joMain is parsed in onCreate and then read by setupSlider, the chart setup,
 * the catalog handler and the menu handler, so it must be set before any of them runs. The
 * Instagram prompt is shown once per language, and the left icon switches language and restarts
 * the app.
 */
package com.landania.alls.ir.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import com.landania.alls.ir.R;
import com.landania.alls.ir.calcs.CalcsListActivity;
import com.landania.alls.ir.chart.ChartViewerActivity;
import com.landania.alls.ir.comments.CommentsActivity;
import com.landania.alls.ir.contact.ContactActivity;
import com.landania.alls.ir.content.ContentViewerActivity;
import com.landania.alls.ir.other.ActionRunner;
import com.landania.alls.ir.other.App;
import com.landania.alls.ir.other.BaseActivity;
import com.landania.alls.ir.other.Dialogs;
import com.landania.alls.ir.other.LocaleUtils;
import com.landania.alls.ir.other.ProductChartViewWithLable;
import com.landania.alls.ir.other.Utilz;
import com.landania.alls.ir.products.ProductsActivity;
import com.landania.alls.ir.technicalTables.TechnicalTablesListActivity;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

  @BindView(R.id.cvCalcs)
  ImageView cvCalcs;
  @BindView(R.id.cvCatalog)
  ImageView cvCatalog;
  @BindView(R.id.cvProducts)
  ImageView cvProducts;
  @BindView(R.id.cvTables)
  ImageView cvTables;
  @BindView(R.id.sliderLayout)
  SliderLayout sliderLayout;
  @BindView(R.id.cvCopperBurse)
  CardView cvCopperBurse;
  @BindView(R.id.cvCopper)
  CardView cvCopper;
  @BindView(R.id.cvAluminum)
  CardView cvAluminum;
  @BindView(R.id.llSliderHolder)
  LinearLayout llSliderHolder;

  JSONObject joMain;
  /**
   * Reads the action type and data that setupSlider stored in each slide's bundle and passes them
   * to ActionRunner. Any exception is only logged, so a bad slide action does not end the screen.
   */
  BaseSliderView.OnSliderClickListener sliderClickListener = slider -> {
    try {
      ActionRunner.runAction(MainActivity.this, slider.getBundle().getString("action"), slider.getBundle().getString("actionData"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  };
  @BindView(R.id.llRowHolder)
  LinearLayout llRowHolder;
  /**
   * Set while leftClicked runs so that a second tap during the switch returns at once. The same
   * call clears it again at the end.
   */
  boolean locked = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);

    try {
      // When no language is stored, the default is "fa". Any other stored value takes the English
      // branch.
      if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa")) {
        if (!App.preferences.getBoolean("INSTAGRAM_CTA_SHOWED_FA", false)) {
          new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
              Dialogs.showInstagramCTADialog(MainActivity.this, "brandcompany");
            }
          }, 1000);
          // The flag is saved as soon as the prompt is scheduled, so later launches in this
          // language skip it.
          App.preferences.edit().putBoolean("INSTAGRAM_CTA_SHOWED_FA", true).apply();
        }

        Glide.with(this).load(R.drawable.icon02_fa).into(cvCalcs);
        Glide.with(this).load(R.drawable.icon03_fa).into(cvProducts);
        Glide.with(this).load(R.drawable.icon04_fa).into(cvTables);
        Glide.with(this).load(R.drawable.icon01_fa).into(cvCatalog);

        // the cached home data, or built-in defaults when none is stored yet
        joMain = new JSONObject(App.getApp().getSP().getString("PREF_KEY_JSON_HOME_FA", "{\"chart\":{\"copper\":[{\"price\":\"20000\",\"price_date\":\"2019-03-12 17:33:28\"},{\"price\":\"20000\",\"price_date\":\"2019-03-13 17:33:28\"},{\"price\":\"15000\",\"price_date\":\"2019-08-10 17:46:05\"},{\"price\":\"20000\",\"price_date\":\"2019-08-11 17:33:28\"},{\"price\":\"20000\",\"price_date\":\"2019-08-12 17:33:28\"},{\"price\":\"15000\",\"price_date\":\"2019-08-13 17:46:05\"}],\"aluminium\":[{\"price\":\"30000\",\"price_date\":\"2019-08-09 17:35:09\"},{\"price\":\"30000\",\"price_date\":\"2019-08-13 17:35:09\"}]},\"config\":{\"Pnumber\":\"03100000000\",\"Pshow\":0,\"sendApp\":0,\"Psite\":\"http:\\/\\/appmaker.example\",\"Pclickable\":1,\"Ptitle\":\"طراح اپلیکشن\",\"surveyLink\":\"https:\\/\\/app.brandcompany.example\\/survey\\/1\",\"surveyTitle\":\"نظرسنجی\",\"showAgents\":1},\"slider\":[{\"slide_id\":27,\"slide_title\":\"جشنواره عید تا عید\",\"language\":\"fa\",\"slide_appPicLink\":\"https:\\/\\/app.brandcompany.example\\/uploads\\/banners\\/about_brand_pic_app.jpg\",\"slide_webPicLink\":\"\\/home_img\\/about_brand_pic.jpg\",\"slide_webMobilePicLink\":\"\\/home_img\\/about_brand_pic_mobile.jpg\",\"slide_web_open_link\":\"-\",\"slide_click_value\":\"#\",\"slide_click_type\":\"web\",\"slide_state\":0,\"slide_is_show\":1,\"slide_web_sort\":12,\"slide_app_sort\":12}],\"const\":{\"error\":false,\"return\":false,\"loginError\":false,\"finishActivity\":false,\"resetApp\":false,\"messageType\":0,\"message\":\"\",\"data\":[]}}"));
      } else {

        if (!App.preferences.getBoolean("INSTAGRAM_CTA_SHOWED_En", false)) {
          new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
              Dialogs.showInstagramCTADialog(MainActivity.this, "brandcompany");
            }
          }, 1000);
          App.preferences.edit().putBoolean("INSTAGRAM_CTA_SHOWED_En", true).apply();
        }

        Glide.with(this).load(R.drawable.icon02).into(cvCalcs);
        Glide.with(this).load(R.drawable.icon03).into(cvProducts);
        Glide.with(this).load(R.drawable.icon04).into(cvTables);
        Glide.with(this).load(R.drawable.icon01).into(cvCatalog);

        // The English default has the same shape as the Persian one, but its config differs, for
        // example Pshow 1 and showAgents 0.
        joMain = new JSONObject(App.getApp().getSP().getString("PREF_KEY_JSON_HOME_EN", "{\"chart\":{\"copper\":[{\"price\":\"20000\",\"price_date\":\"2019-03-12 17:33:28\"},{\"price\":\"20000\",\"price_date\":\"2019-03-13 17:33:28\"},{\"price\":\"15000\",\"price_date\":\"2019-08-10 17:46:05\"},{\"price\":\"20000\",\"price_date\":\"2019-08-11 17:33:28\"},{\"price\":\"20000\",\"price_date\":\"2019-08-12 17:33:28\"},{\"price\":\"15000\",\"price_date\":\"2019-08-13 17:46:05\"}],\"aluminium\":[{\"price\":\"30000\",\"price_date\":\"2019-08-09 17:35:09\"},{\"price\":\"30000\",\"price_date\":\"2019-08-13 17:35:09\"}]},\"config\":{\"Pnumber\":\"03100000000\",\"Pshow\":1,\"sendApp\":0,\"Psite\":\"http:\\/\\/appmaker.example\",\"Pclickable\":1,\"Ptitle\":\"Design App\",\"surveyLink\":\"https:\\/\\/app.brandcompany.example\\/survey\\/1\",\"surveyTitle\":\"Survey\",\"showAgents\":0},\"slider\":[{\"slide_id\":34,\"slide_title\":\"جشنواره عید تا عید\",\"language\":\"en\",\"slide_appPicLink\":\"https:\\/\\/app.brandcompany.example\\/uploads\\/banners\\/about_brand_pic_app.jpg\",\"slide_webPicLink\":\"\\/home_img\\/about_brand_pic.jpg\",\"slide_webMobilePicLink\":\"\\/home_img\\/about_brand_pic_mobile.jpg\",\"slide_web_open_link\":\"-\",\"slide_click_value\":\"#\",\"slide_click_type\":\"web\",\"slide_state\":0,\"slide_is_show\":1,\"slide_web_sort\":12,\"slide_app_sort\":12}],\"const\":{\"error\":false,\"return\":false,\"loginError\":false,\"finishActivity\":false,\"resetApp\":false,\"messageType\":0,\"message\":\"\",\"data\":[]}}"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // setupSlider reads joMain, so it must run after the parse above.
    setupSlider();

    // All three charts share this one try block. A missing config flag hides its card. A missing
    // chart array aborts setup of that chart and every chart after it, and those cards stay visible
    // because they are hidden only in the else branches.
    try {
      JSONObject joChart = joMain.getJSONObject("chart"), joConfig = joMain.getJSONObject("config");
      Log.i("LOG", "joChart:" + joChart);
      Log.i("LOG", "joConfig:" + joConfig);

      // optInt returns 0 for a missing or non-numeric flag. The built-in defaults carry none of
      // the three show flags, so with them all three chart cards are hidden.
      if (joConfig.optInt("chartCopperBoursShow") == 1) {
        // pos 0 puts the chart first in the card, above its other children. The 3 matches the
        // chartNumber that the archive tap sends.
        addChart(cvCopperBurse, 0, getString(R.string.copper_price_iran), joChart.getJSONArray("copper_bours"), 3);
        // The archive link opens ChartViewerActivity with the chart number and the same array as
        // JSON text, so the viewer can start from the data already on screen.
        findViewById(R.id.tvPriceArchiveCopperBurse).setOnClickListener(view -> {
          Intent intent = new Intent(this, ChartViewerActivity.class);
          intent.putExtra("chartNumber", 3);


          try {
            intent.putExtra("defaultChartData", joChart.getJSONArray("copper_bours").toString());
          } catch (JSONException e1) {
            e1.printStackTrace();
          }


          startActivity(intent);
        });
      } else {
        cvCopperBurse.setVisibility(View.GONE);
      }

      if (joConfig.optInt("chartCopperShow") == 1) {
        addChart(cvCopper, 0, getString(R.string.copper_price), joChart.getJSONArray("copper"), 1);
        findViewById(R.id.tvPriceArchiveCopper).setOnClickListener(view -> {
          Intent intent = new Intent(this, ChartViewerActivity.class);
          intent.putExtra("chartNumber", 1);
          try {
            intent.putExtra("defaultChartData", joChart.getJSONArray("copper").toString());
          } catch (JSONException e1) {
            e1.printStackTrace();
          }
          startActivity(intent);
        });
      } else {
        cvCopper.setVisibility(View.GONE);

      }

      if (joConfig.optInt("chartAluminumShow") == 1) {
        addChart(cvAluminum, 0, getString(R.string.aluminium_price), joChart.getJSONArray("aluminum"), 2);
        findViewById(R.id.tvPriceArchiveAluminum).setOnClickListener(view -> {
          Intent intent = new Intent(this, ChartViewerActivity.class);
          intent.putExtra("chartNumber", 2);
          try {
            intent.putExtra("defaultChartData", joChart.getJSONArray("aluminum").toString());
          } catch (JSONException e1) {
            e1.printStackTrace();
          }
          startActivity(intent);
        });
      } else {
        cvAluminum.setVisibility(View.GONE);

      }


    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Creates a ProductChartViewWithLable, inserts it into holder at index pos and loads the title
   * and data with -1 as the last argument. The height comes from Resources.getSystem(), which
   * reports the whole display, not the window. For example, a 1080 px wide display gives
   * (int)(1080 * .6) = 648 px.
   */
  void addChart(ViewGroup holder, int pos, String chartTitle, JSONArray chartData, int chartType) {
    // chart height is 60% of the screen width
    int height = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * .6);
    ProductChartViewWithLable productChartView = new ProductChartViewWithLable(this);
    // A reported width of 0 gives height 0, and that falls back to WRAP_CONTENT instead of a
    // zero-height chart.
    LinearLayout.LayoutParams productChartViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : height);
    // The margin of 12 is raw pixels, not dp, so its visible size changes with screen density.
    productChartViewParams.topMargin = 12;
    productChartView.setLayoutParams(productChartViewParams);
    holder.addView(productChartView, pos);
    productChartView.loadData(chartTitle, chartData, -1);
  }

  /**
   * Sets the slider height to 60% of the screen width minus 26 dp, then adds one slide for each
   * entry that is marked visible. For example, a 1080 px width at density 3 gives 26 dp = 78 px,
   * so (1080 − 78) * .6 = 601.2, which becomes 601 px.
   */
  void setupSlider() {
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int screenWidth = metrics.widthPixels;

    float px26 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());

    // If the width is reported as 0, the slider falls back to WRAP_CONTENT instead of a negative
    // height.
    int height = screenWidth == 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : (int) ((screenWidth - px26) * .6);

    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
    sliderLayout.setLayoutParams(layoutParams);

    try {
      JSONArray jaSlider = joMain.getJSONArray("slider");
      // A JSONException on any slide ends the loop. Slides that were added before it stay in the
      // slider.
      for (int x = 0; x < jaSlider.length(); x++) {
        JSONObject jSlide = jaSlider.getJSONObject(x);
        // getString turns the numeric 1 in the JSON into "1", so the flag matches whether it is
        // stored as a number or as a string.
        if (jSlide.getString("slide_is_show").equals("1")) {
          Log.i("LOG", "link" + jSlide.getString("slide_appPicLink"));
          RequestOptions rOpt = new RequestOptions();
          // Image loading for each slide gives up after 30 seconds.
          rOpt.timeout(30 * 1000);
          DefaultSliderView slider = new DefaultSliderView(this);
          slider.image(jSlide.getString("slide_appPicLink")).setRequestOption(rOpt).setOnSliderClickListener(sliderClickListener);
          // The bundle carries action and actionData, which sliderClickListener reads back when
          // the slide is tapped.
          slider.bundle(new Bundle());
          slider.getBundle().putString("action", jSlide.getString("slide_click_type"));
          slider.getBundle().putString("actionData", jSlide.getString("slide_click_value"));
          sliderLayout.addSlider(slider);
        }

      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @OnClick(R.id.cvCalcs)
  void calcsClicked() {
    startActivity(new Intent(this, CalcsListActivity.class));
  }

  @OnClick(R.id.cvCatalog)
  void catalogsClicked() {
    try {
      Intent i = new Intent(this, ContentViewerActivity.class);
      i.putExtra("contentType", ContentViewerActivity.CONTENT_TYPE_WEB_PAGE);
      // The built-in defaults have no catalogLink, so with them getString throws and the tap is
      // only logged.
      i.putExtra("content", joMain.getJSONObject("config").getString("catalogLink"));
      startActivity(i);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @OnClick(R.id.cvProducts)
  void productClicked() {
    startActivity(new Intent(this, ProductsActivity.class));
  }

  @OnClick(R.id.cvTables)
  void tablesClicked() {
    startActivity(new Intent(this, TechnicalTablesListActivity.class));
  }

  // toggles the app language between fa and en and restarts the app
  @OnClick(R.id.ivLeft)
  void leftClicked() {
    if (locked) {
      return;
    }
    locked = true;
    String lang = App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa");
    if (lang.equals("fa")) {
      lang = "en";
    } else {
      lang = "fa";
    }
    // The new language is saved before the restart, so onCreate in the restarted app takes the
    // matching branch and JSON key.
    App.preferences.edit().putString("PREF_KEY_APP_LANGUAGE", lang).apply();
    LocaleUtils.setLocale(new Locale(lang));
    // The locale is applied to the application context as well as the default locale, so screens
    // created after the restart use the new language.
    LocaleUtils.updateConfig(App.getApp(), getBaseContext().getResources().getConfiguration());
    Utilz.restartApp(this);
    // locked is cleared only after restartApp returns, so taps during the restart call are
    // ignored.
    locked = false;
  }

  @OnClick(R.id.ivRight)
  void rightClicked() {
    try {
      // The menu dialog is built from the config object. If config is missing, the tap only logs
      // the exception and no menu opens.
      Dialogs.showMainMenuDialog(this, joMain.getJSONObject("config"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @OnClick(R.id.rlWebsite)
  void rlWebsiteClicked() {
    ActionRunner.web(this, "https://www.brandcompany.example");
  }

  @OnClick(R.id.rlInstagram)
  void rlInstagramClicked() {
    ActionRunner.instagram(this, "brandcompany");
  }

  @OnClick(R.id.rlComments)
  void rlCommentsClicked() {
    Intent intent = new Intent(this, CommentsActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.rlContactUs)
  void rlContactUsClicked() {
    Intent intent = new Intent(this, ContactActivity.class);
    startActivity(intent);

  }
}
