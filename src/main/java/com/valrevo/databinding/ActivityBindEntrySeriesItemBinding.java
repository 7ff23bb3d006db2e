/*
 * Binds a single item of the entry series list, a ConstraintLayout root containing an icon and a
 * text view. bind requires both ids to exist and throws naming the first one missing. The only
 * inflate overload takes an explicit parent.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class ActivityBindEntrySeriesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityBindEntrySeriesItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivIcon, @NonNull TextView tvText) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBindEntrySeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so root stays the item itself rather than parent.
    View root = inflater.inflate(R.layout.activity_bind_entry_series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEntrySeriesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_icon is checked before tv_text, so an item missing both reports iv_icon.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast expects the item root to be a ConstraintLayout.
      return new ActivityBindEntrySeriesItemBinding((ConstraintLayout) rootView, ivIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
