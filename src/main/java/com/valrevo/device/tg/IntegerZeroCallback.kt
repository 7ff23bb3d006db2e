/*
 * Treats an integer result of exactly 0 as success; any other value, null, or a failure gives
 * false.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback

class IntegerZeroCallback(private val callback: (Boolean) -> Unit) : TGCallback<Int> {
    override fun onSuccess(t: Int?) {
        val success = t == 0
        callback(success)
    }

    override fun onFailure(throwable: Throwable) {
        callback(false)
    }
}
