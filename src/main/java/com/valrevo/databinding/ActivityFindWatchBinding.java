/*
 * Wraps the find-watch layout so callers reach its root, button, device image and toolbar through
 * typed fields. A caller uses one of the inflate methods, which build the view tree and pass it to
 * bind. Bind resolves each child id in a fixed order and builds the binding, or throws naming the
 * first id it could not find.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityFindWatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnFindWatch;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TouchelxToolbar toolbar;

  public ActivityFindWatchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFindWatch,
      @NonNull ImageView ivDeviceIcon, @NonNull TouchelxToolbar toolbar) {
    this.rootView = rootView;
    this.btnFindWatch = btnFindWatch;
    this.ivDeviceIcon = ivDeviceIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without adding the view. The add
    // happens below only when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindWatchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Because id still
    // holds the failed id, a tree lacking btn_find_watch reports that id even if the other two are
    // also absent.
    missingId: {
      id = R.id.btn_find_watch;
      Button btnFindWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnFindWatch == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityFindWatchBinding((ConstraintLayout) rootView, btnFindWatch, ivDeviceIcon,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
