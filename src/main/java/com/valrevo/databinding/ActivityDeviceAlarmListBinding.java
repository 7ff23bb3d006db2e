/*
 * Builds or wraps the activity_device_alarm_list layout. inflate creates the tree and passes its
 * root to bind. bind looks up empty_view, recycler_view, toolbar and tv_add_alarm in that order.
 * It either returns a binding over them or throws, naming the first missing id.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_device_alarm_list that AlarmListActivity reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceAlarmListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both emptyView and recyclerView are bound together; this class does not decide which one is
   * visible. The typed local in bind makes a non-LinearLayout under R.id.empty_view fail with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvAddAlarm;

  /**
   * Assigns the arguments unchecked; the non-null guarantee comes only from bind.
   */
  public ActivityDeviceAlarmListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView recyclerView,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvAddAlarm) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddAlarm = tvAddAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes get no LayoutParams built for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_alarm_list, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAlarmListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Example: if recycler_view is missing, the break fires before toolbar and tv_add_alarm are
    // searched. The message names recycler_view even if those two are missing as well.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_alarm;
      TextView tvAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAlarm == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass; a root of another class throws
      // ClassCastException.
      return new ActivityDeviceAlarmListBinding((LinearLayout) rootView, emptyView, recyclerView,
          toolbar, tvAddAlarm);
    }
    // getResourceName returns the full name in package:type/entry form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
