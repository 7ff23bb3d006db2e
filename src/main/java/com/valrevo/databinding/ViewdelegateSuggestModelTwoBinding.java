/*
 * Wraps a suggestion block that is a single RecyclerView: inflate() builds the layout and bind()
 * casts its root into both fields. rootView and recyclerView therefore refer to the same list, and
 * the binding never searches for children.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrolin.talbeto.R;

/**
 * Binding for viewdelegate_suggest_model_two, whose only named view is its root;
 * SuggestModelTwoViewBinder reads it.
 */
public final class ViewdelegateSuggestModelTwoBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores its arguments; through bind() they are the same RecyclerView.
   */
  public ViewdelegateSuggestModelTwoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdelegateSuggestModelTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the list stays detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdelegateSuggestModelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.viewdelegate_suggest_model_two, parent, false);
    // addView runs only when attachToParent is true, so null is a valid parent only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdelegateSuggestModelTwoBinding bind(@NonNull View rootView) {
    // The list is the layout root, so no id lookup is needed. A root that is not a RecyclerView
    // throws ClassCastException before the binding is built.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new ViewdelegateSuggestModelTwoBinding((RecyclerView) rootView, recyclerView);
  }
}
