/*
 * Binds a LinearLayout-rooted hint row for the motion mode editor, with an icon and a text label.
 * inflate builds the tree detached, attaches it only when asked, and passes it to bind, which
 * finds both children below the root and then calls the constructor.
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

public final class ItemEditMotionModeViewHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemEditCardHint;

  @NonNull
  public final TextView tvItemEditCardHint;

  public ItemEditMotionModeViewHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemEditCardHint, @NonNull TextView tvItemEditCardHint) {
    this.rootView = rootView;
    this.ivItemEditCardHint = ivItemEditCardHint;
    this.tvItemEditCardHint = tvItemEditCardHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMotionModeViewHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still passing parent gives the root parent-based layout params;
    // addView then attaches it once, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_motion_mode_view_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMotionModeViewHintBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // If the icon is found but tv_item_edit_card_hint is not, id still holds the text id when the
    // break lands, so getResourceName reports that entry in the exception message.
    missingId: {
      id = R.id.iv_item_edit_card_hint;
      ImageView ivItemEditCardHint = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEditCardHint == null) {
        break missingId;
      }

      id = R.id.tv_item_edit_card_hint;
      TextView tvItemEditCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEditCardHint == null) {
        break missingId;
      }

      return new ItemEditMotionModeViewHintBinding((LinearLayout) rootView, ivItemEditCardHint,
          tvItemEditCardHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
