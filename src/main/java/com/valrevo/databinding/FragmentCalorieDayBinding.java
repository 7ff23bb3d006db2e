/*
 * Holds typed references to the views of the daily calorie layout: a bar chart, three text views,
 * a no-data image and two image buttons, all under a FrameLayout root. Both inflate overloads
 * build the tree from R.layout.fragment_calorie_day and pass it to bind, which finds each child by
 * ID and either returns a full binding or throws. Once construction succeeds, every view field is
 * final and non-null.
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
 * 卡路里 日
 */
public final class FragmentCalorieDayBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final BarChart calorieChart;

    @NonNull
    public final TextView calorieTitleTxt;

    @NonNull
    public final TextView calorieTxt;

    @NonNull
    public final TextView dayTxt;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final ImageButton lastImg;

    @NonNull
    public final ImageButton nextImg;

    /**
     * Only stores the given views; bind is the path that checks that none of them is missing
     * before it calls this.
     */
    public FragmentCalorieDayBinding(@NonNull FrameLayout rootView,
                                     @NonNull BarChart calorieChart,
                                     @NonNull TextView calorieTitleTxt,
                                     @NonNull TextView calorieTxt, @NonNull TextView dayTxt,
                                     @NonNull ImageView ivNoData,
                                     @NonNull ImageButton lastImg,
                                     @NonNull ImageButton nextImg) {
        this.rootLayout = rootView;
        this.calorieChart = calorieChart;
        this.calorieTitleTxt = calorieTitleTxt;
        this.calorieTxt = calorieTxt;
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
    public static FragmentCalorieDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and false: the root gets no layout params from a parent
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalorieDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from the parent while
        // leaving attachment to the next step; if attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_calorie_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a child is missing, root is already inside parent
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentCalorieDayBinding bind(@NonNull View rootView) {

        // id is reassigned before each lookup so that, after a break, it still names the view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.calorieChart;
            // Each lookup searches the descendants of rootView, not rootView itself; a null result
            // leaves the labeled block and goes straight to the exception.
            BarChart calorieChart = ViewBindings.findChildViewById(rootView, R.id.calorieChart);
            if (calorieChart == null) {
                break missingId;
            }

            id = R.id.calorieTitleTxt;
            TextView calorieTitleTxt = ViewBindings.findChildViewById(rootView, R.id.calorieTitleTxt);
            if (calorieTitleTxt == null) {
                break missingId;
            }

            id = R.id.calorieTxt;
            TextView calorieTxt = ViewBindings.findChildViewById(rootView, R.id.calorieTxt);
            if (calorieTxt == null) {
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

            // Reached only when all seven lookups succeed; rootView must be a FrameLayout, or the
            // cast throws ClassCastException.
            return new FragmentCalorieDayBinding(
                    (FrameLayout) rootView,
                    calorieChart,
                    calorieTitleTxt,
                    calorieTxt,
                    dayTxt,
                    ivNoData,
                    lastImg,
                    nextImg);
        }
        // Example: if the chart and calorieTitleTxt are found but calorieTxt is not, id equals
        // R.id.calorieTxt and the message is the fixed prefix followed by that ID's name in
        // package:type/entry form.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
