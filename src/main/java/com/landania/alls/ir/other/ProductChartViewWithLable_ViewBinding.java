/*
 * ButterKnife binding for the labelled chart view. Its constructor finds lcvChart and tvTitle by
 * ID in the source view and stores them in the target's fields, failing if either is missing or of
 * the wrong type. unbind clears both fields and throws if the bindings were already cleared.
 */
package com.landania.alls.ir.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

import lecho.lib.hellocharts.view.LineChartView;

public class ProductChartViewWithLable_ViewBinding implements Unbinder {
  private ProductChartViewWithLable target;

  public ProductChartViewWithLable_ViewBinding(ProductChartViewWithLable target) {
    // With one argument, the target itself is searched for the bound child views.
    this(target, target);
  }

  public ProductChartViewWithLable_ViewBinding(ProductChartViewWithLable target, View source) {
    this.target = target;

    target.lcvChart = Utils.findRequiredViewAsType(source, R.id.lcvChart, "field 'lcvChart'", LineChartView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductChartViewWithLable target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcvChart = null;
    target.tvTitle = null;
  }
}
