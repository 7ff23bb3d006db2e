package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Binding class for the {@code activity_set_password} layout.
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
    /**
     * Root view of the bound layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound {@link Button} with ID {@code btnNext}.
     */
    @NonNull
    public final Button nextButton;

    /**
     * Bound {@link EditText} with ID {@code etPassword}.
     */
    @NonNull
    public final EditText passwordInput;

    /**
     * Bound {@link ImageButton} with ID {@code ibBack}.
     */
    @NonNull
    public final ImageButton backButton;

    /**
     * Bound {@link ImageView} with ID {@code ivChangePwdWarn}.
     */
    @NonNull
    public final ImageView changePwdWarnIcon;

    /**
     * Bound {@link TextView} with ID {@code tvChangePwdTip}.
     */
    @NonNull
    public final TextView changePwdTipText;

    /**
     * Bound {@link TextView} with ID {@code tvPwdRegexTip}.
     */
    @NonNull
    public final TextView pwdRegexTip;

    /**
     * Bound {@link TextView} with ID {@code tvSetPwdTip}.
     */
    @NonNull
    public final TextView setPwdTip;

    /**
     * Bound {@link TextView} with ID {@code tvSetPwdTitle}.
     */
    @NonNull
    public final TextView setPwdTitle;

    /**
     * Bound {@link TextView} with ID {@code tvSkip}.
     */
    @NonNull
    public final TextView skipText;

    /**
     * Initializes the binding instance with the provided fields.
     *
     * @param rootView     The root view of your layout.
     * @param nextButton        Bound {@link Button} with ID {@code btnNext}.
     * @param passwordInput     Bound {@link EditText} with ID {@code etPassword}.
     * @param backButton  Bound {@link ImageButton} with ID {@code ibBack}.
     * @param changePwdWarnIcon Bound {@link ImageView} with ID {@code ivChangePwdWarn}.
     * @param changePwdTipText  Bound {@link TextView} with ID {@code tvChangePwdTip}.
     * @param pwdRegexTip Bound {@link TextView} with ID {@code tvPwdRegexTip}.
     * @param setPwdTip   Bound {@link TextView} with ID {@code tvSetPwdTip}.
     * @param setPwdTitle Bound {@link TextView} with ID {@code tvSetPwdTitle}.
     * @param skipText    Bound {@link TextView} with ID {@code tvSkip}.
     */
    public ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
            @NonNull EditText passwordInput, @NonNull ImageButton backButton, @NonNull ImageView changePwdWarnIcon,
            @NonNull TextView changePwdTipText, @NonNull TextView pwdRegexTip, @NonNull TextView setPwdTip,
            @NonNull TextView setPwdTitle, @NonNull TextView skipText) {
        // Stores the views without checking them. The NonNull annotations are not enforced, so
        // only bind ensures every field is non-null.
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.passwordInput = passwordInput;
        this.backButton = backButton;
        this.changePwdWarnIcon = changePwdWarnIcon;
        this.changePwdTipText = changePwdTipText;
        this.pwdRegexTip = pwdRegexTip;
        this.setPwdTip = setPwdTip;
        this.setPwdTitle = setPwdTitle;
        this.skipText = skipText;
    }

    /**
     * Covariant return as ConstraintLayout, the same type bind casts the root to.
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
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not turned into layout params.
        // The container that later receives the view decides them.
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
    public static ActivitySetPasswordBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params while attachToRoot stays false, so the returned view
        // is the inflated layout root that bind searches.
        View root = inflater.inflate(R.layout.activity_set_password, parent, false);
        // When this flag is true, parent must not be null, because addView is called on it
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
    public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error below can name the missing view.
        int id;
        // Nine lookups run in this order, and the first null breaks to the throw. With several
        // views absent, only the earliest one, e.g. btnNext, appears in the message.
        missingId: {
            id = R.id.btnNext;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ivChangePwdWarn;
            ImageView changePwdWarnIcon = ViewBindings.findChildViewById(rootView, id);
            if (changePwdWarnIcon == null) {
                break missingId;
            }

            id = R.id.tvChangePwdTip;
            TextView changePwdTipText = ViewBindings.findChildViewById(rootView, id);
            if (changePwdTipText == null) {
                break missingId;
            }

            // tvPwdRegexTip, tvSetPwdTip and tvSetPwdTitle are required just like the others.
            // Removing any of them from the layout makes bind throw with that ID.
            id = R.id.tvPwdRegexTip;
            TextView pwdRegexTip = ViewBindings.findChildViewById(rootView, id);
            if (pwdRegexTip == null) {
                break missingId;
            }

            id = R.id.tvSetPwdTip;
            TextView setPwdTip = ViewBindings.findChildViewById(rootView, id);
            if (setPwdTip == null) {
                break missingId;
            }

            id = R.id.tvSetPwdTitle;
            TextView setPwdTitle = ViewBindings.findChildViewById(rootView, id);
            if (setPwdTitle == null) {
                break missingId;
            }

            id = R.id.tvSkip;
            TextView skipText = ViewBindings.findChildViewById(rootView, id);
            if (skipText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only once every child exists. A different root
            // type fails here with ClassCastException.
            return new ActivitySetPasswordBinding((ConstraintLayout) rootView, nextButton, passwordInput, backButton,
                changePwdWarnIcon, changePwdTipText, pwdRegexTip, setPwdTip, setPwdTitle, skipText);
        }
        // id keeps the value from the lookup that broke out. getResourceName throws
        // Resources.NotFoundException if rootView's resources do not know it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
