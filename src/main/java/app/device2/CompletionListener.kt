package app.device2

/**
 * 数据在设备端被更新（如闹钟在手表上修改）时回调。
 */
fun interface CompletionListener { fun onUpdated() }
