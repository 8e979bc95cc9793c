package com.landania.alls.ir.technicalTables;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landania.alls.ir.R;
import com.landania.alls.ir.imageViewer.ImageViewerActivity;
import com.landania.alls.ir.other.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the images of the TechnicalTable last posted sticky on EventBus, each under its title,
 * with the "title" extra as the screen title. Tapping an image opens it zoomable in
 * ImageViewerActivity.
 */
public class TableViewerActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llImages)
    LinearLayout llImages;

    /**
     * The table on screen. The sticky table is delivered again on every onStart, and is only
     * drawn when it differs from this one.
     */
    TechnicalTable technicalTable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_viewer);
        ButterKnife.bind(this);

        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TechnicalTable event) {
        if (event == technicalTable)
            return;
        technicalTable = event;

        llImages.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(this);
        String[] images = event.getImages();
        String[] titles = event.getTitles();
        for (int i = 0; i < images.length; i++) {
            final String imageUrl = images[i];
            final String title = titles[i];
            View vImage = mInflater.inflate(R.layout.item_table_image, llImages, false);
            ((TextView) vImage.findViewById(R.id.tvTitle)).setText(title);
            ImageView ivImage = vImage.findViewById(R.id.ivImage);
            Glide.with(this).load(imageUrl).into(ivImage);
            ivImage.setOnClickListener(view -> {
                Intent intent = new Intent(this, ImageViewerActivity.class);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("title", title);
                startActivity(intent);
            });
            llImages.addView(vImage);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ivLeft)
    void leftClicked() {
        finish();
    }
}
