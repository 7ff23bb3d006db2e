/*
 * Loads the express card configuration from the device into LiveData and writes an edited list
 * back to the device.
 */
package com.valrevo.device.expresscard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.IData
import com.valrevo.device.expresscard.bean.EditExpressCardBean
import com.valrevo.device.expresscard.bean.ExpressCardConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class ExpressCardViewModel @Inject constructor(private val app: Application, model: ExpressCardModel) : BaseViewModel<ExpressCardModel>(app, model) {

    val itemsLiveData = MutableLiveData<List<EditExpressCardBean>>()

    fun getExpressCardItems() {
        showLoading()
        // The loading indicator is hidden on every reply, but the list is only published when the
        // reply is an ExpressCardConfig.
        DeviceManager.getInstance(app).getData(IData.Cmd.QuickCard) { data ->
            hideLoading()
            if (data is ExpressCardConfig) {
                itemsLiveData.postValue(data.items)
            }
        }
    }

    fun save2Json(items: List<EditExpressCardBean>, callback: () -> Unit) {
        // If nothing was ever loaded, the callback runs at once without writing. The screen can
        // then close without sending a configuration.
        if (itemsLiveData.value.isNullOrEmpty()) {
            callback.invoke()
            return
        }
        showLoading()
        DeviceManager.getInstance(app).setData(ExpressCardConfig(items)) {
            hideLoading()
            // The callback runs only after the device write replies, so the caller finishes
            // afterwards.
            callback.invoke()
        }
    }
}
