/*
 * Wraps a feedback row whose root is itself the text view: inflate() builds the layout and bind()
 * casts that root, so the holder needs no id lookups and cannot report a missing view.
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
 * Binding for viewdelegate_feedback_new_list_item, whose only named view is its root;
 * FeedbackListViewBinder reads it.
 */
public final class ViewdelegateFeedbackNewListItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView itemText;

  /**
   * Stores both arguments as given; bind() passes the same view for both.
   */
  public ViewdelegateFeedbackNewListItemBinding(@NonNull TextView rootView,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdelegateFeedbackNewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdelegateFeedbackNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.viewdelegate_feedback_new_list_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdelegateFeedbackNewListItemBinding bind(@NonNull View rootView) {
    // No lookup is made because the root is the item text, so itemText and rootView refer to the
    // same object. A root of any other type throws ClassCastException here.
    TextView itemText = (TextView) rootView;
    return new ViewdelegateFeedbackNewListItemBinding((TextView) rootView, itemText);
  }
}
