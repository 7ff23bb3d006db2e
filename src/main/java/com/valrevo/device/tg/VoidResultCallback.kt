/*
 * Reports true when the result-less SDK call succeeds and false when it fails, with no logging.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback

class VoidResultCallback(private val callback: (Boolean) -> Unit) : TGCallback<Void> {
    override fun onSuccess(t: Void?) {
        callback(true)
    }

    override fun onFailure(throwable: Throwable) {
        callback(false)
    }
}
