/*
 * Wraps a suggestion title whose root is the title TextView itself: inflate() builds the layout
 * and bind() casts the root into both fields, so rootView and titleText are one object.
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
 * Binding for viewdelegate_suggest_model_three, whose only named view is its root;
 * SuggestModelThreeViewBinder reads it.
 */
public final class ViewdelegateSuggestModelThreeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Only assigns its arguments; bind() passes the root view for both.
   */
  public ViewdelegateSuggestModelThreeBinding(@NonNull TextView rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdelegateSuggestModelThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the title is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdelegateSuggestModelThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.viewdelegate_suggest_model_three, parent, false);
    // parent is used only when attachToParent is true, and then it must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdelegateSuggestModelThreeBinding bind(@NonNull View rootView) {
    // The title is the root, so there is nothing to look up. A root of another View type throws
    // ClassCastException here.
    TextView titleText = (TextView) rootView;
    return new ViewdelegateSuggestModelThreeBinding((TextView) rootView, titleText);
  }
}
