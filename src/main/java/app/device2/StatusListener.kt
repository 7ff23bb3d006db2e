package app.device2

/**
 * Connection of the current watch: ready (connected and set up), connection state changes
 * (BluetoothAdapter.STATE_* codes) and integer error codes.
 */
interface StatusListener {
    fun onReady(name: String?, address: String)
    fun onConnectionStateChanged(newState: Int)
    fun onError(errorType: Int)
}
