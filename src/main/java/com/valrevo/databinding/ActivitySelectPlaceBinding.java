package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Binding class for the {@code activity_select_place} layout.
 */
public final class ActivitySelectPlaceBinding implements ViewBinding {
    /**
     * Root view of the bound layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound {@link Button} with ID {@code btnDone}.
     */
    @NonNull
    public final Button confirmButton;

    /**
     * Bound {@link ImageView} with ID {@code ivBack}.
     */
    @NonNull
    public final ImageView backIcon;

    /**
     * Bound {@link ImageView} with ID {@code ivLocation}.
     */
    @NonNull
    public final ImageView locationIcon;

    /**
     * Bound {@link ImageView} with ID {@code ivPlace}.
     */
    @NonNull
    public final ImageView placeIcon;

    /**
     * Bound {@link TextView} with ID {@code tvAddress}.
     */
    @NonNull
    public final TextView addressText;

    /**
     * Bound {@link TextView} with ID {@code tvPlace}.
     */
    @NonNull
    public final TextView placeText;

    /**
     * Initializes the binding instance with the provided fields.
     *
     * @param rootView     The root view of your layout.
     * @param bottomBg     Bound {@link ConstraintLayout} with ID {@code bottomBg}.
     * @param confirmButton      Bound {@link Button} with ID {@code btnDone}.
     * @param backIcon     Bound {@link ImageView} with ID {@code ivBack}.
     * @param locationIcon Bound {@link ImageView} with ID {@code ivLocation}.
     * @param placeIcon    Bound {@link ImageView} with ID {@code ivPlace}.
     * @param addressText  Bound {@link TextView} with ID {@code tvAddress}.
     * @param placeText    Bound {@link TextView} with ID {@code tvPlace}.
     */
    public ActivitySelectPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomBg,
            @NonNull Button confirmButton, @NonNull ImageView backIcon, @NonNull ImageView locationIcon,
            @NonNull ImageView placeIcon, @NonNull TextView addressText, @NonNull TextView placeText) {
        // Plain assignment with no null checks. The presence rules live in bind, so direct callers
        // must supply real views.
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.backIcon = backIcon;
        this.locationIcon = locationIcon;
        this.placeIcon = placeIcon;
        this.addressText = addressText;
        this.placeText = placeText;
    }

    /**
     * Returns the root as ConstraintLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds the layout associated to this binding class.
     *
     * @param inflater The LayoutInflater used to instantiate the layout.
     * @return The newly created binding.
     */
    @NonNull
    public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater cannot apply the root's layout_* attributes. Whoever
        // adds the view later supplies the layout params.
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
    public static ActivitySelectPlaceBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate layout params while attachToRoot stays false. That
        // way inflate returns the layout root itself, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_select_place, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it unguarded.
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
    public static ActivitySelectPlaceBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error below can name the missing view.
        int id;
        // A failed lookup jumps past the return to the throw. The first missing ID in this order
        // is the one reported.
        missingId: {
            // bottomBg is looked up first, and its absence aborts binding even when every other
            // view exists. A view with this ID that is not a ConstraintLayout fails with
            // ClassCastException at this assignment.
            id = R.id.bottomBg;
            ConstraintLayout bottomBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomBg == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.ivLocation;
            ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.ivPlace;
            ImageView placeIcon = ViewBindings.findChildViewById(rootView, id);
            if (placeIcon == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tvPlace;
            TextView placeText = ViewBindings.findChildViewById(rootView, id);
            if (placeText == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root type shows up only in a layout whose
            // children are all present.
            return new ActivitySelectPlaceBinding((ConstraintLayout) rootView, bottomBg, confirmButton, backIcon,
                locationIcon, placeIcon, addressText, placeText);
        }
        // id is whatever the last assignment set, which is exactly the lookup that broke out. For
        // example, a missing ivPlace yields its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
