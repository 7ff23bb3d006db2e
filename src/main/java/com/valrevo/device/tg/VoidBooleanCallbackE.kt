/*
 * Reports true when the result-less SDK call succeeds and false when it fails; nothing is logged.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback

class VoidBooleanCallbackE(
    private val callback: (Boolean) -> Unit
) : TGCallback<Void> {
    override fun onSuccess(a: Void?) {
        callback(true)
    }

    override fun onFailure(throwable: Throwable) {
        callback(false)
    }
}
