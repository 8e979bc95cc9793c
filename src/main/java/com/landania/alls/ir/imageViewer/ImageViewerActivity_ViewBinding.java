/*
 * Links ImageViewerActivity's spinner, touch image view and title to its layout and routes clicks
 * on the back arrow to leftClicked. Views are looked up from the given root, or from the window's
 * decor view, and a missing or mistyped view makes the constructor throw. unbind nulls the fields
 * and removes the click listener, and throws if called twice.
 */
package com.landania.alls.ir.imageViewer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ortiz.touchview.TouchImageView;
import com.landania.alls.ir.R;

public class ImageViewerActivity_ViewBinding implements Unbinder {
  private ImageViewerActivity target;

  private View view7f0900ec;

  @UiThread
  public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewerActivity_ViewBinding(final ImageViewerActivity target, View source) {
    this.target = target;

    View view;
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.touchImageView = Utils.findRequiredViewAsType(source, R.id.touchImageView, "field 'touchImageView'", TouchImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The back arrow has no field in the activity, so it is looked up only to attach the listener
    // and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    view7f0900ec = view;
    // The debouncing listener drops clicks that arrive in quick succession, so finish is not
    // requested twice by a double tap.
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
    ImageViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.touchImageView = null;
    target.tvTitle = null;

    // Removing the listener stops a later click from calling leftClicked after the bindings are
    // cleared.
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
