/*
 * Inflates activity_user_fill_profile and gathers eleven of its views plus the root into one
 * object whose fields are final. Both inflate overloads end in bind. bind resolves each id below
 * the root in a fixed order and calls the constructor only once every lookup has returned a view.
 * The first id that comes back absent stops the search, and its resource name goes into the thrown
 * exception, so a layout edit that drops an id fails at bind time rather than at a later field
 * access.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of activity_user_fill_profile that FillProfileActivity reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityUserFillProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind assigns each found view straight to its declared class, so a view that has the right id
   * but a different class throws ClassCastException at that assignment, not the missing-view
   * exception.
   */
  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView weightText;

  /**
   * Assigns without any checks, so only instances built by bind carry the guarantee that every
   * view exists.
   */
  public ActivityUserFillProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView birthdayText, @NonNull EditText etNickname, @NonNull TextView genderText,
      @NonNull ImageView headImg, @NonNull TextView heightText, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llHeight,
      @NonNull LinearLayout llWeight, @NonNull TextView tvNext, @NonNull TextView weightText) {
    this.rootView = rootView;
    this.birthdayText = birthdayText;
    this.etNickname = etNickname;
    this.genderText = genderText;
    this.headImg = headImg;
    this.heightText = heightText;
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.llHeight = llHeight;
    this.llWeight = llWeight;
    this.tvNext = tvNext;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFillProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent so it can build LayoutParams for that container type. If
   * attachToParent is true, parent must not be null, since addView is called on it. The root is
   * added before bind runs, so a bind that fails still leaves it inside parent.
   */
  @NonNull
  public static ActivityUserFillProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_user_fill_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup goes through ViewBindings.findChildViewById, which searches the views below
   * rootView and returns null when none has the id. The order decides what is reported: with
   * birthday_text present but et_nickname absent, id holds R.id.et_nickname at the break, and that
   * is the name given even if later ids are missing too.
   */
  @NonNull
  public static ActivityUserFillProfileBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.birthday_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.gender_text;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.height_text;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.weight_text;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The root cast comes last, so a root
      // that is not a LinearLayout fails with ClassCastException only after every id was found.
      return new ActivityUserFillProfileBinding((LinearLayout) rootView, birthdayText, etNickname,
          genderText, headImg, heightText, llBirthday, llGender, llHeight, llWeight, tvNext,
          weightText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/et_nickname, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
