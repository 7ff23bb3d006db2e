package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of item_edit_activity_center_view that
 * ItemEditActivityCenterViewBinder reads. bind() finds every one of them or throws, so no field is
 * ever null.
 */
public final class ItemEditActivityCenterViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /** The root card, raised while the row is dragged. */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivEditCardIcon;

  @NonNull
  public final ImageView ivOpt;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvEditCardName;

  public ItemEditActivityCenterViewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivEditCardIcon, @NonNull ImageView ivOpt, @NonNull LinearLayout llItem,
      @NonNull TextView tvEditCardName) {
    this.rootView = rootView;
    this.cardView = rootView;
    this.ivEditCardIcon = ivEditCardIcon;
    this.ivOpt = ivOpt;
    this.llItem = llItem;
    this.tvEditCardName = tvEditCardName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditActivityCenterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditActivityCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_edit_activity_center_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditActivityCenterViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_edit_card_icon;
      ImageView ivEditCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_opt;
      ImageView ivOpt = ViewBindings.findChildViewById(rootView, id);
      if (ivOpt == null) {
        break missingId;
      }

      id = R.id.tv_edit_card_name;
      TextView tvEditCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCardName == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      return new ItemEditActivityCenterViewBinding((CardView) rootView, ivEditCardIcon, ivOpt,
          llItem, tvEditCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
