/*
 * Binds a view tree holding an outer layout and three LinearLayout rows, each paired with a
 * TextView, to typed final fields. bind searches beneath the given root for seven ids in order and
 * constructs the instance only when all are present; otherwise a NullPointerException names the
 * first missing id. getRoot returns the root passed to bind.
 */
package com.valrevo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class LayoutJallaRioInitBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout initLayout;

  @NonNull
  public final LinearLayout llMenstrualCycleTime;

  @NonNull
  public final LinearLayout llMenstrualDays;

  @NonNull
  public final LinearLayout llMenstrualRecentTime;

  @NonNull
  public final TextView tvMenstrualCycleTime;

  @NonNull
  public final TextView tvMenstrualDays;

  @NonNull
  public final TextView tvMenstrualRecentTime;

  /**
   * Stores each view in its matching final field; bind reaches this only with all seven views
   * non-null.
   */
  public LayoutJallaRioInitBinding(@NonNull View rootView, @NonNull LinearLayout initLayout,
      @NonNull LinearLayout llMenstrualCycleTime, @NonNull LinearLayout llMenstrualDays,
      @NonNull LinearLayout llMenstrualRecentTime, @NonNull TextView tvMenstrualCycleTime,
      @NonNull TextView tvMenstrualDays, @NonNull TextView tvMenstrualRecentTime) {
    this.rootView = rootView;
    this.initLayout = initLayout;
    this.llMenstrualCycleTime = llMenstrualCycleTime;
    this.llMenstrualDays = llMenstrualDays;
    this.llMenstrualRecentTime = llMenstrualRecentTime;
    this.tvMenstrualCycleTime = tvMenstrualCycleTime;
    this.tvMenstrualDays = tvMenstrualDays;
    this.tvMenstrualRecentTime = tvMenstrualRecentTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJallaRioInitBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can still read which id was being looked up.
    int id;
    // A break on any null lookup skips the return and lands on the error path after the block.
    missingId: {
      id = R.id.initLayout;
      // Only children of rootView are searched, so the root cannot satisfy this lookup even if it
      // carries the initLayout id.
      LinearLayout initLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLayout == null) {
        break missingId;
      }

      id = R.id.llMenstrualCycleTime;
      LinearLayout llMenstrualCycleTime = ViewBindings.findChildViewById(rootView, id);
      if (llMenstrualCycleTime == null) {
        break missingId;
      }

      id = R.id.llMenstrualDays;
      LinearLayout llMenstrualDays = ViewBindings.findChildViewById(rootView, id);
      if (llMenstrualDays == null) {
        break missingId;
      }

      id = R.id.llMenstrualRecentTime;
      LinearLayout llMenstrualRecentTime = ViewBindings.findChildViewById(rootView, id);
      if (llMenstrualRecentTime == null) {
        break missingId;
      }

      id = R.id.tvMenstrualCycleTime;
      TextView tvMenstrualCycleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualCycleTime == null) {
        break missingId;
      }

      id = R.id.tvMenstrualDays;
      TextView tvMenstrualDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualDays == null) {
        break missingId;
      }

      id = R.id.tvMenstrualRecentTime;
      TextView tvMenstrualRecentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualRecentTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new LayoutJallaRioInitBinding(rootView, initLayout, llMenstrualCycleTime,
          llMenstrualDays, llMenstrualRecentTime, tvMenstrualCycleTime, tvMenstrualDays,
          tvMenstrualRecentTime);
    }
    // Example: if the first four lookups succeed and tvMenstrualCycleTime is absent, id equals
    // that view's id and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
