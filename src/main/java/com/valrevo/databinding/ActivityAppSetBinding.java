/*
 * Binds the activity_app_set layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind finds eleven required child views by id and passes them, with the
 * root, to the constructor. The resulting object only holds those references in public final
 * fields, so callers reach each view through it instead of calling findViewById. A layout without
 * any listed id fails inside bind, with that id's resource name, rather than later when the view
 * is first used.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityAppSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountSetAppSet;

  @NonNull
  public final TextView areaSetAppSet;

  @NonNull
  public final TouchelxToolbar backAppSet;

  @NonNull
  public final TextView cache;

  /**
   * Bound from the id cancel_login_acticity_app_set, whose spelling does not match this field's
   * name; search by that id when editing the layout entry.
   */
  @NonNull
  public final Button cancelLoginAppSet;

  @NonNull
  public final TextView deleteCacheSetAppSet;

  @NonNull
  public final TextView languageSetAppSet;

  @NonNull
  public final TextView onlineCustomerService;

  @NonNull
  public final TextView shareDataSetAppSet;

  @NonNull
  public final TextView tvPrivacySetting;

  @NonNull
  public final TextView unitSetAppSet;

  /**
   * Stores references only, with none of the lookups or null checks that bind performs; bind is
   * the path that guarantees every argument came from rootView's tree.
   */
  public ActivityAppSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountSetAppSet, @NonNull TextView areaSetAppSet,
      @NonNull TouchelxToolbar backAppSet, @NonNull TextView cache,
      @NonNull Button cancelLoginAppSet, @NonNull TextView deleteCacheSetAppSet,
      @NonNull TextView languageSetAppSet, @NonNull TextView onlineCustomerService,
      @NonNull TextView shareDataSetAppSet, @NonNull TextView tvPrivacySetting,
      @NonNull TextView unitSetAppSet) {
    this.rootView = rootView;
    this.accountSetAppSet = accountSetAppSet;
    this.areaSetAppSet = areaSetAppSet;
    this.backAppSet = backAppSet;
    this.cache = cache;
    this.cancelLoginAppSet = cancelLoginAppSet;
    this.deleteCacheSetAppSet = deleteCacheSetAppSet;
    this.languageSetAppSet = languageSetAppSet;
    this.onlineCustomerService = onlineCustomerService;
    this.shareDataSetAppSet = shareDataSetAppSet;
    this.tvPrivacySetting = tvPrivacySetting;
    this.unitSetAppSet = unitSetAppSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to generate layout params from, so the XML root's
    // layout attributes give the root no params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root from the parent's type without adding it. The add below happens only when asked, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_app_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every success path returns from inside this block, so reaching the statement after it means
    // some lookup returned null.
    missingId: {
      id = R.id.account_set_app_set;
      TextView accountSetAppSet = ViewBindings.findChildViewById(rootView, id);
      if (accountSetAppSet == null) {
        break missingId;
      }

      // Example: if account_set_app_set is found but area_set_app_set is not, the block exits here
      // with id equal to R.id.area_set_app_set, and the later lookups never run.
      id = R.id.area_set_app_set;
      TextView areaSetAppSet = ViewBindings.findChildViewById(rootView, id);
      if (areaSetAppSet == null) {
        break missingId;
      }

      id = R.id.back_app_set;
      TouchelxToolbar backAppSet = ViewBindings.findChildViewById(rootView, id);
      if (backAppSet == null) {
        break missingId;
      }

      id = R.id.cache;
      TextView cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.cancel_login_acticity_app_set;
      Button cancelLoginAppSet = ViewBindings.findChildViewById(rootView, id);
      if (cancelLoginAppSet == null) {
        break missingId;
      }

      id = R.id.delete_cache_set_app_set;
      TextView deleteCacheSetAppSet = ViewBindings.findChildViewById(rootView, id);
      if (deleteCacheSetAppSet == null) {
        break missingId;
      }

      id = R.id.language_set_app_set;
      TextView languageSetAppSet = ViewBindings.findChildViewById(rootView, id);
      if (languageSetAppSet == null) {
        break missingId;
      }

      id = R.id.online_customer_service;
      TextView onlineCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (onlineCustomerService == null) {
        break missingId;
      }

      id = R.id.share_data_set_app_set;
      TextView shareDataSetAppSet = ViewBindings.findChildViewById(rootView, id);
      if (shareDataSetAppSet == null) {
        break missingId;
      }

      id = R.id.tv_privacy_setting;
      TextView tvPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySetting == null) {
        break missingId;
      }

      id = R.id.unit_set_app_set;
      TextView unitSetAppSet = ViewBindings.findChildViewById(rootView, id);
      if (unitSetAppSet == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all eleven children were found.
      return new ActivityAppSetBinding((ConstraintLayout) rootView, accountSetAppSet, areaSetAppSet,
          backAppSet, cache, cancelLoginAppSet, deleteCacheSetAppSet, languageSetAppSet,
          onlineCustomerService, shareDataSetAppSet, tvPrivacySetting, unitSetAppSet);
    }
    // getResourceName turns the int id into its package-qualified name for the message. Throwing
    // instead of returning a partial binding means bind never yields a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
