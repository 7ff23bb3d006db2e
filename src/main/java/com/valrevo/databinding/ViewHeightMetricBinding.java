/*
 * Binds a ConstraintLayout root with one PickerView child. bind looks the picker up beneath the
 * root and reuses the root, cast to ConstraintLayout, as both rootView and contentLayout. A
 * missing picker ends in a NullPointerException that names its resource.
 */
package com.valrevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.persondata.view.PickerView;

public final class ViewHeightMetricBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PickerView centimeterPicker;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ViewHeightMetricBinding(@NonNull ConstraintLayout rootView,
      @NonNull PickerView centimeterPicker, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.centimeterPicker = centimeterPicker;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeightMetricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.centimeter_activity_height;
      PickerView centimeterPicker = ViewBindings.findChildViewById(rootView, id);
      if (centimeterPicker == null) {
        break missingId;
      }

      // Cast only after the picker is found, so a missing picker is reported before a wrongly
      // typed root would raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ViewHeightMetricBinding((ConstraintLayout) rootView, centimeterPicker,
          contentLayout);
    }
    // id can only be the picker's id here, since that is the one lookup this method makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
