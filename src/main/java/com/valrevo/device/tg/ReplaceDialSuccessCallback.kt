/*
 * Runs the wrapped no-argument callback whatever Boolean result it receives.
 */
package com.valrevo.device.tg

/**
 * 回调 功能：更换表盘成功回调
 */
class ReplaceDialSuccessCallback(private val callback: () -> Unit) : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
    callback.invoke()
  }
}
