/*
 * Binds the fragment_sport_path layout. inflate creates the tree from that resource, and bind
 * resolves the RoundFrameLayout container and the tvDistance and tvDuration text views by id. It
 * returns a binding whose final fields hold them, or throws with the name of the first id it
 * cannot find.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.RoundFrameLayout;

public final class FragmentSportPathBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout mapviewLayout;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  /**
   * All arguments must already be resolved; the constructor neither looks views up nor checks them
   * for null.
   */
  public FragmentSportPathBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout mapviewLayout, @NonNull TextView tvDistance,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.mapviewLayout = mapviewLayout;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs; parent only
    // shapes its layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sport_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportPathBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If mapview_layout and tv_duration are both absent, the break happens at mapview_layout and
    // only that id is reported.
    missingId: {
      id = R.id.mapview_layout;
      RoundFrameLayout mapviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapviewLayout == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentSportPathBinding((ConstraintLayout) rootView, mapviewLayout, tvDistance,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
