/*
 * Reports true when the result-less SDK call succeeds and false when it fails; the error is
 * dropped.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback

class VoidBooleanCallbackG(
    private val callback: (Boolean) -> Unit
) : TGCallback<Void> {
    override fun onSuccess(a: Void?) {
        callback(true)
    }

    override fun onFailure(throwable: Throwable) {
        callback(false)
    }
}
