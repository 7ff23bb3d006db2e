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
 * Typed references to the views of item_edit_express_card_group that
 * ItemEditExpressCardGroupViewBinder reads. bind() finds every one of them or throws, so no field
 * is ever null.
 */
public final class ItemEditExpressCardGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemEditCardGroupHint;

  @NonNull
  public final TextView title;

  public ItemEditExpressCardGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemEditCardGroupHint, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemEditCardGroupHint = itemEditCardGroupHint;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditExpressCardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditExpressCardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_edit_express_card_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditExpressCardGroupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.item_edit_card_group_hint;
      TextView itemEditCardGroupHint = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardGroupHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemEditExpressCardGroupBinding((LinearLayout) rootView, itemEditCardGroupHint,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
