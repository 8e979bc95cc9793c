/*
 * Menu screen that opens the cable and electrical calculators. onCreate inflates the layout, binds
 * views with ButterKnife and sets the title text. Each tapped row then launches its own activity,
 * and the back icon closes this screen.
 */
package com.landania.alls.ir.calcs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landania.alls.ir.R;
import com.landania.alls.ir.other.BaseActivity;

public class CalcsListActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calcs_list);
        // Binding must come after setContentView, because the generated binding searches the
        // window's decor view. tvTitle is null until this call returns.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.technical_calculat));
    }

    @OnClick(R.id.rlSatheMaghta)
    void satheMaghtaClicked() {
        // Each row starts its target activity with an explicit Intent and does not finish this
        // one. Pressing back from the tool returns to this list.
        startActivity(new Intent(this,CableSizeActivity.class));
    }

    @OnClick(R.id.rlOfteVoltage)
    void ofteVoltageClicked() {
        startActivity(new Intent(this,VoltageDropActivity.class));
    }

    @OnClick(R.id.rlCableMonaseb)
    void cableMonasebClicked() {
        startActivity(new Intent(this,CableSelectActivity.class));
    }

    @OnClick(R.id.rlCodeCenelec)
    void rlCodeCenelecCeClicked() {
        startActivity(new Intent(this,CableCodeCENELECActivity.class));
    }

    @OnClick(R.id.rlCodeVDE)
    void rlCodeVDEClicked() {
        startActivity(new Intent(this,CableCodeVDEActivity.class));
    }

    @OnClick(R.id.rlCodeMokhaberati)
    void codeMokhaberatiClicked() {
        startActivity(new Intent(this,CableCodeTelephoneActivity.class));
    }

    @OnClick(R.id.ivLeft)
    void leftClicked() {
        // Closing this activity returns to whatever screen launched the list.
        finish();
    }
}
