/*
 * Writes false to the sync_guest_data preference, the same write that UploadSuccess makes.
 */
package com.valrevo.main

import com.blankj.utilcode.util.SPUtils

internal object UploadDataDismissAction : Function0<Unit> {
    override fun invoke() {
        SPUtils.getInstance().put("sync_guest_data", false)
    }
}
