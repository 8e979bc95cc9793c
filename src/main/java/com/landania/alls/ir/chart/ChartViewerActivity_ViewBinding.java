/*
 * Connects ChartViewerActivity's fields and click handlers to views under a layout root. The
 * constructor finds each required view by id, assigns six fields and attaches seven debouncing
 * click listeners that call the handler methods. It keeps the clickable views so that unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.landania.alls.ir.chart;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class ChartViewerActivity_ViewBinding implements Unbinder {
  private ChartViewerActivity target;

  private View tvFromDateView;

  private View tvToDateView;

  private View ivLeftView;

  private View tvPast3monthView;

  private View tvPast6monthView;

  private View tvPastYearView;

  private View tvShowView;

  /**
   * Uses the window's decor view as root, so setContentView must run before binding, as onCreate
   * does.
   */
  public ChartViewerActivity_ViewBinding(ChartViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartViewerActivity_ViewBinding(final ChartViewerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.cvChart = Utils.findRequiredViewAsType(source, R.id.cvChart, "field 'cvChart'", CardView.class);
    target.svContents = Utils.findRequiredViewAsType(source, R.id.svContents, "field 'svContents'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvFromDate is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tvFromDate, "field 'tvFromDate' and method 'tvFromDateClicked'");
    target.tvFromDate = Utils.castView(view, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
    tvFromDateView = view;
    // The debouncing listener ignores a click arriving right after another, which limits repeat
    // dialogs or requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFromDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToDate, "field 'tvToDate' and method 'tvToDateClicked'");
    target.tvToDate = Utils.castView(view, R.id.tvToDate, "field 'tvToDate'", TextView.class);
    tvToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvToDateClicked();
      }
    });
    // ivLeft has only a click handler, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPast3month, "method 'tvPast3monthClicked'");
    tvPast3monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPast3monthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPast6month, "method 'tvPast6monthClicked'");
    tvPast6monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPast6monthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPastYear, "method 'tvPastYearClicked'");
    tvPastYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPastYearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShow, "method 'tvShowClicked'");
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvShowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran.
    ChartViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that a second call hits the exception above.
    this.target = null;

    target.pbLoading = null;
    target.cvChart = null;
    target.svContents = null;
    target.tvTitle = null;
    target.tvFromDate = null;
    target.tvToDate = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    tvFromDateView.setOnClickListener(null);
    tvFromDateView = null;
    tvToDateView.setOnClickListener(null);
    tvToDateView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvPast3monthView.setOnClickListener(null);
    tvPast3monthView = null;
    tvPast6monthView.setOnClickListener(null);
    tvPast6monthView = null;
    tvPastYearView.setOnClickListener(null);
    tvPastYearView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
  }
}
