/*
 * Wraps a suggestion block whose root is the suggestion TextView itself: inflate() builds the
 * layout and bind() casts that root, so both fields hold the same view and no lookup can fail.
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
 * Binding for viewdelegate_suggest_model_one, whose only named view is its root;
 * SuggestModelOneViewBinder reads it.
 */
public final class ViewdelegateSuggestModelOneBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView suggestText;

  /**
   * Stores both arguments unchanged; bind() supplies the same TextView twice.
   */
  public ViewdelegateSuggestModelOneBinding(@NonNull TextView rootView,
      @NonNull TextView suggestText) {
    this.rootView = rootView;
    this.suggestText = suggestText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdelegateSuggestModelOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdelegateSuggestModelOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.viewdelegate_suggest_model_one, parent, false);
    // A true attachToParent needs a non-null parent; null makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdelegateSuggestModelOneBinding bind(@NonNull View rootView) {
    // No id search is needed since the root is the text. Any root that is not a TextView throws
    // ClassCastException before the holder exists.
    TextView suggestText = (TextView) rootView;
    return new ViewdelegateSuggestModelOneBinding((TextView) rootView, suggestText);
  }
}
