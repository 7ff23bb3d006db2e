/*
 * Binds the activity_app_version layout to typed view references. inflate creates the view tree
 * and passes its root to bind, which fetches six required child views by id in a fixed order. It
 * then hands them to the constructor together with the root cast to ConstraintLayout. The first id
 * that finds no view stops the lookups and throws with that id's resource name.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityAppVersionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TouchelxToolbar backToolbar;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView updateReminder;

  /**
   * Only stores the references; bind is the route that guarantees each one came from the inflated
   * tree and is non-null.
   */
  public ActivityAppVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreement, @NonNull TextView appVersion,
      @NonNull TouchelxToolbar backToolbar, @NonNull TextView privacy, @NonNull TextView update,
      @NonNull TextView updateReminder) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.appVersion = appVersion;
    this.backToolbar = backToolbar;
    this.privacy = privacy;
    this.update = update;
    this.updateReminder = updateReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root's layout params are generated for that container, but attach is
    // false so adding stays under this method's control. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every id here ends in _activity_app_version while the fields drop that suffix, and the
      // toolbar comes from back_activity_app_version; search by id, not field name, when editing
      // the layout.
      id = R.id.agreement_activity_app_version;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.app_version_activity_app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.back_activity_app_version;
      TouchelxToolbar backToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.privacy_activity_app_version;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.update_activity_app_version;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.update_reminder_activity_app_version;
      TextView updateReminder = ViewBindings.findChildViewById(rootView, id);
      if (updateReminder == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityAppVersionBinding((ConstraintLayout) rootView, agreement, appVersion,
          backToolbar, privacy, update, updateReminder);
    }
    // Reached only after a break, when id holds the id whose lookup returned null. For example, if
    // the first three views exist but privacy_activity_app_version does not, the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
