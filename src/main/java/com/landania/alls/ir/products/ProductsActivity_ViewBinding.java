/*
 * Wires ProductsActivity's annotated views and its back-arrow click to the inflated layout, and
 * undoes that wiring in unbind.
 */
package com.landania.alls.ir.products;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

import me.relex.circleindicator.CircleIndicator;

public class ProductsActivity_ViewBinding implements Unbinder {
  private ProductsActivity target;

  private View ivLeft;

  @UiThread
  public ProductsActivity_ViewBinding(ProductsActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run when
    // binding starts.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductsActivity_ViewBinding(final ProductsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all of these views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    ivLeft = view;
    // The debouncing listener ignores rapid repeat clicks before it calls leftClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pbLoading = null;
    target.viewPager = null;
    target.circleIndicator = null;

    // Drops the listener so the view stops holding a reference back to the activity.
    ivLeft.setOnClickListener(null);
    ivLeft = null;
  }
}
