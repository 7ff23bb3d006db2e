/*
 * Gives typed access to fourteen views of the activity_mine layout: one ImageView, a nested
 * LinearLayout, a toolbar and eleven TextViews. inflate creates the tree and hands the root to
 * bind, which finds each child by id in declaration order. If any child is missing, bind throws
 * and no binding is built; otherwise every field is set once and stays fixed.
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
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_mine that MineActivity reads. bind() finds every one of
 * them or throws, so no field is ever null.
 */
public final class ActivityMineBinding implements ViewBinding {
  /**
   * The layout's top view, as cast in bind; it is a different object from header even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  /**
   * A LinearLayout found below the root by R.id.header, not the root itself.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final TouchelxToolbar titleLayout;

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
  public final TextView tvSetGoals;

  @NonNull
  public final TextView tvSettingMore;

  @NonNull
  public final TextView tvTroubleshooting;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView weightTv;

  /**
   * Fills the fields exactly as passed, with no lookup or null check, so only bind guarantees the
   * fields match the layout.
   */
  public ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull LinearLayout header, @NonNull TextView heightTv,
      @NonNull TouchelxToolbar titleLayout, @NonNull TextView tvAbout, @NonNull TextView tvFaq,
      @NonNull TextView tvFeedback, @NonNull TextView tvGooglefit,
      @NonNull TextView tvLoginImmediately, @NonNull TextView tvSetGoals,
      @NonNull TextView tvSettingMore, @NonNull TextView tvTroubleshooting,
      @NonNull TextView userNameTv, @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.header = header;
    this.heightTv = heightTv;
    this.titleLayout = titleLayout;
    this.tvAbout = tvAbout;
    this.tvFaq = tvFaq;
    this.tvFeedback = tvFeedback;
    this.tvGooglefit = tvGooglefit;
    this.tvLoginImmediately = tvLoginImmediately;
    this.tvSetGoals = tvSetGoals;
    this.tvSettingMore = tvSettingMore;
    this.tvTroubleshooting = tvTroubleshooting;
    this.userNameTv = userNameTv;
    this.weightTv = weightTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the inflated root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    // addView is called on parent only here, so parent may be null only while attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Fourteen lookups run from avatar_iv to weight_tv, and the block exits at the first one that
    // returns null. Views are searched under rootView only, so an id that exists elsewhere in the
    // window does not count.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment; a
      // different widget type under R.id.header fails here with ClassCastException instead of the
      // missing-view message.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TouchelxToolbar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // All fourteen children were found before this point, so the only failure left is the cast
      // of rootView.
      return new ActivityMineBinding((LinearLayout) rootView, avatarIv, header, heightTv,
          titleLayout, tvAbout, tvFaq, tvFeedback, tvGooglefit, tvLoginImmediately, tvSetGoals,
          tvSettingMore, tvTroubleshooting, userNameTv, weightTv);
    }
    // Example: if tv_faq is missing, the first five checks pass and the sixth breaks with id equal
    // to R.id.tv_faq, so the message names that id and none of the later ones are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
