/*
 * Finds TableViewerActivity's title and image-list views and its back button in a source view. It
 * assigns the first two to the activity's fields and routes back-button clicks to leftClicked, and
 * unbind undoes these steps.
 */
package com.landania.alls.ir.technicalTables;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

/**
 * Binds the title and the image list of TableViewerActivity and its back button. It can be
 * unbound only once.
 */
public class TableViewerActivity_ViewBinding implements Unbinder {
  private TableViewerActivity target;

  private View ivLeft;

  public TableViewerActivity_ViewBinding(TableViewerActivity target) {
    // With only the activity given, the window's decor view is the source, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TableViewerActivity_ViewBinding(final TableViewerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    ivLeft = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls leftClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TableViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llImages = null;

    // The listener is removed from the kept button view so that the view no longer refers to the
    // activity.
    ivLeft.setOnClickListener(null);
    ivLeft = null;
  }
}
