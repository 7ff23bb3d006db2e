/*
 * Reads and writes activity-center settings on the device through DeviceManager and exposes the
 * loaded results as LiveData. Each call shows the loading state before its request and hides it in
 * that request's callback. Reads publish only when the returned object is the expected config
 * type, so any other result leaves the LiveData unchanged.
 */
package com.valrevo.device.activtycenter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.IData
import com.valrevo.device.activtycenter.bean.ActivityCenterConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleConfig
import com.valrevo.device.activtycenter.bean.EditActivityCenterBean
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class ActivityCenterViewModel @Inject constructor(private val app: Application, model: ActivityCenterModel) : BaseViewModel<ActivityCenterModel>(app, model) {

    val itemsLiveData = MutableLiveData<List<EditActivityCenterBean>>()

    val styleLiveData = MutableLiveData<ActivityCenterStyleConfig>()

    fun getActivityCenterItems() {
        showLoading()
        DeviceManager.getInstance(app).getData(IData.Cmd.AppCenter) {
            hideLoading()
            if (it is ActivityCenterConfig) {
                itemsLiveData.postValue(it.items)
            }
        }
    }

    fun getStyle() {
        showLoading()
        DeviceManager.getInstance(app).getData(IData.Cmd.AppCenterStyle) {
            hideLoading()
            if (it is ActivityCenterStyleConfig) {
                styleLiveData.postValue(it)
            }
        }
    }

    fun setStyle(type: Int) {
        showLoading()
        DeviceManager.getInstance(app).setData(ActivityCenterStyleConfig(type)) {
            hideLoading()
        }
    }

    /**
     * Writes the passed items only if items were loaded into itemsLiveData beforehand. If none
     * were loaded, the callback runs at once and nothing is sent. The callback is invoked on both
     * paths.
     */
    fun save2Json(items: List<EditActivityCenterBean>, callback: () -> Unit) {
        val itemValues = itemsLiveData.value
        if (itemValues.isNullOrEmpty()) {
            callback.invoke()
            return
        }
        showLoading()
        val config = ActivityCenterConfig(items)
        DeviceManager.getInstance(app).setData(config) {
            hideLoading()
            callback.invoke()
        }
    }
}
