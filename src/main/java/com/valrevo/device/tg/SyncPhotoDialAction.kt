/*
 * Each time it is invoked, builds a photo dial from the file path, sets the bitmap as its
 * background and syncs it through the dial manager.
 */
package com.valrevo.device.tg

import android.graphics.Bitmap
import com.talbeto.sdk.TGDialManager
import com.talbeto.sdk.TGPhotoDial

class SyncPhotoDialAction(
  private val dialManager: TGDialManager,
  private val filePath: String,
  private val bgBitmap: Bitmap
) : () -> Unit {
  override fun invoke() {
    dialManager.syncDial(TGPhotoDial(filePath).setBackground(bgBitmap))
  }
}
