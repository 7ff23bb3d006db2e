/*
 * Binds the activity_bind_account_v2 layout to typed view references. inflate builds the tree and
 * passes its root to bind, which requires eight children by id. bind stops with a
 * NullPointerException naming the first one absent; otherwise it builds the binding with the root
 * cast to ConstraintLayout. Only six of the eight are kept as fields: tvBindAccountTip and
 * tvBindAccountTitle are checked for presence and passed to the constructor but not stored.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class ActivityBindAccountV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionTag;

  @NonNull
  public final TextView tvSkip;

  /**
   * Arguments follow bind's lookup order. Several parameters share the TextView type, so swapping
   * two of them still compiles but assigns the wrong view to a field.
   */
  public ActivityBindAccountV2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etAccount, @NonNull ImageButton ibBack,
      @NonNull TextView tvBindAccountTip, @NonNull TextView tvBindAccountTitle,
      @NonNull TextView tvRegion, @NonNull TextView tvRegionTag, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAccount = etAccount;
    this.ibBack = ibBack;
    this.tvRegion = tvRegion;
    this.tvRegionTag = tvRegionTag;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bind_account_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // This view and the next are required: bind throws if either is missing, even though the
      // binding exposes no field for them.
      id = R.id.tvBindAccountTip;
      TextView tvBindAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccountTip == null) {
        break missingId;
      }

      id = R.id.tvBindAccountTitle;
      TextView tvBindAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvRegionTag;
      TextView tvRegionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionTag == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityBindAccountV2Binding((ConstraintLayout) rootView, btnNext, etAccount,
          ibBack, tvBindAccountTip, tvBindAccountTitle, tvRegion, tvRegionTag, tvSkip);
    }
    // Example: if btnNext and etAccount exist but ibBack does not, the block exits at the third
    // check and this names R.id.ibBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
