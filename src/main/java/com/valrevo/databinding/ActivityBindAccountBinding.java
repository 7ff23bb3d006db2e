/*
 * Binds the activity_bind_account layout to typed references for its three EditText inputs, its
 * TextViews, an ImageView and a toolbar. inflate creates the tree and hands its root to bind. bind
 * looks up eleven children by id in a fixed order and stops at the first one missing, throwing
 * with that id's resource name. passWord is not looked up: it is the root itself, so the binding
 * holds the root under two fields.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementActivity;

  @NonNull
  public final TextView agreementActivityBindAccount;

  @NonNull
  public final TouchelxToolbar backActivityBondAccount;

  @NonNull
  public final TextView forgetpasswordActivityBindAccount;

  @NonNull
  public final ImageView isvisibleActivityBindAccount;

  @NonNull
  public final EditText numberEmailActivityBindAccount;

  /**
   * When built by bind this is the same object as rootView, not a separate child layout, so
   * changes made through it apply to the root.
   */
  @NonNull
  public final ConstraintLayout passWord;

  @NonNull
  public final EditText passwordActivityBindAccount;

  @NonNull
  public final TextView policyActivityBindAccount;

  @NonNull
  public final TextView registerActivityBindAccount;

  @NonNull
  public final EditText securityActivityBindAccount;

  @NonNull
  public final TextView securitytCodeActivityBindAccount;

  /**
   * Stores references without any checks; here passWord may be given any ConstraintLayout, whereas
   * bind always passes the root.
   */
  public ActivityBindAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementActivity, @NonNull TextView agreementActivityBindAccount,
      @NonNull TouchelxToolbar backActivityBondAccount,
      @NonNull TextView forgetpasswordActivityBindAccount,
      @NonNull ImageView isvisibleActivityBindAccount,
      @NonNull EditText numberEmailActivityBindAccount, @NonNull ConstraintLayout passWord,
      @NonNull EditText passwordActivityBindAccount, @NonNull TextView policyActivityBindAccount,
      @NonNull TextView registerActivityBindAccount,
      @NonNull EditText securityActivityBindAccount,
      @NonNull TextView securitytCodeActivityBindAccount) {
    this.rootView = rootView;
    this.agreementActivity = agreementActivity;
    this.agreementActivityBindAccount = agreementActivityBindAccount;
    this.backActivityBondAccount = backActivityBondAccount;
    this.forgetpasswordActivityBindAccount = forgetpasswordActivityBindAccount;
    this.isvisibleActivityBindAccount = isvisibleActivityBindAccount;
    this.numberEmailActivityBindAccount = numberEmailActivityBindAccount;
    this.passWord = passWord;
    this.passwordActivityBindAccount = passwordActivityBindAccount;
    this.policyActivityBindAccount = policyActivityBindAccount;
    this.registerActivityBindAccount = registerActivityBindAccount;
    this.securityActivityBindAccount = securityActivityBindAccount;
    this.securitytCodeActivityBindAccount = securitytCodeActivityBindAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater generate layout params for the root while attach stays false.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // agreement_activity and agreement_activity_bind_account are two distinct ids, and both are
      // required; removing either from the layout makes bind throw.
      id = R.id.agreement_activity;
      TextView agreementActivity = ViewBindings.findChildViewById(rootView, id);
      if (agreementActivity == null) {
        break missingId;
      }

      id = R.id.agreement_activity_bind_account;
      TextView agreementActivityBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (agreementActivityBindAccount == null) {
        break missingId;
      }

      // This id is back_activity_bond_account, unlike the _bind_account suffix of its neighbours;
      // match it exactly when editing the layout.
      id = R.id.back_activity_bond_account;
      TouchelxToolbar backActivityBondAccount = ViewBindings.findChildViewById(rootView, id);
      if (backActivityBondAccount == null) {
        break missingId;
      }

      id = R.id.forgetpassword_activity_bind_account;
      TextView forgetpasswordActivityBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (forgetpasswordActivityBindAccount == null) {
        break missingId;
      }

      id = R.id.isvisible_activity_bind_account;
      ImageView isvisibleActivityBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (isvisibleActivityBindAccount == null) {
        break missingId;
      }

      id = R.id.number_email_activity_bind_account;
      EditText numberEmailActivityBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (numberEmailActivityBindAccount == null) {
        break missingId;
      }

      // Once the first six views are found, a root that is not a ConstraintLayout throws
      // ClassCastException here. That happens before the remaining five lookups run, so this error
      // is raised instead of any later missing-id message.
      ConstraintLayout passWord = (ConstraintLayout) rootView;

      id = R.id.password_activity_bind_account;
      EditText passwordActivityBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (passwordActivityBindAccount == null) {
        break missingId;
      }

      id = R.id.policy_activity_bind_account;
      TextView policyActivityBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (policyActivityBindAccount == null) {
        break missingId;
      }

      id = R.id.register_activity_bind_account;
      TextView registerActivityBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (registerActivityBindAccount == null) {
        break missingId;
      }

      id = R.id.security_activity_bind_account;
      EditText securityActivityBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (securityActivityBindAccount == null) {
        break missingId;
      }

      // The id is securityt_code_activity_bind_account, and the field keeps that same spelling.
      id = R.id.securityt_code_activity_bind_account;
      TextView securitytCodeActivityBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (securitytCodeActivityBindAccount == null) {
        break missingId;
      }

      // The root is cast again here, so the same reference is passed both as rootView and as
      // passWord.
      return new ActivityBindAccountBinding((ConstraintLayout) rootView, agreementActivity,
          agreementActivityBindAccount, backActivityBondAccount, forgetpasswordActivityBindAccount,
          isvisibleActivityBindAccount, numberEmailActivityBindAccount, passWord,
          passwordActivityBindAccount, policyActivityBindAccount, registerActivityBindAccount,
          securityActivityBindAccount, securitytCodeActivityBindAccount);
    }
    // Example: if every view through number_email_activity_bind_account exists but
    // password_activity_bind_account does not, id equals R.id.password_activity_bind_account and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
