/*
 * Holds typed references to the views of the activity_feedback layout, filled in one pass over the
 * inflated tree. The inflate overloads inflate that layout and hand the root to bind. bind looks
 * up 26 child ids in a fixed order, stops at the first missing one and throws, and otherwise
 * passes every view to the constructor. The constructor keeps a subset of them as public final
 * fields. rootView and parent_all both hold the root ConstraintLayout, the same object.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout. getRoot returns this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TouchelxToolbar backActivityFeedback;

  @NonNull
  public final EditText emailActivityFeedback;

  @NonNull
  public final ImageView emailClearImg;

  @NonNull
  public final ImageView feedbackPlusActivityFeedbackChild;

  @NonNull
  public final LinearLayout feedbackPlusActivityFeedbackChildParent;

  @NonNull
  public final CheckBox feekbackChoice0ActicityFeedback;

  @NonNull
  public final TextView fontCountsActivityFeedback;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout parent;

  /**
   * Never looked up by id. bind assigns it the cast root, so it is the same object as rootView,
   * and any change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout parent_all;

  @NonNull
  public final ImageView phoneClearImg;

  @NonNull
  public final EditText phoneNumberActivityFeedback;

  @NonNull
  public final TextView problemTyleTxt;

  @NonNull
  public final RecyclerView problemTypeGridview;

  @NonNull
  public final ScrollView scrollActivityFeedback;

  @NonNull
  public final Button submitActicityFeedback;

  /**
   * Its name differs from the next field only in spelling. This one is a TextView bound to
   * upload_log_acticity_feedback, while the next is an EditText bound to
   * upload_log_activity_feedback.
   */
  @NonNull
  public final TextView uploadLogActicityFeedback;

  @NonNull
  public final EditText uploadLogActivityFeedback;

  /**
   * Takes the root, parent_all and all 26 views bind found: 28 parameters. It keeps 20 as fields.
   * contactInformationActivityFeedback, contactLayout, contentTipLayout,
   * feedbackPlusActivityFeedback, line1ActicityFeedback, problemTyleActivityFeedback,
   * suggestTipLayout and updatePhotoActivityFeedback must exist for bind to return, but no field
   * holds them.
   */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchelxToolbar backActivityFeedback,
      @NonNull TextView contactInformationActivityFeedback,
      @NonNull ConstraintLayout contactLayout, @NonNull RelativeLayout contentTipLayout,
      @NonNull EditText emailActivityFeedback, @NonNull ImageView emailClearImg,
      @NonNull HorizontalScrollView feedbackPlusActivityFeedback,
      @NonNull ImageView feedbackPlusActivityFeedbackChild,
      @NonNull LinearLayout feedbackPlusActivityFeedbackChildParent,
      @NonNull CheckBox feekbackChoice0ActicityFeedback,
      @NonNull TextView fontCountsActivityFeedback, @NonNull ImageView imageView, @NonNull View line,
      @NonNull TextView line1ActicityFeedback, @NonNull LinearLayout parent,
      @NonNull ConstraintLayout parent_all, @NonNull ImageView phoneClearImg,
      @NonNull EditText phoneNumberActivityFeedback,
      @NonNull TextView problemTyleActivityFeedback, @NonNull TextView problemTyleTxt,
      @NonNull RecyclerView problemTypeGridview, @NonNull ScrollView scrollActivityFeedback,
      @NonNull Button submitActicityFeedback, @NonNull RelativeLayout suggestTipLayout,
      @NonNull TextView updatePhotoActivityFeedback, @NonNull TextView uploadLogActicityFeedback,
      @NonNull EditText uploadLogActivityFeedback) {
    this.rootView = rootView;
    this.backActivityFeedback = backActivityFeedback;
    this.emailActivityFeedback = emailActivityFeedback;
    this.emailClearImg = emailClearImg;
    this.feedbackPlusActivityFeedbackChild = feedbackPlusActivityFeedbackChild;
    this.feedbackPlusActivityFeedbackChildParent = feedbackPlusActivityFeedbackChildParent;
    this.feekbackChoice0ActicityFeedback = feekbackChoice0ActicityFeedback;
    this.fontCountsActivityFeedback = fontCountsActivityFeedback;
    this.imageView = imageView;
    this.line = line;
    this.parent = parent;
    this.parent_all = parent_all;
    this.phoneClearImg = phoneClearImg;
    this.phoneNumberActivityFeedback = phoneNumberActivityFeedback;
    this.problemTyleTxt = problemTyleTxt;
    this.problemTypeGridview = problemTypeGridview;
    this.scrollActivityFeedback = scrollActivityFeedback;
    this.submitActicityFeedback = submitActicityFeedback;
    this.uploadLogActicityFeedback = uploadLogActicityFeedback;
    this.uploadLogActivityFeedback = uploadLogActivityFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that parent_all refers to.
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any ViewGroup. The
    // returned tree is detached, so the caller must attach it, for example by using getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a given parent only supplies layout params
    // for the root. The manual addView that follows means parent must be non-null whenever
    // attachToParent is true, or the call fails before bind runs.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is overwritten before each lookup, the lookup order decides which id is reported
    // when several are missing. If both email_activity_feedback and phoneClearImg are absent, the
    // break fires at the email lookup, and phoneClearImg is never searched.
    missingId: {
      id = R.id.back_activity_feedback;
      TouchelxToolbar backActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (backActivityFeedback == null) {
        break missingId;
      }

      id = R.id.contact_information_activity_feedback;
      TextView contactInformationActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (contactInformationActivityFeedback == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      ConstraintLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.contentTipLayout;
      RelativeLayout contentTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTipLayout == null) {
        break missingId;
      }

      id = R.id.email_activity_feedback;
      EditText emailActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (emailActivityFeedback == null) {
        break missingId;
      }

      id = R.id.emailClearImg;
      ImageView emailClearImg = ViewBindings.findChildViewById(rootView, id);
      if (emailClearImg == null) {
        break missingId;
      }

      id = R.id.feedback_plus_activity_feedback;
      HorizontalScrollView feedbackPlusActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPlusActivityFeedback == null) {
        break missingId;
      }

      id = R.id.feedback_plus_activity_feedback_child;
      ImageView feedbackPlusActivityFeedbackChild = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPlusActivityFeedbackChild == null) {
        break missingId;
      }

      id = R.id.feedback_plus_activity_feedback_child_parent;
      LinearLayout feedbackPlusActivityFeedbackChildParent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPlusActivityFeedbackChildParent == null) {
        break missingId;
      }

      id = R.id.feekback_choice0_acticity_feedback;
      CheckBox feekbackChoice0ActicityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (feekbackChoice0ActicityFeedback == null) {
        break missingId;
      }

      id = R.id.font_counts_activity_feedback;
      TextView fontCountsActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (fontCountsActivityFeedback == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as a plain View, so a view of any class carrying this id passes the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1_acticity_feedback;
      TextView line1ActicityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (line1ActicityFeedback == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // This step is a cast, not a lookup, so it cannot break to the error path. If the root is
      // not a ConstraintLayout, it throws ClassCastException here, after the 15 lookups above have
      // already succeeded.
      ConstraintLayout parent_all = (ConstraintLayout) rootView;

      id = R.id.phoneClearImg;
      ImageView phoneClearImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneClearImg == null) {
        break missingId;
      }

      id = R.id.phone_number_activity_feedback;
      EditText phoneNumberActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberActivityFeedback == null) {
        break missingId;
      }

      id = R.id.problem_tyle_activity_feedback;
      TextView problemTyleActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (problemTyleActivityFeedback == null) {
        break missingId;
      }

      id = R.id.problemTyleTxt;
      TextView problemTyleTxt = ViewBindings.findChildViewById(rootView, id);
      if (problemTyleTxt == null) {
        break missingId;
      }

      id = R.id.problem_type_gridview;
      RecyclerView problemTypeGridview = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeGridview == null) {
        break missingId;
      }

      id = R.id.scroll_activity_feedback;
      ScrollView scrollActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (scrollActivityFeedback == null) {
        break missingId;
      }

      id = R.id.submit_acticity_feedback;
      Button submitActicityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitActicityFeedback == null) {
        break missingId;
      }

      id = R.id.suggestTipLayout;
      RelativeLayout suggestTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestTipLayout == null) {
        break missingId;
      }

      id = R.id.update_photo_activity_feedback;
      TextView updatePhotoActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (updatePhotoActivityFeedback == null) {
        break missingId;
      }

      id = R.id.upload_log_acticity_feedback;
      TextView uploadLogActicityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogActicityFeedback == null) {
        break missingId;
      }

      id = R.id.upload_log_activity_feedback;
      EditText uploadLogActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogActivityFeedback == null) {
        break missingId;
      }

      // Arguments match the constructor by position only. Many neighbours share a type (TextView,
      // ImageView, EditText), so swapping two of the same type would still compile but bind the
      // wrong views to fields.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, backActivityFeedback,
          contactInformationActivityFeedback, contactLayout, contentTipLayout,
          emailActivityFeedback, emailClearImg, feedbackPlusActivityFeedback,
          feedbackPlusActivityFeedbackChild, feedbackPlusActivityFeedbackChildParent,
          feekbackChoice0ActicityFeedback, fontCountsActivityFeedback, imageView, line,
          line1ActicityFeedback, parent, parent_all, phoneClearImg, phoneNumberActivityFeedback,
          problemTyleActivityFeedback, problemTyleTxt, problemTypeGridview,
          scrollActivityFeedback, submitActicityFeedback, suggestTipLayout,
          updatePhotoActivityFeedback, uploadLogActicityFeedback, uploadLogActivityFeedback);
    }
    // Reached only through a break, with id holding the failing lookup. getResourceName turns that
    // id into a package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
