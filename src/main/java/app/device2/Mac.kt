/*
 * Wraps a nullable MAC string as IData; isValid rejects null, empty and all-zero addresses.
 */
package app.device2

import com.valrevo.device.IData

@JvmInline
value class MacAddress(val mac:String?) : IData{
    companion object {
        fun isValid(mac: String?): Boolean {
            return (mac?.length?:0) > 0 && mac != "00:00:00:00:00:00"
        }
    }

}
