/*
 * Drives the launch screen. After a one-second pause it reports login state to a callback as a
 * pair: logged in, and whether the profile is completed. It also opens the agreement or privacy
 * page in the in-app web screen. Both open methods check connectivity first. They then fetch a URL
 * from LauchModel, route to "/web/activity" with a title and that URL, and show an error toast on
 * failure. Login state is read only from UserSession's stored login result.
 */
package com.valrevo.guide

import android.app.Application
import android.webkit.WebView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import router.RouterHelper as RouterHolder
import app.user.session.UserSession
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import logging.Logger

class LauchViewModel @Inject constructor(val app: Application, private val model: LauchModel) :
    BaseViewModel<LauchModel>(app, model) {

    fun openAgreement() {
        if (NetworkUtils.isConnected().not()) {
            app.showToastRes(R.string.please_check_network_connection)
            return
        }

        launch(true, {
            val data = model.fetchPrimary().data
            // A null or empty URL ends the call quietly, with no navigation and no toast.
            if (data.isNullOrEmpty().not()) {
                RouterHolder.getInstance().build("/web/activity")
                    .withString("web_title", app.getString(R.string.agreement_back))
                    .withString("web_url", data).navigation(app)

            }
        }, {
            // An ApiException shows its own message. If that message is null, the generic
            // network-error text is shown instead.
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    fun init(callback: (Boolean, Boolean) -> Unit) {
        launch(showLoading = false) {
            // The one-second wait suspends rather than blocks, so the callback never fires sooner
            // than that after init is called.
            withContext(Dispatchers.IO) {
                delay(1000)
            }
            // 处理WebView预初始化
            WebView(app).destroy()
            // 检查登录状态
            val isLoggedIn = isLoggedIn()
            // When logged in, the second value is false whenever the login result has disappeared
            // by the time it is read again.
            if (isLoggedIn) {
                Logger.d("已登录过")
                // 检查用户是否完成信息录入
                callback(isLoggedIn, UserSession.getLoginResult()?.isCompletedProfile() ?: false)
            } else {
                // Without a login result, any stored access_token is removed, so no token outlives
                // the session, and the callback receives (false, false).
                SPUtils.getInstance().remove("access_token")
                callback(isLoggedIn, false)
            }
        }
    }

    /**
     * The launcher's name for init: reports (logged in, profile completed).
     */
    fun checkLoginState(callback: (Boolean, Boolean) -> Unit) = init(callback)

    /**
     * Follows the same flow as openAgreement, but uses fetchSecondary and the privacy title.
     */
    fun openPrivacy() {
        if (NetworkUtils.isConnected().not()) {
            app.showToastRes(R.string.please_check_network_connection)
            return
        }
        launch(true, {
            val data = model.fetchSecondary().data
            if (data.isNullOrEmpty().not()) {
                RouterHolder.getInstance().build("/web/activity")
                    .withString("web_title", app.getString(R.string.privary_back))
                    .withString("web_url", data)
                    .navigation(app)
            }
        }, {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * Only checks that a login result is stored. Whether the token is still valid is not checked
     * here.
     */
    fun isLoggedIn(): Boolean {
        return UserSession.getLoginResult() != null
    }
}
