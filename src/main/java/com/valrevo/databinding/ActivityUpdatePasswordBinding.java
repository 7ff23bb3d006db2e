/*
 * Binds the password-change layout to typed fields: a toolbar, a username label, a security-code
 * request view, three EditText inputs and a submit view. The inflate overloads inflate
 * R.layout.activity_update_password and delegate to bind, which resolves each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. The root must
 * be a ConstraintLayout. It is exposed twice, as rootView and as main, so either field can be used
 * to reach the screen's top-level view.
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

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TouchelxToolbar backActivityUpdatePassword;

  @NonNull
  public final TextView currentUsernameActivityUpdatePassword;

  @NonNull
  public final TextView getSecurityActivityUpdataPassword;

  /**
   * Not a separate child: bind casts the root view and passes it as both rootView and main, so
   * both fields refer to the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText password1ActivityUpdatePassword;

  @NonNull
  public final EditText password2ActivityUpdatePassword;

  @NonNull
  public final EditText securityCodeActivityUpdatePassword;

  @NonNull
  public final TextView submitActicityUpdatePassword;

  public ActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchelxToolbar backActivityUpdatePassword,
      @NonNull TextView currentUsernameActivityUpdatePassword,
      @NonNull TextView getSecurityActivityUpdataPassword, @NonNull ConstraintLayout main,
      @NonNull EditText password1ActivityUpdatePassword,
      @NonNull EditText password2ActivityUpdatePassword,
      @NonNull EditText securityCodeActivityUpdatePassword,
      @NonNull TextView submitActicityUpdatePassword) {
    this.rootView = rootView;
    this.backActivityUpdatePassword = backActivityUpdatePassword;
    this.currentUsernameActivityUpdatePassword = currentUsernameActivityUpdatePassword;
    this.getSecurityActivityUpdataPassword = getSecurityActivityUpdataPassword;
    this.main = main;
    this.password1ActivityUpdatePassword = password1ActivityUpdatePassword;
    this.password2ActivityUpdatePassword = password2ActivityUpdatePassword;
    this.securityCodeActivityUpdatePassword = securityCodeActivityUpdatePassword;
    this.submitActicityUpdatePassword = submitActicityUpdatePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that a null parent with attachToParent false works. A
    // null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after any break the message below can name
    // the view that was missing.
    int id;
    missingId: {
      // Each lookup searches the root's descendants. A null result breaks out of the block
      // immediately, leaving later views unchecked.
      id = R.id.back_activity_update_password;
      TouchelxToolbar backActivityUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (backActivityUpdatePassword == null) {
        break missingId;
      }

      id = R.id.current_username_activity_update_password;
      TextView currentUsernameActivityUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (currentUsernameActivityUpdatePassword == null) {
        break missingId;
      }

      id = R.id.get_security_activity_updata_password;
      TextView getSecurityActivityUpdataPassword = ViewBindings.findChildViewById(rootView, id);
      if (getSecurityActivityUpdataPassword == null) {
        break missingId;
      }

      // No lookup is needed here because main is the root itself. The cast fails with a
      // ClassCastException, not the missing-view error, if the root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.password1_activity_update_password;
      EditText password1ActivityUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (password1ActivityUpdatePassword == null) {
        break missingId;
      }

      id = R.id.password2_activity_update_password;
      EditText password2ActivityUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (password2ActivityUpdatePassword == null) {
        break missingId;
      }

      id = R.id.security_code_activity_update_password;
      EditText securityCodeActivityUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeActivityUpdatePassword == null) {
        break missingId;
      }

      id = R.id.submit_acticity_update_password;
      TextView submitActicityUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (submitActicityUpdatePassword == null) {
        break missingId;
      }

      // Reached only when all seven child lookups return non-null. The root is cast again for the
      // rootView argument, yielding the same object as main.
      return new ActivityUpdatePasswordBinding((ConstraintLayout) rootView,
          backActivityUpdatePassword, currentUsernameActivityUpdatePassword,
          getSecurityActivityUpdataPassword, main, password1ActivityUpdatePassword,
          password2ActivityUpdatePassword, securityCodeActivityUpdatePassword,
          submitActicityUpdatePassword);
    }
    // getResourceName turns the id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
