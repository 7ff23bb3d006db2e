/*
 * Binds the activity_login layout: a ConstraintLayout root with two EditTexts, a Button, an
 * ImageView and several TextViews and LinearLayouts. inflate builds the view tree and hands its
 * root to bind. bind searches for thirteen child views in a fixed order and constructs the binding
 * only when every one is found. The first missing view stops the search and raises a
 * NullPointerException that names that view's resource.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * This is the same object as parent, since bind fills both from the root view.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView forgetpasswordActivityLogin;
    @NonNull
    public final Button loginActivityLogin;
    /**
     * Not a looked-up child: bind sets it to the root view cast to ConstraintLayout, so it and
     * rootView are one object.
     */
    @NonNull
    public final ConstraintLayout parent;
    /**
     * parentThirdLogin and thirdPartyLoginActivityLogin come from two separate IDs,
     * parent_third_login and third_party_login_activity_login, and each must exist for bind to
     * succeed.
     */
    @NonNull
    public final LinearLayout parentThirdLogin;
    @NonNull
    public final EditText passwordActivityLogin;
    @NonNull
    public final ImageView passwordIsvisibleActivityLogin;
    @NonNull
    public final LinearLayout qqActivityLogin;
    @NonNull
    public final TextView registActivityLogin;
    @NonNull
    public final LinearLayout thirdPartyLoginActivityLogin;
    @NonNull
    public final TextView tvLoginByVisitor;
    @NonNull
    public final EditText usernameActivityLogin;
    @NonNull
    public final LinearLayout wechatActivityLogin;

    /**
     * loginInputLayout and titleLayout are received but kept in no field. bind still requires both
     * views, so removing either from the layout breaks binding even though nothing here exposes
     * them. Several adjacent parameters share a type, so a change to the argument order in bind
     * would swap views with no compile error.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView forgetpasswordActivityLogin, @NonNull Button loginActivityLogin,
            @NonNull LinearLayout loginInputLayout, @NonNull ConstraintLayout parent,
            @NonNull LinearLayout parentThirdLogin, @NonNull EditText passwordActivityLogin,
            @NonNull ImageView passwordIsvisibleActivityLogin, @NonNull LinearLayout qqActivityLogin,
            @NonNull TextView registActivityLogin, @NonNull LinearLayout thirdPartyLoginActivityLogin,
            @NonNull LinearLayout titleLayout, @NonNull TextView tvLoginByVisitor,
            @NonNull EditText usernameActivityLogin, @NonNull LinearLayout wechatActivityLogin) {
        this.rootView = rootView;
        this.forgetpasswordActivityLogin = forgetpasswordActivityLogin;
        this.loginActivityLogin = loginActivityLogin;
        this.parent = parent;
        this.parentThirdLogin = parentThirdLogin;
        this.passwordActivityLogin = passwordActivityLogin;
        this.passwordIsvisibleActivityLogin = passwordIsvisibleActivityLogin;
        this.qqActivityLogin = qqActivityLogin;
        this.registActivityLogin = registActivityLogin;
        this.thirdPartyLoginActivityLogin = thirdPartyLoginActivityLogin;
        this.tvLoginByVisitor = tvLoginByVisitor;
        this.usernameActivityLogin = usernameActivityLogin;
        this.wechatActivityLogin = wechatActivityLogin;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout parameters and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Attachment happens only through the addView below,
        // and passing attachToParent true with a null parent throws at that call.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // id is set just before each lookup and the nested ifs stop at the first null, so id holds
        // the ID of the first missing view when control leaves the block. Views are checked in the
        // order written: for example, a missing qq_activity_login means regist_activity_login and
        // every later ID is never searched.
        missingId: {
            id = R.id.forgetpassword_activity_login;
            TextView forgetpasswordActivityLogin = ViewBindings.findChildViewById(rootView, id);
            if (forgetpasswordActivityLogin != null) {
                id = R.id.login_activity_login;
                Button loginActivityLogin = ViewBindings.findChildViewById(rootView, id);
                if (loginActivityLogin != null) {
                    id = R.id.loginInputLayout;
                    LinearLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
                    if (loginInputLayout != null) {
                        // This cast runs only after the first three lookups succeed. A root of
                        // another type throws ClassCastException here instead of the missing-view
                        // exception.
                        ConstraintLayout parent = (ConstraintLayout) rootView;

                        id = R.id.parent_third_login;
                        LinearLayout parentThirdLogin = ViewBindings.findChildViewById(rootView, id);
                        if (parentThirdLogin != null) {
                            id = R.id.password_activity_login;
                            EditText passwordActivityLogin = ViewBindings.findChildViewById(rootView, id);
                            if (passwordActivityLogin != null) {
                                id = R.id.password_isvisible_activity_login;
                                ImageView passwordIsvisibleActivityLogin = ViewBindings.findChildViewById(rootView, id);
                                if (passwordIsvisibleActivityLogin != null) {
                                    id = R.id.qq_activity_login;
                                    LinearLayout qqActivityLogin = ViewBindings.findChildViewById(rootView, id);
                                    if (qqActivityLogin != null) {
                                        id = R.id.regist_activity_login;
                                        TextView registActivityLogin = ViewBindings.findChildViewById(rootView, id);
                                        if (registActivityLogin != null) {
                                            id = R.id.third_party_login_activity_login;
                                            LinearLayout thirdPartyLoginActivityLogin = ViewBindings.findChildViewById(rootView, id);
                                            if (thirdPartyLoginActivityLogin != null) {
                                                id = R.id.titleLayout;
                                                LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (titleLayout != null) {
                                                    id = R.id.tv_login_by_visitor;
                                                    TextView tvLoginByVisitor = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvLoginByVisitor != null) {
                                                        id = R.id.username_activity_login;
                                                        EditText usernameActivityLogin = ViewBindings.findChildViewById(rootView, id);
                                                        if (usernameActivityLogin != null) {
                                                            id = R.id.wechat_activity_login;
                                                            LinearLayout wechatActivityLogin = ViewBindings.findChildViewById(rootView, id);
                                                            if (wechatActivityLogin != null) {
                                                                // rootView is cast again here; parent already holds
                                                                // the same reference, so both fields point to one
                                                                // ConstraintLayout.
                                                                return new ActivityLoginBinding((ConstraintLayout) rootView,
                                                                        forgetpasswordActivityLogin, loginActivityLogin,
                                                                        loginInputLayout, parent, parentThirdLogin,
                                                                        passwordActivityLogin, passwordIsvisibleActivityLogin,
                                                                        qqActivityLogin, registActivityLogin,
                                                                        thirdPartyLoginActivityLogin, titleLayout,
                                                                        tvLoginByVisitor, usernameActivityLogin,
                                                                        wechatActivityLogin);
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
            // Reached only when some lookup returned null. Leaving the labeled block sends control
            // to the exception below.
            break missingId;
        }
        // The label and this local share the name missingId without clashing, because Java keeps
        // labels and variables in separate namespaces. getResourceName returns the
        // package-qualified form, so the message ends in id/wechat_activity_login when that view
        // is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
