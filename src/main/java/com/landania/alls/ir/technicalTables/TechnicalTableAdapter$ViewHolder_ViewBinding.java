/*
 * Holds a row's title view for TechnicalTableAdapter.ViewHolder from the moment the holder is
 * constructed until unbind clears it. The constructor fills the holder's tvTitle field from the
 * row layout, and unbind empties it again, so the holder cannot keep a view alive after its row is
 * gone.
 */
package com.landania.alls.ir.technicalTables;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

/**
 * View binding for TechnicalTableAdapter.ViewHolder, run once per inflated row.
 */
public class TechnicalTableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TechnicalTableAdapter.ViewHolder target;

  @UiThread
  public TechnicalTableAdapter$ViewHolder_ViewBinding(TechnicalTableAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no tvTitle, and the field name passed here goes into that error
    // message, so a renamed layout id fails the moment the row is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicalTableAdapter.ViewHolder target = this.target;
    // unbind works only once: target is cleared on the first call, so a second call ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
