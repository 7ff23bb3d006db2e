/*
 * Binds the activity_login_regist layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout. inflate builds the tree and hands the root to bind. bind searches for eighteen
 * child views in alphabetical order of their IDs, stops at the first absent one and reports it by
 * resource name. Sixteen of the nineteen constructor arguments, root included, are kept as fields;
 * the other three must exist but are not exposed.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.widget.TextViewDrawable;

public final class ActivityLoginRegistBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    /**
     * Typed as plain View, so a widget of any class under bottomLeftDivider satisfies the lookup;
     * the same holds for bottomRightDivider.
     */
    @NonNull
    public final View bottomLeftDivider;
    @NonNull
    public final View bottomRightDivider;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnLoginType;
    @NonNull
    public final CheckBox cbAgreePrivacy;
    @NonNull
    public final ConstraintLayout clThirdPartyLogin;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final LinearLayout llAgreePrivacy;
    /**
     * A child found under R.id.parent, distinct from rootView. ViewBindings.findChildViewById
     * searches rootView's children, so the scroll view itself never matches this ID.
     */
    @NonNull
    public final ConstraintLayout parent;
    /**
     * The ID spells thirdparty with a lower-case p, while the enclosing ConstraintLayout uses
     * clThirdPartyLogin. Match the case exactly when renaming IDs in the layout.
     */
    @NonNull
    public final RecyclerView rvThirdpartyLogin;
    /**
     * TextViewDrawable is a project widget, and the generic lookup result is assigned to that
     * type. A plain TextView under tvAgreePrivacy would therefore throw ClassCastException in
     * bind, not the missing-view exception.
     */
    @NonNull
    public final TextViewDrawable tvAgreePrivacy;
    @NonNull
    public final TextView tvFindPassword;
    @NonNull
    public final TextView tvRegion;
    @NonNull
    public final TextView tvVisitor;

    /**
     * tvLoginTip, tvLoginTitle and tvThirdPartyLogin are received but not stored, yet bind still
     * requires all three to exist.
     */
    public ActivityLoginRegistBinding(@NonNull NestedScrollView rootView, @NonNull View bottomLeftDivider,
            @NonNull View bottomRightDivider, @NonNull Button btnLogin, @NonNull Button btnLoginType,
            @NonNull CheckBox cbAgreePrivacy, @NonNull ConstraintLayout clThirdPartyLogin,
            @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull LinearLayout llAgreePrivacy,
            @NonNull ConstraintLayout parent, @NonNull RecyclerView rvThirdpartyLogin,
            @NonNull TextViewDrawable tvAgreePrivacy, @NonNull TextView tvFindPassword,
            @NonNull TextView tvLoginTip, @NonNull TextView tvLoginTitle, @NonNull TextView tvRegion,
            @NonNull TextView tvThirdPartyLogin, @NonNull TextView tvVisitor) {
        // Many neighbouring parameters are TextViews or EditTexts. The argument order in bind must
        // follow this signature exactly, or views would swap with no compile error.
        this.rootView = rootView;
        this.bottomLeftDivider = bottomLeftDivider;
        this.bottomRightDivider = bottomRightDivider;
        this.btnLogin = btnLogin;
        this.btnLoginType = btnLoginType;
        this.cbAgreePrivacy = cbAgreePrivacy;
        this.clThirdPartyLogin = clThirdPartyLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.llAgreePrivacy = llAgreePrivacy;
        this.parent = parent;
        this.rvThirdpartyLogin = rvThirdpartyLogin;
        this.tvAgreePrivacy = tvAgreePrivacy;
        this.tvFindPassword = tvFindPassword;
        this.tvRegion = tvRegion;
        this.tvVisitor = tvVisitor;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView root, not the ConstraintLayout held in parent.
        return rootView;
    }

    @NonNull
    public static ActivityLoginRegistBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout parameters only. The addView below attaches the root
        // when asked, and it fails on a null parent.
        View root = inflater.inflate(R.layout.activity_login_regist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginRegistBinding bind(@NonNull View rootView) {
        int id;
        // Each nesting level assigns id before its lookup, so leaving the block leaves id on the
        // first view that came back null. For example, with btnLoginType absent, the checkbox, the
        // inputs and every later ID are skipped, and the message names btnLoginType.
        missingId: {
            id = R.id.bottomLeftDivider;
            View bottomLeftDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomLeftDivider != null) {
                id = R.id.bottomRightDivider;
                View bottomRightDivider = ViewBindings.findChildViewById(rootView, id);
                if (bottomRightDivider != null) {
                    id = R.id.btnLogin;
                    Button btnLogin = ViewBindings.findChildViewById(rootView, id);
                    if (btnLogin != null) {
                        id = R.id.btnLoginType;
                        Button btnLoginType = ViewBindings.findChildViewById(rootView, id);
                        if (btnLoginType != null) {
                            id = R.id.cbAgreePrivacy;
                            CheckBox cbAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
                            if (cbAgreePrivacy != null) {
                                id = R.id.clThirdPartyLogin;
                                ConstraintLayout clThirdPartyLogin = ViewBindings.findChildViewById(rootView, id);
                                if (clThirdPartyLogin != null) {
                                    id = R.id.etPassword;
                                    EditText etPassword = ViewBindings.findChildViewById(rootView, id);
                                    if (etPassword != null) {
                                        id = R.id.etUsername;
                                        EditText etUsername = ViewBindings.findChildViewById(rootView, id);
                                        if (etUsername != null) {
                                            id = R.id.llAgreePrivacy;
                                            LinearLayout llAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
                                            if (llAgreePrivacy != null) {
                                                id = R.id.parent;
                                                ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
                                                if (parent != null) {
                                                    id = R.id.rvThirdpartyLogin;
                                                    RecyclerView rvThirdpartyLogin = ViewBindings.findChildViewById(rootView, id);
                                                    if (rvThirdpartyLogin != null) {
                                                        id = R.id.tvAgreePrivacy;
                                                        TextViewDrawable tvAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvAgreePrivacy != null) {
                                                            id = R.id.tvFindPassword;
                                                            TextView tvFindPassword = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvFindPassword != null) {
                                                                id = R.id.tvLoginTip;
                                                                TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvLoginTip != null) {
                                                                    id = R.id.tvLoginTitle;
                                                                    TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvLoginTitle != null) {
                                                                        id = R.id.tvRegion;
                                                                        TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvRegion != null) {
                                                                            id = R.id.tvThirdPartyLogin;
                                                                            TextView tvThirdPartyLogin = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvThirdPartyLogin != null) {
                                                                                id = R.id.tvVisitor;
                                                                                TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvVisitor != null) {
                                                                                    // Reached only after all eighteen lookups succeed.
                                                                                    // The cast throws ClassCastException if the root is
                                                                                    // not a NestedScrollView.
                                                                                    return new ActivityLoginRegistBinding((NestedScrollView) rootView,
                                                                                            bottomLeftDivider, bottomRightDivider, btnLogin,
                                                                                            btnLoginType, cbAgreePrivacy, clThirdPartyLogin, etPassword,
                                                                                            etUsername, llAgreePrivacy, parent, rvThirdpartyLogin,
                                                                                            tvAgreePrivacy, tvFindPassword, tvLoginTip, tvLoginTitle,
                                                                                            tvRegion, tvThirdPartyLogin, tvVisitor);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only through a failed lookup; breaking out leads to the exception below.
            break missingId;
        }
        // getResourceName returns the package-qualified name, so the message shows the full
        // package:id/tvVisitor form when tvVisitor is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
