package app.device2

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class CurrentDeviceManager(private val context: Context){


    private var sharedPreferences: SharedPreferences = context.getSharedPreferences("current_device_info", Context.MODE_PRIVATE)
    var deviceState: DeviceState
        private set
    private var deviceType: String? = null
    private  var config: String? = null

    var sdkType: String? = null
        private set
    var deviceImg: String? = null
        private set

    /**
     * Zeroes only the stored id. Other keys stay, but init skips them while id is 0, so the device
     * loads as unbound.
     */
    fun clearDeviceId() {
        sharedPreferences.edit().putLong("id",0L).apply()
    }

    init {
        deviceState = DeviceState()
        deviceState.deviceId = sharedPreferences.getLong("id", 0)
        // A positive stored id is the only sign of a saved device, and bound is set true only
        // here.
        if (deviceState.deviceId > 0){
            deviceState.name =  sharedPreferences.getString("name", null)
            deviceState.address =  sharedPreferences.getString("address", "")!!
            deviceType =  sharedPreferences.getString("device_type", "")!!
            config =  sharedPreferences.getString("config", "")!!
            deviceState.bound =  true
        }

        if (deviceState.deviceId > 0) {
            sdkType = sharedPreferences.getString("sdk_type", null)
            deviceImg = sharedPreferences.getString("device_img", null)
        }
    }


    fun getDeviceType():  String? = deviceType

    fun setDeviceType(deviceType: String?)  {
        this.deviceType = deviceType
    }

    fun getConfig(): String? = config

    fun setConfig(config: String?)  {
        this.config = config
    }


    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: CurrentDeviceManager? = null

        fun getInstance(context: Context): CurrentDeviceManager {
            if (instance == null) {
                // Keeps the application context, so the singleton never holds an Activity.
                // Contexts passed by later callers are ignored.
                instance = CurrentDeviceManager(context.applicationContext)

            }
            return instance!!
        }
    }

}
