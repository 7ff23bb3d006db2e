/*
 * Binds the fragment_sport layout to typed references. inflate creates the view tree from that
 * resource and hands its root to bind, which checks each required child id in order and either
 * builds a binding or throws an exception naming the first missing id. Callers then reach the tab
 * layout, the ViewPager2 and the right toolbar image through the public final fields, and getRoot
 * returns the ConstraintLayout at the top.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renrolin.talbeto.R;

public final class FragmentSportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout sportTabLayout;

  @NonNull
  public final ViewPager2 sportViewPager;

  @NonNull
  public final ImageView toolbarRightBtn;

  public FragmentSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout sportTabLayout,
      @NonNull TextView sportTitle, @NonNull ViewPager2 sportViewPager,
      @NonNull ImageView toolbarRightBtn) {
    this.rootView = rootView;
    this.sportTabLayout = sportTabLayout;
    this.sportViewPager = sportViewPager;
    this.toolbarRightBtn = toolbarRightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs;
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If rl_title is found but sport_tab_layout is not, the break leaves id at
    // R.id.sport_tab_layout, and that is the name reported.
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sport_tab_layout;
      TabLayout sportTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportTabLayout == null) {
        break missingId;
      }

      id = R.id.sport_title;
      TextView sportTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportTitle == null) {
        break missingId;
      }

      id = R.id.sport_view_pager;
      ViewPager2 sportViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sportViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar_right_btn;
      ImageView toolbarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightBtn == null) {
        break missingId;
      }

      // Runs only after every lookup has passed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSportBinding((ConstraintLayout) rootView, rlTitle, sportTabLayout,
          sportTitle, sportViewPager, toolbarRightBtn);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
