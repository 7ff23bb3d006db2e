package com.valrevo.loginregist

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import app.date.PrefKeys
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import app.user.session.UserSession
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.regioncode.v2.RegionHost
import com.valrevo.user.UserModel
import java.util.Date
import javax.inject.Inject
import router.RouterHelper

/**
 * 登录注册：账号密码登录、游客登录、第三方登录和验证码，以及登录后的会话保存与页面跳转。
 * Other screens take it with provideViewModel (the region, a verification code, the start-up login).
 */
class LoginRegistViewModel @Inject constructor(
    val app: Application,
    val model: LoginRegistModel,
    val userModel: UserModel
) : BaseViewModel<LoginRegistModel>(app, model) {

    /**
     * The region (area code and abbreviation) the user picked; null before any pick.
     */
    fun getRegionHost(): RegionHost? = UserSession.getRegion()

    /**
     * Sends a verification code to [username]; [callback] gets false when the request failed.
     */
    fun sendVerifyCode(areaAbbr: String, areaCode: String, username: String, type: Int, callback: (Boolean) -> Unit) {
        if (TextUtils.isEmpty(username)) {
            app.showToastRes(R.string.register_username_null)
            callback(false)
            return
        }
        launch(true, {
            model.sendVerifyCode(username, areaCode, areaAbbr, type)
            callback(true)
        }, {
            showError(it)
            callback(false)
        })
    }

    /**
     * Password login; a success stores the session and opens the main screen or the profile form.
     */
    fun login(account: String, password: String) {
        if (TextUtils.isEmpty(account)) {
            app.showToastRes(R.string.register_username_null)
            return
        }
        if (TextUtils.isEmpty(password)) {
            app.showToastRes(R.string.register_password_null)
            return
        }
        if (!NetworkUtils.isConnected()) {
            app.showToastRes(R.string.toast_network_error)
            return
        }
        launch(true, {
            val entry = model.login(account, password).data
            if (entry != null) {
                saveLoginSession(entry, account)
                openHome(entry)
            }
        }, ::showError)
    }

    /**
     * Login with a third-party account; [params] are the platform's answer (openId, accessToken...).
     */
    fun loginWithPlatform(source: String, params: Map<String, Any>) {
        launch(true, {
            val region = getRegionHost()?.code ?: SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "")
            val entry = model.loginWithPlatform(source, params, region).data
            if (entry != null) {
                saveLoginSession(entry, null)
                openHome(entry)
            }
        }, ::showError)
    }

    /**
     * Continues without an account: a visitor token, then the main screen.
     */
    fun loginAsVisitor() {
        launch(true, {
            val token = model.getVisitorToken().data
            UserSession.setAccessToken(token ?: "")
            UserSession.setLoginType("visitor")
            if (!SPUtils.getInstance().contains("guest_login_time")) {
                SPUtils.getInstance().put("guest_login_time", Date().time)
            }
            RouterHelper.getInstance().build("/main/activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("is_login", false)
                .navigation()
        }, ::showError)
    }

    /**
     * Signs in with [entry] (a fresh answer of the server or the result kept from the last
     * session). A result without a token cannot be used: the session is cleared (with [toast] the
     * user is told) and the login screen opens. Otherwise it becomes the session, and a complete
     * profile opens the main screen. Returns true when it opened a screen (clearing the task);
     * false leaves the next step, the profile form, to the caller.
     */
    fun loginWithResult(entry: LoginResultDataEnty, toast: Boolean = false): Boolean {
        if (TextUtils.isEmpty(entry.accessToken)) {
            if (toast) {
                app.showToastRes(R.string.login_activity_expires)
            }
            UserSession.clearSession()
            RouterHelper.getInstance().build("/login_regist/activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
            return true
        }
        saveLoginSession(entry, null)
        if (entry.isCompletedProfile == true) {
            openHome(entry)
            return true
        }
        return false
    }

    /**
     * Whether [entry] has a complete profile; when it has and [open] is set, the main screen opens.
     */
    fun isProfileComplete(entry: LoginResultDataEnty, open: Boolean = false): Boolean {
        val complete = entry.isCompletedProfile == true
        if (complete && open) {
            openHome(entry)
        }
        return complete
    }

    /**
     * Called when the contact-number step has answered: with [bound] the numbers the caller put on
     * the session's login result are saved. Then the login goes on (main screen or profile form).
     */
    fun updateBindingState(bound: Boolean) {
        val entry = UserSession.getLoginResult() ?: return
        if (bound) {
            UserSession.setLoginResult(entry)
        }
        openHome(entry)
    }

    private fun showError(e: Throwable) {
        if (e is ApiException) {
            app.showToast(e.message ?: app.getString(R.string.toast_network_error))
        } else {
            app.showToastRes(R.string.toast_network_error)
        }
    }

    companion object {
        /**
         * Stores a login answer of the server as the signed-in session (token, user id, login
         * type, user data). [account] is remembered for the login forms. A visitor who signs in
         * is offered to upload the data kept as a visitor (the main screen reads sync_guest_data).
         */
        fun saveLoginSession(entry: LoginResultDataEnty, account: String?) {
            val sp = SPUtils.getInstance()
            if (sp.getString("loginType") == "visitor" && sp.contains("guest_login_time")) {
                sp.put("sync_guest_data", true)
            }
            UserSession.setAccessToken(entry.accessToken ?: "")
            UserSession.setUserId(entry.id ?: 0L)
            UserSession.setLoginType("APP")
            UserSession.setLoginResult(entry)
            if (!TextUtils.isEmpty(account)) {
                sp.put(PrefKeys.usernameKey, account)
            }
        }

        /**
         * Opens the main screen when the profile is complete, otherwise the profile form; both
         * replace the task, so back does not return to the login screens.
         */
        fun openHome(entry: LoginResultDataEnty) {
            val path = if (entry.isCompletedProfile == true) "/main/activity" else "/user/fill/profile/activity"
            RouterHelper.getInstance().build(path)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("is_login", true)
                .navigation()
        }
    }
}
