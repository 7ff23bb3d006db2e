/*
 * Binds the inflated calorie details layout to typed fields for a TabLayout, a toolbar and a
 * ViewPager2. inflate builds the tree from activity_calorie_details and hands it to bind. bind
 * requires every child, including a title FrameLayout, to be found by id, and otherwise throws an
 * exception naming the first missing one.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityCalorieDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPage;

  public ActivityCalorieDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tableLayout, @NonNull FrameLayout titleLayout,
      @NonNull TouchelxToolbar toolbar, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.toolbar = toolbar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalorieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalorieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the root is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calorie_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalorieDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out of this block and skips the return inside, which
    // leads to the exception below.
    missingId: {
      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The order decides the message: if the title layout and the view pager were both absent,
      // the error would name titleLayout, which is checked earlier.
      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityCalorieDetailsBinding((ConstraintLayout) rootView, tableLayout,
          titleLayout, toolbar, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
