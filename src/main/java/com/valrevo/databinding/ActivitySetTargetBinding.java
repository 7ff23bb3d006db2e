package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Binding class for the {@code activity_set_target} layout.
 */
public final class ActivitySetTargetBinding implements ViewBinding {
    /**
     * Root view of the bound layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound {@link Button} with ID {@code btn_set_target_complete}.
     */
    @NonNull
    public final Button completeButton;

    /**
     * Bound {@link LinearLayout} with ID {@code ll_set_target_calorie}.
     */
    @NonNull
    public final LinearLayout calorieLayout;

    /**
     * Bound {@link LinearLayout} with ID {@code ll_set_target_time}.
     */
    @NonNull
    public final LinearLayout timeLayout;

    /**
     * Bound {@link RadioButton} with ID {@code rb_set_target_sport_calorie}.
     */
    @NonNull
    public final RadioButton sportCalorieRadio;

    /**
     * Bound {@link RadioButton} with ID {@code rb_set_target_sport_dur}.
     */
    @NonNull
    public final RadioButton sportDurationRadio;

    /**
     * Bound {@link RadioGroup} with ID {@code rg_set_target}.
     */
    @NonNull
    public final RadioGroup targetRadioGroup;

    /**
     * Bound {@link TouchelxToolbar} with ID {@code set_tartget_toolbar}.
     */
    @NonNull
    public final TouchelxToolbar toolbar;

    /**
     * Bound {@link WheelView} with ID {@code wv_calorie}.
     */
    @NonNull
    public final WheelView calorieWheel;

    /**
     * Bound {@link WheelView} with ID {@code wv_hour}.
     */
    @NonNull
    public final WheelView hourWheel;

    /**
     * Bound {@link WheelView} with ID {@code wv_minute}.
     */
    @NonNull
    public final WheelView minuteWheel;

    /**
     * Initializes the binding instance with the provided fields.
     *
     * @param rootView      The root view of your layout.
     * @param completeButton       Bound {@link Button} with ID {@code btn_set_target_complete}.
     * @param calorieLayout        Bound {@link LinearLayout} with ID {@code ll_set_target_calorie}.
     * @param timeLayout           Bound {@link LinearLayout} with ID {@code ll_set_target_time}.
     * @param sportCalorieRadio Bound {@link RadioButton} with ID {@code rb_set_target_sport_calorie}.
     * @param sportDurationRadio   Bound {@link RadioButton} with ID {@code rb_set_target_sport_dur}.
     * @param targetRadioGroup  Bound {@link RadioGroup} with ID {@code rg_set_target}.
     * @param setTargetTip Bound {@link TextView} with ID {@code setTargetTipTxt}.
     * @param toolbar       Bound {@link TouchelxToolbar} with ID {@code set_tartget_toolbar}.
     * @param calorieWheel Bound {@link WheelView} with ID {@code wv_calorie}.
     * @param hourWheel    Bound {@link WheelView} with ID {@code wv_hour}.
     * @param minuteWheel  Bound {@link WheelView} with ID {@code wv_minute}.
     */
    public ActivitySetTargetBinding(@NonNull ConstraintLayout rootView, @NonNull Button completeButton,
            @NonNull LinearLayout calorieLayout, @NonNull LinearLayout timeLayout,
            @NonNull RadioButton sportCalorieRadio, @NonNull RadioButton sportDurationRadio,
            @NonNull RadioGroup targetRadioGroup, @NonNull TextView setTargetTip, @NonNull TouchelxToolbar toolbar,
            @NonNull WheelView calorieWheel, @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel) {
        // Assigns the views as given. There is no null check here; bind is where missing views are
        // caught.
        this.rootView = rootView;
        this.completeButton = completeButton;
        this.calorieLayout = calorieLayout;
        this.timeLayout = timeLayout;
        this.sportCalorieRadio = sportCalorieRadio;
        this.sportDurationRadio = sportDurationRadio;
        this.targetRadioGroup = targetRadioGroup;
        this.toolbar = toolbar;
        this.calorieWheel = calorieWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    /**
     * Returns the root typed as ConstraintLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The {@code btn_set_target_complete} view, under its layout id. */
    @NonNull
    public Button getBtnSetTargetComplete() {
        return completeButton;
    }

    /** The {@code ll_set_target_calorie} view, under its layout id. */
    @NonNull
    public LinearLayout getLlSetTargetCalorie() {
        return calorieLayout;
    }

    /** The {@code ll_set_target_time} view, under its layout id. */
    @NonNull
    public LinearLayout getLlSetTargetTime() {
        return timeLayout;
    }

    /** The {@code rb_set_target_sport_calorie} view, under its layout id. */
    @NonNull
    public RadioButton getRbSetTargetSportCalorie() {
        return sportCalorieRadio;
    }

    /**
     * Inflates and binds the layout associated to this binding class.
     *
     * @param inflater The LayoutInflater used to instantiate the layout.
     * @return The newly created binding.
     */
    @NonNull
    public static ActivitySetTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root's layout_* attributes go unused until the view is
        // added to a container.
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Inflates, attaches to a root {@link ViewGroup}, and binds the layout associated to this binding class.
     *
     * @param inflater The LayoutInflater used to instantiate the layout.
     * @param parent   Root {@link ViewGroup} to attach the newly instantiated layout.
     * @param attachToParent
     *                 Whether the newly instantiated layout should be attached to the root.
     * @return The newly created binding.
     */
    @NonNull
    public static ActivitySetTargetBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params. attachToRoot
        // stays false so the result is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_set_target, parent, false);
        // A true flag requires a non-null parent, since addView is called on it with no guard.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided layout and specific binding class.
     *
     * @param rootView
     *       The view to bind.
     * @return The newly created binding.
     *
     * @throws NullPointerException
     *       When a required view is missing.
     */
    @NonNull
    public static ActivitySetTargetBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error below can name the missing view.
        int id;
        // Eleven lookups run in fixed order, and any null jumps straight to the throw. Only the
        // first missing ID is named: with both wv_hour and wv_minute absent, the error reports
        // wv_hour.
        missingId: {
            id = R.id.btn_set_target_complete;
            Button completeButton = ViewBindings.findChildViewById(rootView, id);
            if (completeButton == null) {
                break missingId;
            }

            id = R.id.ll_set_target_calorie;
            LinearLayout calorieLayout = ViewBindings.findChildViewById(rootView, id);
            if (calorieLayout == null) {
                break missingId;
            }

            id = R.id.ll_set_target_time;
            LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            // Both radio buttons are looked up from rootView directly, not through
            // targetRadioGroup. Each needs its own ID somewhere under the root.
            id = R.id.rb_set_target_sport_calorie;
            RadioButton sportCalorieRadio = ViewBindings.findChildViewById(rootView, id);
            if (sportCalorieRadio == null) {
                break missingId;
            }

            id = R.id.rb_set_target_sport_dur;
            RadioButton sportDurationRadio = ViewBindings.findChildViewById(rootView, id);
            if (sportDurationRadio == null) {
                break missingId;
            }

            id = R.id.rg_set_target;
            RadioGroup targetRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (targetRadioGroup == null) {
                break missingId;
            }

            // setTargetTipTxt is required as well, and a layout without it makes bind throw with
            // that name.
            id = R.id.setTargetTipTxt;
            TextView setTargetTip = ViewBindings.findChildViewById(rootView, id);
            if (setTargetTip == null) {
                break missingId;
            }

            // The ID must match the layout entry set_tartget_toolbar exactly. Renaming it in the
            // layout alone changes R.id, and this line then no longer compiles.
            id = R.id.set_tartget_toolbar;
            TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The three WheelView lookups need views of that exact class. Any other widget with
            // these IDs fails with ClassCastException at the assignment.
            id = R.id.wv_calorie;
            WheelView calorieWheel = ViewBindings.findChildViewById(rootView, id);
            if (calorieWheel == null) {
                break missingId;
            }

            id = R.id.wv_hour;
            WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
            if (hourWheel == null) {
                break missingId;
            }

            id = R.id.wv_minute;
            WheelView minuteWheel = ViewBindings.findChildViewById(rootView, id);
            if (minuteWheel == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all eleven children are found. A
            // different root type surfaces here as ClassCastException.
            return new ActivitySetTargetBinding((ConstraintLayout) rootView, completeButton, calorieLayout,
                timeLayout, sportCalorieRadio, sportDurationRadio, targetRadioGroup, setTargetTip, toolbar,
                calorieWheel, hourWheel, minuteWheel);
        }
        // id holds the ID of the lookup that broke out. getResourceName throws
        // Resources.NotFoundException if that ID is absent from rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
