/*
 * Each time it is invoked, wraps the stored id and file path in a cloud dial and hands it to the
 * dial manager.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCloudDial
import com.talbeto.sdk.TGDialManager

/**
 * 动作 功能：同步云表盘动作
 */
class SyncCloudDialAction(
  private val dialManager: TGDialManager,
  private val id: Int,
  private val filePath: String
) : () -> Unit {
  override fun invoke() {
    dialManager.syncDial(TGCloudDial(id, filePath))
  }
}
