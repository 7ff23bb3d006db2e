package com.valrevo.device

/** 同步音乐的结果回调，结果不做处理 */
internal val onSyncMusicResult: (Boolean) -> Unit = { _ ->
}
