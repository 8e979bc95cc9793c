/*
 * Binds a ComingSoonActivity's logo image and loading bar from a view tree and sends taps on the
 * left icon to its leftClicked method. unbind undoes these bindings. The one-argument constructor
 * searches the activity window's decor view, so it works only after the content view is set.
 */
package com.landania.alls.ir.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class ComingSoonActivity_ViewBinding implements Unbinder {
  private ComingSoonActivity target;

  /**
   * Holds the clicked view so unbind can detach its listener.
   */
  private View view2131296492;

  public ComingSoonActivity_ViewBinding(ComingSoonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComingSoonActivity_ViewBinding(final ComingSoonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another view type, so a layout
    // mismatch fails at bind time rather than later.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    view2131296492 = view;
    // The debouncing listener ignores rapid repeat taps, so leftClicked is not queued twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComingSoonActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.pbLoading = null;

    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
