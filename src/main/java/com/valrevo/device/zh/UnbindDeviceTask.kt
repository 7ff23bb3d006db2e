/*
 * Unbinding sends nothing to the watch; the task only reports true.
 */
package com.valrevo.device.zh

internal class UnbindDeviceTask(
    private val callback: (Boolean) -> Unit,
) : () -> Unit {

    override fun invoke() {
        callback.invoke(true)
    }

}
