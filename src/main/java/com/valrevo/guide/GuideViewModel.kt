/*
 * Opens the user agreement or privacy policy in a web screen. Each click handler first checks the
 * network, then asks GuideModel for the page URL inside DataViewModel's launch. It routes to
 * "/web/activity" with a title and that URL, and turns failures into toasts.
 */
package com.valrevo.guide

import android.app.Application
import com.blankj.utilcode.util.NetworkUtils
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.mvvm.base.http.ApiException
import router.RouterHelper
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast

class GuideViewModel @Inject constructor(
        val app: Application,
        val model: GuideModel,
    ) : DataViewModel(app, model) {
    fun agreementClick() {
        // When offline, the handler stops here with a toast and sends no request.
        if (!NetworkUtils.isConnected()) {
            app.showToastRes(R.string.please_check_network_connection)
            return
        }
        launch(true, {
            var baseResponse: BaseResponse<String> = model.getAgreementUrl()
            // A null or empty URL counts as length 0, so nothing opens and no message is shown.
            if ((baseResponse.data?.length ?: 0) > 0) {
                RouterHelper.getInstance().build("/web/activity")
                    .withString("web_title", app.getString(R.string.agreement_back))
                    .withString("web_url", baseResponse.data).navigation(app)
            }
        }, {
            // An ApiException shows its own message, or the generic network error text when that
            // message is null.
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    fun privacyClick() {
        if (!NetworkUtils.isConnected()) {
            app.showToastRes(R.string.please_check_network_connection)
            return
        }
        launch(true, {
            var baseResponse: BaseResponse<String> = model.getPrivacyUrl()
            // Uses the same null-or-empty check as the agreement flow, here for the privacy URL.
            if ((baseResponse.data?.length ?: 0) > 0) {
                RouterHelper.getInstance().build("/web/activity")
                    .withString("web_title", app.getString(R.string.privary_back))
                    .withString("web_url", baseResponse.data).navigation(app)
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
