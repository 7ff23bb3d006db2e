/*
 * Gives typed access to the activity_device_message layout: a divider, a list, a switch, a toolbar
 * and four hint texts under a LinearLayout root. inflate builds the tree and forwards its root to
 * bind. bind searches the eight ids in a fixed order and throws on the first one that is not
 * found, naming it by resource name. Otherwise it casts the root and returns a binding over all
 * eight.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_device_message that MessageActivity reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.last_divider satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View lastDivider;

  @NonNull
  public final RecyclerView rvList;

  /**
   * bind's SwitchCompat local casts on assignment; an android.widget.Switch under
   * R.id.switch_notification is not a SwitchCompat and would throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TouchelxToolbar toolbar;

  /**
   * Each of the four hint texts is looked up separately, so the absence of any single one makes
   * bind throw.
   */
  @NonNull
  public final TextView tvMessageHint1;

  @NonNull
  public final TextView tvMessageHint2;

  @NonNull
  public final TextView tvMessageHint3;

  @NonNull
  public final TextView tvMessageHint4;

  /**
   * Copies the nine references without checks; the four hint TextViews are positional and
   * interchangeable to the compiler.
   */
  public ActivityDeviceMessageBinding(@NonNull LinearLayout rootView, @NonNull View lastDivider,
      @NonNull RecyclerView rvList, @NonNull SwitchCompat switchNotification,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvMessageHint1,
      @NonNull TextView tvMessageHint2, @NonNull TextView tvMessageHint3,
      @NonNull TextView tvMessageHint4) {
    this.rootView = rootView;
    this.lastDivider = lastDivider;
    this.rvList = rvList;
    this.switchNotification = switchNotification;
    this.toolbar = toolbar;
    this.tvMessageHint1 = tvMessageHint1;
    this.tvMessageHint2 = tvMessageHint2;
    this.tvMessageHint3 = tvMessageHint3;
    this.tvMessageHint4 = tvMessageHint4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated from the root's XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_message, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMessageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Example: if tv_message_hint3 is absent, the first six lookups succeed and the seventh breaks
    // out. The message names tv_message_hint3, and tv_message_hint4 is never searched.
    missingId: {
      id = R.id.last_divider;
      View lastDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message_hint1;
      TextView tvMessageHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHint1 == null) {
        break missingId;
      }

      id = R.id.tv_message_hint2;
      TextView tvMessageHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHint2 == null) {
        break missingId;
      }

      id = R.id.tv_message_hint3;
      TextView tvMessageHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHint3 == null) {
        break missingId;
      }

      id = R.id.tv_message_hint4;
      TextView tvMessageHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHint4 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight lookups pass; another root class
      // throws ClassCastException here.
      return new ActivityDeviceMessageBinding((LinearLayout) rootView, lastDivider, rvList,
          switchNotification, toolbar, tvMessageHint1, tvMessageHint2, tvMessageHint3,
          tvMessageHint4);
    }
    // getResourceName yields the full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
