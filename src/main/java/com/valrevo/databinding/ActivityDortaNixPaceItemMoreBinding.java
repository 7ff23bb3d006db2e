package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrolin.talbeto.R;

/**
 * Binding for activity_dorta_nix_pace_item_more. DortaNixPaceMoreViewBinder needs only its root, so
 * it holds no other views.
 */
public final class ActivityDortaNixPaceItemMoreBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ActivityDortaNixPaceItemMoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDortaNixPaceItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDortaNixPaceItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_dorta_nix_pace_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDortaNixPaceItemMoreBinding bind(@NonNull View rootView) {
    return new ActivityDortaNixPaceItemMoreBinding((TextView) rootView);
  }
}
