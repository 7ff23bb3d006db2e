package app.device.sync

import com.valrevo.database.entities.DBDortaNixBean
import date.DateUtils
import java.util.Calendar

/**
 * Readies a sport record for the detail screen.
 */
object DortaNixHelper {

    /**
     * A record from the server carries its start time only as the dateTime text; this fills
     * year..second from it, so formatTime() shows that time. Records whose start time is already
     * set, or without dateTime, are left as they are; null is ignored.
     */
    fun prepare(bean: DBDortaNixBean?) {
        if (bean == null || bean.year != 0 || bean.dateTime.isNullOrEmpty()) return
        val c = Calendar.getInstance()
        c.time = DateUtils.parseDate(bean.dateTime!!, "yyyy-MM-dd HH:mm:ss")
        bean.year = c[Calendar.YEAR]
        bean.month = c[Calendar.MONTH] + 1
        bean.day = c[Calendar.DAY_OF_MONTH]
        bean.hour = c[Calendar.HOUR_OF_DAY]
        bean.minute = c[Calendar.MINUTE]
        bean.second = c[Calendar.SECOND]
    }
}
