/*
 * Connects CableCodeTelephoneActivity to its layout. Two text views are looked up and stored into
 * the activity's tvTitle and tvResult. Twelve clickable views are found, stored in this object's
 * fields and each given a debouncing listener that forwards the click to one activity method. All
 * lookups run against one source view, so it must contain every id or construction stops with an
 * exception. unbind reverses this work, and a second call throws.
 */
package com.landania.alls.ir.calcs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class CableCodeTelephoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses its null state to refuse a
   * repeat call.
   */
  private CableCodeTelephoneActivity target;

  /**
   * Kept only so that unbind can reach the view again and detach its listener.
   */
  private View vCableType;

  private View vInsulation;

  private View vHefaz;

  private View vPosheh;

  private View vSheatMaterial;

  private View vTedadeExtrod;

  private View vHadi;

  private View vNoeStrend;

  private View vTarheStrend;

  private View vArmor;

  private View tvCopy;

  private View ivLeft;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public CableCodeTelephoneActivity_ViewBinding(CableCodeTelephoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CableCodeTelephoneActivity_ViewBinding(final CableCodeTelephoneActivity target,
      View source) {
    this.target = target;

    // Each assignment writes straight into the activity. The activity must therefore declare
    // tvTitle and tvResult as non-private fields that accept a TextView, visible from this
    // package.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.vCableType, "method 'vCableTypeClicked'");
    vCableType = view;
    // The listener captures target, so the activity stays reachable through this view until unbind
    // removes the listener. Rapid repeat taps are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vCableTypeClicked();
      }
    });
    // The id vInsulation calls vAyeghClicked. The id and the handler have different names, and the
    // description string names the handler.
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
    view = Utils.findRequiredView(source, R.id.vPosheh, "method 'vPoshehClicked'");
    vPosheh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vPoshehClicked();
      }
    });
    // Here too the id vSheatMaterial and the handler vRookeshClicked have different names, so
    // renaming either side means changing this line.
    view = Utils.findRequiredView(source, R.id.vSheatMaterial, "method 'vRookeshClicked'");
    vSheatMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vRookeshClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vTedadeExtrod, "method 'vTedadeExtrodClicked'");
    vTedadeExtrod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vTedadeExtrodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vHadi, "method 'vHadiClicked'");
    vHadi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vHadiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vNoeStrend, "method 'vNoeStrendClicked'");
    vNoeStrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vNoeStrendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vTarheStrend, "method 'vTarheStrendClicked'");
    vTarheStrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vTarheStrendClicked();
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
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'tvCopyClicked'");
    tvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCopyClicked();
      }
    });
    // Bound last; leftClicked runs for taps on ivLeft.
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
    CableCodeTelephoneActivity target = this.target;
    // The check runs before anything is cleared, so a repeated call fails without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's own references to the two text views.
    target.tvTitle = null;
    target.tvResult = null;

    // The listener is removed before the field is nulled, because the field is the only handle
    // this class has on that view.
    vCableType.setOnClickListener(null);
    vCableType = null;
    vInsulation.setOnClickListener(null);
    vInsulation = null;
    vHefaz.setOnClickListener(null);
    vHefaz = null;
    vPosheh.setOnClickListener(null);
    vPosheh = null;
    vSheatMaterial.setOnClickListener(null);
    vSheatMaterial = null;
    vTedadeExtrod.setOnClickListener(null);
    vTedadeExtrod = null;
    vHadi.setOnClickListener(null);
    vHadi = null;
    vNoeStrend.setOnClickListener(null);
    vNoeStrend = null;
    vTarheStrend.setOnClickListener(null);
    vTarheStrend = null;
    vArmor.setOnClickListener(null);
    vArmor = null;
    tvCopy.setOnClickListener(null);
    tvCopy = null;
    ivLeft.setOnClickListener(null);
    ivLeft = null;
  }
}
