package com.valrevo.device

/** 同步设置的结果回调，结果不做处理 */
internal val onSyncSettingsCompleted: (Boolean) -> Unit = { _ ->
}
