package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;
import com.talbeto.sidebar.SideBarLayout;

/**
 * Binding class for the {@code activity_select_city} layout.
 */
public final class ActivitySelectCityBinding implements ViewBinding {
    /**
     * Root view of the bound layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound {@link EditText} with ID {@code etSearch}.
     */
    @NonNull
    public final EditText searchInput;

    /**
     * Bound {@link RecyclerView} with ID {@code rvCities}.
     */
    @NonNull
    public final RecyclerView citiesList;

    /**
     * Bound {@link SideBarLayout} with ID {@code sidebar}.
     */
    @NonNull
    public final SideBarLayout sideBar;

    /**
     * Bound {@link TouchelxToolbar} with ID {@code toolbar}.
     */
    @NonNull
    public final TouchelxToolbar toolbar;

    /**
     * Bound {@link TextView} with ID {@code tvLocal}.
     */
    @NonNull
    public final TextView localCityText;

    /**
     * Bound {@link TextView} with ID {@code tvRelocate}.
     */
    @NonNull
    public final TextView relocateText;

    /**
     * Initializes the binding instance with the provided fields.
     *
     * @param rootView     The root view of your layout.
     * @param searchInput  Bound {@link EditText} with ID {@code etSearch}.
     * @param citiesList   Bound {@link RecyclerView} with ID {@code rvCities}.
     * @param sideBar      Bound {@link SideBarLayout} with ID {@code sidebar}.
     * @param toolbar      Bound {@link TouchelxToolbar} with ID {@code toolbar}.
     * @param localCityText      Bound {@link TextView} with ID {@code tvLocal}.
     * @param localLabel   Bound {@link TextView} with ID {@code tvLocalLab}.
     * @param relocateText      Bound {@link TextView} with ID {@code tvRelocate}.
     */
    public ActivitySelectCityBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
            @NonNull RecyclerView citiesList, @NonNull SideBarLayout sideBar, @NonNull TouchelxToolbar toolbar,
            @NonNull TextView localCityText, @NonNull TextView localLabel, @NonNull TextView relocateText) {
        // Only assigns the views. The NonNull annotations are not enforced at runtime, so a
        // binding built directly, rather than through bind, gets no presence checks.
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.citiesList = citiesList;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
        this.localCityText = localCityText;
        this.relocateText = relocateText;
    }

    /**
     * Narrows the return type to ConstraintLayout, the same type bind casts the root to, so
     * callers need no cast.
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
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_width and layout_height attributes are dropped until the view is added somewhere.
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
    public static ActivitySelectCityBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout root. Inflating with true would return the
        // parent instead, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_select_city, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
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
    public static ActivitySelectCityBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the error below can name the missing view.
        int id;
        // Every failed lookup breaks out of this block to the throw below, and the return is its
        // only normal exit. Checks run in this fixed order, so only the first missing ID is
        // reported: with both etSearch and tvRelocate absent, the message names etSearch.
        missingId: {
            id = R.id.etSearch;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.rvCities;
            RecyclerView citiesList = ViewBindings.findChildViewById(rootView, id);
            if (citiesList == null) {
                break missingId;
            }

            id = R.id.sidebar;
            SideBarLayout sideBar = ViewBindings.findChildViewById(rootView, id);
            if (sideBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvLocal;
            TextView localCityText = ViewBindings.findChildViewById(rootView, id);
            if (localCityText == null) {
                break missingId;
            }

            // tvLocalLab is required like every other view here, and a layout without it makes
            // bind throw.
            id = R.id.tvLocalLab;
            TextView localLabel = ViewBindings.findChildViewById(rootView, id);
            if (localLabel == null) {
                break missingId;
            }

            id = R.id.tvRelocate;
            TextView relocateText = ViewBindings.findChildViewById(rootView, id);
            if (relocateText == null) {
                break missingId;
            }

            // The cast runs only after every child was found. A root of another type fails with
            // ClassCastException, not with the missing-view message.
            return new ActivitySelectCityBinding((ConstraintLayout) rootView, searchInput, citiesList, sideBar,
                toolbar, localCityText, localLabel, relocateText);
        }
        // id still holds the ID of the lookup that broke out. getResourceName throws
        // Resources.NotFoundException if that ID is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
