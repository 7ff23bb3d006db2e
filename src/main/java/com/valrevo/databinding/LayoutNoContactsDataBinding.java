/*
 * Binds an empty-contacts view with a ConstraintLayout root. bind checks for an image, a tip label
 * and an add-contacts label in that order and throws on the first one that is absent; the
 * constructor keeps only the root and tvAddContacts as fields.
 */
package com.valrevo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class LayoutNoContactsDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddContacts;

  public LayoutNoContactsDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoData, @NonNull TextView noDataTip, @NonNull TextView tvAddContacts) {
    this.rootView = rootView;
    this.tvAddContacts = tvAddContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoContactsDataBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // All three ids must resolve for bind to succeed; for example, a layout lacking noDataTip
    // stops at the second lookup and the message names noDataTip, so tv_add_contacts is never
    // searched.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.noDataTip;
      TextView noDataTip = ViewBindings.findChildViewById(rootView, id);
      if (noDataTip == null) {
        break missingId;
      }

      id = R.id.tv_add_contacts;
      TextView tvAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContacts == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutNoContactsDataBinding((ConstraintLayout) rootView, ivNoData, noDataTip,
          tvAddContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
