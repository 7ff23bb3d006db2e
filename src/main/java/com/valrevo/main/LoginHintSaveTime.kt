/*
 * Writes the current epoch-millisecond time under guest_hint_login_time only when bindSuccess is
 * false. Otherwise invoking it does nothing.
 */
package com.valrevo.main

import com.blankj.utilcode.util.SPUtils
import java.util.Date

internal class LoginHintSaveTime(
    private val bindSuccess: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        if (!bindSuccess) {
            SPUtils.getInstance().put("guest_hint_login_time", Date().time)
        }
    }
}
