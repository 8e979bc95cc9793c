/*
 * Connects MainActivity's layout views to its fields and click methods, and later undoes that. The
 * constructor looks up each required view under the given root. It stores ten views into fields on
 * the target, checking each one's type. It also gives ten views a debouncing click listener that
 * calls a method on the target. Those clickable views are kept in the view7f... fields so unbind
 * can detach their listeners. unbind may run only once: it nulls the target's fields, removes each
 * stored listener and drops the references, and a second call throws.
 */
package com.landania.alls.ir.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.landania.alls.ir.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; its null value is what marks the bindings as
     * already released.
     */
    private MainActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove each listener; each is
     * written once in the constructor and nulled in unbind.
     */
    private View view7f09008b;
    private View view7f09008c;
    private View view7f090091;
    private View view7f090090;
    private View view7f0900ec;
    private View view7f0900ef;
    private View view7f090167;
    private View view7f090166;
    private View view7f090168;
    private View view7f090170;

    /**
     * Uses the activity window's decor view as the search root, so every id below must already be
     * in the activity's content; call it after setContentView.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with this description naming the field and
        // method, so a layout without cvCalcs stops binding here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.cvCalcs, "field 'cvCalcs' and method 'calcsClicked'");
        // castView checks that the found view is an ImageView; the field and the click listener
        // refer to this same widget.
        target.cvCalcs = Utils.castView(view, R.id.cvCalcs, "field 'cvCalcs'", ImageView.class);
        view7f09008b = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // pending one, so a quick double tap calls calcsClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calcsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvCatalog, "field 'cvCatalog' and method 'catalogsClicked'");
        target.cvCatalog = Utils.castView(view, R.id.cvCatalog, "field 'cvCatalog'", ImageView.class);
        view7f09008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.catalogsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvTables, "field 'cvTables' and method 'tablesClicked'");
        target.cvTables = Utils.castView(view, R.id.cvTables, "field 'cvTables'", ImageView.class);
        view7f090091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tablesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvProducts, "field 'cvProducts' and method 'productClicked'");
        target.cvProducts = Utils.castView(view, R.id.cvProducts, "field 'cvProducts'", ImageView.class);
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.productClicked();
            }
        });
        // These views get fields but no listener, so findRequiredViewAsType does the lookup and
        // type check in one call and no reference is kept in this object.
        target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sliderLayout, "field 'sliderLayout'", SliderLayout.class);
        target.llSliderHolder = Utils.findRequiredViewAsType(source, R.id.llSliderHolder, "field 'llSliderHolder'", LinearLayout.class);
        target.llRowHolder = Utils.findRequiredViewAsType(source, R.id.llRowHolder, "field 'llRowHolder'", LinearLayout.class);
        target.cvCopper = Utils.findRequiredViewAsType(source, R.id.cvCopper, "field 'cvCopper'", CardView.class);
        target.cvAluminum = Utils.findRequiredViewAsType(source, R.id.cvAluminum, "field 'cvAluminum'", CardView.class);
        target.cvCopperBurse = Utils.findRequiredViewAsType(source, R.id.cvCopperBurse, "field 'cvCopperBurse'", CardView.class);
        // ivLeft and the views after it get a listener but no field on the target, so this object
        // holds the only reference, which unbind needs.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftClicked'");
        view7f0900ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "method 'rightClicked'");
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlContactUs, "method 'rlContactUsClicked'");
        view7f090167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlContactUsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlComments, "method 'rlCommentsClicked'");
        view7f090166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlCommentsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlInstagram, "method 'rlInstagramClicked'");
        view7f090168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlInstagramClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWebsite, "method 'rlWebsiteClicked'");
        view7f090170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlWebsiteClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind stops here, because the first call set target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the remaining steps, so the guard above trips on any later call even if
        // one of the steps below throws.
        this.target = null;

        // Clearing the target's fields lets the activity let go of its views once the layout is
        // gone.
        target.cvCalcs = null;
        target.cvCatalog = null;
        target.cvTables = null;
        target.cvProducts = null;
        target.sliderLayout = null;
        target.llSliderHolder = null;
        target.llRowHolder = null;
        target.cvCopper = null;
        target.cvAluminum = null;
        target.cvCopperBurse = null;

        // Removing each listener drops the view's link back to the target, which the anonymous
        // listeners hold through the final target parameter.
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
        view7f09008c.setOnClickListener(null);
        view7f09008c = null;
        view7f090091.setOnClickListener(null);
        view7f090091 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
        view7f090166.setOnClickListener(null);
        view7f090166 = null;
        view7f090168.setOnClickListener(null);
        view7f090168 = null;
        view7f090170.setOnClickListener(null);
        view7f090170 = null;
    }
}
