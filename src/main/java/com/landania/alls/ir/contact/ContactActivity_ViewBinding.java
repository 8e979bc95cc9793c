/*
 * Connects ContactActivity's ButterKnife fields to views found under a root view, which is the
 * window's decor view by default. Clicks on tvRetry and ivLeft are routed to retryClicked and
 * leftClicked through debouncing listeners. unbind nulls the fields, detaches both listeners and
 * may be called only once.
 */
package com.landania.alls.ir.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View tvRetryView;

  private View ivLeftView;

  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and castView fail when an id is absent or the view has the wrong type; the
   * quoted text names the field and method in that failure's message.
   */
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.svContents = Utils.findRequiredViewAsType(source, R.id.svContents, "field 'svContents'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvRetry, "field 'tvRetry' and method 'retryClicked'");
    target.tvRetry = Utils.castView(view, R.id.tvRetry, "field 'tvRetry'", TextView.class);
    // The raw views are kept so that unbind can detach their listeners later.
    tvRetryView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling retryClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClicked();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'leftClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.llMain = null;
    target.svContents = null;
    target.tvRetry = null;
    target.title_tv = null;
    target.ivLeft = null;

    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
