/*
 * Binds a ConstraintLayout root holding two PickerView children. bind casts the root to
 * ConstraintLayout for both rootView and contentLayout, so those two fields refer to the same
 * object, then looks up the two pickers beneath it in order. A NullPointerException reports a
 * missing picker by resource name, and the first one missing is the one named.
 */
package com.valrevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.persondata.view.PickerView;

public final class ViewHeightImperialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PickerView unit1Picker;

  @NonNull
  public final PickerView unit2Picker;

  public ViewHeightImperialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull PickerView unit1Picker,
      @NonNull PickerView unit2Picker) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.unit1Picker = unit1Picker;
    this.unit2Picker = unit2Picker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeightImperialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails here with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.unit1_view_height_imperial;
      PickerView unit1Picker = ViewBindings.findChildViewById(rootView, id);
      if (unit1Picker == null) {
        break missingId;
      }

      id = R.id.unit2_view_height_imperial;
      PickerView unit2Picker = ViewBindings.findChildViewById(rootView, id);
      if (unit2Picker == null) {
        break missingId;
      }

      // Reached only when both pickers were found.
      return new ViewHeightImperialBinding((ConstraintLayout) rootView, contentLayout, unit1Picker,
          unit2Picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
