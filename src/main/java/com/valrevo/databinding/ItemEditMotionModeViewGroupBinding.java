/*
 * Binds a LinearLayout-rooted group header holding two TextViews, a group label and its hint.
 * inflate creates the tree unattached, adds it to parent only on request, and delegates to bind,
 * which resolves both labels by id before constructing the holder.
 */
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

public final class ItemEditMotionModeViewGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemEditCardGroup;

  @NonNull
  public final TextView itemEditCardGroupHint;

  public ItemEditMotionModeViewGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemEditCardGroup, @NonNull TextView itemEditCardGroupHint) {
    this.rootView = rootView;
    this.itemEditCardGroup = itemEditCardGroup;
    this.itemEditCardGroupHint = itemEditCardGroupHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMotionModeViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root layout params derived from parent
    // without attaching it twice; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_edit_motion_mode_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMotionModeViewGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The lookups run in order and id is overwritten before each one, so the thrown message names
    // the first missing label; when both labels are present, the return inside the block skips the
    // throw.
    missingId: {
      id = R.id.item_edit_card_group;
      TextView itemEditCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardGroup == null) {
        break missingId;
      }

      id = R.id.item_edit_card_group_hint;
      TextView itemEditCardGroupHint = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardGroupHint == null) {
        break missingId;
      }

      return new ItemEditMotionModeViewGroupBinding((LinearLayout) rootView, itemEditCardGroup,
          itemEditCardGroupHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
