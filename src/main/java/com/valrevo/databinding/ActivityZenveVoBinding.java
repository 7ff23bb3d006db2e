/*
 * Binds a list screen to typed fields: a toolbar, a count label, a RecyclerView and a nested
 * empty-state layout wrapped in its own LayoutNoContactsDataBinding. The inflate overloads inflate
 * R.layout.activity_top_contacts and pass the root to bind. bind resolves the four children in
 * order, wraps the nested one, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityZenveVoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the included empty-state layout. Its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutNoContactsDataBinding layoutNoContactsData;

  @NonNull
  public final TextView showCountTxt;

  @NonNull
  public final TouchelxToolbar toolbar;

  /**
   * Resolved in bind from R.id.top_contacts_list, so the layout must give its RecyclerView that
   * id.
   */
  @NonNull
  public final RecyclerView zenveVoList;

  public ActivityZenveVoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoContactsDataBinding layoutNoContactsData, @NonNull TextView showCountTxt,
      @NonNull TouchelxToolbar toolbar, @NonNull RecyclerView zenveVoList) {
    this.rootView = rootView;
    this.layoutNoContactsData = layoutNoContactsData;
    this.showCountTxt = showCountTxt;
    this.toolbar = toolbar;
    this.zenveVoList = zenveVoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZenveVoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZenveVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is activity_top_contacts. bind then requires that layout's
    // ids.
    View root = inflater.inflate(R.layout.activity_top_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, parent must be non-null, or the addView call above throws.
    return bind(root);
  }

  @NonNull
  public static ActivityZenveVoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_no_contacts_data;
      // The include's root is fetched as a plain View and handed to the nested binding's bind
      // method.
      View layoutNoContactsData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContactsData == null) {
        break missingId;
      }
      // The nested bind runs before showCountTxt is looked up, so a failure inside it surfaces
      // first.
      LayoutNoContactsDataBinding binding_layoutNoContactsData = LayoutNoContactsDataBinding.bind(layoutNoContactsData);

      id = R.id.showCountTxt;
      TextView showCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (showCountTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_contacts_list;
      RecyclerView zenveVoList = ViewBindings.findChildViewById(rootView, id);
      if (zenveVoList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws a ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityZenveVoBinding((ConstraintLayout) rootView, binding_layoutNoContactsData,
          showCountTxt, toolbar, zenveVoList);
    }
    // id holds the id whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
