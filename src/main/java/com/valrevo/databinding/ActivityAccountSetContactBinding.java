/*
 * Binds the five views of the account contact layout, a LinearLayout root holding a toolbar and
 * two FrameLayout and TextView pairs. inflate builds the tree from
 * R.layout.activity_account_set_contact and hands the root to bind, which looks up each view by id
 * in a fixed order. bind constructs the binding only after all five are found and otherwise
 * throws, naming the first id it could not find.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityAccountSetContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFixedTelephone;

  @NonNull
  public final FrameLayout flPhoneNumber;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvFixedTelephone;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Assigns references without checking them; bind guarantees none is null before calling it.
   */
  public ActivityAccountSetContactBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFixedTelephone, @NonNull FrameLayout flPhoneNumber,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvFixedTelephone,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.flFixedTelephone = flFixedTelephone;
    this.flPhoneNumber = flPhoneNumber;
    this.toolbar = toolbar;
    this.tvFixedTelephone = tvFixedTelephone;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSetContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attachment is a separate addView step,
   * and a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityAccountSetContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_set_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order fl_fixed_telephone, fl_phone_number, toolbar, tv_fixed_telephone,
   * tv_phone_number; when several are missing, the earliest in that list is the one named in the
   * exception.
   */
  @NonNull
  public static ActivityAccountSetContactBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches only below rootView, so the root's own id never matches.
      id = R.id.fl_fixed_telephone;
      FrameLayout flFixedTelephone = ViewBindings.findChildViewById(rootView, id);
      if (flFixedTelephone == null) {
        break missingId;
      }

      id = R.id.fl_phone_number;
      FrameLayout flPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fixed_telephone;
      TextView tvFixedTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedTelephone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException after all
      // lookups have succeeded.
      return new ActivityAccountSetContactBinding((LinearLayout) rootView, flFixedTelephone,
          flPhoneNumber, toolbar, tvFixedTelephone, tvPhoneNumber);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
