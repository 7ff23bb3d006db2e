/*
 * Turns the activity_customize_feedback layout into an object with eleven typed child views plus
 * the LinearLayout root. inflate creates the tree, and bind resolves the children by id one after
 * another. Only when all are found does bind call the constructor, which stores them unchanged.
 * The root itself is never looked up: it is the view passed to bind and is cast to LinearLayout.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_customize_feedback that CustomizeFeedbackActivity
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityCustomizeFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final ImageView feedbackPlusActivityFeedbackChild;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitActicityFeedback;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final EditText uploadLogActivityFeedback;

  @NonNull
  public final CheckBox uploadLogCheckBox;

  /**
   * A child LinearLayout found by id, separate from rootView. findChildViewById never matches
   * rootView itself, so the two cannot be the same view.
   */
  @NonNull
  public final LinearLayout uploadLogLayout;

  @NonNull
  public final TextView wordCount;

  /**
   * Copies the arguments into final fields with no validation; bind alone makes sure none is null.
   */
  public ActivityCustomizeFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailEdit, @NonNull ImageView feedbackPlusActivityFeedbackChild,
      @NonNull TextView helpButton, @NonNull EditText phoneEdit, @NonNull ScrollView scrollView,
      @NonNull Button submitActicityFeedback, @NonNull TouchelxToolbar titleBar,
      @NonNull EditText uploadLogActivityFeedback, @NonNull CheckBox uploadLogCheckBox,
      @NonNull LinearLayout uploadLogLayout, @NonNull TextView wordCount) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.feedbackPlusActivityFeedbackChild = feedbackPlusActivityFeedbackChild;
    this.helpButton = helpButton;
    this.phoneEdit = phoneEdit;
    this.scrollView = scrollView;
    this.submitActicityFeedback = submitActicityFeedback;
    this.titleBar = titleBar;
    this.uploadLogActivityFeedback = uploadLogActivityFeedback;
    this.uploadLogCheckBox = uploadLogCheckBox;
    this.uploadLogLayout = uploadLogLayout;
    this.wordCount = wordCount;
  }

  /**
   * Returns the cast root as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is not attached and gets no parent-built
   * LayoutParams.
   */
  @NonNull
  public static ActivityCustomizeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed even when attachToParent is false so the root's layout_ attributes become
   * LayoutParams. Attaching with a null parent fails at addView.
   */
  @NonNull
  public static ActivityCustomizeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_customize_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizeFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and success returns from
    // inside. The code after the block therefore runs only on a miss.
    missingId: {
      id = R.id.email_edit;
      // The cast from findChildViewById's generic result happens here, so a view of the wrong type
      // under this id throws ClassCastException, not the missing-view exception.
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.feedback_plus_activity_feedback_child;
      ImageView feedbackPlusActivityFeedbackChild = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPlusActivityFeedbackChild == null) {
        break missingId;
      }

      id = R.id.help_button;
      TextView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_acticity_feedback;
      Button submitActicityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitActicityFeedback == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.upload_log_activity_feedback;
      EditText uploadLogActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogActivityFeedback == null) {
        break missingId;
      }

      id = R.id.upload_log_check_box;
      CheckBox uploadLogCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogCheckBox == null) {
        break missingId;
      }

      id = R.id.upload_log_layout;
      // uploadLogLayout must be a descendant with this id. A LinearLayout found here is never the
      // root, because the search starts at the root's children.
      LinearLayout uploadLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogLayout == null) {
        break missingId;
      }

      id = R.id.word_count;
      TextView wordCount = ViewBindings.findChildViewById(rootView, id);
      if (wordCount == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed. The cast needs the layout root to be a
      // LinearLayout.
      return new ActivityCustomizeFeedbackBinding((LinearLayout) rootView, emailEdit,
          feedbackPlusActivityFeedbackChild, helpButton, phoneEdit, scrollView,
          submitActicityFeedback, titleBar, uploadLogActivityFeedback, uploadLogCheckBox,
          uploadLogLayout, wordCount);
    }
    // On a miss, id holds the first id that was not found. For example, if email_edit and
    // feedback_plus_activity_feedback_child exist but help_button does not, the message names
    // help_button and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
