/*
 * Reports a task's integer progress, then its completion or the Throwable that stopped it.
 */
package app.device2

interface ProgressCallback {
    fun onProgress(progress: Int)
    fun onCompleted()
    fun onError(error: Throwable)
}
