/*
 * Gives typed access to twenty-two views of the activity_my_dial_custom_style layout: four
 * ImageViews, a ConstraintLayout, ten RadioButtons, three RadioGroups, a RecyclerView, two
 * SwitchCompats and a toolbar. The inflate overloads build the tree and pass its root to bind.
 * bind resolves each id in declaration order and either builds the binding or throws with the
 * first missing id's resource name. Each radio button is held as its own field, next to the
 * groups.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_my_dial_custom_style that WallpaperDialStyleActivity
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityMyDialCustomStyleBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to this type after every child has been
   * found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTimeBottomContent;

  @NonNull
  public final ImageView ivTimeTopContent;

  @NonNull
  public final ImageView ivWallpaper;

  /**
   * Found under R.id.preview_view; typed as ConstraintLayout, so a different container under that
   * id fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout previewView;

  /**
   * Each RadioButton gets a field of its own regardless of where it sits in the tree, so callers
   * can reach it without going through a RadioGroup.
   */
  @NonNull
  public final RadioButton rbDialTimeBottomDate;

  @NonNull
  public final RadioButton rbDialTimeBottomHeartrate;

  @NonNull
  public final RadioButton rbDialTimeBottomSleep;

  @NonNull
  public final RadioButton rbDialTimeBottomStep;

  /**
   * Field and id both keep the Sytle spelling, as in R.id.rb_dial_time_sytle_top and
   * R.id.rb_dial_time_sytle_bottom; renaming either one breaks the lookup in bind.
   */
  @NonNull
  public final RadioButton rbDialTimeSytleBottom;

  @NonNull
  public final RadioButton rbDialTimeSytleTop;

  @NonNull
  public final RadioButton rbDialTimeTopDate;

  @NonNull
  public final RadioButton rbDialTimeTopHeartrate;

  @NonNull
  public final RadioButton rbDialTimeTopSleep;

  @NonNull
  public final RadioButton rbDialTimeTopStep;

  /**
   * The three RadioGroups are looked up by their own ids, after all ten RadioButtons.
   */
  @NonNull
  public final RadioGroup rgDialTimeBottomContent;

  @NonNull
  public final RadioGroup rgDialTimeTopContent;

  @NonNull
  public final RadioGroup rgTimeStyle;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvColors;

  /**
   * The two SwitchCompat fields are the last child views bind resolves before the toolbar.
   */
  @NonNull
  public final SwitchCompat switchTimeBottom;

  @NonNull
  public final SwitchCompat switchTimeTop;

  /**
   * Looked up by R.id.toolbar, unlike the title_bar or title_layout ids that the other bindings in
   * this package use for their toolbars.
   */
  @NonNull
  public final TouchelxToolbar toolbar;

  /**
   * Takes twenty-three views in a fixed order, with long runs of the same type, such as ten
   * RadioButtons. Swapping two arguments of one type compiles and misassigns the fields, so the
   * call in bind must list them in this declaration order.
   */
  public ActivityMyDialCustomStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTime,
      @NonNull ImageView ivTimeBottomContent, @NonNull ImageView ivTimeTopContent,
      @NonNull ImageView ivWallpaper, @NonNull ConstraintLayout previewView,
      @NonNull RadioButton rbDialTimeBottomDate, @NonNull RadioButton rbDialTimeBottomHeartrate,
      @NonNull RadioButton rbDialTimeBottomSleep, @NonNull RadioButton rbDialTimeBottomStep,
      @NonNull RadioButton rbDialTimeSytleBottom, @NonNull RadioButton rbDialTimeSytleTop,
      @NonNull RadioButton rbDialTimeTopDate, @NonNull RadioButton rbDialTimeTopHeartrate,
      @NonNull RadioButton rbDialTimeTopSleep, @NonNull RadioButton rbDialTimeTopStep,
      @NonNull RadioGroup rgDialTimeBottomContent, @NonNull RadioGroup rgDialTimeTopContent,
      @NonNull RadioGroup rgTimeStyle, @NonNull RecyclerView rvColors,
      @NonNull SwitchCompat switchTimeBottom, @NonNull SwitchCompat switchTimeTop,
      @NonNull TouchelxToolbar toolbar) {
    this.rootView = rootView;
    this.ivTime = ivTime;
    this.ivTimeBottomContent = ivTimeBottomContent;
    this.ivTimeTopContent = ivTimeTopContent;
    this.ivWallpaper = ivWallpaper;
    this.previewView = previewView;
    this.rbDialTimeBottomDate = rbDialTimeBottomDate;
    this.rbDialTimeBottomHeartrate = rbDialTimeBottomHeartrate;
    this.rbDialTimeBottomSleep = rbDialTimeBottomSleep;
    this.rbDialTimeBottomStep = rbDialTimeBottomStep;
    this.rbDialTimeSytleBottom = rbDialTimeSytleBottom;
    this.rbDialTimeSytleTop = rbDialTimeSytleTop;
    this.rbDialTimeTopDate = rbDialTimeTopDate;
    this.rbDialTimeTopHeartrate = rbDialTimeTopHeartrate;
    this.rbDialTimeTopSleep = rbDialTimeTopSleep;
    this.rbDialTimeTopStep = rbDialTimeTopStep;
    this.rgDialTimeBottomContent = rgDialTimeBottomContent;
    this.rgDialTimeTopContent = rgDialTimeTopContent;
    this.rgTimeStyle = rgTimeStyle;
    this.rvColors = rvColors;
    this.switchTimeBottom = switchTimeBottom;
    this.switchTimeTop = switchTimeTop;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDialCustomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree without attaching it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDialCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_my_dial_custom_style, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDialCustomStyleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Twenty-two lookups run in declaration order, from iv_time to toolbar. The first null result
    // breaks out, so with both rv_colors and toolbar missing only rv_colors is reported.
    missingId: {
      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_time_bottom_content;
      ImageView ivTimeBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeBottomContent == null) {
        break missingId;
      }

      id = R.id.iv_time_top_content;
      ImageView ivTimeTopContent = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeTopContent == null) {
        break missingId;
      }

      id = R.id.iv_wallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // The generic lookup is cast here by the declared type, so a view of the wrong class under
      // this id fails with ClassCastException instead of the missing-view exception.
      ConstraintLayout previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rb_dial_time_bottom_date;
      RadioButton rbDialTimeBottomDate = ViewBindings.findChildViewById(rootView, id);
      if (rbDialTimeBottomDate == null) {
        break missingId;
      }

      id = R.id.rb_dial_time_bottom_heartrate;
      RadioButton rbDialTimeBottomHeartrate = ViewBindings.findChildViewById(rootView, id);
      if (rbDialTimeBottomHeartrate == null) {
        break missingId;
      }

      id = R.id.rb_dial_time_bottom_sleep;
      RadioButton rbDialTimeBottomSleep = ViewBindings.findChildViewById(rootView, id);
      if (rbDialTimeBottomSleep == null) {
        break missingId;
      }

      id = R.id.rb_dial_time_bottom_step;
      RadioButton rbDialTimeBottomStep = ViewBindings.findChildViewById(rootView, id);
      if (rbDialTimeBottomStep == null) {
        break missingId;
      }

      id = R.id.rb_dial_time_sytle_bottom;
      RadioButton rbDialTimeSytleBottom = ViewBindings.findChildViewById(rootView, id);
      if (rbDialTimeSytleBottom == null) {
        break missingId;
      }

      id = R.id.rb_dial_time_sytle_top;
      RadioButton rbDialTimeSytleTop = ViewBindings.findChildViewById(rootView, id);
      if (rbDialTimeSytleTop == null) {
        break missingId;
      }

      id = R.id.rb_dial_time_top_date;
      RadioButton rbDialTimeTopDate = ViewBindings.findChildViewById(rootView, id);
      if (rbDialTimeTopDate == null) {
        break missingId;
      }

      id = R.id.rb_dial_time_top_heartrate;
      RadioButton rbDialTimeTopHeartrate = ViewBindings.findChildViewById(rootView, id);
      if (rbDialTimeTopHeartrate == null) {
        break missingId;
      }

      id = R.id.rb_dial_time_top_sleep;
      RadioButton rbDialTimeTopSleep = ViewBindings.findChildViewById(rootView, id);
      if (rbDialTimeTopSleep == null) {
        break missingId;
      }

      id = R.id.rb_dial_time_top_step;
      RadioButton rbDialTimeTopStep = ViewBindings.findChildViewById(rootView, id);
      if (rbDialTimeTopStep == null) {
        break missingId;
      }

      id = R.id.rg_dial_time_bottom_content;
      RadioGroup rgDialTimeBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (rgDialTimeBottomContent == null) {
        break missingId;
      }

      id = R.id.rg_dial_time_top_content;
      RadioGroup rgDialTimeTopContent = ViewBindings.findChildViewById(rootView, id);
      if (rgDialTimeTopContent == null) {
        break missingId;
      }

      id = R.id.rg_time_style;
      RadioGroup rgTimeStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeStyle == null) {
        break missingId;
      }

      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.switch_time_bottom;
      SwitchCompat switchTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (switchTimeBottom == null) {
        break missingId;
      }

      id = R.id.switch_time_top;
      SwitchCompat switchTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (switchTimeTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all twenty-two lookups succeed; the arguments follow the constructor's
      // parameter order one for one.
      return new ActivityMyDialCustomStyleBinding((LinearLayout) rootView, ivTime,
          ivTimeBottomContent, ivTimeTopContent, ivWallpaper, previewView, rbDialTimeBottomDate,
          rbDialTimeBottomHeartrate, rbDialTimeBottomSleep, rbDialTimeBottomStep,
          rbDialTimeSytleBottom, rbDialTimeSytleTop, rbDialTimeTopDate, rbDialTimeTopHeartrate,
          rbDialTimeTopSleep, rbDialTimeTopStep, rgDialTimeBottomContent, rgDialTimeTopContent,
          rgTimeStyle, rvColors, switchTimeBottom, switchTimeTop, toolbar);
    }
    // Example: if rg_time_style is the first id absent, eighteen checks pass and the nineteenth
    // breaks with id set to R.id.rg_time_style. getResourceName then resolves it to a name ending
    // in id/rg_time_style for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
