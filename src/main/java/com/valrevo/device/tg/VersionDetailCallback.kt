/*
 * Hands back detailVersion from the version info; a null info object or a failed call produces
 * null, and failures are not logged.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.bean.TGVersionInfo

// === 功能：版本详细信息成功后返回具体版本号 ===
class VersionDetailCallback(private val callback: (String?) -> Unit) : TGCallback<TGVersionInfo> {
    override fun onSuccess(info: TGVersionInfo?) {
        callback(info?.detailVersion)
    }

    override fun onFailure(throwable: Throwable) {
        callback(null)
    }
}
