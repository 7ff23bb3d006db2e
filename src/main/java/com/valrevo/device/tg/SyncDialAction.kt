/*
 * Hands the same prepared dial to the dial manager each time it is invoked.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGDial
import com.talbeto.sdk.TGDialManager

/**
 * 动作 功能：同步表盘动作
 */
class SyncDialAction(private val dialManager: TGDialManager, private val dial: TGDial) :
  () -> Unit {
  override fun invoke() {
    dialManager.syncDial(dial)
  }

}
