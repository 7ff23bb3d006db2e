package app.device2

/**
 * 完成回调。
 */
fun interface CompletionListener { fun onComplete() }
