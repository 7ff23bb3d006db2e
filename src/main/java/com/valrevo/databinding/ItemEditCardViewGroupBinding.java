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
 * Typed references to the views of item_edit_card_view_group that ItemEditCardGroupViewBinder
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class ItemEditCardViewGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemEditCardGroupHint;

  @NonNull
  public final TextView itemEditCardGroupTitle;

  public ItemEditCardViewGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemEditCardGroupHint, @NonNull TextView itemEditCardGroupTitle) {
    this.rootView = rootView;
    this.itemEditCardGroupHint = itemEditCardGroupHint;
    this.itemEditCardGroupTitle = itemEditCardGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCardViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCardViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_edit_card_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCardViewGroupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.item_edit_card_group_hint;
      TextView itemEditCardGroupHint = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardGroupHint == null) {
        break missingId;
      }

      id = R.id.item_edit_card_group_title;
      TextView itemEditCardGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardGroupTitle == null) {
        break missingId;
      }

      return new ItemEditCardViewGroupBinding((LinearLayout) rootView, itemEditCardGroupHint,
          itemEditCardGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
