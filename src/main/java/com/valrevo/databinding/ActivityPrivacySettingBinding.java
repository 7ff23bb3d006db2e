/*
 * Wraps an inflated activity_privacy_setting tree with typed references to its root LinearLayout,
 * the toolbar and three TextViews. Both inflate overloads end in bind, which looks the four ids up
 * in order and either builds the binding or throws, naming the first id it could not find.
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
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_privacy_setting that PrivacySettingActivity reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvCloudStorage;

  @NonNull
  public final TextView tvThirdPartySharedList;

  @NonNull
  public final TextView tvUserExprImpPlan;

  /**
   * Only stores the arguments and runs no check here, so the fields are non-null only when
   * construction goes through bind.
   */
  public ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvCloudStorage,
      @NonNull TextView tvThirdPartySharedList, @NonNull TextView tvUserExprImpPlan) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCloudStorage = tvCloudStorage;
    this.tvThirdPartySharedList = tvThirdPartySharedList;
    this.tvUserExprImpPlan = tvUserExprImpPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    // With attachToParent true, a null parent fails at addView; the one-argument inflate passes
    // false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Every failed lookup breaks to the throw after the block; the return inside runs only when
    // all four views were found.
    missingId: {
      // Order matters for the report: if both toolbar and tv_cloud_storage are missing, the
      // exception names toolbar.
      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cloud_storage;
      TextView tvCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorage == null) {
        break missingId;
      }

      id = R.id.tv_third_party_shared_list;
      TextView tvThirdPartySharedList = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartySharedList == null) {
        break missingId;
      }

      id = R.id.tv_user_expr_imp_plan;
      TextView tvUserExprImpPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvUserExprImpPlan == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is not this layout's root.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, toolbar, tvCloudStorage,
          tvThirdPartySharedList, tvUserExprImpPlan);
    }
    // Turns the id left from the failed lookup into its package:id/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches callers of bind and of both inflate overloads as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
