/*
 * Connects a CableSelectActivity to its layout. The constructor looks up twelve views by id and
 * stores them in the activity's fields. It then finds twelve clickable views and gives each a
 * listener that calls the matching activity method. This object keeps its own references to the
 * clickable views so that unbind() can remove those listeners later. unbind() clears the
 * activity's fields, the listeners and those references, and it works once only: a second call
 * throws IllegalStateException.
 */
package com.landania.alls.ir.calcs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;
import com.landania.alls.ir.other.CustomViewPager;

public class CableSelectActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null is how a repeated unbind() is
   * detected.
   */
  private CableSelectActivity target;

  /**
   * The activity has no fields for the clickable views, so each one is held here for the sole
   * purpose of removing its listener in unbind().
   */
  private View ivLeftView;
  private View txtShowTableStep1View;
  private View txtShowTableStep2View;
  private View txtShowTableStep3View;
  private View tvPage1NextView;
  private View tvPage2NextView;
  private View llMizaneMoghavematSarmaView;
  private View llMoghavematMohitView;
  private View llMoghavematKhorandegiView;
  private View llMizaneMohavematSholeView;
  private View llGazhayeKhatarnakView;
  private View llHalogenFreeView;

  public CableSelectActivity_ViewBinding(CableSelectActivity target) {
    // The window's decor view is the root for every id lookup. The activity's content view must
    // therefore already be set, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public CableSelectActivity_ViewBinding(final CableSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted description names the field in the error. A layout missing any of these ids therefore
    // fails at bind time instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.txtSelectCableResult = Utils.findRequiredViewAsType(source, R.id.txtSelectCableResult, "field 'txtSelectCableResult'", TextView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", CustomViewPager.class);
    // The lookup uses the id R.id.tvMizaneMoghavematSarma, whose spelling differs from the field
    // name tvMizaneMohavematSarma.
    target.tvMizaneMohavematSarma = Utils.findRequiredViewAsType(source, R.id.tvMizaneMoghavematSarma, "field 'tvMizaneMohavematSarma'", TextView.class);
    target.tvMoghavematMohit = Utils.findRequiredViewAsType(source, R.id.tvMoghavematMohit, "field 'tvMoghavematMohit'", TextView.class);
    target.tvMoghavematKhorandegi = Utils.findRequiredViewAsType(source, R.id.tvMoghavematKhorandegi, "field 'tvMoghavematKhorandegi'", TextView.class);
    target.tvMizaneMohavematShole = Utils.findRequiredViewAsType(source, R.id.tvMizaneMohavematShole, "field 'tvMizaneMohavematShole'", TextView.class);
    target.tvGazhayeKhatarnak = Utils.findRequiredViewAsType(source, R.id.tvGazhayeKhatarnak, "field 'tvGazhayeKhatarnak'", TextView.class);
    target.tvHalogenFree = Utils.findRequiredViewAsType(source, R.id.tvHalogenFree, "field 'tvHalogenFree'", TextView.class);
    target.svPage1 = Utils.findRequiredViewAsType(source, R.id.svPage1, "field 'svPage1'", ScrollView.class);
    target.rlPage2 = Utils.findRequiredViewAsType(source, R.id.rlPage2, "field 'rlPage2'", RelativeLayout.class);
    target.rlPage3 = Utils.findRequiredViewAsType(source, R.id.rlPage3, "field 'rlPage3'", RelativeLayout.class);
    // The local variable view is reused for every clickable lookup, and each result is copied into
    // its own field before its listener is attached.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    ivLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // leftClicked once. The anonymous class captures target, which ties the view to the activity
    // until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShowTableStep1, "method 'txtShowTableStep1Clicked'");
    txtShowTableStep1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtShowTableStep1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShowTableStep2, "method 'txtShowTableStep2Clicked'");
    txtShowTableStep2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtShowTableStep2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShowTableStep3, "method 'txtShowTableStep3Clicked'");
    txtShowTableStep3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtShowTableStep3Clicked();
      }
    });
    // The two page-advance buttons follow the same pattern: their own field, plus a listener that
    // calls the activity's handler.
    view = Utils.findRequiredView(source, R.id.tvPage1Next, "method 'tvPage1NextClicked'");
    tvPage1NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPage1NextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPage2Next, "method 'tvPage2NextClicked'");
    tvPage2NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPage2NextClicked();
      }
    });
    // Each of the six option rows forwards its click to its own handler. The "method '...'" text
    // only appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.llMizaneMoghavematSarma, "method 'llMizaneMoghavematSarmaClicked'");
    llMizaneMoghavematSarmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llMizaneMoghavematSarmaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMoghavematMohit, "method 'llMoghavematMohitClicked'");
    llMoghavematMohitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llMoghavematMohitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMoghavematKhorandegi, "method 'llMoghavematKhorandegiClicked'");
    llMoghavematKhorandegiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llMoghavematKhorandegiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMizaneMohavematShole, "method 'llMizaneMohavematSholeClicked'");
    llMizaneMohavematSholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llMizaneMohavematSholeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llGazhayeKhatarnak, "method 'llGazhayeKhatarnakClicked'");
    llGazhayeKhatarnakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llGazhayeKhatarnakClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llHalogenFree, "method 'llHalogenFreeClicked'");
    llHalogenFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llHalogenFreeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local before the field is cleared, so the lines below can still
    // reach the activity's fields.
    CableSelectActivity target = this.target;
    // This guard turns a second unbind() into an IllegalStateException instead of a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields removes its references to the layout. Any code that reads
    // these fields after unbinding will see null.
    target.tvTitle = null;
    target.txtSelectCableResult = null;
    target.vpPager = null;
    target.tvMizaneMohavematSarma = null;
    target.tvMoghavematMohit = null;
    target.tvMoghavematKhorandegi = null;
    target.tvMizaneMohavematShole = null;
    target.tvGazhayeKhatarnak = null;
    target.tvHalogenFree = null;
    target.svPage1 = null;
    target.rlPage2 = null;
    target.rlPage3 = null;

    // Removing each listener drops the anonymous object that captured the activity, and clearing
    // the field drops this object's reference to the view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    txtShowTableStep1View.setOnClickListener(null);
    txtShowTableStep1View = null;
    txtShowTableStep2View.setOnClickListener(null);
    txtShowTableStep2View = null;
    txtShowTableStep3View.setOnClickListener(null);
    txtShowTableStep3View = null;
    tvPage1NextView.setOnClickListener(null);
    tvPage1NextView = null;
    tvPage2NextView.setOnClickListener(null);
    tvPage2NextView = null;
    llMizaneMoghavematSarmaView.setOnClickListener(null);
    llMizaneMoghavematSarmaView = null;
    llMoghavematMohitView.setOnClickListener(null);
    llMoghavematMohitView = null;
    llMoghavematKhorandegiView.setOnClickListener(null);
    llMoghavematKhorandegiView = null;
    llMizaneMohavematSholeView.setOnClickListener(null);
    llMizaneMohavematSholeView = null;
    llGazhayeKhatarnakView.setOnClickListener(null);
    llGazhayeKhatarnakView = null;
    llHalogenFreeView.setOnClickListener(null);
    llHalogenFreeView = null;
  }
}
