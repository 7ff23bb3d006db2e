/*
 * Binds a single exercise record item, a ConstraintLayout with a type icon and text views for
 * distance, duration and type. inflate reads the fragment_state_item_dortanix_detail layout and
 * passes it to bind, which requires four ids in order and throws on the first absent one. Each
 * found view is stored under two field names that reference the same object.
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

/**
 * @desc 运动记录，单个 item 布局
 */
@SuppressWarnings("all")
public final class FragmentStateItemTalteNiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSportType;

  /** The name the screen code uses for ivSportType. */
  @NonNull
  public final ImageView sportTypeIcon;

  @NonNull
  public final TextView tvSportDistance;

  /** The name the screen code uses for tvSportDistance. */
  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView tvSportDur;

  /** The name the screen code uses for tvSportDur. */
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView tvSportType;

  /** The name the screen code uses for tvSportType. */
  @NonNull
  public final TextView sportType;

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemTalteNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here is fragment_state_item_dortanix_detail, so changes to this item's
    // views belong in that layout file.
    View root = inflater.inflate(R.layout.fragment_state_item_dortanix_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemTalteNiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids use underscore names while the fields use camel case; iv_sport_type feeds both
      // ivSportType and sportTypeIcon.
      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.tv_sport_distance;
      TextView tvSportDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSportDistance == null) {
        break missingId;
      }

      id = R.id.tv_sport_dur;
      TextView tvSportDur = ViewBindings.findChildViewById(rootView, id);
      if (tvSportDur == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout throws ClassCastException at this cast, after
      // all four lookups have succeeded.
      return new FragmentStateItemTalteNiaBinding((ConstraintLayout) rootView, ivSportType,
          tvSportDistance, tvSportDur, tvSportType);
    }
    // This is reached only through a break, and id then holds the first missing view. For example,
    // it holds tv_sport_dur when the icon and distance were found but the duration view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentStateItemTalteNiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSportType, @NonNull TextView tvSportDistance,
      @NonNull TextView tvSportDur, @NonNull TextView tvSportType) {
    this.rootView = rootView;
    // Each pair is assigned from one argument, so swapping a constructor argument changes both
    // names of that view at once.
    this.ivSportType = ivSportType;
    this.sportTypeIcon = ivSportType;
    this.tvSportDistance = tvSportDistance;
    this.distance = tvSportDistance;
    this.tvSportDur = tvSportDur;
    this.duration = tvSportDur;
    this.tvSportType = tvSportType;
    this.sportType = tvSportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
