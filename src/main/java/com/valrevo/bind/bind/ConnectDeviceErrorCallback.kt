/*
 * Whatever the error, only empties the view model's connect callback slot.
 */
package com.valrevo.bind.bind

class ConnectDeviceErrorCallback(
    private val model: BindDeviceViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        model.setConnectCallback(null)
    }
}
