package com.valrevo.device.tg

import com.blankj.utilcode.util.SPUtils
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.bean.TGDevice
import logging.Logger
class BindDeviceCallback(
  private val device: TGDevice,
  private val randomCode: String,
  private val manager: TGDeviceManager
) : TGCallback<Int> {
  override fun onSuccess(integer: Int?) {
    // A null result also counts as a failed bind, so the device is disconnected and the state is
    // set to CONNECT_STATE_AUTH_FAILED.
    if (integer != 0) {
      manager.getClient().disconnect()
      manager.setConnectState(TGDeviceManager.CONNECT_STATE_AUTH_FAILED)
    } else {
      // Saved under one key per device address.
      SPUtils.getInstance().put(
        "random_code_" + device.address, randomCode
      )
      manager.onDeviceBound(device.getName(), device.getAddress())
    }
  }

  override fun onFailure(e: Throwable?) {
    Logger.logError(e)
    manager.getClient().disconnect()
    manager.setConnectState(TGDeviceManager.CONNECT_STATE_AUTH_FAILED)
  }
}
