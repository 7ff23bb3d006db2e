/*
 * Binds the single-item edit layout, whose root is a RelativeLayout containing a text view with id
 * editTxt. inflate hands the new tree to bind, which throws if editTxt is absent. The resulting
 * binding exposes only the root.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * @desc 编辑单个 item
 */
@SuppressWarnings("all")
public final class FragmentStateItemEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // editTxt is required for binding, so a layout without it makes bind throw with that id's
      // resource name, even though the constructor stores nothing but the root.
      id = R.id.editTxt;
      TextView editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      // For the root cast, a layout whose root is not a RelativeLayout throws ClassCastException.
      return new FragmentStateItemEditBinding((RelativeLayout) rootView, editTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentStateItemEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editTxt) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
