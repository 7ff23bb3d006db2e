/*
 * Binds the verification-code input layout: a split code field, a back button, a send button and
 * two text views are exposed as fields. The inflate methods create the tree and pass it to bind.
 * Bind checks six ids in order, including a title view that is required but not kept. It either
 * builds the binding or throws an exception naming the first id it could not resolve.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.SplitEditText;

public final class ActivityInputVerifycodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so only TextView methods are available without a cast even though the
   * name suggests a button.
   */
  @NonNull
  public final TextView btnCodeNotReceived;

  @NonNull
  public final Button btnSendCode;

  /**
   * Typed as the custom SplitEditText class, so that class's own methods can be called on it
   * directly.
   */
  @NonNull
  public final SplitEditText etVerifyCode;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvInputCodeTip;

  /**
   * tvInputCodeTitle is accepted here but has no matching field.
   */
  public ActivityInputVerifycodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCodeNotReceived, @NonNull Button btnSendCode,
      @NonNull SplitEditText etVerifyCode, @NonNull ImageButton ibBack,
      @NonNull TextView tvInputCodeTip, @NonNull TextView tvInputCodeTitle) {
    this.rootView = rootView;
    this.btnCodeNotReceived = btnCodeNotReceived;
    this.btnSendCode = btnSendCode;
    this.etVerifyCode = etVerifyCode;
    this.ibBack = ibBack;
    this.tvInputCodeTip = tvInputCodeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVerifycodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerifycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the explicit add below. That branch needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_verifycode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerifycodeBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups stop at the first null. For example, if etVerifyCode is absent, ibBack and
    // the two text views are never searched and the message names etVerifyCode.
    missingId: {
      id = R.id.btnCodeNotReceived;
      TextView btnCodeNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeNotReceived == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      SplitEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvInputCodeTip;
      TextView tvInputCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCodeTip == null) {
        break missingId;
      }

      id = R.id.tvInputCodeTitle;
      TextView tvInputCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCodeTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the root view to be a
      // ConstraintLayout.
      return new ActivityInputVerifycodeBinding((ConstraintLayout) rootView, btnCodeNotReceived,
          btnSendCode, etVerifyCode, ibBack, tvInputCodeTip, tvInputCodeTitle);
    }
    // Resolves the failed id to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
