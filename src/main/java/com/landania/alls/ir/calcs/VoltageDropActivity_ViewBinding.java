/*
 * Connects VoltageDropActivity's view fields and click handlers to the inflated layout, and can
 * undo that connection. The constructor looks up each view by id and casts it to the field's type.
 * For each of the five clickable views it sets a DebouncingOnClickListener that calls the matching
 * handler on the activity. Those clickable views are also kept in fields, so unbind can detach
 * their listeners after nulling the activity's view fields. unbind may be called once; a second
 * call throws.
 */
package com.landania.alls.ir.calcs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landania.alls.ir.R;

public class VoltageDropActivity_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind, which also uses it as the already-unbound flag.
     */
    private VoltageDropActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener. The
     * constructor decides which view each field holds.
     */
    private View view2131296721;
    private View view2131296493;
    private View view2131296492;
    private View view2131296518;
    private View view2131296718;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
     * The content view must already be set before binding.
     */
    public VoltageDropActivity_ViewBinding(VoltageDropActivity target)
    {
        this(target,
             target.getWindow().getDecorView());
    }

    public VoltageDropActivity_ViewBinding(final VoltageDropActivity target,
                                           View source)
    {
        this.target = target;

        View view;

        // findRequiredViewAsType fails when the id is absent or the view has a different class,
        // and puts the quoted description in the error. Every field here is required, so a layout
        // missing any of these ids cannot be bound.
        target.tvTitle = Utils.findRequiredViewAsType(source,
                                                      R.id.tvTitle,
                                                      "field 'tvTitle'",
                                                      TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source,
                                                       R.id.tvResult,
                                                       "field 'tvResult'",
                                                       TextView.class);
        target.rbBar3Fuzz = Utils.findRequiredViewAsType(source,
                                                         R.id.rbBar3Fuzz,
                                                         "field 'rbBar3Fuzz'",
                                                         RadioButton.class);
        target.rbBar1Fuzz = Utils.findRequiredViewAsType(source,
                                                         R.id.rbBar1Fuzz,
                                                         "field 'rbBar1Fuzz'",
                                                         RadioButton.class);
        target.etVoltage = Utils.findRequiredViewAsType(source,
                                                        R.id.etVoltage,
                                                        "field 'etVoltage'",
                                                        EditText.class);
        // ivLoadUnit is both a field and a click target. It is found once with findRequiredView,
        // cast separately into the field, and then given a listener.
        view = Utils.findRequiredView(source,
                                      R.id.ivLoadUnit,
                                      "field 'ivLoadUnit' and method 'ivLoadUnitClicked'");
        target.ivLoadUnit =
                Utils.castView(view,
                               R.id.ivLoadUnit,
                               "field 'ivLoadUnit'",
                               ImageView.class);
        view2131296493 = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // quick double tap calls ivLoadUnitClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.ivLoadUnitClicked();
            }
        });
        target.etLoad = Utils.findRequiredViewAsType(source,
                                                     R.id.etLoad,
                                                     "field 'etLoad'",
                                                     EditText.class);
        target.etPowerFactor = Utils.findRequiredViewAsType(source,
                                                            R.id.etPowerFactor,
                                                            "field 'etPowerFactor'",
                                                            EditText.class);
        target.etCableSize = Utils.findRequiredViewAsType(source,
                                                          R.id.etCableSize,
                                                          "field 'etCableSize'",
                                                          EditText.class);
        target.etCableLength = Utils.findRequiredViewAsType(source,
                                                            R.id.etCableLength,
                                                            "field 'etCableLength'",
                                                            EditText.class);
        target.tvConductorMaterial = Utils.findRequiredViewAsType(source,
                                                                  R.id.tvConductorMaterial,
                                                                  "field 'tvConductorMaterial'",
                                                                  TextView.class);
        target.svContents = Utils.findRequiredViewAsType(source,
                                                         R.id.svContents,
                                                         "field 'svContents'",
                                                         ScrollView.class);
        // ivLeft, tvCopy, llConductorMaterial and tvDoCalc only carry click handlers. They are
        // looked up without a type cast and are not stored on the activity.
        view = Utils.findRequiredView(source,
                                      R.id.ivLeft,
                                      "method 'leftClicked'");
        view2131296492 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.leftClicked();
            }
        });
        view = Utils.findRequiredView(source,
                                      R.id.tvCopy,
                                      "method 'tvCopyClicked'");
        view2131296718 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.tvCopyClicked();
            }
        });
        view = Utils.findRequiredView(source,
                                      R.id.llConductorMaterial,
                                      "method 'llConductorMaterialClicked'");
        view2131296518 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.llConductorMaterialClicked();
            }
        });
        view = Utils.findRequiredView(source,
                                      R.id.tvDoCalc,
                                      "method 'tvDoCalcClicked'");
        view2131296721 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.tvDoCalcClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        // Reads target into a local before clearing the field. The rest of the method can still
        // reach the activity while the binding already reports itself as cleared.
        VoltageDropActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, a handler that touches these fields gets null instead of a view from the old
        // layout.
        target.tvTitle = null;
        target.tvResult = null;
        target.rbBar3Fuzz = null;
        target.rbBar1Fuzz = null;
        target.etVoltage = null;
        target.ivLoadUnit = null;
        target.etLoad = null;
        target.etPowerFactor = null;
        target.etCableSize = null;
        target.etCableLength = null;
        target.tvConductorMaterial = null;
        target.svContents = null;

        // Removes all five listeners set in the constructor and drops their views, with one
        // setOnClickListener(null) for each stored view.
        view2131296493.setOnClickListener(null);
        view2131296493 = null;
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296518.setOnClickListener(null);
        view2131296518 = null;
        view2131296721.setOnClickListener(null);
        view2131296721 = null;
    }
}
