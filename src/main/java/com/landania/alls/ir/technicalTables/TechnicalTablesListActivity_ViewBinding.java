/*
 * Finds the activity's progress bar, title and XRecyclerView under a root view and assigns them to
 * its fields, then attaches debounced click listeners on the left icon and retry text that call
 * the activity's methods. Unbind clears those fields and listeners, and calling it twice throws.
 */
package com.landania.alls.ir.technicalTables;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.landania.alls.ir.R;

public class TechnicalTablesListActivity_ViewBinding implements Unbinder {
  private TechnicalTablesListActivity target;

  /**
   * Kept so unbind can detach this view's listener.
   */
  private View ivLeftView;

  private View tvRetryView;

  public TechnicalTablesListActivity_ViewBinding(TechnicalTablesListActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TechnicalTablesListActivity_ViewBinding(final TechnicalTablesListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, naming the field in the
    // message.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.leftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'retryClicked'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.retryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TechnicalTablesListActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.tvTitle = null;
    target.xRecyclerView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
