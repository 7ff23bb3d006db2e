/*
 * Maps a result-less SDK call to true on success and false on failure, without logging the error.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback

class VoidBooleanCallbackD(
    private val callback: (Boolean) -> Unit
) : TGCallback<Void> {
    override fun onSuccess(a: Void?) {
        callback(true)
    }

    override fun onFailure(throwable: Throwable) {
        callback(false)
    }
}
