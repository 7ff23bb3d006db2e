/*
 * Binds one row of the activity_language_set_list_item layout: a FrameLayout root with a single
 * TextView. Only the three-argument inflate is offered, so a caller always supplies the parent and
 * says whether to attach.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class ActivityLanguageSetListItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView tvName;

    public ActivityLanguageSetListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageSetListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the addView below attaches the row, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_language_set_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageSetListItemBinding bind(@NonNull View rootView) {
        int id;
        // With one required view the block has no explicit break. A null tvName simply falls out
        // of the block to the exception, which names tv_name through getResourceName.
        missingId: {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
                return new ActivityLanguageSetListItemBinding((FrameLayout) rootView, tvName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
