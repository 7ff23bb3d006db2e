/*
 * Binds the activity_register layout. inflate builds the tree, and bind finds ten child views by
 * id, takes the root itself as the background, and passes everything to the constructor in a fixed
 * argument order. Five views are stored under two field names each, so either name reaches the
 * same object. The root is held three times, as rootView, activityRegisterBackground and
 * parengtActivityRegister. bind throws with the resource name of the first view it cannot find.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * 账号注册
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is not a looked-up child: bind passes the root view in for it, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout activityRegisterBackground;

  /** The name the screen code uses for activityRegisterBackground. */
  @NonNull
  public final ConstraintLayout parengtActivityRegister;

  /**
   * Bound from R.id.agreement_activity. This field and tvAgreement are final and set from the same
   * argument, so they always hold the same TextView.
   */
  @NonNull
  public final TextView agreementActivity;

  /** The name the screen code uses for agreementActivity. */
  @NonNull
  public final TextView tvAgreement;

  /**
   * A separate view from agreementActivity, bound from R.id.agreement_activity_register. Both are
   * TextViews, so the compiler would not catch the two being swapped in the constructor call.
   */
  @NonNull
  public final TextView agreementActivityRegister;

  @NonNull
  public final TouchelxToolbar backActivityRegister;

  /** The name the screen code uses for backActivityRegister. */
  @NonNull
  public final TouchelxToolbar backToolbar;

  @NonNull
  public final EditText etSecurityCode;

  @NonNull
  public final EditText numberEmailActivityRegister;

  @NonNull
  public final EditText passwordActivityRegister;

  /** The name the screen code uses for passwordActivityRegister. */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView passwordisvisibleActivityRegister;

  @NonNull
  public final TextView policyActivityRegister;

  @NonNull
  public final Button registerActivityRegister;

  /**
   * Bound from R.id.get_security_code_activity_register, so the field name does not follow the id.
   */
  @NonNull
  public final TextView tvGetSecurityCode;

  /** The name the screen code uses for tvGetSecurityCode. */
  @NonNull
  public final TextView getSecurityCodeActivityRegister;

  /**
   * The parameters come in a different order from the fields, and several share a type: four
   * TextViews and three EditTexts. The call in bind must keep this exact order, or views land in
   * the wrong fields without any compile error.
   */
  public ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementActivity, @NonNull TextView agreementActivityRegister,
      @NonNull TouchelxToolbar backActivityRegister, @NonNull TextView tvGetSecurityCode,
      @NonNull EditText numberEmailActivityRegister,
      @NonNull ConstraintLayout activityRegisterBackground,
      @NonNull EditText passwordActivityRegister, @NonNull ImageView passwordisvisibleActivityRegister,
      @NonNull TextView policyActivityRegister, @NonNull Button registerActivityRegister,
      @NonNull EditText etSecurityCode) {
    this.rootView = rootView;
    this.activityRegisterBackground = activityRegisterBackground;
    this.parengtActivityRegister = activityRegisterBackground;
    this.agreementActivity = agreementActivity;
    this.tvAgreement = agreementActivity;
    this.agreementActivityRegister = agreementActivityRegister;
    this.backActivityRegister = backActivityRegister;
    this.backToolbar = backActivityRegister;
    this.etSecurityCode = etSecurityCode;
    this.numberEmailActivityRegister = numberEmailActivityRegister;
    this.passwordActivityRegister = passwordActivityRegister;
    this.etPassword = passwordActivityRegister;
    this.passwordisvisibleActivityRegister = passwordisvisibleActivityRegister;
    this.policyActivityRegister = policyActivityRegister;
    this.registerActivityRegister = registerActivityRegister;
    this.tvGetSecurityCode = tvGetSecurityCode;
    this.getSecurityCodeActivityRegister = tvGetSecurityCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind. If attaching is
    // requested, it follows through addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in this order and stop at the first miss. A break skips the return and
    // leaves id as the failing lookup's id for the exception below.
    missingId: {
      id = R.id.agreement_activity;
      TextView agreementActivity = ViewBindings.findChildViewById(rootView, id);
      if (agreementActivity == null) {
        break missingId;
      }

      id = R.id.agreement_activity_register;
      TextView agreementActivityRegister = ViewBindings.findChildViewById(rootView, id);
      if (agreementActivityRegister == null) {
        break missingId;
      }

      id = R.id.back_activity_register;
      TouchelxToolbar backActivityRegister = ViewBindings.findChildViewById(rootView, id);
      if (backActivityRegister == null) {
        break missingId;
      }

      id = R.id.get_security_code_activity_register;
      TextView tvGetSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSecurityCode == null) {
        break missingId;
      }

      id = R.id.number_email_activity_register;
      EditText numberEmailActivityRegister = ViewBindings.findChildViewById(rootView, id);
      if (numberEmailActivityRegister == null) {
        break missingId;
      }

      // The background is the root itself, taken by cast rather than looked up, because
      // findChildViewById searches only children and would not match the root. A root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout activityRegisterBackground = (ConstraintLayout) rootView;

      id = R.id.password_activity_register;
      EditText passwordActivityRegister = ViewBindings.findChildViewById(rootView, id);
      if (passwordActivityRegister == null) {
        break missingId;
      }

      id = R.id.passwordisvisible_activity_register;
      ImageView passwordisvisibleActivityRegister = ViewBindings.findChildViewById(rootView, id);
      if (passwordisvisibleActivityRegister == null) {
        break missingId;
      }

      id = R.id.policy_activity_register;
      TextView policyActivityRegister = ViewBindings.findChildViewById(rootView, id);
      if (policyActivityRegister == null) {
        break missingId;
      }

      id = R.id.register_activity_register;
      Button registerActivityRegister = ViewBindings.findChildViewById(rootView, id);
      if (registerActivityRegister == null) {
        break missingId;
      }

      id = R.id.security_code_activity_register;
      EditText etSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (etSecurityCode == null) {
        break missingId;
      }

      // The cast root fills both the rootView and the activityRegisterBackground parameters. The
      // other arguments follow the constructor's parameter order, not the field order.
      return new ActivityRegisterBinding(activityRegisterBackground, agreementActivity,
          agreementActivityRegister, backActivityRegister, tvGetSecurityCode,
          numberEmailActivityRegister, activityRegisterBackground, passwordActivityRegister,
          passwordisvisibleActivityRegister, policyActivityRegister, registerActivityRegister,
          etSecurityCode);
    }
    // getResourceName turns the integer id, for example that of R.id.password_activity_register,
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
