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
 * Typed references to the views of item_edit_card_view_hint that ItemEditCardHintViewBinder reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ItemEditCardViewHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemEditCardHintIcon;

  @NonNull
  public final TextView itemEditCardHintText;

  public ItemEditCardViewHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemEditCardHintIcon, @NonNull TextView itemEditCardHintText) {
    this.rootView = rootView;
    this.itemEditCardHintIcon = itemEditCardHintIcon;
    this.itemEditCardHintText = itemEditCardHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCardViewHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCardViewHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_edit_card_view_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCardViewHintBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.item_edit_card_hint_icon;
      ImageView itemEditCardHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardHintIcon == null) {
        break missingId;
      }

      id = R.id.item_edit_card_hint_text;
      TextView itemEditCardHintText = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardHintText == null) {
        break missingId;
      }

      return new ItemEditCardViewHintBinding((LinearLayout) rootView, itemEditCardHintIcon,
          itemEditCardHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
