/*
 * Wraps an inflated activity_nickname view tree in one object holding typed references to its root
 * LinearLayout and ten child views. Both inflate overloads pass the new tree to bind. bind looks
 * each id up in a fixed order and either returns a fully populated binding or throws, naming the
 * first id it could not find. The constructor only stores what it is handed, so a binding built
 * directly gets no lookup or check.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Typed references to the views of activity_nickname that NicknameActivity reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class ActivityNicknameBinding implements ViewBinding {
  /**
   * getRoot returns this same object, so the layout root must really be a LinearLayout or bind
   * fails at its cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final FrameLayout manActivityNickname;

  @NonNull
  public final ImageView manCheck;

  @NonNull
  public final TextView manText;

  @NonNull
  public final Button nextActivityNickname;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final FrameLayout womanActivityNickname;

  @NonNull
  public final ImageView womanCheck;

  @NonNull
  public final TextView womanText;

  /**
   * Stores the given views as they are, with no null checks; bind is the path that guarantees each
   * one was found.
   */
  public ActivityNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView helpButton,
      @NonNull FrameLayout manActivityNickname, @NonNull ImageView manCheck,
      @NonNull TextView manText, @NonNull Button nextActivityNickname,
      @NonNull EditText nicknameInput, @NonNull TouchelxToolbar toolbar,
      @NonNull FrameLayout womanActivityNickname, @NonNull ImageView womanCheck,
      @NonNull TextView womanText) {
    this.rootView = rootView;
    this.helpButton = helpButton;
    this.manActivityNickname = manActivityNickname;
    this.manCheck = manCheck;
    this.manText = manText;
    this.nextActivityNickname = nextActivityNickname;
    this.nicknameInput = nicknameInput;
    this.toolbar = toolbar;
    this.womanActivityNickname = womanActivityNickname;
    this.womanCheck = womanCheck;
    this.womanText = womanText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no LayoutParams from
   * a container.
   */
  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_nickname, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // inside means all ten views were found.
    missingId: {
      // If several views are missing, only the first in this order is reported.
      id = R.id.help_button;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.man_activity_nickname;
      FrameLayout manActivityNickname = ViewBindings.findChildViewById(rootView, id);
      if (manActivityNickname == null) {
        break missingId;
      }

      // Example: if man_check is absent, help_button and man_activity_nickname are found first, id
      // is left at R.id.man_check, and the exception names that id.
      id = R.id.man_check;
      ImageView manCheck = ViewBindings.findChildViewById(rootView, id);
      if (manCheck == null) {
        break missingId;
      }

      id = R.id.man_text;
      TextView manText = ViewBindings.findChildViewById(rootView, id);
      if (manText == null) {
        break missingId;
      }

      id = R.id.next_activity_nickname;
      Button nextActivityNickname = ViewBindings.findChildViewById(rootView, id);
      if (nextActivityNickname == null) {
        break missingId;
      }

      id = R.id.nickname_input;
      EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.woman_activity_nickname;
      FrameLayout womanActivityNickname = ViewBindings.findChildViewById(rootView, id);
      if (womanActivityNickname == null) {
        break missingId;
      }

      id = R.id.woman_check;
      ImageView womanCheck = ViewBindings.findChildViewById(rootView, id);
      if (womanCheck == null) {
        break missingId;
      }

      id = R.id.woman_text;
      TextView womanText = ViewBindings.findChildViewById(rootView, id);
      if (womanText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given a child view instead of the layout root.
      return new ActivityNicknameBinding((LinearLayout) rootView, helpButton, manActivityNickname,
          manCheck, manText, nextActivityNickname, nicknameInput, toolbar, womanActivityNickname,
          womanCheck, womanText);
    }
    // Reached only after a break. It turns the numeric id into its full resource name, of the form
    // package:id/entry, for the message. The label and this String can share the name missingId
    // because Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
