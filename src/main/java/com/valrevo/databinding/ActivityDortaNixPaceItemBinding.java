/*
 * Gives typed access to one row layout. inflate builds the tree and passes its root to bind, which
 * resolves five child views by id in a fixed order and builds the binding only when all are
 * present. The object keeps only these final references, one binding per inflated row.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of activity_dorta_nix_pace_item that DortaNixPaceViewBinder reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityDortaNixPaceItemBinding implements ViewBinding {
  /**
   * The root is cast rather than looked up, so the row layout's outer element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View barProgressBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvTag;

  public ActivityDortaNixPaceItemBinding(@NonNull LinearLayout rootView,
      @NonNull View barProgressBg, @NonNull ProgressBar progressBar, @NonNull TextView tvDistance,
      @NonNull TextView tvPace, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.barProgressBg = barProgressBg;
    this.progressBar = progressBar;
    this.tvDistance = tvDistance;
    this.tvPace = tvPace;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDortaNixPaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDortaNixPaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_dorta_nix_pace_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDortaNixPaceItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The first null lookup breaks out of this block past the return; lookups run bar_progress_bg,
    // progress_bar, tv_distance, tv_pace, tv_tag, so only the first absent one in that order is
    // reported.
    missingId: {
      id = R.id.bar_progress_bg;
      View barProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (barProgressBg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById is generic, so a view with this id that is not a ProgressBar fails with
      // ClassCastException at this assignment rather than yielding null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ActivityDortaNixPaceItemBinding((LinearLayout) rootView, barProgressBg,
          progressBar, tvDistance, tvPace, tvTag);
    }
    // Reached only through a break, with id still naming the failed lookup; the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
