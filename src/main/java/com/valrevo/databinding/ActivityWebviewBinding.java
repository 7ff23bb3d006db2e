/*
 * Inflates activity_webview and binds its ProgressBar, TouchelxToolbar and FrameLayout, plus the
 * included loading_error section as its own LayoutReloadBinding. bind looks up each id under the
 * root in order. Right after finding loading_error, it hands that view to LayoutReloadBinding.bind
 * so the section's inner views are bound too. The first absent id ends the search with an
 * exception naming it; only a full set reaches the constructor.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_webview that WebActivity reads. bind() finds every one
 * of them or throws, so no field is ever null.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a View; bind keeps no separate reference to the included view itself.
   */
  @NonNull
  public final LayoutReloadBinding loadingError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final FrameLayout webViewContainer;

  public ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutReloadBinding loadingError, @NonNull ProgressBar progressBar,
      @NonNull TouchelxToolbar toolbar, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.loadingError = loadingError;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added before bind, so it
    // stays attached even if binding then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.loading_error;
      // Looked up as a plain View, since only the nested binding built from it is stored.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Runs before progress_bar is checked, so any exception from the nested bind is raised
      // before the later ids are tried.
      LayoutReloadBinding binding_loadingError = LayoutReloadBinding.bind(loadingError);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, binding_loadingError, progressBar,
          toolbar, webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
