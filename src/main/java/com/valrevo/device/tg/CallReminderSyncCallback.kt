/*
 * Logs whether syncing call reminders succeeded or failed, and does nothing else in either case.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback
import logging.Logger
/**
 * 回调 功能：同步来电提醒回调
 */
class CallReminderSyncCallback : TGCallback<Void> {

  override fun onFailure(e: Throwable?) {
    Logger.info("同步来电提醒失败")
  }

  override fun onSuccess(result: Void?) {
    Logger.info("同步来电提醒成功")
  }
}
