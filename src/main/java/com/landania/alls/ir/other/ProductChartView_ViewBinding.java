/*
 * ButterKnife binding for the plain chart view. Its constructor looks up lcvChart and tvTitle by
 * ID in the source view and assigns them to the target, failing on a missing or mistyped view.
 * unbind nulls both fields and throws if called after the bindings are gone.
 */
package com.landania.alls.ir.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

import lecho.lib.hellocharts.view.LineChartView;

public class ProductChartView_ViewBinding implements Unbinder {
  private ProductChartView target;

  public ProductChartView_ViewBinding(ProductChartView target) {
    // The target serves as its own source, so the child views are found inside it.
    this(target, target);
  }

  public ProductChartView_ViewBinding(ProductChartView target, View source) {
    this.target = target;

    target.lcvChart = Utils.findRequiredViewAsType(source, R.id.lcvChart, "field 'lcvChart'", LineChartView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductChartView target = this.target;
    // Calling unbind twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcvChart = null;
    target.tvTitle = null;
  }
}
