/*
 * Wraps a layout made of a single RecyclerView: inflate() builds it and bind() casts the root, so
 * rootView and recyclerView name the same list and no child lookup can fail.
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
 * Binding for viewdelegate_suggest_list, whose only named view is its root; SuggestListViewBinder
 * reads it.
 */
public final class ViewdelegateSuggestListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only assigns its arguments; bind() passes the one inflated list for both.
   */
  public ViewdelegateSuggestListBinding(@NonNull RecyclerView rootView,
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
  public static ViewdelegateSuggestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the list gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdelegateSuggestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.viewdelegate_suggest_list, parent, false);
    // parent is dereferenced only when attachToParent is true, so passing null is allowed only
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdelegateSuggestListBinding bind(@NonNull View rootView) {
    // The list is the root, so no id search is needed. A View that is not a RecyclerView throws
    // ClassCastException before any binding is built.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new ViewdelegateSuggestListBinding((RecyclerView) rootView, recyclerView);
  }
}
