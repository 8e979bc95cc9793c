/*
 * Shows the welcome layout and leads on to MainActivity when tvDone is tapped.
 */
package com.landania.alls.ir.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landania.alls.ir.R;
import com.landania.alls.ir.other.BaseActivity;

/**
 * Welcome screen; tvDone continues into the app's main screen.
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.tvDone)
    TextView tvDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvDone)
    void doneClicked() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the welcome screen from the back stack, so going back from
        // MainActivity does not return here.
        finish();
    }
}
