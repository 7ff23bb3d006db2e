/*
 * Ties the views of the activity_pwd_modify_success layout to typed fields. inflate builds the
 * view tree and passes its root to bind, which finds five child views by id and hands them to the
 * constructor. The binding keeps the root, the button, the image button and the countdown text as
 * fields. If a child cannot be found, bind throws rather than return a partly filled binding.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * 修改密码成功
 */
public final class ActivityPwdModifySuccessBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnToLogin;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvCountdown;

  public ActivityPwdModifySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToLogin, @NonNull ImageButton ibBack, @NonNull ImageView ivOk,
      @NonNull TextView tvCountdown, @NonNull TextView tvPwdModifyOk) {
    this.rootView = rootView;
    this.btnToLogin = btnToLogin;
    this.ibBack = ibBack;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdModifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdModifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, not the parent. A given
    // parent still supplies layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pwd_modify_success, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdModifySuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break leaves this labeled block, skips the return and reaches the throw, with id still
    // holding the view that was not found. The lookups run in this order, so the first absent view
    // in the list is the one reported.
    missingId: {
      id = R.id.btnToLogin;
      Button btnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnToLogin == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvPwdModifyOk;
      TextView tvPwdModifyOk = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdModifyOk == null) {
        break missingId;
      }

      return new ActivityPwdModifySuccessBinding((ConstraintLayout) rootView, btnToLogin, ibBack,
          ivOk, tvCountdown, tvPwdModifyOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
