/*
 * Binds the activity_main layout: a ConstraintLayout root with four RadioButtons, a RadioGroup, a
 * FrameLayout and a FloatSettingView. inflate creates the tree and hands the root to bind. bind
 * looks up seven children in a fixed order and throws at the first one missing. Only the float
 * view, mineRb and the group are kept as fields beside the root.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.widget.FloatSettingView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FloatSettingView floatSettingView;
    @NonNull
    public final RadioButton mineRb;
    /**
     * Looked up under R.id.selectPageRG, not an ID matching the field name, so a missing group is
     * reported as selectPageRG.
     */
    @NonNull
    public final RadioGroup selectPageGroup;

    /**
     * deviceRb, flcontent, sportRb and stateRb arrive here but are not stored. bind still requires
     * them, so the layout must keep all four.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton deviceRb,
            @NonNull FrameLayout flcontent, @NonNull FloatSettingView floatSettingView,
            @NonNull RadioButton mineRb, @NonNull RadioGroup selectPageGroup, @NonNull RadioButton sportRb,
            @NonNull RadioButton stateRb) {
        this.rootView = rootView;
        this.floatSettingView = floatSettingView;
        this.mineRb = mineRb;
        this.selectPageGroup = selectPageGroup;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout parameters only. Attaching is left to the addView below, which
        // throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on failure it names the first absent view. For example,
        // with flcontent missing, floatSettingView and the later IDs are never searched and the
        // message names flcontent.
        missingId: {
            id = R.id.deviceRb;
            RadioButton deviceRb = ViewBindings.findChildViewById(rootView, id);
            if (deviceRb != null) {
                id = R.id.flcontent;
                FrameLayout flcontent = ViewBindings.findChildViewById(rootView, id);
                if (flcontent != null) {
                    id = R.id.floatSettingView;
                    FloatSettingView floatSettingView = ViewBindings.findChildViewById(rootView, id);
                    if (floatSettingView != null) {
                        id = R.id.mineRb;
                        RadioButton mineRb = ViewBindings.findChildViewById(rootView, id);
                        if (mineRb != null) {
                            id = R.id.selectPageRG;
                            RadioGroup selectPageGroup = ViewBindings.findChildViewById(rootView, id);
                            if (selectPageGroup != null) {
                                id = R.id.sportRb;
                                RadioButton sportRb = ViewBindings.findChildViewById(rootView, id);
                                if (sportRb != null) {
                                    id = R.id.stateRb;
                                    RadioButton stateRb = ViewBindings.findChildViewById(rootView, id);
                                    if (stateRb != null) {
                                        // The cast runs only after all seven lookups succeed, and
                                        // it throws ClassCastException if the root is not a
                                        // ConstraintLayout.
                                        return new ActivityMainBinding((ConstraintLayout) rootView, deviceRb,
                                                flcontent, floatSettingView, mineRb, selectPageGroup, sportRb,
                                                stateRb);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through a null lookup. The label and this String legally share a name,
        // because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
