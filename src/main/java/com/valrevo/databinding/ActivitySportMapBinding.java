/*
 * Wraps an inflated activity_sport_map tree with typed references to its root LinearLayout and
 * seven child views: four TextViews, the FrameLayout map_container, an ImageView and the toolbar.
 * Both inflate overloads pass the inflated root to bind. bind checks the seven ids in order and
 * either returns the binding or throws, naming the first one missing.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_sport_map that SportMapActivity reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class ActivitySportMapBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView sportMapLocation;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView unitText;

  /**
   * Stores the given views without checks, so callers other than bind must make sure each one is
   * non-null.
   */
  public ActivitySportMapBinding(@NonNull LinearLayout rootView, @NonNull TextView caloriesText,
      @NonNull TextView distanceText, @NonNull TextView durationText,
      @NonNull FrameLayout mapContainer, @NonNull ImageView sportMapLocation,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.caloriesText = caloriesText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.mapContainer = mapContainer;
    this.sportMapLocation = sportMapLocation;
    this.toolbar = toolbar;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_sport_map, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySportMapBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A failed lookup leaves its id in id and breaks to the throw; a complete run reaches the
    // return.
    missingId: {
      id = R.id.calories_text;
      TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Example: if map_container is absent while calories_text, distance_text and duration_text
      // are present, the break fires with id = R.id.map_container and the exception names that
      // resource.
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.sport_map_location;
      ImageView sportMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (sportMapLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivitySportMapBinding((LinearLayout) rootView, caloriesText, distanceText,
          durationText, mapContainer, sportMapLocation, toolbar, unitText);
    }
    // Resolves the failed id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
