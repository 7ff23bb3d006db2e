/*
 * Binds an already inflated calendar day cell: bind finds the day text and dot view under a
 * FrameLayout root, and the constructor keeps all three in final fields. No inflate method exists
 * here, so callers inflate the cell themselves and pass its root to bind.
 */
package com.valrevo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * 日历的item布局
 */
public final class ExampleCalendarDayBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView exDayText;

    @NonNull
    public final View exDotView;

    public ExampleCalendarDayBinding(@NonNull FrameLayout rootView,
                                     @NonNull TextView exDayText,
                                     @NonNull View exDotView) {
        this.rootLayout = rootView;
        this.exDayText = exDayText;
        this.exDotView = exDotView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Children are looked up in a fixed order, and id always holds the ID being searched, so an
     * early exit from the labeled block reports the first view not found.
     */
    @NonNull
    public static ExampleCalendarDayBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.exDayText;
            TextView exDayText = ViewBindings.findChildViewById(rootView, R.id.exDayText);
            if (exDayText == null) {
                break missingId;
            }

            id = R.id.exDotView;
            View exDotView = ViewBindings.findChildViewById(rootView, R.id.exDotView);
            if (exDotView == null) {
                break missingId;
            }

            // rootView must itself be a FrameLayout, or this cast throws ClassCastException.
            return new ExampleCalendarDayBinding((FrameLayout) rootView, exDayText, exDotView);
        }

        // Reached only by break; for example, if exDayText is found but exDotView is not, id is
        // R.id.exDotView and the message ends with that ID's full resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
