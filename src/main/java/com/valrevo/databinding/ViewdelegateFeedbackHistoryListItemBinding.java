/*
 * Wraps one feedback history row: inflate() builds the layout's view tree and passes its root to
 * bind(), which looks up the four text views and returns them together with the root in one holder
 * of final fields. A caller that inflated the layout itself can call bind() directly, as long as
 * it passes this layout's LinearLayout root.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of viewdelegate_feedback_history_list_item that
 * FeedbackHistoryListViewBinder reads. bind() finds every one of them or throws, so no field is
 * ever null.
 */
public final class ViewdelegateFeedbackHistoryListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView questionTimeView;

  @NonNull
  public final TextView questionTxtView;

  @NonNull
  public final TextView replayTimeView;

  @NonNull
  public final TextView replyTxtView;

  /**
   * Only assigns its arguments and checks nothing, so bind() is the usual way in: it guarantees
   * that every argument was found under the same root.
   */
  public ViewdelegateFeedbackHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionTimeView, @NonNull TextView questionTxtView,
      @NonNull TextView replayTimeView, @NonNull TextView replyTxtView) {
    this.rootView = rootView;
    this.questionTimeView = questionTimeView;
    this.questionTxtView = questionTxtView;
    this.replayTimeView = replayTimeView;
    this.replyTxtView = replyTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdelegateFeedbackHistoryListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdelegateFeedbackHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.viewdelegate_feedback_history_list_item, parent, false);
    // parent is used only here: with attachToParent true, a null parent throws
    // NullPointerException, while false accepts null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdelegateFeedbackHistoryListItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The labeled block runs the lookups in field order and leaves at the first miss. For example,
    // if question_time_view is found but question_txt_view is not, id still holds
    // R.id.question_txt_view when control reaches the throw, and the later lookups never run.
    missingId: {
      id = R.id.question_time_view;
      TextView questionTimeView = ViewBindings.findChildViewById(rootView, id);
      if (questionTimeView == null) {
        break missingId;
      }

      id = R.id.question_txt_view;
      TextView questionTxtView = ViewBindings.findChildViewById(rootView, id);
      if (questionTxtView == null) {
        break missingId;
      }

      id = R.id.replay_time_view;
      TextView replayTimeView = ViewBindings.findChildViewById(rootView, id);
      if (replayTimeView == null) {
        break missingId;
      }

      id = R.id.reply_txt_view;
      TextView replyTxtView = ViewBindings.findChildViewById(rootView, id);
      if (replyTxtView == null) {
        break missingId;
      }

      // The root is cast only after all four views are found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ViewdelegateFeedbackHistoryListItemBinding((LinearLayout) rootView,
          questionTimeView, questionTxtView, replayTimeView, replyTxtView);
    }
    // getResourceName turns the int id into its full resource name (package, type and entry), so
    // the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
