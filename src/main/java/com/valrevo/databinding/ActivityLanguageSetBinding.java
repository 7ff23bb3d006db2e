/*
 * Binds the activity_language_set layout: a ConstraintLayout root holding a nested reload layout,
 * a RecyclerView and a TouchelxToolbar. Callers either inflate the layout, which hands the new
 * root to bind, or pass an already inflated root straight to bind. bind looks up each child by ID
 * and throws if any is absent, so a constructed binding holds every reference.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityLanguageSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LayoutReloadBinding reloadLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TouchelxToolbar toolbar;

    public ActivityLanguageSetBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutReloadBinding reloadLayout,
            @NonNull RecyclerView rvList, @NonNull TouchelxToolbar toolbar) {
        this.rootView = rootView;
        this.reloadLayout = reloadLayout;
        this.rvList = rvList;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // parameters. The explicit addView below does the attaching, and it fails when
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.activity_language_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageSetBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a lookup returns null the block ends with
        // id naming that view. For example, if rv_list is missing, the toolbar is never searched
        // and the message names rv_list.
        missingId: {
            id = R.id.reload_layout;
            View reloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (reloadLayout != null) {
                LayoutReloadBinding binding_reloadLayout = LayoutReloadBinding.bind(reloadLayout);
                id = R.id.rv_list;
                RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
                if (rvList != null) {
                    id = R.id.toolbar;
                    TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new ActivityLanguageSetBinding((ConstraintLayout) rootView, binding_reloadLayout,
                                rvList, toolbar);
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the package-qualified package:id/name form, so the message ends in
        // id/toolbar when the toolbar is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
