/*
 * Turns a result-less SDK call into a Boolean callback: true on success, false on failure.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback

class VoidResultCallback2(private val callback: (Boolean) -> Unit) : TGCallback<Void> {
  override fun onSuccess(result: Void?) {
    callback(true)
  }

  override fun onFailure(e: Throwable?) {
    callback(false)
  }
}
