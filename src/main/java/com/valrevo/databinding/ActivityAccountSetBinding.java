/*
 * Holds typed references to the views of the account settings layout, so callers reach each widget
 * without their own lookups. Both inflate methods build the view tree from
 * R.layout.activity_account_set and pass its root to bind. bind finds all nineteen child views by
 * id and calls the constructor only once every lookup has succeeded; calling bind directly on an
 * already inflated view runs the same checks. After construction the object never changes, and
 * getRoot returns the layout's top-level ConstraintLayout.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Implements ViewBinding so it can be used wherever that interface is expected; every field is
 * public and final and is set once in the constructor.
 */
public final class ActivityAccountSetBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout, as returned by getRoot; bind can only produce it
   * through a cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountSetContactNumber;

  @NonNull
  public final TouchelxToolbar backActivityAccountSet;

  @NonNull
  public final TextView cancelAccountActivityAccountSet;

  @NonNull
  public final Button cancelLoginActicityAccountSet;

  @NonNull
  public final TextView currentUsernameAccountSetActivity;

  /**
   * The six ImageView and FrameLayout pairs (facebook, google, line, qq, wechat, weibo) each have
   * their own id, so the layout must contain both the image and its frame for bind to succeed.
   */
  @NonNull
  public final ImageView facebookActivityAccountSet;

  @NonNull
  public final FrameLayout facebookFramelayout;

  @NonNull
  public final ImageView googleActivityAccountSet;

  @NonNull
  public final FrameLayout googleFramelayout;

  @NonNull
  public final ImageView lineActivityAccountSet;

  @NonNull
  public final FrameLayout lineFramelayout;

  @NonNull
  public final ImageView qqActivityAccountSet;

  @NonNull
  public final FrameLayout qqFramelayout;

  @NonNull
  public final FrameLayout thirdLayout;

  @NonNull
  public final TextView updatePasswordActivityAccountSet;

  @NonNull
  public final ImageView wechatActivityAccountSet;

  @NonNull
  public final FrameLayout wechatFramelayout;

  @NonNull
  public final ImageView weiboActivityAccountSet;

  @NonNull
  public final FrameLayout weiboFramelayout;

  public ActivityAccountSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountSetContactNumber, @NonNull TouchelxToolbar backActivityAccountSet,
      @NonNull TextView cancelAccountActivityAccountSet,
      @NonNull Button cancelLoginActicityAccountSet,
      @NonNull TextView currentUsernameAccountSetActivity,
      @NonNull ImageView facebookActivityAccountSet, @NonNull FrameLayout facebookFramelayout,
      @NonNull ImageView googleActivityAccountSet, @NonNull FrameLayout googleFramelayout,
      @NonNull ImageView lineActivityAccountSet, @NonNull FrameLayout lineFramelayout,
      @NonNull ImageView qqActivityAccountSet, @NonNull FrameLayout qqFramelayout,
      @NonNull FrameLayout thirdLayout, @NonNull TextView updatePasswordActivityAccountSet,
      @NonNull ImageView wechatActivityAccountSet, @NonNull FrameLayout wechatFramelayout,
      @NonNull ImageView weiboActivityAccountSet, @NonNull FrameLayout weiboFramelayout) {
    this.rootView = rootView;
    this.accountSetContactNumber = accountSetContactNumber;
    this.backActivityAccountSet = backActivityAccountSet;
    this.cancelAccountActivityAccountSet = cancelAccountActivityAccountSet;
    this.cancelLoginActicityAccountSet = cancelLoginActicityAccountSet;
    this.currentUsernameAccountSetActivity = currentUsernameAccountSetActivity;
    this.facebookActivityAccountSet = facebookActivityAccountSet;
    this.facebookFramelayout = facebookFramelayout;
    this.googleActivityAccountSet = googleActivityAccountSet;
    this.googleFramelayout = googleFramelayout;
    this.lineActivityAccountSet = lineActivityAccountSet;
    this.lineFramelayout = lineFramelayout;
    this.qqActivityAccountSet = qqActivityAccountSet;
    this.qqFramelayout = qqFramelayout;
    this.thirdLayout = thirdLayout;
    this.updatePasswordActivityAccountSet = updatePasswordActivityAccountSet;
    this.wechatActivityAccountSet = wechatActivityAccountSet;
    this.wechatFramelayout = wechatFramelayout;
    this.weiboActivityAccountSet = weiboActivityAccountSet;
    this.weiboFramelayout = weiboFramelayout;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a screen that places the root itself: with no parent, the inflated root gets no layout
   * params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attachToRoot false, so the parent only supplies
   * layout params for the root; attaching, when requested, is done by addView before bind runs.
   */
  @NonNull
  public static ActivityAccountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_set, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first id that cannot be found, so when
   * several are missing only the earliest in this sequence is reported; for example, if both
   * google_framelayout and weibo_framelayout are absent, the exception names google_framelayout.
   */
  @NonNull
  public static ActivityAccountSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this labeled block with break and skips the return, and the
    // throw below can be reached only that way.
    missingId: {
      id = R.id.account_set_contact_number;
      // findChildViewById searches the children of rootView and does not match rootView itself; if
      // rootView is not a ViewGroup, every lookup comes back null.
      TextView accountSetContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountSetContactNumber == null) {
        break missingId;
      }

      id = R.id.back_activity_account_set;
      TouchelxToolbar backActivityAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (backActivityAccountSet == null) {
        break missingId;
      }

      id = R.id.cancel_account_activity_account_set;
      TextView cancelAccountActivityAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountActivityAccountSet == null) {
        break missingId;
      }

      id = R.id.cancel_login_acticity_account_set;
      Button cancelLoginActicityAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (cancelLoginActicityAccountSet == null) {
        break missingId;
      }

      id = R.id.current_username_account_set_activity;
      TextView currentUsernameAccountSetActivity = ViewBindings.findChildViewById(rootView, id);
      if (currentUsernameAccountSetActivity == null) {
        break missingId;
      }

      id = R.id.facebook_activity_account_set;
      ImageView facebookActivityAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (facebookActivityAccountSet == null) {
        break missingId;
      }

      id = R.id.facebook_framelayout;
      FrameLayout facebookFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookFramelayout == null) {
        break missingId;
      }

      id = R.id.google_activity_account_set;
      ImageView googleActivityAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (googleActivityAccountSet == null) {
        break missingId;
      }

      id = R.id.google_framelayout;
      FrameLayout googleFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (googleFramelayout == null) {
        break missingId;
      }

      id = R.id.line_activity_account_set;
      ImageView lineActivityAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityAccountSet == null) {
        break missingId;
      }

      id = R.id.line_framelayout;
      FrameLayout lineFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (lineFramelayout == null) {
        break missingId;
      }

      id = R.id.qq_activity_account_set;
      ImageView qqActivityAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (qqActivityAccountSet == null) {
        break missingId;
      }

      id = R.id.qq_framelayout;
      FrameLayout qqFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (qqFramelayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      FrameLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.update_password_activity_account_set;
      TextView updatePasswordActivityAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordActivityAccountSet == null) {
        break missingId;
      }

      id = R.id.wechat_activity_account_set;
      ImageView wechatActivityAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (wechatActivityAccountSet == null) {
        break missingId;
      }

      id = R.id.wechat_framelayout;
      FrameLayout wechatFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatFramelayout == null) {
        break missingId;
      }

      id = R.id.weibo_activity_account_set;
      ImageView weiboActivityAccountSet = ViewBindings.findChildViewById(rootView, id);
      if (weiboActivityAccountSet == null) {
        break missingId;
      }

      id = R.id.weibo_framelayout;
      FrameLayout weiboFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (weiboFramelayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException even if all child views were found.
      return new ActivityAccountSetBinding((ConstraintLayout) rootView, accountSetContactNumber,
          backActivityAccountSet, cancelAccountActivityAccountSet, cancelLoginActicityAccountSet,
          currentUsernameAccountSetActivity, facebookActivityAccountSet, facebookFramelayout,
          googleActivityAccountSet, googleFramelayout, lineActivityAccountSet, lineFramelayout,
          qqActivityAccountSet, qqFramelayout, thirdLayout, updatePasswordActivityAccountSet,
          wechatActivityAccountSet, wechatFramelayout, weiboActivityAccountSet,
          weiboFramelayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so if the first
    // lookup fails the message ends in id/account_set_contact_number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
