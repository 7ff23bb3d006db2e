/*
 * Binds the guide layout: a banner widget and one button are exposed as fields, while bind also
 * requires two further buttons to exist. Inflate creates the tree, and bind resolves the four ids
 * in order. Bind either returns a binding over that tree or throws naming the first missing id.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.youth.banner.Banner;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button experienceActivityGuide;

  /**
   * btnLogin and btnRegister are accepted here but not stored, so callers reach only banner and
   * experienceActivityGuide through fields.
   */
  public ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Button btnLogin, @NonNull Button btnRegister,
      @NonNull Button experienceActivityGuide) {
    this.rootView = rootView;
    this.banner = banner;
    this.experienceActivityGuide = experienceActivityGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that layout parameters can come from parent; attachment happens only in
    // the branch below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is banner, guideLoginBtn, guideRegisterBtn, experienceActivityGuide. If the
    // layout lacks guideRegisterBtn, both earlier lookups succeed and the exception names
    // guideRegisterBtn.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.guideLoginBtn;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.guideRegisterBtn;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.experienceActivityGuide;
      Button experienceActivityGuide = ViewBindings.findChildViewById(rootView, id);
      if (experienceActivityGuide == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityGuideBinding((ConstraintLayout) rootView, banner, btnLogin, btnRegister,
          experienceActivityGuide);
    }
    // id still holds the value from the lookup that failed, which is why each step assigns id
    // before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
