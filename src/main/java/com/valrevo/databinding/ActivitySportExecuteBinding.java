/*
 * Wraps an inflated activity_sport_execute tree with typed references to its root ConstraintLayout
 * and fourteen child views: nine TextViews and five ImageViews. Both inflate overloads hand the
 * new tree to bind. bind checks all fourteen ids in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws with the name of the first missing id. The fields are
 * final and set once by the constructor, so a binding stays tied to the tree it was bound to.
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
 * Typed references to the views of activity_sport_execute that SportExecuteActivity reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ActivitySportExecuteBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sportCalorieTv;

  @NonNull
  public final TextView sportDistanceTv;

  @NonNull
  public final ImageView sportGpsStatusIv;

  @NonNull
  public final ImageView sportLockBtn;

  @NonNull
  public final TextView sportPaceTv;

  @NonNull
  public final TextView sportStartCountdown;

  @NonNull
  public final TextView sportStatusTv;

  @NonNull
  public final ImageView sportTastPauseBtn;

  @NonNull
  public final ImageView sportTastStartBtn;

  @NonNull
  public final ImageView sportTastStopBtn;

  @NonNull
  public final TextView sportTypeTv;

  @NonNull
  public final TextView sportUnitTv;

  @NonNull
  public final TextView sportUnlockHint;

  @NonNull
  public final TextView sportViewDetail;

  /**
   * Takes the views in the same order bind finds them and stores each one without checking it, so
   * a direct caller must supply non-null views itself.
   */
  public ActivitySportExecuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sportCalorieTv, @NonNull TextView sportDistanceTv,
      @NonNull ImageView sportGpsStatusIv, @NonNull ImageView sportLockBtn,
      @NonNull TextView sportPaceTv, @NonNull TextView sportStartCountdown,
      @NonNull TextView sportStatusTv, @NonNull ImageView sportTastPauseBtn,
      @NonNull ImageView sportTastStartBtn, @NonNull ImageView sportTastStopBtn,
      @NonNull TextView sportTypeTv, @NonNull TextView sportUnitTv,
      @NonNull TextView sportUnlockHint, @NonNull TextView sportViewDetail) {
    this.rootView = rootView;
    this.sportCalorieTv = sportCalorieTv;
    this.sportDistanceTv = sportDistanceTv;
    this.sportGpsStatusIv = sportGpsStatusIv;
    this.sportLockBtn = sportLockBtn;
    this.sportPaceTv = sportPaceTv;
    this.sportStartCountdown = sportStartCountdown;
    this.sportStatusTv = sportStatusTv;
    this.sportTastPauseBtn = sportTastPauseBtn;
    this.sportTastStartBtn = sportTastStartBtn;
    this.sportTastStopBtn = sportTastStopBtn;
    this.sportTypeTv = sportTypeTv;
    this.sportUnitTv = sportUnitTv;
    this.sportUnlockHint = sportUnlockHint;
    this.sportViewDetail = sportViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so no LayoutParams come from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_sport_execute, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes this call throw, after root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivitySportExecuteBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks here to the throw at the end; the return inside is reached only if
    // all fourteen views are found.
    missingId: {
      // findChildViewById searches the children of rootView, so the root's own id is not what is
      // matched here.
      id = R.id.sport_calorie_tv;
      TextView sportCalorieTv = ViewBindings.findChildViewById(rootView, id);
      if (sportCalorieTv == null) {
        break missingId;
      }

      id = R.id.sport_distance_tv;
      TextView sportDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_gps_status_iv;
      ImageView sportGpsStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (sportGpsStatusIv == null) {
        break missingId;
      }

      id = R.id.sport_lock_btn;
      ImageView sportLockBtn = ViewBindings.findChildViewById(rootView, id);
      if (sportLockBtn == null) {
        break missingId;
      }

      id = R.id.sport_pace_tv;
      TextView sportPaceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportPaceTv == null) {
        break missingId;
      }

      id = R.id.sport_start_countdown;
      TextView sportStartCountdown = ViewBindings.findChildViewById(rootView, id);
      if (sportStartCountdown == null) {
        break missingId;
      }

      id = R.id.sport_status_tv;
      TextView sportStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatusTv == null) {
        break missingId;
      }

      // Example: if sport_tast_pause_btn is missing but the seven ids above were found, id holds
      // R.id.sport_tast_pause_btn when the break fires, and the message ends with that resource's
      // name.
      id = R.id.sport_tast_pause_btn;
      ImageView sportTastPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (sportTastPauseBtn == null) {
        break missingId;
      }

      id = R.id.sport_tast_start_btn;
      ImageView sportTastStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (sportTastStartBtn == null) {
        break missingId;
      }

      id = R.id.sport_tast_stop_btn;
      ImageView sportTastStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (sportTastStopBtn == null) {
        break missingId;
      }

      id = R.id.sport_type_tv;
      TextView sportTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeTv == null) {
        break missingId;
      }

      id = R.id.sport_unit_tv;
      TextView sportUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_unlock_hint;
      TextView sportUnlockHint = ViewBindings.findChildViewById(rootView, id);
      if (sportUnlockHint == null) {
        break missingId;
      }

      id = R.id.sport_view_detail;
      TextView sportViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (sportViewDetail == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivitySportExecuteBinding((ConstraintLayout) rootView, sportCalorieTv,
          sportDistanceTv, sportGpsStatusIv, sportLockBtn, sportPaceTv, sportStartCountdown,
          sportStatusTv, sportTastPauseBtn, sportTastStartBtn, sportTastStopBtn, sportTypeTv,
          sportUnitTv, sportUnlockHint, sportViewDetail);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into the
    // package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so it identifies exactly one view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
