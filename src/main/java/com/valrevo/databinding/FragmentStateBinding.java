/*
 * Binds the fragment_state layout, rooted in a LinearLayout. inflate creates the tree, and bind
 * checks each required id in order, including the StateHeader and the sub-title LinearLayout. It
 * then builds a binding whose public fields expose the avatar image, the SmartRefreshLayout, the
 * RecyclerView and the toolbar refresh image and text views. A missing id aborts bind with an
 * exception naming it, so a layout edit that drops or renames any of these ids fails at the first
 * bind call rather than later, when a field is used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrolin.talbeto.R;
import com.valrevo.widget.StateHeader;

public final class FragmentStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRemainingBody;

  @NonNull
  public final ImageView toolbarRefresh;

  /**
   * Here toolbar_right_btn resolves to a TextView, whereas FragmentSportBinding types the same id
   * as an ImageView; each binding types the id by its own layout.
   */
  @NonNull
  public final TextView toolbarRightBtn;

  @NonNull
  public final TextView toolbarRightTxt;

  @NonNull
  public final TextView toolbarSubTitle;

  /**
   * Parameter order matches the argument order used in bind. Several TextView and ImageView
   * parameters sit next to each other, so reordering either side silently swaps views.
   */
  public FragmentStateBinding(@NonNull LinearLayout rootView, @NonNull StateHeader falsifyHeader,
      @NonNull ImageView ivAvatar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRemainingBody, @NonNull LinearLayout subTitleLayout,
      @NonNull ImageView toolbarRefresh, @NonNull TextView toolbarRightBtn,
      @NonNull TextView toolbarRightTxt, @NonNull TextView toolbarSubTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.refreshLayout = refreshLayout;
    this.rvRemainingBody = rvRemainingBody;
    this.toolbarRefresh = toolbarRefresh;
    this.toolbarRightBtn = toolbarRightBtn;
    this.toolbarRightTxt = toolbarRightTxt;
    this.toolbarSubTitle = toolbarSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent; a true
    // attachToParent then adds it by hand and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If, for example, falsifyHeader is present but iv_avatar is not, id equals R.id.iv_avatar at
    // the break and that name goes into the exception.
    missingId: {
      id = R.id.falsifyHeader;
      StateHeader falsifyHeader = ViewBindings.findChildViewById(rootView, id);
      if (falsifyHeader == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_remaining_body;
      RecyclerView rvRemainingBody = ViewBindings.findChildViewById(rootView, id);
      if (rvRemainingBody == null) {
        break missingId;
      }

      id = R.id.sub_title_layout;
      LinearLayout subTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_refresh;
      ImageView toolbarRefresh = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_right_btn;
      TextView toolbarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_right_txt;
      TextView toolbarRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightTxt == null) {
        break missingId;
      }

      id = R.id.toolbar_sub_title;
      TextView toolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      // The cast presumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStateBinding((LinearLayout) rootView, falsifyHeader, ivAvatar,
          refreshLayout, rvRemainingBody, subTitleLayout, toolbarRefresh, toolbarRightBtn,
          toolbarRightTxt, toolbarSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
