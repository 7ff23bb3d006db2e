/*
 * Wraps a FrameLayout as a view binding; getRoot returns the public rootLayout field, which
 * callers must set, since nothing here does.
 */
package com.valrevo.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogJallaRioMonthItemBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootLayout;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
