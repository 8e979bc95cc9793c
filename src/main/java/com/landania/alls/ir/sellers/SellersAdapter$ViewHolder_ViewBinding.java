/*
 * Fills a SellersAdapter.ViewHolder's seven view fields from its item view and clears them again
 * in unbind.
 */
package com.landania.alls.ir.sellers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class SellersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellersAdapter.ViewHolder target;

  @UiThread
  public SellersAdapter$ViewHolder_ViewBinding(SellersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the item layout or the view has a
    // different type; vSpacer is looked up as a plain View with no type check.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTel1 = Utils.findRequiredViewAsType(source, R.id.tvTel1, "field 'tvTel1'", TextView.class);
    target.tvTel2 = Utils.findRequiredViewAsType(source, R.id.tvTel2, "field 'tvTel2'", TextView.class);
    target.flTel1 = Utils.findRequiredViewAsType(source, R.id.flTel1, "field 'flTel1'", FrameLayout.class);
    target.flTel2 = Utils.findRequiredViewAsType(source, R.id.flTel2, "field 'flTel2'", FrameLayout.class);
    target.vSpacer = Utils.findRequiredView(source, R.id.vSpacer, "field 'vSpacer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SellersAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder.
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvTel1 = null;
    target.tvTel2 = null;
    target.flTel1 = null;
    target.flTel2 = null;
    target.vSpacer = null;
  }
}
