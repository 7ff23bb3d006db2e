/*
 * Binds the views of the activity_find_pwd layout to typed fields. inflate builds that layout and
 * passes the root to bind. bind looks up six child ids in a fixed order and throws, naming the
 * first id it cannot find. When all six exist, it casts the root to ConstraintLayout and builds
 * the binding, keeping five of the six children as fields.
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

public final class ActivityFindPwdBinding implements ViewBinding {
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

  /**
   * tvBindAccountTitle arrives as a parameter and must exist for bind to succeed, but no field
   * keeps it.
   */
  public ActivityFindPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etAccount, @NonNull ImageButton ibBack,
      @NonNull TextView tvBindAccountTitle, @NonNull TextView tvRegion,
      @NonNull TextView tvRegionTag) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAccount = etAccount;
    this.ibBack = ibBack;
    this.tvRegion = tvRegion;
    this.tvRegionTag = tvRegionTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, and the
    // returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater never attaches the root, and a given parent only
    // supplies layout params. The manual addView requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order here fixes which id is reported. If ibBack and tvRegion are both absent, id holds
    // R.id.ibBack at the break, and tvRegion is never looked up.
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

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, even after all
      // six lookups succeed.
      return new ActivityFindPwdBinding((ConstraintLayout) rootView, btnNext, etAccount, ibBack,
          tvBindAccountTitle, tvRegion, tvRegionTag);
    }
    // Reached only through a break. getResourceName turns the saved id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
