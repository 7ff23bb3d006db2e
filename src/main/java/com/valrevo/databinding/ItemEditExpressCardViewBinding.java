package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of item_edit_express_card_view that ItemEditExpressCardViewBinder
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class ItemEditExpressCardViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /** The root card, raised while the row is dragged. */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public ItemEditExpressCardViewBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.cardView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditExpressCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditExpressCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_edit_express_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditExpressCardViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemEditExpressCardViewBinding((CardView) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
