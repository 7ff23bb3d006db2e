package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of fragment_outdoor_sport that OutdoorSportFragment reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class FragmentOutdoorSportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSetSportTarget;

  @NonNull
  public final ImageView sportGotBtn;

  public FragmentOutdoorSportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSetSportTarget, @NonNull ImageView sportGotBtn) {
    this.rootView = rootView;
    this.btnSetSportTarget = btnSetSportTarget;
    this.sportGotBtn = sportGotBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutdoorSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutdoorSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_outdoor_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutdoorSportBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_set_sport_target;
      TextView btnSetSportTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSportTarget == null) {
        break missingId;
      }

      id = R.id.sport_got_btn;
      ImageView sportGotBtn = ViewBindings.findChildViewById(rootView, id);
      if (sportGotBtn == null) {
        break missingId;
      }

      return new FragmentOutdoorSportBinding((LinearLayout) rootView, btnSetSportTarget,
          sportGotBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
