package com.landania.alls.ir.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landania.alls.ir.R;
import com.landania.alls.ir.other.BaseActivity;

/**
 * Placeholder screen for a part that is not ready yet: the logo and a spinner. Back closes it.
 */
public class ComingSoonActivity extends BaseActivity {

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ivLeft)
    void leftClicked() {
        finish();
    }
}
