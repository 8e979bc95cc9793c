/*
 * Wires CableCodeVDEActivity to its layout. The constructor looks up tvTitle and tvResult and
 * writes them into the activity. It then finds thirteen clickable views, keeps each one here and
 * attaches a debouncing listener that calls a no-argument handler on the activity. Every lookup
 * uses a required variant, so any id missing from the source view aborts construction with an
 * exception. unbind undoes all of this in one pass and may run only once per instance; after it,
 * clicks no longer reach the activity.
 */
package com.landania.alls.ir.calcs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class CableCodeVDEActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null, and that null is the only guard against a
   * second unbind.
   */
  private CableCodeVDEActivity target;

  /**
   * The stored views below exist only for unbind, which needs them to clear their listeners.
   */
  private View vStandard;

  private View vConductorMaterial;

  private View vInsulation;

  private View vHefaz;

  private View vArmor;

  private View vSheatMaterial;

  private View vHadieMohafez;

  private View vNoOfStrings;

  private View vSatheMaghta;

  private View vConductorType;

  private View vVoltage;

  private View tvCopy;

  private View ivLeft;

  /**
   * Binds against the activity's window decor view, so the content view must be set first.
   */
  public CableCodeVDEActivity_ViewBinding(CableCodeVDEActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CableCodeVDEActivity_ViewBinding(final CableCodeVDEActivity target, View source) {
    this.target = target;

    // The string argument is used only in the exception message, raised when the id is not found
    // or the view cannot be cast to TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.vStandard, "method 'vStandardClicked'");
    vStandard = view;
    // Because target is final and captured, each listener holds the activity. The debouncing base
    // class lets one click through and ignores others until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vStandardClicked();
      }
    });
    // The id vConductorMaterial routes to vJenseHadiClicked. Ids and handler names do not match
    // here, so search by handler name when tracing a click.
    view = Utils.findRequiredView(source, R.id.vConductorMaterial, "method 'vJenseHadiClicked'");
    vConductorMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vJenseHadiClicked();
      }
    });
    // The same mismatch holds for vInsulation, which calls vAyeghClicked, and for vSheatMaterial
    // below, which calls vRookeshClicked.
    view = Utils.findRequiredView(source, R.id.vInsulation, "method 'vAyeghClicked'");
    vInsulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vAyeghClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vHefaz, "method 'vHefazClicked'");
    vHefaz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vHefazClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vArmor, "method 'vArmorClicked'");
    vArmor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vArmorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vSheatMaterial, "method 'vRookeshClicked'");
    vSheatMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vRookeshClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vHadieMohafez, "method 'vHadieMohafezClicked'");
    vHadieMohafez = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vHadieMohafezClicked();
      }
    });
    // vNoOfStrings calls vTedadeReshtehClicked.
    view = Utils.findRequiredView(source, R.id.vNoOfStrings, "method 'vTedadeReshtehClicked'");
    vNoOfStrings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vTedadeReshtehClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vSatheMaghta, "method 'vSatheMaghtaClicked'");
    vSatheMaghta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vSatheMaghtaClicked();
      }
    });
    // vConductorType calls vNoeHadiClicked, not a handler named after the id.
    view = Utils.findRequiredView(source, R.id.vConductorType, "method 'vNoeHadiClicked'");
    vConductorType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vNoeHadiClicked();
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
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'tvCopyClicked'");
    tvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCopyClicked();
      }
    });
    // ivLeft is the last binding; its handler is leftClicked.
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
    CableCodeVDEActivity target = this.target;
    // If unbind has already run, target is null and this throws IllegalStateException before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the two activity fields that were set at the top of the constructor.
    target.tvTitle = null;
    target.tvResult = null;

    // Each listener is removed before its field is nulled. Skipping the removal would leave the
    // view holding a listener that still calls into the activity.
    vStandard.setOnClickListener(null);
    vStandard = null;
    vConductorMaterial.setOnClickListener(null);
    vConductorMaterial = null;
    vInsulation.setOnClickListener(null);
    vInsulation = null;
    vHefaz.setOnClickListener(null);
    vHefaz = null;
    vArmor.setOnClickListener(null);
    vArmor = null;
    vSheatMaterial.setOnClickListener(null);
    vSheatMaterial = null;
    vHadieMohafez.setOnClickListener(null);
    vHadieMohafez = null;
    vNoOfStrings.setOnClickListener(null);
    vNoOfStrings = null;
    vSatheMaghta.setOnClickListener(null);
    vSatheMaghta = null;
    vConductorType.setOnClickListener(null);
    vConductorType = null;
    vVoltage.setOnClickListener(null);
    vVoltage = null;
    tvCopy.setOnClickListener(null);
    tvCopy = null;
    ivLeft.setOnClickListener(null);
    ivLeft = null;
  }
}
