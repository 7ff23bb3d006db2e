package app.device2

/**
 * Status changes, typed string results and integer error codes.
 */
interface StatusListener {
    fun onStatusChanged(status: Int)
    fun onResult(type: String, result: String)
    fun onError(errorCode: Int)
}
