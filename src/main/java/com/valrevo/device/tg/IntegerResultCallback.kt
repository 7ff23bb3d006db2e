/*
 * Passes an integer SDK result through unchanged, mapping a null result or a failure to -1.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback

// === 回调封装 ===
class IntegerResultCallback(private val callback: (Int) -> Unit) : TGCallback<Int> {
    override fun onSuccess(t: Int?) {
        callback(t ?: -1)
    }

    override fun onFailure(throwable: Throwable) {
        callback(-1)
    }
}
