/*
 * Binds the forget-password layout: one toolbar-typed view, two text views and four edit fields
 * become final typed fields of one object. The inflate methods create the tree and pass it to
 * bind, which checks all seven ids in a fixed order before calling the constructor. As a result, a
 * binding exists only if every required view was found. Screen code then reads the fields directly
 * and never looks views up itself.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed as the custom toolbar class, so callers can use that class's methods
   * without casting.
   */
  @NonNull
  public final TouchelxToolbar backActivityRegister;

  @NonNull
  public final TextView compresssActivityForgetPassword;

  @NonNull
  public final TextView getSecurityCodeActivityForgetPassword;

  @NonNull
  public final EditText numberOrEmailActivityForgetPassword;

  @NonNull
  public final EditText password2ActivityForgetPassword;

  @NonNull
  public final EditText passwordActivityForgetPassword;

  @NonNull
  public final EditText securityCodeActivityForgetPassword;

  /**
   * The constructor does no lookups or checks; it trusts bind, or any direct caller, to supply
   * views from the same inflated tree.
   */
  public ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchelxToolbar backActivityRegister,
      @NonNull TextView compresssActivityForgetPassword,
      @NonNull TextView getSecurityCodeActivityForgetPassword,
      @NonNull EditText numberOrEmailActivityForgetPassword,
      @NonNull EditText password2ActivityForgetPassword,
      @NonNull EditText passwordActivityForgetPassword,
      @NonNull EditText securityCodeActivityForgetPassword) {
    this.rootView = rootView;
    this.backActivityRegister = backActivityRegister;
    this.compresssActivityForgetPassword = compresssActivityForgetPassword;
    this.getSecurityCodeActivityForgetPassword = getSecurityCodeActivityForgetPassword;
    this.numberOrEmailActivityForgetPassword = numberOrEmailActivityForgetPassword;
    this.password2ActivityForgetPassword = password2ActivityForgetPassword;
    this.passwordActivityForgetPassword = passwordActivityForgetPassword;
    this.securityCodeActivityForgetPassword = securityCodeActivityForgetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached inside inflate itself. It is added only below, after layout
    // parameters are derived from parent, which is why attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order written, and the first null stops the search. For
    // example, if both number_or_email_activity_forget_password and
    // password_activity_forget_password are missing, the exception names the first of the two,
    // because it is checked earlier.
    missingId: {
      id = R.id.back_activity_register;
      TouchelxToolbar backActivityRegister = ViewBindings.findChildViewById(rootView, id);
      if (backActivityRegister == null) {
        break missingId;
      }

      id = R.id.compresss_activity_forget_password;
      TextView compresssActivityForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (compresssActivityForgetPassword == null) {
        break missingId;
      }

      id = R.id.get_security_code_activity_forget_password;
      TextView getSecurityCodeActivityForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (getSecurityCodeActivityForgetPassword == null) {
        break missingId;
      }

      id = R.id.number_or_email_activity_forget_password;
      EditText numberOrEmailActivityForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (numberOrEmailActivityForgetPassword == null) {
        break missingId;
      }

      id = R.id.password2_activity_forget_password;
      EditText password2ActivityForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (password2ActivityForgetPassword == null) {
        break missingId;
      }

      id = R.id.password_activity_forget_password;
      EditText passwordActivityForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (passwordActivityForgetPassword == null) {
        break missingId;
      }

      id = R.id.security_code_activity_forget_password;
      EditText securityCodeActivityForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeActivityForgetPassword == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null views. The cast of rootView
      // fails if the layout's root is not a ConstraintLayout.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, backActivityRegister,
          compresssActivityForgetPassword, getSecurityCodeActivityForgetPassword,
          numberOrEmailActivityForgetPassword, password2ActivityForgetPassword,
          passwordActivityForgetPassword, securityCodeActivityForgetPassword);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. Its resource
    // name makes the thrown message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
