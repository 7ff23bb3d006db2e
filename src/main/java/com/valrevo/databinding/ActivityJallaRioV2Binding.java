package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_jalla_rio_v2 that WomenHealthActivity_v2 reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ActivityJallaRioV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutReloadBinding reload;

  @NonNull
  public final TouchelxToolbar titleBar;

  public ActivityJallaRioV2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutReloadBinding reload, @NonNull TouchelxToolbar titleBar) {
    this.rootView = rootView;
    this.reload = reload;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJallaRioV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJallaRioV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_jalla_rio_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJallaRioV2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.reload;
      View reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }
      LayoutReloadBinding binding_reload = LayoutReloadBinding.bind(reload);

      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityJallaRioV2Binding((LinearLayout) rootView, binding_reload, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
