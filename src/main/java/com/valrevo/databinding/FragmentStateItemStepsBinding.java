/*
 * Wraps fragment_state_item_steps in a binding of eight required child views: five TextViews, two
 * LinearLayout containers and an ActivityProgressBar. The inflater never attaches the root itself;
 * bind then walks the ids in a fixed order. It returns a binding only when every id resolves, and
 * otherwise throws a NullPointerException that names the first unresolved id.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.widget.ActivityProgressBar;

/**
 * Typed references to the views of fragment_state_item_steps that StepsItemViewBinder reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class FragmentStateItemStepsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final TextView durationText;

  /**
   * Bound as the container itself, apart from durationText, which is looked up under its own id.
   */
  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llStandnum;

  /**
   * If the view under the progress_bar id is not an ActivityProgressBar, the assignment in bind
   * throws ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ActivityProgressBar progressBar;

  @NonNull
  public final TextView standNumText;

  @NonNull
  public final TextView statePullSyncTip;

  @NonNull
  public final TextView stepsText;

  /**
   * Stores the views as given, without checking them; only bind guarantees they come from one tree
   * and are non-null.
   */
  public FragmentStateItemStepsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caloriesText, @NonNull TextView durationText,
      @NonNull LinearLayout llDuration, @NonNull LinearLayout llStandnum,
      @NonNull ActivityProgressBar progressBar, @NonNull TextView standNumText,
      @NonNull TextView statePullSyncTip, @NonNull TextView stepsText) {
    this.rootView = rootView;
    this.caloriesText = caloriesText;
    this.durationText = durationText;
    this.llDuration = llDuration;
    this.llStandnum = llStandnum;
    this.progressBar = progressBar;
    this.standNumText = standNumText;
    this.statePullSyncTip = statePullSyncTip;
    this.stepsText = stepsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateItemStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_state_item_steps, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemStepsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The eight lookups run in declaration order; a layout missing only state_pull_sync_tip passes
    // six checks and breaks on the seventh.
    missingId: {
      id = R.id.calories_text;
      TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_standnum;
      LinearLayout llStandnum = ViewBindings.findChildViewById(rootView, id);
      if (llStandnum == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ActivityProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stand_num_text;
      TextView standNumText = ViewBindings.findChildViewById(rootView, id);
      if (standNumText == null) {
        break missingId;
      }

      id = R.id.state_pull_sync_tip;
      TextView statePullSyncTip = ViewBindings.findChildViewById(rootView, id);
      if (statePullSyncTip == null) {
        break missingId;
      }

      id = R.id.steps_text;
      TextView stepsText = ViewBindings.findChildViewById(rootView, id);
      if (stepsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the eight found views follow in
      // constructor order.
      return new FragmentStateItemStepsBinding((LinearLayout) rootView, caloriesText, durationText,
          llDuration, llStandnum, progressBar, standNumText, statePullSyncTip, stepsText);
    }
    // Builds the message from the resource name of the id that broke the block, for example one
    // ending in id/steps_text when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
