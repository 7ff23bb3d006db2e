/*
 * Holds typed references to the views of the weekly calorie layout under a FrameLayout root:
 * average title and value texts, a bar chart, a day label, a no-data image and two image buttons.
 * Inflation from R.layout.fragment_calorie_week always goes through bind, which resolves each
 * child by ID in a fixed order and throws on the first one absent.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.renrolin.talbeto.R;

/**
 * 卡路里周
 */
public final class FragmentCalorieWeekBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView avgCalorieTitleTxt;

    @NonNull
    public final TextView avgCalorieTxt;

    @NonNull
    public final BarChart calorieChart;

    @NonNull
    public final TextView dayTxt;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final ImageButton lastImg;

    @NonNull
    public final ImageButton nextImg;

    /**
     * Stores the views as given; bind is what guarantees they are all non-null before this runs.
     */
    public FragmentCalorieWeekBinding(@NonNull FrameLayout rootView, @NonNull TextView avgCalorieTitleTxt, @NonNull TextView avgCalorieTxt, @NonNull BarChart calorieChart, @NonNull TextView dayTxt, @NonNull ImageView ivNoData, @NonNull ImageButton lastImg, @NonNull ImageButton nextImg) {
        this.rootLayout = rootView;
        this.avgCalorieTitleTxt = avgCalorieTitleTxt;
        this.avgCalorieTxt = avgCalorieTxt;
        this.calorieChart = calorieChart;
        this.dayTxt = dayTxt;
        this.ivNoData = ivNoData;
        this.lastImg = lastImg;
        this.nextImg = nextImg;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentCalorieWeekBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalorieWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent for layout params; attaching is
        // done manually below, and it requires a non-null parent or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_calorie_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because addView runs first, a failed bind leaves root attached to parent when the
        // exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentCalorieWeekBinding bind(@NonNull View rootView) {

        // Updated before each lookup, so on a break it holds the ID whose view was not found.
        int id;
        missingId:
        {
            id = R.id.avgCalorieTitleTxt;
            // A null from any lookup ends the search at once, and lookups later in the block are
            // never attempted.
            TextView avgCalorieTitleTxt = ViewBindings.findChildViewById(rootView, R.id.avgCalorieTitleTxt);
            if (avgCalorieTitleTxt == null) {
                break missingId;
            }

            id = R.id.avgCalorieTxt;
            TextView avgCalorieTxt = ViewBindings.findChildViewById(rootView, R.id.avgCalorieTxt);
            if (avgCalorieTxt == null) {
                break missingId;
            }

            id = R.id.calorieChart;
            BarChart calorieChart = ViewBindings.findChildViewById(rootView, R.id.calorieChart);
            if (calorieChart == null) {
                break missingId;
            }

            id = R.id.dayTxt;
            TextView dayTxt = ViewBindings.findChildViewById(rootView, R.id.dayTxt);
            if (dayTxt == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, R.id.iv_no_data);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.lastImg;
            ImageButton lastImg = ViewBindings.findChildViewById(rootView, R.id.lastImg);
            if (lastImg == null) {
                break missingId;
            }

            id = R.id.nextImg;
            ImageButton nextImg = ViewBindings.findChildViewById(rootView, R.id.nextImg);
            if (nextImg == null) {
                break missingId;
            }

            // Only reached when all seven views were found; a root that is not a FrameLayout makes
            // the cast throw ClassCastException.
            return new FragmentCalorieWeekBinding((FrameLayout) rootView, avgCalorieTitleTxt,
                    avgCalorieTxt, calorieChart, dayTxt, ivNoData, lastImg, nextImg);
        }
        // Example: if every view up to dayTxt is present but iv_no_data is absent, id is
        // R.id.iv_no_data and the message is the prefix followed by that ID's resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
