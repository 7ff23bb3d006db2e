/*
 * Gives typed access to the toolbar and list of the activity_feedback_new layout and to its
 * ConstraintLayout root. inflate builds the tree from that layout and passes its root to bind.
 * bind checks four child ids in order and throws for the first missing one. Otherwise it builds
 * the binding, which keeps fewer views than bind verifies.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityFeedbackNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TouchelxToolbar backActivityFeedback;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * feedbackTipTxt and constraintLayout are passed in and must exist for bind to succeed, but only
   * backActivityFeedback and recyclerView become fields.
   */
  public ActivityFeedbackNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchelxToolbar backActivityFeedback, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView feedbackTipTxt, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backActivityFeedback = backActivityFeedback;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes go unresolved and the tree stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because of false; a non-null parent only provides layout
    // params. The addView that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order listed, and id tracks the current one. With feedbackTipTxt and
    // recyclerView both absent, the break comes at feedbackTipTxt, so that is the id reported.
    missingId: {
      id = R.id.back_activity_feedback;
      TouchelxToolbar backActivityFeedback = ViewBindings.findChildViewById(rootView, id);
      if (backActivityFeedback == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.feedbackTipTxt;
      TextView feedbackTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTipTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFeedbackNewBinding((ConstraintLayout) rootView, backActivityFeedback,
          constraintLayout, feedbackTipTxt, recyclerView);
    }
    // getResourceName converts the failing numeric id into a package:type/entry string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
