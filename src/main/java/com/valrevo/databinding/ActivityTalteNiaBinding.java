/*
 * Binds the views of the activity_sport_record_detail layout to typed fields so callers can reach
 * them without their own lookups. Callers either call inflate, which inflates the layout and then
 * hands its root to bind, or call bind on a view they already hold. bind looks up each required
 * child ID in a fixed order, stops at the first one not found and throws with that ID's resource
 * name. Only after every lookup succeeds does it call the constructor, so every field is set once
 * and holds a non-null view.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.EventFrameLayout;
import com.valrevo.mvvm.base.widget.RadiusProgressView;

/**
 * Holds one final reference per exposed view, all set in the constructor and never changed later.
 * Several views that bind insists on, such as the app bar, the two spacers, hrLayout, the nested
 * scroll view and most of the label TextViews, are passed to the constructor but not kept in
 * fields. Code that needs them must look them up itself from getRoot().
 */
public final class ActivityTalteNiaBinding implements ViewBinding {
    /**
     * The layout's top-level view, which bind casts to CoordinatorLayout, and the value getRoot
     * returns to whoever sets it as the activity's content.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final View divider;

    /**
     * Only the reference is stored here; any chart data, axes or styling must be applied by the
     * caller after binding.
     */
    @NonNull
    public final LineChart heartRateChart;

    @NonNull
    public final ConstraintLayout hrChartLayout;

    @NonNull
    public final ConstraintLayout hrRangeLayout;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * Typed as the project's EventFrameLayout, so the layout's element with this ID must be that
     * class or a subclass, or the typed assignment in bind fails.
     */
    @NonNull
    public final EventFrameLayout mapviewLayout;

    @NonNull
    public final ConstraintLayout paceLayout;

    /**
     * First of six RadiusProgressView fields; each is paired by name with a tv…Duration TextView
     * field, and every one of them must be present in the layout for bind to succeed.
     */
    @NonNull
    public final RadiusProgressView rpAerobicProgress;

    @NonNull
    public final RadiusProgressView rpAnaerobicProgress;

    @NonNull
    public final RadiusProgressView rpExtremeProgress;

    @NonNull
    public final RadiusProgressView rpFatBurnProgress;

    @NonNull
    public final RadiusProgressView rpRelaxProgress;

    @NonNull
    public final RadiusProgressView rpWarmUpProgress;

    /**
     * Only the RecyclerView reference is kept; adapters and layout managers must still be attached
     * by the caller before anything shows.
     */
    @NonNull
    public final RecyclerView rvSportData;

    @NonNull
    public final RecyclerView rvSportPace;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stored like the other tv…Duration fields, while its tvAerobicLab partner is checked in bind
     * but not kept as a field.
     */
    @NonNull
    public final TextView tvAerobicDuration;

    @NonNull
    public final TextView tvAnaerobicDuration;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDistanceUnit;

    @NonNull
    public final TextView tvExtremeDuration;

    @NonNull
    public final TextView tvFatBurnDuration;

    @NonNull
    public final TextView tvHrChartAvgHr;

    @NonNull
    public final TextView tvHrChartHighHr;

    @NonNull
    public final TextView tvPacePerTitle;

    @NonNull
    public final TextView tvPacePerUnit;

    @NonNull
    public final TextView tvRelaxDuration;

    /**
     * Unlike the other …Lab TextViews, this one is kept as a field, so it is the only label in
     * that set reachable directly from the binding.
     */
    @NonNull
    public final TextView tvRelaxLab;

    @NonNull
    public final TextView tvSportTime;

    @NonNull
    public final TextView tvSportType;

    @NonNull
    public final TextView tvWarmUpDuration;

    @NonNull
    public final TextView tvWatchName;

    /**
     * Accepts every view bind found, including ones it then drops; parameter order must match the
     * call in bind exactly, since many parameters share a type and a swap would still compile but
     * point fields at the wrong views.
     */
    public ActivityTalteNiaBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Space avatarSpacer,
            @NonNull Space dataSpacer, @NonNull View divider, @NonNull LineChart heartRateChart,
            @NonNull ConstraintLayout hrChartLayout, @NonNull ConstraintLayout hrLayout,
            @NonNull ConstraintLayout hrRangeLayout, @NonNull ImageView ivAvatar,
            @NonNull EventFrameLayout mapviewLayout, @NonNull NestedScrollView nestedScrollView,
            @NonNull ConstraintLayout paceLayout, @NonNull RadiusProgressView rpAerobicProgress,
            @NonNull RadiusProgressView rpAnaerobicProgress,
            @NonNull RadiusProgressView rpExtremeProgress,
            @NonNull RadiusProgressView rpFatBurnProgress,
            @NonNull RadiusProgressView rpRelaxProgress,
            @NonNull RadiusProgressView rpWarmUpProgress, @NonNull RecyclerView rvSportData,
            @NonNull RecyclerView rvSportPace, @NonNull Toolbar toolbar,
            @NonNull TextView tvAerobicDuration, @NonNull TextView tvAerobicLab,
            @NonNull TextView tvAnaerobicDuration, @NonNull TextView tvAnaerobicLab,
            @NonNull TextView tvDistance, @NonNull TextView tvDistanceUnit,
            @NonNull TextView tvExtremeDuration, @NonNull TextView tvExtremeLab,
            @NonNull TextView tvFatBurnDuration, @NonNull TextView tvFatBurnLab,
            @NonNull TextView tvHrChartAvgHr, @NonNull TextView tvHrChartAvgHrLab,
            @NonNull TextView tvHrChartHighHr, @NonNull TextView tvHrChartHighHrLab,
            @NonNull TextView tvHrChartTitle, @NonNull TextView tvHrRangeTitle,
            @NonNull TextView tvPacePerLab, @NonNull TextView tvPacePerTitle,
            @NonNull TextView tvPacePerUnit, @NonNull TextView tvRelaxDuration,
            @NonNull TextView tvRelaxLab, @NonNull TextView tvSportTime,
            @NonNull TextView tvSportType, @NonNull TextView tvWarmUpDuration,
            @NonNull TextView tvWarmUpLab, @NonNull TextView tvWatchName) {
        // Plain assignments with no checks: the non-null guarantee rests on bind having rejected
        // any missing view before this constructor runs.
        this.rootView = rootView;
        this.divider = divider;
        this.heartRateChart = heartRateChart;
        this.hrChartLayout = hrChartLayout;
        this.hrRangeLayout = hrRangeLayout;
        this.ivAvatar = ivAvatar;
        this.mapviewLayout = mapviewLayout;
        this.paceLayout = paceLayout;
        this.rpAerobicProgress = rpAerobicProgress;
        this.rpAnaerobicProgress = rpAnaerobicProgress;
        this.rpExtremeProgress = rpExtremeProgress;
        this.rpFatBurnProgress = rpFatBurnProgress;
        this.rpRelaxProgress = rpRelaxProgress;
        this.rpWarmUpProgress = rpWarmUpProgress;
        this.rvSportData = rvSportData;
        this.rvSportPace = rvSportPace;
        this.toolbar = toolbar;
        this.tvAerobicDuration = tvAerobicDuration;
        this.tvAnaerobicDuration = tvAnaerobicDuration;
        this.tvDistance = tvDistance;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvExtremeDuration = tvExtremeDuration;
        this.tvFatBurnDuration = tvFatBurnDuration;
        this.tvHrChartAvgHr = tvHrChartAvgHr;
        this.tvHrChartHighHr = tvHrChartHighHr;
        this.tvPacePerTitle = tvPacePerTitle;
        this.tvPacePerUnit = tvPacePerUnit;
        this.tvRelaxDuration = tvRelaxDuration;
        this.tvRelaxLab = tvRelaxLab;
        this.tvSportTime = tvSportTime;
        this.tvSportType = tvSportType;
        this.tvWarmUpDuration = tvWarmUpDuration;
        this.tvWatchName = tvWatchName;
    }

    /**
     * Returns the same CoordinatorLayout given at construction, so the activity and this binding
     * share one view tree.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent: null parent and false for attachToParent, so the
     * root's layout parameters come from the XML alone and nothing is attached.
     */
    @NonNull
    public static ActivityTalteNiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because it is used for addView; with
     * false, parent may be null and only informs how layout parameters are built.
     */
    @NonNull
    public static ActivityTalteNiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater even when attaching is requested, so the parent
        // still shapes the root's layout parameters while the attach happens on the next line as
        // its own step.
        View root = inflater.inflate(R.layout.activity_sport_record_detail, parent, false);
        // Adding the root to the parent before bind means the view is already in place when
        // lookups run, but lookups only search below the root, so attaching does not change what
        // bind finds.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw here, after the root may already have been added to
        // parent, so a failing call can leave a detached-looking partial tree under that parent.
        return bind(root);
    }

    /**
     * Fails with NullPointerException if any required ID is absent below rootView, and with
     * ClassCastException if rootView is not a CoordinatorLayout, since the cast happens only at
     * the very end.
     */
    @NonNull
    public static ActivityTalteNiaBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step so that, after a break, the code below the
        // block knows which lookup failed.
        int id;
        // Labeled block used as an early exit: each failed lookup breaks out to the error path,
        // and falling off the end never happens because the block ends in a return.
        missingId: {
            // Setting id before the lookup is what makes the error message correct; if the
            // assignment came after, a failure would report the previous ID instead.
            id = R.id.appbar;
            // The result is typed by the variable it is assigned to, so a view with this ID that
            // is not an AppBarLayout surfaces as a ClassCastException rather than as a missing
            // view.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in this listed order, so when several views are missing only the first
            // one in this order is reported; for example, if both appbar and toolbar are absent,
            // the message names appbar.
            if (appbar == null) {
                break missingId;
            }

            id = R.id.avatarSpacer;
            Space avatarSpacer = ViewBindings.findChildViewById(rootView, id);
            if (avatarSpacer == null) {
                break missingId;
            }

            id = R.id.dataSpacer;
            Space dataSpacer = ViewBindings.findChildViewById(rootView, id);
            if (dataSpacer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.heartRateChart;
            LineChart heartRateChart = ViewBindings.findChildViewById(rootView, id);
            if (heartRateChart == null) {
                break missingId;
            }

            id = R.id.hrChartLayout;
            ConstraintLayout hrChartLayout = ViewBindings.findChildViewById(rootView, id);
            if (hrChartLayout == null) {
                break missingId;
            }

            id = R.id.hrLayout;
            ConstraintLayout hrLayout = ViewBindings.findChildViewById(rootView, id);
            if (hrLayout == null) {
                break missingId;
            }

            id = R.id.hrRangeLayout;
            ConstraintLayout hrRangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (hrRangeLayout == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.mapviewLayout;
            EventFrameLayout mapviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapviewLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.paceLayout;
            ConstraintLayout paceLayout = ViewBindings.findChildViewById(rootView, id);
            if (paceLayout == null) {
                break missingId;
            }

            id = R.id.rpAerobicProgress;
            RadiusProgressView rpAerobicProgress = ViewBindings.findChildViewById(rootView, id);
            if (rpAerobicProgress == null) {
                break missingId;
            }

            id = R.id.rpAnaerobicProgress;
            RadiusProgressView rpAnaerobicProgress = ViewBindings.findChildViewById(rootView, id);
            if (rpAnaerobicProgress == null) {
                break missingId;
            }

            id = R.id.rpExtremeProgress;
            RadiusProgressView rpExtremeProgress = ViewBindings.findChildViewById(rootView, id);
            if (rpExtremeProgress == null) {
                break missingId;
            }

            id = R.id.rpFatBurnProgress;
            RadiusProgressView rpFatBurnProgress = ViewBindings.findChildViewById(rootView, id);
            if (rpFatBurnProgress == null) {
                break missingId;
            }

            id = R.id.rpRelaxProgress;
            RadiusProgressView rpRelaxProgress = ViewBindings.findChildViewById(rootView, id);
            if (rpRelaxProgress == null) {
                break missingId;
            }

            id = R.id.rpWarmUpProgress;
            RadiusProgressView rpWarmUpProgress = ViewBindings.findChildViewById(rootView, id);
            if (rpWarmUpProgress == null) {
                break missingId;
            }

            id = R.id.rvSportData;
            RecyclerView rvSportData = ViewBindings.findChildViewById(rootView, id);
            if (rvSportData == null) {
                break missingId;
            }

            id = R.id.rvSportPace;
            RecyclerView rvSportPace = ViewBindings.findChildViewById(rootView, id);
            if (rvSportPace == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAerobicDuration;
            TextView tvAerobicDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvAerobicDuration == null) {
                break missingId;
            }

            // Required even though it is not kept as a field; a layout without this ID fails here
            // although no caller could use the view through this binding. For example, if
            // tvAerobicDuration is found but this lookup returns null, id still holds
            // R.id.tvAerobicLab and that is the name in the thrown message.
            id = R.id.tvAerobicLab;
            TextView tvAerobicLab = ViewBindings.findChildViewById(rootView, id);
            if (tvAerobicLab == null) {
                break missingId;
            }

            id = R.id.tvAnaerobicDuration;
            TextView tvAnaerobicDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvAnaerobicDuration == null) {
                break missingId;
            }

            id = R.id.tvAnaerobicLab;
            TextView tvAnaerobicLab = ViewBindings.findChildViewById(rootView, id);
            if (tvAnaerobicLab == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvDistanceUnit;
            TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceUnit == null) {
                break missingId;
            }

            id = R.id.tvExtremeDuration;
            TextView tvExtremeDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvExtremeDuration == null) {
                break missingId;
            }

            id = R.id.tvExtremeLab;
            TextView tvExtremeLab = ViewBindings.findChildViewById(rootView, id);
            if (tvExtremeLab == null) {
                break missingId;
            }

            id = R.id.tvFatBurnDuration;
            TextView tvFatBurnDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvFatBurnDuration == null) {
                break missingId;
            }

            id = R.id.tvFatBurnLab;
            TextView tvFatBurnLab = ViewBindings.findChildViewById(rootView, id);
            if (tvFatBurnLab == null) {
                break missingId;
            }

            id = R.id.tvHrChartAvgHr;
            TextView tvHrChartAvgHr = ViewBindings.findChildViewById(rootView, id);
            if (tvHrChartAvgHr == null) {
                break missingId;
            }

            id = R.id.tvHrChartAvgHrLab;
            TextView tvHrChartAvgHrLab = ViewBindings.findChildViewById(rootView, id);
            if (tvHrChartAvgHrLab == null) {
                break missingId;
            }

            id = R.id.tvHrChartHighHr;
            TextView tvHrChartHighHr = ViewBindings.findChildViewById(rootView, id);
            if (tvHrChartHighHr == null) {
                break missingId;
            }

            id = R.id.tvHrChartHighHrLab;
            TextView tvHrChartHighHrLab = ViewBindings.findChildViewById(rootView, id);
            if (tvHrChartHighHrLab == null) {
                break missingId;
            }

            id = R.id.tvHrChartTitle;
            TextView tvHrChartTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHrChartTitle == null) {
                break missingId;
            }

            id = R.id.tvHrRangeTitle;
            TextView tvHrRangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHrRangeTitle == null) {
                break missingId;
            }

            id = R.id.tvPacePerLab;
            TextView tvPacePerLab = ViewBindings.findChildViewById(rootView, id);
            if (tvPacePerLab == null) {
                break missingId;
            }

            id = R.id.tvPacePerTitle;
            TextView tvPacePerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPacePerTitle == null) {
                break missingId;
            }

            id = R.id.tvPacePerUnit;
            TextView tvPacePerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPacePerUnit == null) {
                break missingId;
            }

            id = R.id.tvRelaxDuration;
            TextView tvRelaxDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvRelaxDuration == null) {
                break missingId;
            }

            id = R.id.tvRelaxLab;
            TextView tvRelaxLab = ViewBindings.findChildViewById(rootView, id);
            if (tvRelaxLab == null) {
                break missingId;
            }

            id = R.id.tvSportTime;
            TextView tvSportTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSportTime == null) {
                break missingId;
            }

            id = R.id.tvSportType;
            TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
            if (tvSportType == null) {
                break missingId;
            }

            id = R.id.tvWarmUpDuration;
            TextView tvWarmUpDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvWarmUpDuration == null) {
                break missingId;
            }

            id = R.id.tvWarmUpLab;
            TextView tvWarmUpLab = ViewBindings.findChildViewById(rootView, id);
            if (tvWarmUpLab == null) {
                break missingId;
            }

            // Last required lookup; reaching the return after this check means every earlier
            // lookup in the block found its view.
            id = R.id.tvWatchName;
            TextView tvWatchName = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchName == null) {
                break missingId;
            }

            // Root is cast here rather than at the start, so a wrongly typed root is only detected
            // after all child lookups have passed.
            return new ActivityTalteNiaBinding((CoordinatorLayout) rootView, appbar,
                    avatarSpacer, dataSpacer, divider, heartRateChart, hrChartLayout, hrLayout,
                    hrRangeLayout, ivAvatar, mapviewLayout, nestedScrollView, paceLayout,
                    rpAerobicProgress, rpAnaerobicProgress, rpExtremeProgress, rpFatBurnProgress,
                    rpRelaxProgress, rpWarmUpProgress, rvSportData, rvSportPace, toolbar,
                    tvAerobicDuration, tvAerobicLab, tvAnaerobicDuration, tvAnaerobicLab,
                    tvDistance, tvDistanceUnit, tvExtremeDuration, tvExtremeLab, tvFatBurnDuration,
                    tvFatBurnLab, tvHrChartAvgHr, tvHrChartAvgHrLab, tvHrChartHighHr,
                    tvHrChartHighHrLab, tvHrChartTitle, tvHrRangeTitle, tvPacePerLab,
                    tvPacePerTitle, tvPacePerUnit, tvRelaxDuration, tvRelaxLab, tvSportTime,
                    tvSportType, tvWarmUpDuration, tvWarmUpLab, tvWatchName);
        }
        // Reached only via a break, with id left at the failing lookup; getResourceName turns it
        // into a readable package:type/entry name, and would itself throw if the ID were not a
        // known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view as a NullPointerException carrying the resource name, so the
        // caller sees which layout element is absent rather than a later null dereference on a
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
