/*
 * Binds the activity_quick_reply_item_count layout: a FrameLayout root with one TextView, kept as
 * tvReplyCount. inflate builds the tree under an optional parent. bind throws a
 * NullPointerException naming the id when the text view is absent.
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

public final class ActivityQuickReplyItemCountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvReplyCount;

  public ActivityQuickReplyItemCountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickReplyItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the layout's root, not the parent, reaches bind.
    // Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_quick_reply_item_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickReplyItemCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; calling bind on any other view type
      // fails here with ClassCastException.
      return new ActivityQuickReplyItemCountBinding((FrameLayout) rootView, tvReplyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
