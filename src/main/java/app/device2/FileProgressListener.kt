/*
 * Reports overall progress and per-file progress by index, then completion or an error.
 */
package app.device2

interface FileProgressListener {
    fun onProgress(progress: Int)
    fun onFileProgress(index: Int, progress: Int)
    fun onCompleted()
    fun onError(error: Throwable)
}
