/*
 * Shows one image from the "imageUrl" intent extra in a zoomable view, titled by the "title"
 * extra. onCreate shows the spinner and asks Glide for the image as a Bitmap, delivered to an
 * anonymous target. Success places the bitmap in the touch view and failure shows a warning toast;
 * both hide the spinner. The back arrow finishes the activity.
 */
package com.landania.alls.ir.imageViewer;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ortiz.touchview.TouchImageView;
import com.landania.alls.ir.R;
import com.landania.alls.ir.other.BaseActivity;
import com.landania.alls.ir.other.Dialogs;

public class ImageViewerActivity extends BaseActivity {

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.touchImageView)
    TouchImageView touchImageView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_viewer);
        ButterKnife.bind(this);

        // Tints the spinner's indeterminate drawable by multiplying it with the dark primary
        // colour.
        pbLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);

        tvTitle.setText(getIntent().getStringExtra("title"));

        // The spinner stays until the bitmap arrives or the load fails.
        pbLoading.setVisibility(View.VISIBLE);
        // Glide.with(this) ties the request to this activity's lifecycle, so it is cleared when
        // the activity is destroyed.
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getStringExtra("imageUrl"))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        pbLoading.setVisibility(View.GONE);
                        touchImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        pbLoading.setVisibility(View.GONE);
                        // The toast is the only error feedback; nothing here retries the load.
                        Dialogs.showToast(ImageViewerActivity.this, getString(R.string.error_in_connection_please_try_again), Toast.LENGTH_SHORT, Dialogs.ToastType.WARNING);
                    }
                });
    }


    @OnClick(R.id.ivLeft)
    void leftClicked(){
        finish();
    }

}
