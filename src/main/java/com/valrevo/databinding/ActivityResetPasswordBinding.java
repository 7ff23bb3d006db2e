/*
 * Binds the activity_reset_password layout. inflate builds the tree, and bind finds seven child
 * views by id, from the next button through the title text, then passes them to the constructor.
 * The binding keeps the root, the button, both password fields, the back button, the warning image
 * and the tip text as fields. bind throws with the resource name of the first child it cannot
 * find, so a returned binding holds only views that were found.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * 重置密码
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Bound from R.id.etPassword. etPasswordAgain is a separate EditText of the same type, so their
   * argument positions must not be swapped.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivResetPwdWarn;

  @NonNull
  public final TextView tvResetPwdTip;

  public ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull EditText etPassword, @NonNull EditText etPasswordAgain,
      @NonNull ImageButton ibBack, @NonNull ImageView ivResetPwdWarn,
      @NonNull TextView tvResetPwdTip, @NonNull TextView tvResetPwdTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.ibBack = ibBack;
    this.ivResetPwdWarn = ivResetPwdWarn;
    this.tvResetPwdTip = tvResetPwdTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root for bind. Attaching happens only
    // through the addView call below.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: if ivResetPwdWarn is absent, the first four lookups succeed and the fifth breaks
    // out with id equal to R.id.ivResetPwdWarn. That name then goes into the message.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordAgain;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivResetPwdWarn;
      ImageView ivResetPwdWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPwdWarn == null) {
        break missingId;
      }

      id = R.id.tvResetPwdTip;
      TextView tvResetPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwdTip == null) {
        break missingId;
      }

      id = R.id.tvResetPwdTitle;
      TextView tvResetPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwdTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top element fails here
      // with ClassCastException.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnNext, etPassword,
          etPasswordAgain, ibBack, ivResetPwdWarn, tvResetPwdTip, tvResetPwdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
