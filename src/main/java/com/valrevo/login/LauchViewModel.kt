/*
 * Runs the launch screen's logic. It fetches the privacy-policy and agreement URLs from LauchModel
 * and opens each in the "/web/activity" route, and failures are shown as toasts. It records the
 * user's privacy choice in the default SPUtils store. After a fixed wait it reports login and
 * profile state read from UserSession. The class keeps no state of its own beyond the injected app
 * and model.
 */
package com.valrevo.login

import android.annotation.SuppressLint
import android.app.Application
import android.webkit.WebView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.login.http.LauchModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import prefs.SpKeys
import router.RouterHelper as ArouterNavigator
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import logging.Logger
import app.user.session.UserSession

class LauchViewModel @Inject constructor(
    @SuppressLint("StaticFieldLeak")
    private val app: Application,
    model: LauchModel
) : BaseViewModel<LauchModel>(app, model){

    private val lauchModel: LauchModel = model

    //隐私政策动作
    fun onPrivacyClick() {
        // When offline, the method returns before launch, so no request is made and only the
        // connectivity toast appears.
        if (!NetworkUtils.isConnected()) {
            app.showToastRes(R.string.please_check_network_connection)
            return
        }
        launch(true, {
            val result = lauchModel.getPrivacyUrl()
            // A null or empty URL opens nothing and shows no message.
            if (!result.data.isNullOrEmpty()) {
                ArouterNavigator.getInstance()
                    .build("/web/activity")
                    .withString("web_title", getApp().getString(R.string.privary_back))
                    .withString("web_url", result.data)
                    .navigation(getApp())
            }
        }, { throwable ->
            if (throwable is ApiException) {
                // An ApiException with a null message falls back to the generic network-error
                // text.
                app.showToast(throwable.message ?: getApp().getString(R.string.toast_network_error))
            } else {
                getApp().showToastRes(R.string.toast_network_error)
            }
        })
    }

    //用户协议动作
    fun onAgreementClick() {
        if (!NetworkUtils.isConnected()) {
            app.showToastRes(R.string.please_check_network_connection)
            return
        }
        launch(true, {
            val result = lauchModel.getAgreementUrl()
            if (!result.data.isNullOrEmpty()) {
                ArouterNavigator.getInstance()
                    .build("/web/activity")
                    .withString("web_title", getApp().getString(R.string.agreement_back))
                    .withString("web_url", result.data)
                    .navigation(getApp())
            }
        }, { throwable ->
            if (throwable is ApiException) {
                app.showToast(throwable.message ?: getApp().getString(R.string.toast_network_error))
            } else {
                getApp().showToastRes(R.string.toast_network_error)
            }
        })
    }


    fun getApp(): Application {
        return app
    }

    fun rejectPrivacy(callback: () -> Unit) {
        // The false stored here does not survive, because clear() on the next line empties every
        // key in the default SPUtils store, this one included.
        SPUtils.getInstance().put(SpKeys.instance.privacyKey(), false)
        SPUtils.getInstance().clear()
        callback()
    }

    fun acceptPrivacy(callback: () -> Unit) {
        // Acceptance is stored as true, and the callback runs right after on the calling thread.
        SPUtils.getInstance().put(SpKeys.instance.privacyKey(), true)
        callback()
    }

    /**
     * 检查是否已登录
     */
    fun isLoggedIn(): Boolean {
        // 检查会话中是否有登录结果
        val loginResult = UserSession.getLoginResult()
        // Being logged in means only that a login result object exists in the session, and nothing
        // about it is checked.
        return loginResult != null
    }

    fun checkLoginAndProfile(callback: (isLoggedIn: Boolean, needCompleteProfile: Boolean) -> Unit) {
        launch(false) {
            withContext(Dispatchers.IO){
                // The callback therefore fires no sooner than 2000 ms after launch starts.
                delay(2000)
            }

            // Creates a WebView on the application context and destroys it at once, keeping
            // nothing from it.
            WebView(getApp()).destroy()

            val isLoggedIn = isLoggedIn()
            if (isLoggedIn) {
                Logger.d("已登录过")
            } else {
                // A logged-out user has the access_token key removed from the default store.
                SPUtils.getInstance().remove("access_token")
            }

            // For example, logged out gives (false, false), and logged in with isCompletedProfile
            // null gives (true, false).
            val needCompleteProfile = if (isLoggedIn) {
                UserSession.getLoginResult()?.isCompletedProfile ?: false
            } else {
                false
            }

            // 回调结果
            callback(isLoggedIn, needCompleteProfile)
        }
    }


}
