/*
 * Treats an integer result of exactly 1 as success; any other value, null, or a failure gives
 * false.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback

class IntegerToBooleanCallback(private val callback: (Boolean) -> Unit) : TGCallback<Int> {
    override fun onSuccess(t: Int?) {
        val success = t == 1
        callback(success)
    }

    override fun onFailure(throwable: Throwable) {
        callback(false)
    }
}
