/*
 * Connects a CalcsListActivity to its layout. The constructor stores the title TextView in the
 * activity and attaches a click listener to each menu row and to the back icon. Each listener
 * forwards to the matching package-private handler on the activity. Every clickable view is kept
 * in a private field so that unbind can remove its listener. Construct the binding after the
 * layout is set, and call unbind at most once; a second call throws.
 */
package com.landania.alls.ir.calcs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class CalcsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which lets a repeated call be detected.
   */
  private CalcsListActivity target;

  /**
   * These view fields exist only so unbind can detach listeners. The activity keeps no field for
   * these views; it keeps a field only for the title.
   */
  private View view2131296621;

  private View view2131296617;

  private View view2131296610;

  private View view2131296611;

  private View view2131296613;

  private View view2131296612;

  private View view2131296492;

  /**
   * Searches from the window's decor view. All seven clickable IDs and the title must already be
   * present, or the first missing one makes the constructor throw IllegalStateException.
   */
  public CalcsListActivity_ViewBinding(CalcsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalcsListActivity_ViewBinding(final CalcsListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View because only its click matters, not its type. The string names the
    // handler for the error message if the ID is missing.
    view = Utils.findRequiredView(source, R.id.rlSatheMaghta, "method 'satheMaghtaClicked'");
    view2131296621 = view;
    // The debouncing listener collapses rapid repeat taps into a single handler call. Without it,
    // a double tap could start two copies of the same activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.satheMaghtaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOfteVoltage, "method 'ofteVoltageClicked'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ofteVoltageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCableMonaseb, "method 'cableMonasebClicked'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cableMonasebClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCodeCenelec, "method 'rlCodeCenelecCeClicked'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlCodeCenelecCeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCodeVDE, "method 'rlCodeVDEClicked'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlCodeVDEClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCodeMokhaberati, "method 'codeMokhaberatiClicked'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeMokhaberatiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CalcsListActivity target = this.target;
    // target is copied and cleared first. Once it is null, any further unbind call fails here
    // before touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // The anonymous listeners capture the activity. Detaching each one before dropping its field
    // stops the views from keeping the activity reachable after unbind.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
