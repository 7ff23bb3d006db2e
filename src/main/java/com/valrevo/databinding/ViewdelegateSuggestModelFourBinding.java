/*
 * Wraps a suggestion card with a suggestion text and two parallel sections, each a LinearLayout
 * with an icon and a name. inflate() builds the view tree, and bind() looks up all seven views
 * under the LinearLayout root before building the holder. The binding only holds the references
 * and sets no content or visibility, so the code that reads it decides what each view shows.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of viewdelegate_suggest_model_four that SuggestModelFourViewBinder
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class ViewdelegateSuggestModelFourBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView resolvedIcon;

  @NonNull
  public final LinearLayout resolvedLayout;

  @NonNull
  public final TextView resolvedName;

  @NonNull
  public final TextView suggestText;

  @NonNull
  public final ImageView unresolvedIcon;

  @NonNull
  public final LinearLayout unresolvedLayout;

  @NonNull
  public final TextView unresolvedName;

  /**
   * Only assigns its eight arguments in order. bind() is the path that guarantees each one was
   * found under the given root.
   */
  public ViewdelegateSuggestModelFourBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView resolvedIcon, @NonNull LinearLayout resolvedLayout,
      @NonNull TextView resolvedName, @NonNull TextView suggestText,
      @NonNull ImageView unresolvedIcon, @NonNull LinearLayout unresolvedLayout,
      @NonNull TextView unresolvedName) {
    this.rootView = rootView;
    this.resolvedIcon = resolvedIcon;
    this.resolvedLayout = resolvedLayout;
    this.resolvedName = resolvedName;
    this.suggestText = suggestText;
    this.unresolvedIcon = unresolvedIcon;
    this.unresolvedLayout = unresolvedLayout;
    this.unresolvedName = unresolvedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdelegateSuggestModelFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdelegateSuggestModelFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.viewdelegate_suggest_model_four, parent, false);
    // parent is touched only on this branch: with attachToParent true, a null parent throws
    // NullPointerException, while false accepts null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdelegateSuggestModelFourBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The lookups run in field order, and the first null leaves the block. For example, if
    // resolved_icon is found but resolved_layout is missing, id holds R.id.resolved_layout when
    // control leaves, and resolved_name and the four views after it are never searched.
    missingId: {
      id = R.id.resolved_icon;
      ImageView resolvedIcon = ViewBindings.findChildViewById(rootView, id);
      if (resolvedIcon == null) {
        break missingId;
      }

      id = R.id.resolved_layout;
      // findChildViewById is generic, so the target type comes from this assignment. A view with
      // this id that is not a LinearLayout fails the cast at this line with ClassCastException,
      // not with the missing-view error.
      LinearLayout resolvedLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolvedLayout == null) {
        break missingId;
      }

      id = R.id.resolved_name;
      TextView resolvedName = ViewBindings.findChildViewById(rootView, id);
      if (resolvedName == null) {
        break missingId;
      }

      id = R.id.suggest_text;
      TextView suggestText = ViewBindings.findChildViewById(rootView, id);
      if (suggestText == null) {
        break missingId;
      }

      id = R.id.unresolved_icon;
      ImageView unresolvedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unresolvedIcon == null) {
        break missingId;
      }

      id = R.id.unresolved_layout;
      LinearLayout unresolvedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unresolvedLayout == null) {
        break missingId;
      }

      id = R.id.unresolved_name;
      TextView unresolvedName = ViewBindings.findChildViewById(rootView, id);
      if (unresolvedName == null) {
        break missingId;
      }

      // The root is cast only after all seven views are found, so a wrong root type shows up as
      // ClassCastException only for a layout that has every child.
      return new ViewdelegateSuggestModelFourBinding((LinearLayout) rootView, resolvedIcon,
          resolvedLayout, resolvedName, suggestText, unresolvedIcon, unresolvedLayout,
          unresolvedName);
    }
    // getResourceName expands the int id to its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
