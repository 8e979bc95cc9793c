/*
 * Shows a swipeable, zoomable gallery of product images with a dot indicator. The images come from
 * the server when the device is online and from bundled drawables otherwise. onCreate checks
 * connectivity and either calls reqProducts or goes straight to prepareAndShow(null). reqProducts
 * posts a form to the variety endpoint, caches the raw response per language and passes the parsed
 * JSON to prepareAndShow, and each failure path on the way ends in prepareAndShow(null).
 * prepareAndShow builds a MyPager over either drawable ids or full image URLs and attaches it to
 * the ViewPager and indicator, whose pages hide the activity's shared loading spinner once an
 * image is ready.
 */
package com.landania.alls.ir.products;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.koushikdutta.ion.Ion;
import com.orhanobut.logger.Logger;
import com.ortiz.touchview.TouchImageView;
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

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductsActivity extends BaseActivity {

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;

    /**
     * Bundled fallback pages in pager order; when drawables are used, the length of the chosen
     * array sets the page count.
     */
    private static final int[] defaultFarsiImages = new int[]{
            R.drawable.p01_fa,
            R.drawable.p02_fa,
            R.drawable.p03_fa,
            R.drawable.p04_fa,
            R.drawable.p05_fa,
            R.drawable.p06_fa,
            R.drawable.p07_fa,
            R.drawable.p08_fa,
            R.drawable.p09_fa,
            R.drawable.p10_fa,
            R.drawable.p11_fa,
            R.drawable.p12_fa,
            R.drawable.p13_fa,
    };
    /**
     * Fallback set used when the saved language is anything other than "fa".
     */
    private static final int[] defaultEnglishImages = new int[]{
            R.drawable.p01_fa,
            R.drawable.p02_fa,
            R.drawable.p03_fa,
            R.drawable.p04_fa,
            R.drawable.p05_fa,
            R.drawable.p06_fa,
            R.drawable.p07_fa,
            R.drawable.p08_fa,
            R.drawable.p09_fa,
            R.drawable.p10_fa,
            R.drawable.p11_fa,
            R.drawable.p12_fa,
            R.drawable.p13_fa,
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_products);
        ButterKnife.bind(this);

        // Tints the indeterminate spinner with the primary dark colour; MULTIPLY blends the colour
        // with the drawable's own pixels rather than replacing them.
        pbLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.MULTIPLY);

        tvTitle.setText(getString(R.string.products_variety));

        // Offline, no request is sent and the bundled images are shown at once.
        if (RequestUtilz.isNetConnected(this, false))
            reqProducts();
        else {
            prepareAndShow(null);
        }
    }

    /**
     * Takes either null or a server response holding "prefix" and "pics". Null selects the bundled
     * drawables for the saved language, which defaults to "fa" when none is saved.
     */
    private void prepareAndShow(JSONObject json) {
        // Without server data, fall back to the bundled images
        if (json == null) {
            MyPager adapter;
            String lang = App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa");
            if (lang.equals("fa"))
                adapter = new MyPager(ProductsActivity.this, defaultFarsiImages, null, true);
            else
                adapter = new MyPager(ProductsActivity.this, defaultEnglishImages, null, true);

            viewPager.setAdapter(adapter);
            circleIndicator.setViewPager(viewPager);
        } else {
            try {
                String prefix = json.getString("prefix");
                // Ensures exactly one separator between prefix and file name: prefix "img" with
                // pic "a.jpg" gives "img/a.jpg", while "img/" is left as it is.
                if (!prefix.substring(prefix.length() - 1).equals("/"))
                    prefix += "/";

                JSONArray picsJSON = json.getJSONArray("pics");
                String picsArr[] = new String[picsJSON.length()];

                // Keeps the server's order, so page i shows pics[i]; an empty pics array yields a
                // pager with no pages.
                for (int i = 0; i < picsJSON.length(); i++) {
                    picsArr[i] = prefix + picsJSON.getString(i);
                }

                MyPager adapter = new MyPager(ProductsActivity.this, null, picsArr, false);
                viewPager.setAdapter(adapter);
                circleIndicator.setViewPager(viewPager);

            } catch (JSONException e) {
                // On a missing key the bundled images are shown.
                e.printStackTrace();
                prepareAndShow(null);
            }
        }
    }

    /**
     * Set while a request is in flight so that a second reqProducts call returns without sending;
     * it is cleared first thing in the callback, whatever the outcome.
     */
    boolean waiting = false;

    private void reqProducts() {
        if (waiting) return;
        waiting = true;
        // Each form field is a single-value list, as setBodyParameters takes; the saved tokens
        // fall back to empty strings when none are stored.
        Map<String, List<String>> form = new HashMap<>();
        form.put("api_token", Collections.singletonList(""));
        form.put("user_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TOKEN", "")));
        form.put("user_temp_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TEMP_TOKEN", "")));
        form.put("package", Collections.singletonList(getApplicationContext().getPackageName()));
        form.put("phone_unique_code", Collections.singletonList(Utilz.getPhoneUniqueCode()));

        // The endpoint path carries the saved language code; the same callback receives both the
        // failure case (e set) and the response text.
        Ion
                .with(App.getApp())
                .load("POST", "https://api.shop.example/api/" + App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa") + "/android/variety")
                .setTimeout(Consts.TIMEOUT_DEFAULT)
                .setBodyParameters(form)
                .asString()
                .setCallback((e, s) -> {
                    waiting = false;
                    Logger.d(s);
                    if (e == null) {
                        try {
                            JSONObject root = new JSONObject(s);
                            // The response must contain a "const" object. If it is missing, the
                            // exception skips the caching, and the bundled images are shown.
                            RequestUtilz.handleConst(ProductsActivity.this, root.getJSONObject("const"));

                            // Caches the raw response text under a per-language key, only after
                            // handleConst has succeeded and before the pager is built.
                            if (App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa").equals("fa"))
                                App.getApp().getSP().edit().putString("PREF_KEY_JSON_PRODUCTS_FA", s).apply();
                            else
                                App.getApp().getSP().edit().putString("PREF_KEY_JSON_PRODUCTS_EN", s).apply();

                            prepareAndShow(root);
                        } catch (Exception e1) {
                            // A malformed success response falls back to the bundled images.
                            e1.printStackTrace();
                            prepareAndShow(null);
                        }
                    } else {
                        e.printStackTrace();
                        prepareAndShow(null);
                    }
                });
    }

    /**
     * Pages either drawable resource ids or image URLs. useDrawables picks which array getCount
     * and instantiateItem read, so it has to match the non-null array passed in.
     */
    public class MyPager extends PagerAdapter {
        private Context context;
        private int[] drawables;
        String imageUrls[];
        boolean useDrawables;

        public MyPager(Context context, int[] drawables, String[] imageUrls, boolean useDrawables) {
            this.context = context;
            this.drawables = drawables;
            this.imageUrls = imageUrls;
            this.useDrawables = useDrawables;
        }

        /**
         * instantiateItem returns the page view itself as its key, so an identity comparison is
         * enough.
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return object == view;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent so the view can be added to the container by hand below;
            // destroyItem removes it again.
            View view = LayoutInflater.from(context).inflate(R.layout.item_pager, null);

            TouchImageView imageView = view.findViewById(R.id.ivImage);
            ImageView ivZoom = view.findViewById(R.id.ivZoom);
            // The zoom icon only shows a hint toast in the saved language; the zooming itself
            // comes from the TouchImageView's pinch gesture.
            ivZoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String lang = App.preferences.getString("PREF_KEY_APP_LANGUAGE", "fa");
                    if (lang.equals("fa"))
                        Dialogs.showToast(ProductsActivity.this, "با دو انگشت خود روی تصویر زوم کنید", Toast.LENGTH_LONG, Dialogs.ToastType.INFO);
                    else
                        Dialogs.showToast(ProductsActivity.this, "pinch image to zoom in", Toast.LENGTH_LONG, Dialogs.ToastType.INFO);
                }
            });

            // Both branches load a Bitmap through Glide into a CustomTarget that hides the
            // activity-wide spinner and sets the image, so the first page to finish hides the
            // spinner for every page.
            if (useDrawables)
                Glide.with(context)
                        .asBitmap()
                        .load(drawables[position])
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                pbLoading.setVisibility(View.GONE);
                                imageView.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                        });
            else
                Glide.with(context)
                        .asBitmap()
                        .load(imageUrls[position])
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                pbLoading.setVisibility(View.GONE);
                                imageView.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            // PagerAdapter needs the page added to the container here; the returned view becomes
            // the key later passed to isViewFromObject and destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The page count comes from whichever array useDrawables selects.
            return (useDrawables) ? drawables.length : imageUrls.length;
        }
    }

    /**
     * Back arrow handler: closes the activity.
     */
    @OnClick(R.id.ivLeft)
    void leftClicked() {
        finish();
    }

}
