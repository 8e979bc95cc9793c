/*
 * Binds WelcomeActivity's tvDone text view to its field and sends its clicks, debounced, to
 * doneClicked. unbind clears the field, removes that listener and may be called only once.
 */
package com.landania.alls.ir.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    /**
     * Holds the tvDone view only so unbind can remove its click listener.
     */
    private View view7f0901d2;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tvDone is missing from the layout, with a message naming both the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'doneClicked'");
        target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
        view7f0901d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A repeated unbind throws here since target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDone = null;

        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
    }
}
