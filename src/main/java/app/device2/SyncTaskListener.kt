/*
 * Reports a sync task's start, its progress as a count, and then its completion or a coded error.
 */
package app.device2

interface SyncTaskListener {
    fun onStart()
    fun onProgress(count: Int)
    fun onCompleted()
    fun onError(code: Int, msg: String)
}
