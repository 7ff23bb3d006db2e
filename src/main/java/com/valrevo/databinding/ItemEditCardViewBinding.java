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
 * Typed references to the views of item_edit_card_view that ItemEditCardViewBinder reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ItemEditCardViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemEditCardIcon;

  @NonNull
  public final TextView itemEditCardName;

  public ItemEditCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemEditCardIcon, @NonNull TextView itemEditCardName) {
    this.rootView = rootView;
    this.itemEditCardIcon = itemEditCardIcon;
    this.itemEditCardName = itemEditCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_edit_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCardViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.item_edit_card_icon;
      ImageView itemEditCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardIcon == null) {
        break missingId;
      }

      id = R.id.item_edit_card_name;
      TextView itemEditCardName = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardName == null) {
        break missingId;
      }

      return new ItemEditCardViewBinding((LinearLayout) rootView, itemEditCardIcon,
          itemEditCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
