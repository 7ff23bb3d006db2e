/*
 * Wraps the activity_dorta_nix layout in an object holding its LinearLayout root, a TabLayout, a
 * ViewPager2, a text view and a toolbar. The inflate overloads create the tree and call bind,
 * which checks the four ids in turn before building the immutable instance.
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
import androidx.viewpager2.widget.ViewPager2;

import com.renrolin.talbeto.R;
import com.google.android.material.tabs.TabLayout;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_dorta_nix that DortaNixActivity reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class ActivityDortaNixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout dortaNixTablayout;

  @NonNull
  public final ViewPager2 dortaNixViewpager;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TouchelxToolbar toolbar;

  /**
   * Takes the views as given without checks. bind is the path that ensures they were found under
   * the root.
   */
  public ActivityDortaNixBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout dortaNixTablayout, @NonNull ViewPager2 dortaNixViewpager,
      @NonNull TextView timeText, @NonNull TouchelxToolbar toolbar) {
    this.rootView = rootView;
    this.dortaNixTablayout = dortaNixTablayout;
    this.dortaNixViewpager = dortaNixViewpager;
    this.timeText = timeText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDortaNixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for the addView call. The root is inflated
   * unattached either way.
   */
  @NonNull
  public static ActivityDortaNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_dorta_nix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDortaNixBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A missing view breaks out with its id saved. Since dorta_nix_tablayout is checked first, a
    // root that is not a ViewGroup is reported under that id.
    missingId: {
      id = R.id.dorta_nix_tablayout;
      TabLayout dortaNixTablayout = ViewBindings.findChildViewById(rootView, id);
      if (dortaNixTablayout == null) {
        break missingId;
      }

      id = R.id.dorta_nix_viewpager;
      ViewPager2 dortaNixViewpager = ViewBindings.findChildViewById(rootView, id);
      if (dortaNixViewpager == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. The cast fails if the root is not a
      // LinearLayout.
      return new ActivityDortaNixBinding((LinearLayout) rootView, dortaNixTablayout,
          dortaNixViewpager, timeText, toolbar);
    }
    // The id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
