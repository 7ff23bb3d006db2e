/*
 * Binds the views of the activity_faq layout to typed fields, so callers do not look each one up
 * by id. Both inflate overloads build the view tree and pass its root to bind. bind checks six
 * child ids in a fixed order and throws on the first one that is absent. Only when every id is
 * found does it build the instance. The root must be a ConstraintLayout: bind casts it to that
 * type and getRoot returns it as that type.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TouchelxToolbar backActivityFaq;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollActivityFaq;

  @NonNull
  public final ImageView scrollTopImg;

  /**
   * Receives every view bind found, but stores only the root and four children. bannerImg and
   * constraintLayout must exist for bind to succeed, yet no field refers to them.
   */
  public ActivityFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchelxToolbar backActivityFaq, @NonNull ImageView bannerImg,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollActivityFaq, @NonNull ImageView scrollTopImg) {
    this.rootView = rootView;
    this.backActivityFaq = backActivityFaq;
    this.recyclerView = recyclerView;
    this.scrollActivityFaq = scrollActivityFaq;
    this.scrollTopImg = scrollTopImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to resolve the root's layout_ attributes
    // against. The returned tree is detached, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater itself never attaches the root; a given parent only
    // supplies layout params. Because the root is attached by hand afterwards, parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id the error reports. If recyclerView and scroll_activity_faq
    // are both absent, the break happens while id still holds R.id.recyclerView, so that id is the
    // one named.
    missingId: {
      id = R.id.back_activity_faq;
      TouchelxToolbar backActivityFaq = ViewBindings.findChildViewById(rootView, id);
      if (backActivityFaq == null) {
        break missingId;
      }

      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_activity_faq;
      NestedScrollView scrollActivityFaq = ViewBindings.findChildViewById(rootView, id);
      if (scrollActivityFaq == null) {
        break missingId;
      }

      id = R.id.scrollTopImg;
      ImageView scrollTopImg = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the root is not
      // a ConstraintLayout.
      return new ActivityFaqBinding((ConstraintLayout) rootView, backActivityFaq, bannerImg,
          constraintLayout, recyclerView, scrollActivityFaq, scrollTopImg);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
