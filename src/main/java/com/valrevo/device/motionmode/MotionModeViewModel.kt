/*
 * Loads the device's motion mode setup, merges it with the types the device supports, and
 * publishes the merged list for editing. initData fetches the config through DeviceManager and
 * fills originalItems and supportedTypes. buildItems then copies the device list into
 * selectedItems, adds any supported type the device list lacks, and posts the result to
 * itemsLiveData. saveData sends a new MotionModeConfig back to the device, but skips the device
 * call when selectedItems is empty.
 */
package com.valrevo.device.motionmode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renrolin.talbeto.R
import com.valrevo.device.IData
import com.valrevo.device.motionmode.bean.MotionModeBean
import com.valrevo.device.motionmode.bean.MotionModeConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import app.ui.ext.showToastRes

class MotionModeViewModel @Inject constructor(val app: Application, model: MotionModeModel) :
    BaseViewModel<MotionModeModel>(app, model) {

    val itemsLiveData = MutableLiveData<List<MotionModeBean>>()
    /**
     * This is the same list object that buildItems posts to itemsLiveData, so observers hold a
     * reference that is cleared and refilled in place.
     */
    val selectedItems = ArrayList<MotionModeBean>()
    private var originalItems: MutableList<MotionModeBean> = mutableListOf()
    private val supportedTypes = ArrayList<Int>()

    fun initData() {
        showLoading()
        DeviceManager.getInstance(app).getData(IData.Cmd.MotionMode) { data: IData? ->
            if (data != null) {
                originalItems.clear()
                // Data of any other type clears originalItems but keeps the previous
                // supportedTypes, and the list is still rebuilt.
                if (data is MotionModeConfig) {
                    data.items?.let { originalItems.addAll(it) }

                    supportedTypes.clear()
                    // With no supported list from the device, every type in
                    // MotionModeBean.totalTypes counts as supported.
                    supportedTypes.addAll(data.supportedList ?: MotionModeBean.totalTypes)
                }
                buildItems()
            }
            hideLoading()
        }
    }

    fun saveData(data: List<MotionModeBean>, callback: () -> Unit) {
        // The check is on selectedItems, not on the data argument.
        if (selectedItems.isEmpty()) {
            callback()
            return
        }
        showLoading()

        DeviceManager.getInstance(app).setData(MotionModeConfig(data)) { result: Boolean ->
            hideLoading()
            app.showToastRes(if (result) R.string.toast_set_success else R.string.toast_save_failure)
            callback()
        }
    }


    private fun buildItems() {
        selectedItems.clear()
        selectedItems.addAll(originalItems)

        // Supported types missing from the device list: 0x30/0x31 go to the top in group 0, the rest into group 1
        supportedTypes.forEach { type ->
            val motionModegroup = originalItems.find { it.type == type }
            if (motionModegroup == null) {
                if (type == 0x30 || type == 0x31)
                    // Each pinned type is inserted at index 0, so the order flips: if
                    // supportedTypes is [0x30, 0x31] and neither is present, the list starts 0x31,
                    // 0x30.
                    selectedItems.add(0, MotionModeBean(type, 0))
                else
                    selectedItems.add(MotionModeBean(type, 1))
            }
        }
        itemsLiveData.postValue(selectedItems)
    }

}
