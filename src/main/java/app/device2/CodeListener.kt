/*
 * Delivers a single integer error code to the listener.
 */
package app.device2

interface CodeListener {
    fun onCode(errorCode: Int)
}
