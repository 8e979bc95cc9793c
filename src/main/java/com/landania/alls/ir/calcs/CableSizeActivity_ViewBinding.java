/*
 * Binds a CableSizeActivity to its layout: the constructor finds each required view by resource
 * ID, stores widgets in the activity's fields, and attaches click listeners that call the
 * activity's handler methods. Each view that gets a listener is also kept in a private field so
 * that unbind can detach it later. The object is used once: construct it after the activity's
 * content view is set, then call unbind once. A second unbind call throws.
 */
package com.landania.alls.ir.calcs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class CableSizeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that is how a repeated unbind call is
   * detected.
   */
  private CableSizeActivity target;

  /**
   * Each private View field holds one view that was given a click listener. Some of these views
   * have no matching activity field, so this field may be the only reference unbind can use to
   * remove the listener.
   */
  private View view2131296602;

  private View view2131296601;

  private View view2131296493;

  private View view2131296603;

  private View view2131296604;

  private View view2131296723;

  private View view2131296492;

  private View view2131296718;

  private View view2131296518;

  private View view2131296525;

  private View view2131296524;

  private View view2131296515;

  private View view2131296532;

  private View view2131296721;

  /**
   * Uses the window's decor view as the search root. The lookups only succeed if the activity has
   * already set its content view; otherwise the first required view is missing and the constructor
   * throws.
   */
  public CableSizeActivity_ViewBinding(CableSizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequired call throws IllegalStateException if the ID is absent or the view has the
   * wrong type. The quoted description string only names the field or method in that error
   * message. A layout that lacks any of these IDs therefore fails at bind time, not at first use.
   */
  public CableSizeActivity_ViewBinding(final CableSizeActivity target, View source) {
    this.target = target;

    // This one local is reused for every clickable view. It carries the view from lookup, through
    // the cast, to storage and listener setup.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvResult2 = Utils.findRequiredViewAsType(source, R.id.tvResult2, "field 'tvResult2'", TextView.class);
    // A view that is both a field and a click target is looked up as a plain View first. It is
    // then cast to the field's type, so the same reference can be both stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rbBar3Fuzz, "field 'rbBar3Fuzz' and method 'rbBar3FuzzClicked'");
    target.rbBar3Fuzz = Utils.castView(view, R.id.rbBar3Fuzz, "field 'rbBar3Fuzz'", RadioButton.class);
    view2131296602 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been released. A rapid double tap therefore runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbBar3FuzzClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbBar1Fuzz, "field 'rbBar1Fuzz' and method 'rbBar1FuzzClicked'");
    target.rbBar1Fuzz = Utils.castView(view, R.id.rbBar1Fuzz, "field 'rbBar1Fuzz'", RadioButton.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbBar1FuzzClicked();
      }
    });
    target.etVoltage = Utils.findRequiredViewAsType(source, R.id.etVoltage, "field 'etVoltage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivLoadUnit, "field 'ivLoadUnit' and method 'ivLoadUnitClicked'");
    target.ivLoadUnit = Utils.castView(view, R.id.ivLoadUnit, "field 'ivLoadUnit'", ImageView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLoadUnitClicked();
      }
    });
    target.etLoad = Utils.findRequiredViewAsType(source, R.id.etLoad, "field 'etLoad'", EditText.class);
    target.etPowerFactor = Utils.findRequiredViewAsType(source, R.id.etPowerFactor, "field 'etPowerFactor'", EditText.class);
    target.etVoltageDrop = Utils.findRequiredViewAsType(source, R.id.etVoltageDrop, "field 'etVoltageDrop'", EditText.class);
    target.etCableLength = Utils.findRequiredViewAsType(source, R.id.etCableLength, "field 'etCableLength'", EditText.class);
    target.tvConductorMaterial = Utils.findRequiredViewAsType(source, R.id.tvConductorMaterial, "field 'tvConductorMaterial'", TextView.class);
    // The field name and the resource ID differ here. Renaming either one must keep this pairing,
    // or the binding fails at runtime.
    target.tvInsulation = Utils.findRequiredViewAsType(source, R.id.tvJenseAyegh, "field 'tvInsulation'", TextView.class);
    target.tvInstallation = Utils.findRequiredViewAsType(source, R.id.tvInstallation, "field 'tvInstallation'", TextView.class);
    target.tvAmbientTemp = Utils.findRequiredViewAsType(source, R.id.tvAmbientTemp, "field 'tvAmbientTemp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbMulticore, "field 'rbMulticore' and method 'rbMulticoreClicked'");
    target.rbMulticore = Utils.castView(view, R.id.rbMulticore, "field 'rbMulticore'", RadioButton.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbMulticoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbSepatedCore, "field 'rbSepatedCore' and method 'rbSepatedCoreClicked'");
    target.rbSepatedCore = Utils.castView(view, R.id.rbSepatedCore, "field 'rbSepatedCore'", RadioButton.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbSepatedCoreClicked();
      }
    });
    target.tvNoOfCores = Utils.findRequiredViewAsType(source, R.id.tvNoOfCores, "field 'tvNoOfCores'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDropHelp, "field 'tvDropHelp' and method 'tvDropHelpClicked'");
    target.tvDropHelp = Utils.castView(view, R.id.tvDropHelp, "field 'tvDropHelp'", TextView.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDropHelpClicked();
      }
    });
    target.svContents = Utils.findRequiredViewAsType(source, R.id.svContents, "field 'svContents'", ScrollView.class);
    target.llArrange = Utils.findRequiredViewAsType(source, R.id.llArrange, "field 'llArrange'", LinearLayout.class);
    // The llNoOfCores field is bound to the llNoOfCoresParent view. The llNoOfCores click handler
    // further down is attached to the separate R.id.llNoOfCores view, so the field and the
    // clickable view are two different views.
    target.llNoOfCores = Utils.findRequiredViewAsType(source, R.id.llNoOfCoresParent, "field 'llNoOfCores'", LinearLayout.class);
    // From here on, the views only get click handlers and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked();
      }
    });
    // The copy, conductor-material, insulation, installation, ambient-temperature, core-count and
    // calculate views follow the same pattern. Each is held only in its private field and forwards
    // its click to the named activity method.
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'tvCopyClicked'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCopyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llConductorMaterial, "method 'llConductorMaterialClicked'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llConductorMaterialClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llInsulation, "method 'llInsulationClicked'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llInsulationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llInstallation, "method 'llInstallationClicked'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llInstallationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAmbientTemp, "method 'llAmbientTempClicked'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAmbientTempClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNoOfCores, "method 'llNoOfCoresClicked'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNoOfCoresClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDoCalc, "method 'tvDoCalcClicked'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDoCalcClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before any other work. Any later unbind call then hits the null check and
    // throws, instead of dereferencing views that were already released.
    CableSizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means the activity no longer holds the view tree after
    // unbind. Any handler that runs afterwards and reads these fields will see null.
    target.tvTitle = null;
    target.tvResult = null;
    target.tvResult2 = null;
    target.rbBar3Fuzz = null;
    target.rbBar1Fuzz = null;
    target.etVoltage = null;
    target.ivLoadUnit = null;
    target.etLoad = null;
    target.etPowerFactor = null;
    target.etVoltageDrop = null;
    target.etCableLength = null;
    target.tvConductorMaterial = null;
    target.tvInsulation = null;
    target.tvInstallation = null;
    target.tvAmbientTemp = null;
    target.rbMulticore = null;
    target.rbSepatedCore = null;
    target.tvNoOfCores = null;
    target.tvDropHelp = null;
    target.svContents = null;
    target.llArrange = null;
    target.llNoOfCores = null;

    // Each anonymous listener captures the activity. Removing the listener breaks the
    // view-to-activity reference before the stored view field is dropped.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}
