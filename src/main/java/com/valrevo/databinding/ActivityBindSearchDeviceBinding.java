/*
 * Binds a LinearLayout root with two MotionLayouts, two images, a RecyclerView, a WhewView scan
 * animation, a toolbar, four texts and an included reload layout. bind checks twelve child ids in
 * order and throws NullPointerException naming the first missing one. The reload include is found
 * as a plain View and handed to LayoutReloadBinding.bind before the later ids are checked.
 * contentContainer is not looked up at all but is the root view itself, so it and rootView always
 * refer to the same LinearLayout.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.WhewView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_bind_search_device that SearchDeviceActivity reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityBindSearchDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MotionLayout bottomMotionLayout;

  /**
   * Same object as rootView: bind assigns the cast root to it, so changes made through either
   * field affect the one view.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding built from the view found under reload_layout, not a view itself.
   */
  @NonNull
  public final LayoutReloadBinding reloadLayout;

  @NonNull
  public final WhewView scanAnim;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvBindByProduct;

  @NonNull
  public final TextView tvBindByQrcode;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * Takes fourteen views in the order bind passes them; from bind, contentContainer and rootView
   * receive the same object.
   */
  public ActivityBindSearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull MotionLayout bottomMotionLayout, @NonNull LinearLayout contentContainer,
      @NonNull ImageView ivImg1, @NonNull ImageView ivImg2, @NonNull MotionLayout motionLayout,
      @NonNull RecyclerView recyclerView, @NonNull LayoutReloadBinding reloadLayout,
      @NonNull WhewView scanAnim, @NonNull TouchelxToolbar toolbar,
      @NonNull TextView tvBindByProduct, @NonNull TextView tvBindByQrcode,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.bottomMotionLayout = bottomMotionLayout;
    this.contentContainer = contentContainer;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
    this.reloadLayout = reloadLayout;
    this.scanAnim = scanAnim;
    this.toolbar = toolbar;
    this.tvBindByProduct = tvBindByProduct;
    this.tvBindByQrcode = tvBindByQrcode;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_bind_search_device, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindSearchDeviceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Twelve ids are checked top to bottom; with bottom_motion_layout and tv_tips2 both absent,
      // the message names bottom_motion_layout.
      id = R.id.bottom_motion_layout;
      MotionLayout bottomMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMotionLayout == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reload_layout;
      // Looked up as a plain View because it is wrapped in its own binding next rather than stored
      // directly.
      View reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }
      // Runs before scan_anim and the rest are checked, so any exception from the nested bind
      // leaves this method with that binding's message, not this one.
      LayoutReloadBinding binding_reloadLayout = LayoutReloadBinding.bind(reloadLayout);

      id = R.id.scan_anim;
      WhewView scanAnim = ViewBindings.findChildViewById(rootView, id);
      if (scanAnim == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_by_product;
      TextView tvBindByProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvBindByProduct == null) {
        break missingId;
      }

      id = R.id.tv_bind_by_qrcode;
      TextView tvBindByQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindByQrcode == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // The root is cast a second time to fill contentContainer; no child with that name is looked
      // up.
      LinearLayout contentContainer = (LinearLayout) rootView;

      // Passes the nested binding rather than the raw reload view, and passes the root twice.
      return new ActivityBindSearchDeviceBinding((LinearLayout) rootView, bottomMotionLayout,
          contentContainer, ivImg1, ivImg2, motionLayout, recyclerView, binding_reloadLayout,
          scanAnim, toolbar, tvBindByProduct, tvBindByQrcode, tvTips1, tvTips2);
    }
    // Only a missing child of this layout reaches here; exceptions thrown inside
    // LayoutReloadBinding.bind do not pass through this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
