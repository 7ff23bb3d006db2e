/*
 * Maps a result-less SDK call to true on success and false on failure; the error is not logged.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback

class VoidBooleanCallbackB(
    private val callback: (Boolean) -> Unit
) : TGCallback<Void> {
    override fun onSuccess(a: Void?) {
        callback(true)
    }

    override fun onFailure(throwable: Throwable) {
        callback(false)
    }
}
