/*
 * Wraps an inflated view tree and exposes its calendar, month navigation buttons, legend, text
 * views, description layout and segmented control as typed final fields. The static bind method
 * searches beneath the given root for each required id in a fixed order, wraps the legend subtree
 * in its own binding, and passes the results to the constructor. The first id that cannot be found
 * stops the search, and a NullPointerException reports it by resource name. getRoot returns the
 * same view that was handed to bind.
 */
package com.valrevo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.calendarview.CalendarView;
import com.valrevo.mvvm.base.widget.segmented.SegmentedControlView;
import com.valrevo.widget.TextViewDrawable;

/**
 * 生理期页面
 */
public final class LayoutJallaRioBinding implements ViewBinding {
  /**
   * The view bind was called with; all lookups search below it, and getRoot returns it unchanged.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final CalendarView exCalendar;

  @NonNull
  public final ImageButton lastImg;

  /**
   * A nested binding over the legend subtree rather than a plain view, so its children are reached
   * through that object.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final LinearLayout llJallaRioDesc;

  @NonNull
  public final TextView menstrualDayTxt;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final ImageButton nextImg;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SegmentedControlView svMenstrualPeriods;

  @NonNull
  public final TextView tvMenstrualPeriodsState;

  @NonNull
  public final TextView tvSetting;

  /**
   * Assigns the found views to the final fields; bind calls this only after every lookup returned
   * a non-null view.
   */
  public LayoutJallaRioBinding(@NonNull View rootView, @NonNull CalendarView exCalendar,
      @NonNull TextViewDrawable fertilePeriodTag, @NonNull ImageButton lastImg,
      @NonNull CalendarDayLegendBinding legendLayout, @NonNull LinearLayout llJallaRioDesc,
      @NonNull TextView menstrualDayTxt, @NonNull TextViewDrawable menstrualPeriodTag,
      @NonNull TextView monthTitle, @NonNull ImageButton nextImg,
      @NonNull TextViewDrawable ovulationDayTag, @NonNull TextViewDrawable predictPeriodTag,
      @NonNull LinearLayout rootLayout, @NonNull SegmentedControlView svMenstrualPeriods,
      @NonNull TextView todayTxt, @NonNull TextView tvMenstrualPeriodsState,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.exCalendar = exCalendar;
    this.lastImg = lastImg;
    this.legendLayout = legendLayout;
    this.llJallaRioDesc = llJallaRioDesc;
    this.menstrualDayTxt = menstrualDayTxt;
    this.monthTitle = monthTitle;
    this.nextImg = nextImg;
    this.rootLayout = rootLayout;
    this.svMenstrualPeriods = svMenstrualPeriods;
    this.tvMenstrualPeriodsState = tvMenstrualPeriodsState;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJallaRioBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still in scope for the
    // error message after a break.
    int id;
    // Each step sets id, searches, and breaks out of this block on null, which skips the return
    // and falls through to the throw.
    missingId: {
      id = R.id.exCalendar;
      // findChildViewById searches only the children of rootView and their descendants, not
      // rootView itself, and yields null when nothing matches.
      CalendarView exCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exCalendar == null) {
        break missingId;
      }

      id = R.id.fertilePeriodTag;
      TextViewDrawable fertilePeriodTag = ViewBindings.findChildViewById(rootView, id);
      if (fertilePeriodTag == null) {
        break missingId;
      }

      id = R.id.lastImg;
      ImageButton lastImg = ViewBindings.findChildViewById(rootView, id);
      if (lastImg == null) {
        break missingId;
      }

      // Fetched as a plain View so it gets the same null check as the others before being wrapped.
      id = R.id.legendLayout;
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // The wrap runs here, before the remaining lookups, so it happens even when a later view
      // turns out to be missing.
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      id = R.id.llJallaRioDesc;
      LinearLayout llJallaRioDesc = ViewBindings.findChildViewById(rootView, id);
      if (llJallaRioDesc == null) {
        break missingId;
      }

      id = R.id.menstrualDayTxt;
      TextView menstrualDayTxt = ViewBindings.findChildViewById(rootView, id);
      if (menstrualDayTxt == null) {
        break missingId;
      }

      id = R.id.menstrualPeriodTag;
      TextViewDrawable menstrualPeriodTag = ViewBindings.findChildViewById(rootView, id);
      if (menstrualPeriodTag == null) {
        break missingId;
      }

      id = R.id.monthTitle;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.nextImg;
      ImageButton nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.ovulationDayTag;
      TextViewDrawable ovulationDayTag = ViewBindings.findChildViewById(rootView, id);
      if (ovulationDayTag == null) {
        break missingId;
      }

      id = R.id.predictPeriodTag;
      TextViewDrawable predictPeriodTag = ViewBindings.findChildViewById(rootView, id);
      if (predictPeriodTag == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.svMenstrualPeriods;
      SegmentedControlView svMenstrualPeriods = ViewBindings.findChildViewById(rootView, id);
      if (svMenstrualPeriods == null) {
        break missingId;
      }

      id = R.id.todayTxt;
      TextView todayTxt = ViewBindings.findChildViewById(rootView, id);
      if (todayTxt == null) {
        break missingId;
      }

      id = R.id.tvMenstrualPeriodsState;
      TextView tvMenstrualPeriodsState = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualPeriodsState == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new LayoutJallaRioBinding(rootView, exCalendar, fertilePeriodTag, lastImg,
          binding_legendLayout, llJallaRioDesc, menstrualDayTxt, menstrualPeriodTag, monthTitle,
          nextImg, ovulationDayTag, predictPeriodTag, rootLayout, svMenstrualPeriods, todayTxt,
          tvMenstrualPeriodsState, tvSetting);
    }
    // id still holds the first id that failed: if exCalendar and fertilePeriodTag are found but
    // lastImg is not, the message carries lastImg's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
