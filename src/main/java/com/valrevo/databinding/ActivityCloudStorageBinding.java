/*
 * Wraps the activity_cloud_storage layout in a typed holder. inflate builds the view tree and
 * passes its root to bind, which looks up twelve child views by id in a fixed order and hands
 * them, with the root, to the constructor. The reload area is not kept as a plain view: it is
 * bound again through LayoutReloadBinding, so its field is a nested binding. The instance holds
 * only final references that are set once, and a failed lookup stops bind before any object is
 * built.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_cloud_storage that CloudStorageActivity reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ActivityCloudStorageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSyncHealthData;

  @NonNull
  public final FrameLayout flSyncPersonInfo;

  @NonNull
  public final FrameLayout flSyncSettingsInfo;

  @NonNull
  public final FrameLayout flSyncSportData;

  /**
   * A nested binding rather than a View. bind finds the included layout's root by id and wraps it
   * with LayoutReloadBinding.bind before this field is set.
   */
  @NonNull
  public final LayoutReloadBinding reloadLayout;

  @NonNull
  public final SwitchCompat switchHealthData;

  @NonNull
  public final SwitchCompat switchPersonalInfo;

  @NonNull
  public final SwitchCompat switchSettingsInfo;

  @NonNull
  public final SwitchCompat switchSportData;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final TextView tvClearCloudData;

  @NonNull
  public final TextView tvStoreDataTip;

  /**
   * Stores the references exactly as given, with no checks. Only bind guarantees that they are
   * non-null and come from one inflated tree, so a caller that uses this constructor directly must
   * keep that rule itself.
   */
  public ActivityCloudStorageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSyncHealthData, @NonNull FrameLayout flSyncPersonInfo,
      @NonNull FrameLayout flSyncSettingsInfo, @NonNull FrameLayout flSyncSportData,
      @NonNull LayoutReloadBinding reloadLayout, @NonNull SwitchCompat switchHealthData,
      @NonNull SwitchCompat switchPersonalInfo, @NonNull SwitchCompat switchSettingsInfo,
      @NonNull SwitchCompat switchSportData, @NonNull TouchelxToolbar titleBar,
      @NonNull TextView tvClearCloudData, @NonNull TextView tvStoreDataTip) {
    this.rootView = rootView;
    this.flSyncHealthData = flSyncHealthData;
    this.flSyncPersonInfo = flSyncPersonInfo;
    this.flSyncSettingsInfo = flSyncSettingsInfo;
    this.flSyncSportData = flSyncSportData;
    this.reloadLayout = reloadLayout;
    this.switchHealthData = switchHealthData;
    this.switchPersonalInfo = switchPersonalInfo;
    this.switchSettingsInfo = switchSettingsInfo;
    this.switchSportData = switchSportData;
    this.titleBar = titleBar;
    this.tvClearCloudData = tvClearCloudData;
    this.tvStoreDataTip = tvStoreDataTip;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. It returns the same instance that bind
   * cast, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null, so the root's layout_ attributes are not turned into LayoutParams and
   * nothing is attached.
   */
  @NonNull
  public static ActivityCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_cloud_storage, parent, false);
    // A true attachToParent needs a non-null parent. The view is added before bind runs, so if
    // bind throws, the tree stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudStorageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.fl_sync_health_data;
      // findChildViewById returns null when no descendant of rootView has this id. Its generic
      // result is cast to FrameLayout at this assignment, so a view of another type with this id
      // fails with ClassCastException, not through missingId.
      FrameLayout flSyncHealthData = ViewBindings.findChildViewById(rootView, id);
      if (flSyncHealthData == null) {
        break missingId;
      }

      id = R.id.fl_sync_person_info;
      FrameLayout flSyncPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (flSyncPersonInfo == null) {
        break missingId;
      }

      id = R.id.fl_sync_settings_info;
      FrameLayout flSyncSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (flSyncSettingsInfo == null) {
        break missingId;
      }

      id = R.id.fl_sync_sport_data;
      FrameLayout flSyncSportData = ViewBindings.findChildViewById(rootView, id);
      if (flSyncSportData == null) {
        break missingId;
      }

      id = R.id.reload_layout;
      // Fetched as a plain View because only its id is known here. The typed views inside it are
      // resolved by LayoutReloadBinding.bind on the next line.
      View reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }
      LayoutReloadBinding binding_reloadLayout = LayoutReloadBinding.bind(reloadLayout);

      id = R.id.switch_health_data;
      SwitchCompat switchHealthData = ViewBindings.findChildViewById(rootView, id);
      if (switchHealthData == null) {
        break missingId;
      }

      id = R.id.switch_personal_info;
      SwitchCompat switchPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalInfo == null) {
        break missingId;
      }

      id = R.id.switch_settings_info;
      SwitchCompat switchSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsInfo == null) {
        break missingId;
      }

      id = R.id.switch_sport_data;
      SwitchCompat switchSportData = ViewBindings.findChildViewById(rootView, id);
      if (switchSportData == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_cloud_data;
      TextView tvClearCloudData = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCloudData == null) {
        break missingId;
      }

      id = R.id.tv_store_data_tip;
      TextView tvStoreDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDataTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCloudStorageBinding((LinearLayout) rootView, flSyncHealthData,
          flSyncPersonInfo, flSyncSettingsInfo, flSyncSportData, binding_reloadLayout,
          switchHealthData, switchPersonalInfo, switchSettingsInfo, switchSportData, titleBar,
          tvClearCloudData, tvStoreDataTip);
    }
    // If fl_sync_health_data is found but fl_sync_person_info is not, id still holds
    // R.id.fl_sync_person_info here. The message then ends with that id's full name in
    // package:id/fl_sync_person_info form, and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
