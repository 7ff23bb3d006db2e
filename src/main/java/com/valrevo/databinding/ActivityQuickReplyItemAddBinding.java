/*
 * Binds the activity_quick_reply_item_add layout, whose FrameLayout root holds one required
 * TextView. inflate builds it under an optional parent, and bind checks that the text view is
 * present before building the binding. If it is absent, bind throws with the view's resource name.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class ActivityQuickReplyItemAddBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityQuickReplyItemAddBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAddReply) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickReplyItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class has no one-argument overload, so callers pass a parent, or null, together with
    // the attach flag.
    View root = inflater.inflate(R.layout.activity_quick_reply_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickReplyItemAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_add_reply;
      TextView tvAddReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReply == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element is another type fails with
      // ClassCastException.
      return new ActivityQuickReplyItemAddBinding((FrameLayout) rootView, tvAddReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
