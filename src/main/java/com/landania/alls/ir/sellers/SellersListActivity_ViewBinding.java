/*
 * Binds SellersListActivity's views and click handlers by resource id, and clears them again in
 * unbind. The constructor looks up each required view, stores it in the activity's fields, and
 * attaches debouncing click listeners that call the activity's handler methods. It keeps the
 * clickable views so unbind can remove their listeners. unbind may run only once, because a second
 * call throws.
 */
package com.landania.alls.ir.sellers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.landania.alls.ir.R;

public class SellersListActivity_ViewBinding implements Unbinder {
  private SellersListActivity target;

  private View view7f0901d9;

  private View view7f0900ec;

  private View view7f0901ee;

  public SellersListActivity_ViewBinding(SellersListActivity target) {
    // Searches the window's decor view, so it has to run after setContentView, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SellersListActivity_ViewBinding(final SellersListActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is absent or the view has the wrong type;
    // the quoted text names the field in that error.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvLocation is both a bound field and a click target, so it is found once, then cast for the
    // field and wired for the click.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'tvLocationClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLocationClicked();
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'retryClicked'");
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SellersListActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind fails instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.xRecyclerView = null;

    // Removing the listeners stops the views from keeping references that lead back to the
    // activity after unbinding.
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
  }
}
