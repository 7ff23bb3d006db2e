/*
 * Task that sends one notification to the watch as "name:content", with the app type mapped from
 * packageName, then resets the manager's sync state.
 */
package com.valrevo.device.zh

import app.scan2.NotifyAppMapper
import logging.Logger

internal class SyncMessageTask(
    private val name: String,
    private val content: String,
    private val manager: ZHDeviceManager,
    private val packageName: String,
) : () -> Unit {

    override fun invoke() {
        Logger.info("同步消息 - $name:$content")
        manager.service?.o000OO("$name:$content", NotifyAppMapper.getAppType(packageName))
        manager.resetSyncState()
    }

}
