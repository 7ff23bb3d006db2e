package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of viewdelegate_suggest_model_five that SuggestModelFiveViewBinder
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class ViewdelegateSuggestModelFiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView suggestContent;

  @NonNull
  public final EditText suggestMailEdt;

  public ViewdelegateSuggestModelFiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView submitButton, @NonNull TextView suggestContent,
      @NonNull EditText suggestMailEdt) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.suggestContent = suggestContent;
    this.suggestMailEdt = suggestMailEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdelegateSuggestModelFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdelegateSuggestModelFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.viewdelegate_suggest_model_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdelegateSuggestModelFiveBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.suggest_content;
      TextView suggestContent = ViewBindings.findChildViewById(rootView, id);
      if (suggestContent == null) {
        break missingId;
      }

      id = R.id.suggest_mail_edt;
      EditText suggestMailEdt = ViewBindings.findChildViewById(rootView, id);
      if (suggestMailEdt == null) {
        break missingId;
      }

      return new ViewdelegateSuggestModelFiveBinding((LinearLayout) rootView, submitButton,
          suggestContent, suggestMailEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
