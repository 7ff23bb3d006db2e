/*
 * Runs the older login screen: password sign-in, platform sign-in and visitor sign-in. Password
 * and platform sign-ins store the server's answer in loginData and the account name in account,
 * then call submitLogin, which saves them as the session through LoginRegistViewModel, opens the
 * next screen and finishes the activity. Visitor sign-in instead writes a guest token and the
 * login type to UserSession and leaves what follows to its callback. Failures of every request
 * show a toast through showError.
 */
package com.valrevo.login

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import app.date.PrefKeys
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import app.user.session.UserSession
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityLoginBinding
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.login.http.LoginModel
import com.valrevo.loginregist.LoginRegistViewModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import java.util.Date
import javax.inject.Inject

/**
 * 登录界面（旧）：账号密码登录、第三方登录和游客登录。
 */
class LoginViewModel @Inject constructor(val app: Application, val model: LoginModel) :
    BaseViewModel<LoginModel>(app, model) {

    /**
     * The server's answer of the last login, until [submitLogin] makes it the session.
     */
    var loginData: LoginResultDataEnty? = null

    /**
     * The account name saved with the session; null after a platform sign-in.
     */
    private var account: String? = null

    fun login(activity: Activity, account: String, password: String, binding: ActivityLoginBinding) {
        if (TextUtils.isEmpty(account)) {
            activity.showToastRes(R.string.register_username_null)
            return
        }
        if (TextUtils.isEmpty(password)) {
            activity.showToastRes(R.string.register_password_null)
            return
        }
        // Hidden only once both fields pass their checks, so a rejected form keeps the keyboard
        // up.
        KeyboardUtils.hideSoftInput(binding.root)
        launch(true, {
            loginData = model.loginWithPassword(account, password).data
            // Assigned after the request succeeds, so a failed login leaves the previous account
            // in place.
            this@LoginViewModel.account = account
            submitLogin(activity)
        }, ::showError)
    }

    /**
     * [params] is what the platform returned (openId, accessToken...); [source] names it.
     */
    fun loginWithPlatform(activity: Activity, source: String, params: Map<String, Any>) {
        launch(true, {
            // The stored area code goes with the request, or an empty one when none is stored.
            val region = SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "")
            loginData = model.loginWithPlatform(source, params, region).data
            // Cleared so a platform session is not saved under the account of an earlier password
            // sign-in.
            account = null
            submitLogin(activity)
        }, ::showError)
    }

    /**
     * Makes [loginData] the session and leaves the login screens for the main screen or the
     * profile form.
     */
    fun submitLogin(activity: Activity) {
        // With no stored answer, nothing is saved and the activity stays open.
        val entry = loginData ?: return
        LoginRegistViewModel.saveLoginSession(entry, account)
        LoginRegistViewModel.openHome(entry)
        activity.finish()
    }

    /**
     * Gets a visitor token, then runs [onLoggedIn].
     */
    fun loginAsVisitor(onLoggedIn: () -> Unit) {
        launch(true, {
            val token = model.getGuestToken().data
            // A null token is stored as an empty string instead of being skipped.
            UserSession.setAccessToken(token ?: "")
            UserSession.setLoginType("visitor")
            // Only the first visitor sign-in records its time; later ones keep that first value.
            if (!SPUtils.getInstance().contains("guest_login_time")) {
                SPUtils.getInstance().put("guest_login_time", Date().time)
            }
            onLoggedIn()
        }, ::showError)
    }

    /**
     * Visitor use is always offered here.
     */
    fun isVisitorDisabled(): Boolean = false

    /**
     * An ApiException shows its own message, or the network error text if that message is null;
     * every other error shows the network error text.
     */
    private fun showError(e: Throwable) {
        if (e is ApiException) {
            app.showToast(e.message ?: app.getString(R.string.toast_network_error))
        } else {
            app.showToastRes(R.string.toast_network_error)
        }
    }
}
