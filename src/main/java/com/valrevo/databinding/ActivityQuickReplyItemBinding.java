/*
 * Binds the activity_quick_reply_item layout. inflate builds the FrameLayout root under an
 * optional parent, and bind looks up an ImageView and two TextViews by id, in that order, before
 * calling the constructor. The binding keeps the root and the two text views as fields. bind
 * throws with the resource name of the first view it cannot find.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class ActivityQuickReplyItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvText;

  public ActivityQuickReplyItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivEdit,
      @NonNull TextView tvDel, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself. A non-null parent supplies
    // layout params, and addView below attaches the view only when asked.
    View root = inflater.inflate(R.layout.activity_quick_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickReplyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: if tv_del is absent while iv_edit is present, the break leaves id set to
    // R.id.tv_del, so the message names tv_del. Each later lookup overwrites id before its own
    // check.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityQuickReplyItemBinding((FrameLayout) rootView, ivEdit, tvDel, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
