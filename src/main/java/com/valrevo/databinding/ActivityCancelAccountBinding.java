/*
 * Binds the inflated account cancellation layout to typed fields: a toolbar, two inner
 * ConstraintLayouts, a username label, a security-code text view, a button and a code entry field.
 * inflate builds the tree from activity_cancel_account and passes it to bind. bind looks up each
 * required child by id, including two FrameLayouts, and either returns the binding or throws an
 * exception naming the first id it could not find. The parent field is not looked up: it is the
 * root view itself, so rootView and parentActivityCancelAccount refer to the same object.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TouchelxToolbar backActivityCancelAccount;

  @NonNull
  public final ConstraintLayout constraintLayout1ActivityCancelAccount;

  @NonNull
  public final ConstraintLayout constraintLayout2ActivityCancelAccount;

  @NonNull
  public final TextView currentUsernameActivityCancelAccount;

  @NonNull
  public final TextView getSecurityCodeActivityCancelAccountActivity;

  @NonNull
  public final ConstraintLayout parentActivityCancelAccount;

  @NonNull
  public final Button registerActicityAccountSet;

  @NonNull
  public final EditText securityCodeActivityRegister;

  /**
   * A caller that builds a binding by hand should pass the root view both as rootView and as
   * parentActivityCancelAccount to match what bind produces.
   */
  public ActivityCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchelxToolbar backActivityCancelAccount,
      @NonNull ConstraintLayout constraintLayout1ActivityCancelAccount,
      @NonNull ConstraintLayout constraintLayout2ActivityCancelAccount,
      @NonNull TextView currentUsernameActivityCancelAccount,
      @NonNull FrameLayout fragment2ActivityCancelAccount,
      @NonNull FrameLayout fragmentActivityCancelAccount,
      @NonNull TextView getSecurityCodeActivityCancelAccountActivity,
      @NonNull ConstraintLayout parentActivityCancelAccount,
      @NonNull Button registerActicityAccountSet,
      @NonNull EditText securityCodeActivityRegister) {
    this.rootView = rootView;
    this.backActivityCancelAccount = backActivityCancelAccount;
    this.constraintLayout1ActivityCancelAccount = constraintLayout1ActivityCancelAccount;
    this.constraintLayout2ActivityCancelAccount = constraintLayout2ActivityCancelAccount;
    this.currentUsernameActivityCancelAccount = currentUsernameActivityCancelAccount;
    this.getSecurityCodeActivityCancelAccountActivity = getSecurityCodeActivityCancelAccountActivity;
    this.parentActivityCancelAccount = parentActivityCancelAccount;
    this.registerActicityAccountSet = registerActicityAccountSet;
    this.securityCodeActivityRegister = securityCodeActivityRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; setting attach to false stops the inflater adding
    // the root, and the next lines add it when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past its return, so the code after the block runs
    // only when a required view is missing.
    missingId: {
      id = R.id.back_activity_cancel_account;
      TouchelxToolbar backActivityCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (backActivityCancelAccount == null) {
        break missingId;
      }

      id = R.id.constraintLayout1_activity_cancel_account;
      ConstraintLayout constraintLayout1ActivityCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1ActivityCancelAccount == null) {
        break missingId;
      }

      id = R.id.constraintLayout2_activity_cancel_account;
      ConstraintLayout constraintLayout2ActivityCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2ActivityCancelAccount == null) {
        break missingId;
      }

      id = R.id.current_username_activity_cancel_account;
      TextView currentUsernameActivityCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (currentUsernameActivityCancelAccount == null) {
        break missingId;
      }

      // The two FrameLayouts are required like every other child: a layout lacking either one
      // makes bind throw with that FrameLayout's id.
      id = R.id.fragment2_activity_cancel_account;
      FrameLayout fragment2ActivityCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (fragment2ActivityCancelAccount == null) {
        break missingId;
      }

      id = R.id.fragment_activity_cancel_account;
      FrameLayout fragmentActivityCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActivityCancelAccount == null) {
        break missingId;
      }

      id = R.id.get_security_code_activity_cancel_account_activity;
      TextView getSecurityCodeActivityCancelAccountActivity = ViewBindings.findChildViewById(rootView, id);
      if (getSecurityCodeActivityCancelAccountActivity == null) {
        break missingId;
      }

      // No lookup is needed because the parent view is the root itself; id is left unchanged, and
      // there is no null check because the earlier lookups already dereferenced rootView.
      ConstraintLayout parentActivityCancelAccount = (ConstraintLayout) rootView;

      // The order decides the message: with both the button and the code field absent, the error
      // names register_acticity_account_set, which is checked before
      // security_code_activity_register.
      id = R.id.register_acticity_account_set;
      Button registerActicityAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (registerActicityAccountSet == null) {
        break missingId;
      }

      id = R.id.security_code_activity_register;
      EditText securityCodeActivityRegister = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeActivityRegister == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as parentActivityCancelAccount, and both casts
      // require a ConstraintLayout root.
      return new ActivityCancelAccountBinding((ConstraintLayout) rootView,
          backActivityCancelAccount, constraintLayout1ActivityCancelAccount,
          constraintLayout2ActivityCancelAccount, currentUsernameActivityCancelAccount,
          fragment2ActivityCancelAccount, fragmentActivityCancelAccount,
          getSecurityCodeActivityCancelAccountActivity, parentActivityCancelAccount,
          registerActicityAccountSet, securityCodeActivityRegister);
    }
    // getResourceName expands the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
