package app.device2

import com.valrevo.device.IData

@JvmInline
value class Mac(val mac:String?) : IData{
    /**
     * Null, empty and "00:00:00:00:00:00" all count as invalid.
     */
    fun isValid(): Boolean {
        return (mac?.length?:0) > 0 && mac != "00:00:00:00:00:00"
    }

}
