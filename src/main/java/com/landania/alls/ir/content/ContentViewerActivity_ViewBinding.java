/*
 * Connects ContentViewerActivity's fields to views in its layout and wires the retry label and
 * back arrow to retryClicked and leftClicked. The constructor looks up each view by id, failing at
 * once if one is missing or of the wrong type, and keeps the two clickable views so unbind can
 * detach their listeners. unbind reverses the work and may run only once per binding.
 */
package com.landania.alls.ir.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

import im.delight.android.webview.AdvancedWebView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ContentViewerActivity_ViewBinding implements Unbinder {
  private ContentViewerActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View view7f0900ec;

  private View view7f0901ee;

  @UiThread
  public ContentViewerActivity_ViewBinding(ContentViewerActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentViewerActivity_ViewBinding(final ContentViewerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error message.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.svContents = Utils.findRequiredViewAsType(source, R.id.svContents, "field 'svContents'", ScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.htvContent = Utils.findRequiredViewAsType(source, R.id.htvContent, "field 'htvContent'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRetry, "field 'tvRetry' and method 'retryClicked'");
    target.tvRetry = Utils.castView(view, R.id.tvRetry, "field 'tvRetry'", TextView.class);
    view7f0901ee = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run retryClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'leftClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked();
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", AdvancedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentViewerActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.svContents = null;
    target.tvContent = null;
    target.htvContent = null;
    target.tvRetry = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.webview = null;

    // Listeners are removed so the detached views no longer call into the activity.
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
