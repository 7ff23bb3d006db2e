/*
 * Binds a CardView-rooted item with two icons, an options image and a name label. inflate builds
 * the tree without attaching it, optionally adds it to parent, and passes it to bind, which looks
 * up four children by id in a fixed order and throws on the first one that is absent.
 */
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

public final class ItemEditMotionModeViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * When built through bind, this is the same object as rootView, since bind casts the root itself
   * rather than searching for a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final TextView tvEditCardName;

  public ItemEditMotionModeViewBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView ivEdit, @NonNull ImageView ivIco,
      @NonNull ImageView ivOpt, @NonNull TextView tvEditCardName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivEdit = ivEdit;
    this.ivIco = ivIco;
    this.tvEditCardName = tvEditCardName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMotionModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps parent's layout params on the root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_edit_motion_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMotionModeViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // A root that is not a CardView fails this cast with ClassCastException before any child
      // lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivIco;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      // ivOpt must be present in the layout for bind to succeed; if it is missing, the exception
      // names the ivOpt id.
      id = R.id.ivOpt;
      ImageView ivOpt = ViewBindings.findChildViewById(rootView, id);
      if (ivOpt == null) {
        break missingId;
      }

      id = R.id.tv_edit_card_name;
      TextView tvEditCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCardName == null) {
        break missingId;
      }

      return new ItemEditMotionModeViewBinding((CardView) rootView, cardView, ivEdit, ivIco, ivOpt,
          tvEditCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
