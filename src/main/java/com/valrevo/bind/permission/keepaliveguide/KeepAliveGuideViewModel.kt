/*
 * Builds the guide list and, on request, fetches the web guide address from KeepAliveModel and
 * opens it. The fetch runs only when the network is connected. A non-empty result routes to the
 * web guide activity and closes the caller, while empty data or a failure shows a toast.
 */
package com.valrevo.bind.permission.keepaliveguide

import android.app.Activity
import android.app.Application
import android.os.Build
import com.blankj.utilcode.util.NetworkUtils
import com.renrolin.talbeto.R
import com.valrevo.bind.permission.bean.KeepAliveGuide
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import router.RouterHelper as RouterHolder
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast

class KeepAliveGuideViewModel @Inject constructor(val app: Application, val model: KeepAliveModel) :
    DataViewModel(app, model) {

    /**
     * Returns five cards in a fixed order; each pairs an image resource with its description
     * string resource.
     */
    fun getGuides(): List<KeepAliveGuide> {
        val list = arrayListOf<KeepAliveGuide>()
        list.add(KeepAliveGuide(R.mipmap.keep_alive_guide_notificatons, R.string.keep_alive_guide_notificatons))
        list.add(KeepAliveGuide(R.mipmap.keep_alive_guide_call, R.string.keep_alive_guide_call))
        list.add(KeepAliveGuide(R.mipmap.keep_alive_guide_sms, R.string.keep_alive_guide_sms))
        list.add(KeepAliveGuide(R.mipmap.keep_alive_guide_data, R.string.keep_alive_guide_data))
        list.add(KeepAliveGuide(R.mipmap.keep_alive_guide_movement, R.string.keep_alive_guide_movement))
        return list
    }

    fun androidBackgroundProtect(activity: Activity) {
        if (!NetworkUtils.isConnected()) {
            app.showToastRes(R.string.please_check_network_connection)
            return
        }
        launch(true, {
            val data = model.androidBackgroundProtect().data
            if (!data.isNullOrEmpty()) {
                RouterHolder.getInstance()
                    .build("/keep_alive_guide_web/activity")
                    .withString("web_title", app.getString(R.string.device_keep_alive_guide))
                    .withString("web_url", "$data?brand=${Build.BRAND.lowercase()}")
                    .navigation(activity)
                activity.finish()
            } else {
                app.showToast("invalid data")
            }
        }, {
            // Server errors arrive as ApiException and show their own message, falling back to the
            // generic network error text when that message is null; any other failure shows the
            // generic text.
            if (it is ApiException) {
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }
}
