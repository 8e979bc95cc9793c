/*
 * Connects a CommentsActivity to its layout: the constructor finds each required view by id,
 * stores it in the activity's fields, and attaches debouncing click listeners that call
 * sendClicked and leftClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and may run only once per binding.
 */
package com.landania.alls.ir.comments;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  private View view7f0901ef;

  private View view7f0900ec;

  public CommentsActivity_ViewBinding(CommentsActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that message.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'sendClicked'");
    view7f0901ef = view;
    // The debouncing listener drops a click that comes right after another, on top of the waiting
    // guard in reqSave.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.leftClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.tvTitle = null;
    target.etName = null;
    target.etContact = null;
    target.etSubject = null;
    target.etDesc = null;

    // Listeners are detached so the views no longer hold the activity through these anonymous
    // classes.
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
