/*
 * Connects CableCodeCENELECActivity to its layout. The constructor finds two text views and writes
 * them into the activity's fields. It then finds fourteen clickable views, keeps each in a field
 * of this class and gives each a debouncing click listener that calls the matching no-argument
 * method on the activity. It must be built after the layout is in place, because each lookup
 * throws when its id is absent. unbind detaches every listener and nulls every reference, and it
 * may run only once.
 */
package com.landania.alls.ir.calcs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class CableCodeCENELECActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * released, which unbind checks.
   */
  private CableCodeCENELECActivity target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener; the activity has
   * no field for it.
   */
  private View vStandard;

  private View vVoltage;

  private View vInsulation;

  private View vMaterialCovering;

  private View vSheatMaterial;

  private View vTarkibeFaseleh;

  private View vTarkibeKhaas;

  private View vConductorMaterial;

  private View vConductorType;

  private View vNoOfStrings;

  private View vZarb;

  private View vCondSize;

  private View tvCopy;

  private View ivLeft;

  /**
   * Searches the window's decor view, which holds the content set by setContentView, so calling
   * this before the layout is set makes the first lookup throw.
   */
  public CableCodeCENELECActivity_ViewBinding(CableCodeCENELECActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CableCodeCENELECActivity_ViewBinding(final CableCodeCENELECActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType casts the match to TextView and throws IllegalStateException naming
    // the field when the id is missing, so a layout without tvTitle or tvResult fails here rather
    // than later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    // One local is reused for every clickable view, so each is copied into its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.vStandard, "method 'vStandardClicked'");
    vStandard = view;
    // The anonymous listener captures the final target parameter, so every listener keeps the
    // activity reachable until unbind removes it. The debouncing base class ignores a second click
    // that comes before its posted re-enable runs, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vStandardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vVoltage, "method 'vVoltageClicked'");
    vVoltage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vVoltageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vInsulation, "method 'vInsulationClicked'");
    vInsulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vInsulationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vMaterialCovering, "method 'vMaterialCoveringClicked'");
    vMaterialCovering = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vMaterialCoveringClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vSheatMaterial, "method 'vSheatMaterialClicked'");
    vSheatMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vSheatMaterialClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vTarkibeFaseleh, "method 'vTarkibeFaselehClicked'");
    vTarkibeFaseleh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vTarkibeFaselehClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vTarkibeKhaas, "method 'vTarkibeKhaasClicked'");
    vTarkibeKhaas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vTarkibeKhaasClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vConductorMaterial, "method 'vConductorMaterialClicked'");
    vConductorMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vConductorMaterialClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vConductorType, "method 'vConductorTypeClicked'");
    vConductorType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vConductorTypeClicked();
      }
    });
    // The id vNoOfStrings is wired to vTedadeReshtehClicked, not to a method named after the id.
    // The description string names that method, so the error for a missing id points at this
    // handler.
    view = Utils.findRequiredView(source, R.id.vNoOfStrings, "method 'vTedadeReshtehClicked'");
    vNoOfStrings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vTedadeReshtehClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vZarb, "method 'vZarbClicked'");
    vZarb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vZarbClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vCondSize, "method 'vCondSizeClicked'");
    vCondSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vCondSizeClicked();
      }
    });
    // tvCopy and ivLeft follow the same pattern as the views above; their handlers are
    // tvCopyClicked and leftClicked.
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'tvCopyClicked'");
    tvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCopyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
    ivLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a second call sees null and
    // throws instead of touching views that were already released.
    CableCodeCENELECActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields live on the activity, so they are cleared there; without this step the activity
    // would keep stale views after unbind.
    target.tvTitle = null;
    target.tvResult = null;

    // Removing each listener drops the reference it holds to the activity, and nulling the view
    // field leaves this binding holding nothing.
    vStandard.setOnClickListener(null);
    vStandard = null;
    vVoltage.setOnClickListener(null);
    vVoltage = null;
    vInsulation.setOnClickListener(null);
    vInsulation = null;
    vMaterialCovering.setOnClickListener(null);
    vMaterialCovering = null;
    vSheatMaterial.setOnClickListener(null);
    vSheatMaterial = null;
    vTarkibeFaseleh.setOnClickListener(null);
    vTarkibeFaseleh = null;
    vTarkibeKhaas.setOnClickListener(null);
    vTarkibeKhaas = null;
    vConductorMaterial.setOnClickListener(null);
    vConductorMaterial = null;
    vConductorType.setOnClickListener(null);
    vConductorType = null;
    vNoOfStrings.setOnClickListener(null);
    vNoOfStrings = null;
    vZarb.setOnClickListener(null);
    vZarb = null;
    vCondSize.setOnClickListener(null);
    vCondSize = null;
    tvCopy.setOnClickListener(null);
    tvCopy = null;
    ivLeft.setOnClickListener(null);
    ivLeft = null;
  }
}
