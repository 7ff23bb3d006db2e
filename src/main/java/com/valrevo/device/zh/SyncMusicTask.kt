/*
 * Sends the track name, play state and volume to the watch, then always reports true to the
 * callback, even if no service is set.
 */
package com.valrevo.device.zh

import com.melrenia.zhbraceletsdk.bean.MusicInfo

internal class SyncMusicTask(
    private val callback: (Boolean) -> Unit,
    private val name: String,
    private val isPlaying: Boolean,
    private val volume: Int,
    private val manager: ZHDeviceManager,
) : () -> Unit {

    override fun invoke() {
        manager.service?.syncMusicInfo(MusicInfo(name, isPlaying, volume))
        callback.invoke(true)
    }

}
