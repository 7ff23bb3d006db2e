package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Binding class for the {@code activity_sleep_details} layout.
 */
public final class ActivitySleepDetailsBinding implements ViewBinding {
    /**
     * Root view of the bound layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound {@link TabLayout} with ID {@code tableLayout}.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Bound {@link TouchelxToolbar} with ID {@code toolbar}.
     */
    @NonNull
    public final TouchelxToolbar toolbar;

    /**
     * Bound {@link ViewPager2} with ID {@code viewPage}.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Initializes the binding instance with the provided fields.
     *
     * @param rootView The root view of your layout.
     * @param tabLayout      Bound {@link TabLayout} with ID {@code tableLayout}.
     * @param titleLayout    Bound {@link FrameLayout} with ID {@code titleLayout}.
     * @param toolbar   Bound {@link TouchelxToolbar} with ID {@code toolbar}.
     * @param viewPager      Bound {@link ViewPager2} with ID {@code viewPage}.
     */
    public ActivitySleepDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull FrameLayout titleLayout, @NonNull TouchelxToolbar toolbar, @NonNull ViewPager2 viewPager) {
        // Assignment only. titleLayout is accepted as a parameter and, like the rest, is not
        // null-checked here.
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Typed as ConstraintLayout, the same type bind casts the root to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The {@code tableLayout} view, under its layout id. */
    @NonNull
    public TabLayout getTableLayout() {
        return tabLayout;
    }

    /** The {@code viewPage} view, under its layout id. */
    @NonNull
    public ViewPager2 getViewPage() {
        return viewPager;
    }

    /**
     * Inflates and binds the layout associated to this binding class.
     *
     * @param inflater The LayoutInflater used to instantiate the layout.
     * @return The newly created binding.
     */
    @NonNull
    public static ActivitySleepDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes are not applied until it is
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
    public static ActivitySleepDetailsBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params while attachToRoot stays false, so the returned view
        // is the layout root.
        View root = inflater.inflate(R.layout.activity_sleep_details, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it directly.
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
    public static ActivitySleepDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error below can name the missing view.
        int id;
        // Four lookups run in order, and the first null breaks to the throw. For example, with
        // titleLayout and viewPage both gone, the message names titleLayout.
        missingId: {
            // The ID is tableLayout while the field is tabLayout. The lookup must use the layout's
            // ID as it stands.
            id = R.id.tableLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // titleLayout is required, so a layout lacking it makes bind throw even though no
            // field holds that view.
            id = R.id.titleLayout;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPage;
            ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs last. A wrong root type fails with
            // ClassCastException only when all children are present.
            return new ActivitySleepDetailsBinding((ConstraintLayout) rootView, tabLayout, titleLayout, toolbar,
                viewPage);
        }
        // id names the failed lookup, and getResourceName throws Resources.NotFoundException for
        // an ID that rootView's resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
