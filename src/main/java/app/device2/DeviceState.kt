package app.device2

class DeviceState{
    var connected: Boolean = false
    var deviceId: Long = 0L
    var bound: Boolean = false
    var needsSync: Boolean = false
    var deviceType: Int =0
    var state: Int = 0
    var supported: Boolean = false
    var name: String? = ""
    var address: String = ""

    /**
     * Returns every field to its initial value; name becomes "" rather than null.
     */
    fun reset(){
        deviceId = 0
        name = ""
        address = ""
        bound = false
        deviceType =0
        needsSync = false
        state =0
        supported = false

        connected = false
    }
}
