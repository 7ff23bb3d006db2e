/*
 * Gives true only for a non-null result of 0, while other codes, null and failures give false.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback

/**
 * 回调 功能：通用整型结果回调(0表示成功)
 */
class IntResultCallback(private val callback: (Boolean) -> Unit) : TGCallback<Int> {
  override fun onSuccess(integer: Int?) {
    callback(integer != null && integer == 0)
  }

  override fun onFailure(throwable: Throwable?) {
    callback(false)
  }
}
