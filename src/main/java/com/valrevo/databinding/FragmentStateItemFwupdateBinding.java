/*
 * Binds the fragment_state_item_fwupdate layout, a ConstraintLayout root with one tvUpdate text
 * view. bind finds that view or throws with its resource name, then fills in a binding created
 * with the default constructor. The fields are not final, so other code can reassign them after
 * bind returns.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

@SuppressWarnings("all")
public final class FragmentStateItemFwupdateBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public TextView tvUpdate;

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemFwupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_item_fwupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemFwupdateBinding bind(@NonNull View rootView) {
    // With only one required view, a plain if check takes the place of a labelled block, and the
    // thrown message has the same form.
    int id = R.id.tvUpdate;
    TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
    if (tvUpdate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The fields are set after construction, so they are null until these two assignments run.
    // getRoot returns whatever rootView holds at the time of the call.
    FragmentStateItemFwupdateBinding binding = new FragmentStateItemFwupdateBinding();
    binding.rootView = (ConstraintLayout) rootView;
    binding.tvUpdate = tvUpdate;
    return binding;
  }

    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
