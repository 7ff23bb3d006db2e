package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Binding class for the {@code activity_set_contact_number} layout.
 */
public final class ActivitySetContactNumberBinding implements ViewBinding {
    /**
     * Root view of the bound layout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound {@link Button} with ID {@code btnCompletar}.
     */
    @NonNull
    public final Button completeButton;

    /**
     * Bound {@link View} with ID {@code editTextStatusView}.
     */
    @NonNull
    public final View statusView;

    /**
     * Bound {@link EditText} with ID {@code etNumber}.
     */
    @NonNull
    public final EditText numberInput;

    /**
     * Bound {@link TouchelxToolbar} with ID {@code toolbar}.
     */
    @NonNull
    public final TouchelxToolbar toolbar;

    /**
     * Bound {@link TextView} with ID {@code tvCurrentNumber}.
     */
    @NonNull
    public final TextView currentNumberText;

    /**
     * Bound {@link TextView} with ID {@code tvNumberHint}.
     */
    @NonNull
    public final TextView numberHintText;

    /**
     * Bound {@link TextView} with ID {@code tvRegionCode}.
     */
    @NonNull
    public final TextView regionCodeText;

    /**
     * Initializes the binding instance with the provided fields.
     *
     * @param rootView     The root view of your layout.
     * @param completeButton      Bound {@link Button} with ID {@code btnCompletar}.
     * @param statusView    Bound {@link View} with ID {@code editTextStatusView}.
     * @param numberInput        Bound {@link EditText} with ID {@code etNumber}.
     * @param toolbar      Bound {@link TouchelxToolbar} with ID {@code toolbar}.
     * @param currentNumberText Bound {@link TextView} with ID {@code tvCurrentNumber}.
     * @param numberHintText    Bound {@link TextView} with ID {@code tvNumberHint}.
     * @param regionCodeText    Bound {@link TextView} with ID {@code tvRegionCode}.
     */
    public ActivitySetContactNumberBinding(@NonNull LinearLayout rootView, @NonNull Button completeButton,
            @NonNull View statusView, @NonNull EditText numberInput, @NonNull TouchelxToolbar toolbar,
            @NonNull TextView currentNumberText, @NonNull TextView numberHintText, @NonNull TextView regionCodeText) {
        // Assignment only. Nothing here rejects null, so the checks in bind are the sole guarantee
        // that the fields are set.
        this.rootView = rootView;
        this.completeButton = completeButton;
        this.statusView = statusView;
        this.numberInput = numberInput;
        this.toolbar = toolbar;
        this.currentNumberText = currentNumberText;
        this.numberHintText = numberHintText;
        this.regionCodeText = regionCodeText;
    }

    /**
     * This layout's root is a LinearLayout, and bind casts to that same type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates and binds the layout associated to this binding class.
     *
     * @param inflater The LayoutInflater used to instantiate the layout.
     * @return The newly created binding.
     */
    @NonNull
    public static ActivitySetContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes are not applied until the
        // view is placed into a container.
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
    public static ActivitySetContactNumberBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while keeping attachToRoot false makes the inflater build matching
        // layout params. The returned view is still the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_set_contact_number, parent, false);
        // attachToParent set to true needs a non-null parent, because addView is invoked on it
        // directly.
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
    public static ActivitySetContactNumberBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error below can name the missing view.
        int id;
        // Each null result breaks to the throw below. Lookups run top to bottom, so the error
        // names the first ID in this order that is absent, e.g. btnCompletar before tvRegionCode.
        missingId: {
            id = R.id.btnCompletar;
            Button completeButton = ViewBindings.findChildViewById(rootView, id);
            if (completeButton == null) {
                break missingId;
            }

            // Typed as plain View, so a widget of any class with ID editTextStatusView passes. The
            // typed lookups instead fail with ClassCastException when the found view has another
            // class.
            id = R.id.editTextStatusView;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.etNumber;
            EditText numberInput = ViewBindings.findChildViewById(rootView, id);
            if (numberInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCurrentNumber;
            TextView currentNumberText = ViewBindings.findChildViewById(rootView, id);
            if (currentNumberText == null) {
                break missingId;
            }

            id = R.id.tvNumberHint;
            TextView numberHintText = ViewBindings.findChildViewById(rootView, id);
            if (numberHintText == null) {
                break missingId;
            }

            id = R.id.tvRegionCode;
            TextView regionCodeText = ViewBindings.findChildViewById(rootView, id);
            if (regionCodeText == null) {
                break missingId;
            }

            // Cast to LinearLayout only after all seven children were found. A root of another
            // type raises ClassCastException rather than the missing-view error.
            return new ActivitySetContactNumberBinding((LinearLayout) rootView, completeButton, statusView,
                numberInput, toolbar, currentNumberText, numberHintText, regionCodeText);
        }
        // id holds the ID of the failed lookup. getResourceName throws Resources.NotFoundException
        // if that ID is not in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
