package com.valrevo.device.zh

internal class SyncMusicTask(
    private val callback: (Boolean) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Always reports success; this task sends nothing to the device.
        callback.invoke(true)
    }

}
