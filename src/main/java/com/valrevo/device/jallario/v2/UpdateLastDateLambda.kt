/*
 * Adapts a no-argument callback into a Boolean listener and ignores the applyAll flag.
 */
package com.valrevo.device.jallario.v2

class UpdateLastDateLambda(private val callback: () -> Unit) : ((Boolean) -> Unit) {

    override fun invoke(applyAll: Boolean) {
        callback.invoke()
    }
}
