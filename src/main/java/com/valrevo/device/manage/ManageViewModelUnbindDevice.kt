package com.valrevo.device.manage

import com.blankj.utilcode.util.SPUtils
import com.valrevo.database.entities.DBDeviceBean

// Saves the stored BT MAC of the device (if any), unbinds it and reports success.
internal suspend fun ManageViewModel.unbindDevice(device: DBDeviceBean, callback: ((Boolean, String) -> Unit)?) {
    // A missing per-MAC entry reads as empty and nothing is saved.
    val btMac = SPUtils.getInstance().getString("bt_mac_" + device.mac, "")
    if (!btMac.isNullOrEmpty()) {
        saveBtMac(btMac)
    }
    unbindDeviceId(device.deviceId, false)
    // True is reported only after unbinding returns without throwing.
    callback?.invoke(true, device.mac)
}
