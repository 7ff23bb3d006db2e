package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of item_edit_activity_center_group that
 * ItemEditActivityCenterGroupViewBinder reads. bind() finds every one of them or throws, so no
 * field is ever null.
 */
public final class ItemEditActivityCenterGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemEditCardGroupHint;

  @NonNull
  public final TextView tvEditCardGroupName;

  public ItemEditActivityCenterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemEditCardGroupHint, @NonNull TextView tvEditCardGroupName) {
    this.rootView = rootView;
    this.itemEditCardGroupHint = itemEditCardGroupHint;
    this.tvEditCardGroupName = tvEditCardGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditActivityCenterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditActivityCenterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_edit_activity_center_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditActivityCenterGroupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.item_edit_card_group_hint;
      TextView itemEditCardGroupHint = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardGroupHint == null) {
        break missingId;
      }

      id = R.id.tv_edit_card_group_name;
      TextView tvEditCardGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCardGroupName == null) {
        break missingId;
      }

      return new ItemEditActivityCenterGroupBinding((LinearLayout) rootView, itemEditCardGroupHint,
          tvEditCardGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
