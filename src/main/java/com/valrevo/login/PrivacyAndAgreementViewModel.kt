/*
 * Opens the user agreement or privacy policy page after fetching its address from the model. Each
 * click handler first checks connectivity, then passes a request block and an error block to the
 * inherited launch. On a non-empty result, the router opens the web page screen with a title and
 * the fetched address. Empty results and failures are reported to the user as toasts.
 */
package com.valrevo.login

import android.app.Application
import com.blankj.utilcode.util.NetworkUtils
import com.renrolin.talbeto.R
import com.valrevo.login.http.PrivacyAndAgreementModel
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import javax.inject.Inject
import router.RouterHelper
import app.ui.ext.showToastRes
import app.ui.ext.showToast

class PrivacyAndAgreementViewModel @Inject constructor(
    val app: Application,
    var model: PrivacyAndAgreementModel
) : DataViewModel(
    app,
    model
) {
    /**
     * 用户协议
     */
    fun agreementClick() {
        // When offline, the handler returns before any request, so the tap produces only this
        // toast and launch is never called.
        if (!NetworkUtils.isConnected()) {
            app.showToastRes(R.string.please_check_network_connection)
            return
        }
        launch(true, {
            model.getUserAgreement().apply {
                // Inside apply, data refers to the response's own field; a null or empty address
                // would give an unusable page, so a toast is shown instead of navigating.
                if (data.isNullOrEmpty().not()) {
                    RouterHelper.getInstance()
                        .build("/web/activity")
                        .withString("web_title", app.getString(R.string.agreement_back))
                        .withString("web_url", data)
                        .navigation(app)
                } else {

                    app.showToast("invalid data")
                }
            }

        }, {
            // An ApiException's own message is shown when it is non-null; any other failure, or a
            // null message, falls back to the generic network error text.
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * 隐私政策
     */
    fun privacyClick() {
        if (!NetworkUtils.isConnected()) {
            app.showToastRes(R.string.please_check_network_connection)
            return
        }
        // This follows the same path as agreementClick and differs only in the model call and the
        // page title.
        launch(true, {
            model.getPrivacyPolicy().apply {
                if (data.isNullOrEmpty().not()) {
                    RouterHelper.getInstance()
                        .build("/web/activity")
                        .withString("web_title", app.getString(R.string.privary_back))
                        .withString("web_url", data)
                        .navigation(app)
                } else {

                    app.showToast("invalid data")
                }
            }

        }, {
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }
}
