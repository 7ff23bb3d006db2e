/*
 * Reports a task's start, progress, pause, resume and stop, integer state and status changes, and
 * coded errors.
 */
package app.device2

interface StateListener {
    fun onStart()
    fun onProgress(progress: Int)
    fun onStop()
    fun onPause()
    fun onResume()
    fun onStateChanged(state: Int)
    fun onStatusChanged(status: Int)
    fun onError(code: Int, msg: String)
}
