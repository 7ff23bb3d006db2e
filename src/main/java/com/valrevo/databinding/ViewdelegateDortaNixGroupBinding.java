/*
 * Wraps viewdelegate_dorta_nix_group, whose root is itself the title TextView, so rootView and
 * title hold the same object. inflate and bind both end in a cast of the root, with no child
 * lookups.
 */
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
 * Binding for viewdelegate_dorta_nix_group, whose only named view is its root;
 * DortaNixListGroupViewBinder reads it.
 */
public final class ViewdelegateDortaNixGroupBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView title;

  public ViewdelegateDortaNixGroupBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdelegateDortaNixGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdelegateDortaNixGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.viewdelegate_dorta_nix_group, parent, false);
    // Callers setting attachToParent must supply a parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdelegateDortaNixGroupBinding bind(@NonNull View rootView) {
    // No id search is done, so any TextView passed in binds. A root of another type throws
    // ClassCastException instead of a missing-view error.
    TextView title = (TextView) rootView;
    return new ViewdelegateDortaNixGroupBinding((TextView) rootView, title);
  }
}
