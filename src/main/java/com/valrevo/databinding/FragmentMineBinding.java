/*
 * Wraps the inflated fragment_mine layout, a LinearLayout root with two ImageView and eleven
 * TextView children, in typed fields. Callers get an instance from inflate, which inflates the
 * layout and forwards its root to bind, or from bind directly on a root built elsewhere. Either
 * way the same chain of id checks runs before the constructor. The instance only carries the final
 * references and keeps no other state.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of fragment_mine that MineFragment reads. bind() finds every one of
 * them or throws, so no field is ever null.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout for this field, so binding a root of another class
   * fails with ClassCastException once all child lookups have passed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGooglefit;

  @NonNull
  public final TextView tvLoginImmediately;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSetGoals;

  @NonNull
  public final TextView tvSettingMore;

  @NonNull
  public final TextView tvTroubleshooting;

  @NonNull
  public final TextView tvUpdateUserInfo;

  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGender, @NonNull TextView tvAbout, @NonNull TextView tvFaq,
      @NonNull TextView tvFeedback, @NonNull TextView tvGooglefit,
      @NonNull TextView tvLoginImmediately, @NonNull TextView tvMessage,
      @NonNull TextView tvNickname, @NonNull TextView tvSetGoals, @NonNull TextView tvSettingMore,
      @NonNull TextView tvTroubleshooting, @NonNull TextView tvUpdateUserInfo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.tvAbout = tvAbout;
    this.tvFaq = tvFaq;
    this.tvFeedback = tvFeedback;
    this.tvGooglefit = tvGooglefit;
    this.tvLoginImmediately = tvLoginImmediately;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvSetGoals = tvSetGoals;
    this.tvSettingMore = tvSettingMore;
    this.tvTroubleshooting = tvTroubleshooting;
    this.tvUpdateUserInfo = tvUpdateUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and its
    // layout_ attributes apply only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true flag requires a non-null parent, which is dereferenced here. With a parent, addView
    // keeps the layout params that inflate generated for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out before the return at the block's end, so code after the block
    // runs only for a missing view. Lookups go in this fixed order and stop at the first gap: with
    // iv_avatar and iv_gender present but tv_about absent, id is left at R.id.tv_about and the ten
    // later ids go unchecked.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_googlefit;
      TextView tvGooglefit = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglefit == null) {
        break missingId;
      }

      id = R.id.tv_login_immediately;
      TextView tvLoginImmediately = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginImmediately == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_set_goals;
      TextView tvSetGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvSetGoals == null) {
        break missingId;
      }

      id = R.id.tv_setting_more;
      TextView tvSettingMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMore == null) {
        break missingId;
      }

      id = R.id.tv_troubleshooting;
      TextView tvTroubleshooting = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubleshooting == null) {
        break missingId;
      }

      // This id is declared in camelCase, unlike the snake_case ids above, so the layout must use
      // tvUpdateUserInfo exactly for this lookup to find the view.
      id = R.id.tvUpdateUserInfo;
      TextView tvUpdateUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateUserInfo == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, ivAvatar, ivGender, tvAbout, tvFaq,
          tvFeedback, tvGooglefit, tvLoginImmediately, tvMessage, tvNickname, tvSetGoals,
          tvSettingMore, tvTroubleshooting, tvUpdateUserInfo);
    }
    // Converts the numeric id to its resource name, so the tv_about example produces a message
    // ending in id/tv_about.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
