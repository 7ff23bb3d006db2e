package com.valrevo.device.zh

internal class SyncWeatherTask(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Only forwards to the callback; this task sends no weather data.
        callback.invoke()
    }
}
