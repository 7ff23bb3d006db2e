/*
 * Wraps a LinearLayout as a view binding; getRoot returns the public rootLayout field, which this
 * class never assigns on its own.
 */
package com.valrevo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogJallaRioMonthGroupBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootLayout;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
