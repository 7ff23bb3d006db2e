/*
 * Binds the fragment_state_item_active_card_group layout; there is no inflater-only overload, so
 * callers always pass a parent argument, which may be null. inflate creates the tree and passes
 * its root to bind, which requires the activeCardIco image and activeCardTitle text views and
 * throws naming whichever is missing first. The binding's only field is the ConstraintLayout root.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class FragmentStateItemActiveCardGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentStateItemActiveCardGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activeCardIco, @NonNull TextView activeCardTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemActiveCardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_state_item_active_card_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemActiveCardGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Both ids are checked before construction, so a binding is returned only when the icon and
    // title views exist.
    missingId: {
      id = R.id.activeCardIco;
      ImageView activeCardIco = ViewBindings.findChildViewById(rootView, id);
      if (activeCardIco == null) {
        break missingId;
      }

      id = R.id.activeCardTitle;
      TextView activeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeCardTitle == null) {
        break missingId;
      }

      return new FragmentStateItemActiveCardGroupBinding((ConstraintLayout) rootView, activeCardIco,
          activeCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
