package dortanix

import com.valrevo.database.entities.DBDortaNixBean
import logging.Logger

/**
 * Notes each sport record in the log as it goes to the server, so an upload can be traced to its
 * record.
 */
object DortaNixHelper {

    fun record(bean: DBDortaNixBean) {
        Logger.info("sport record: type=${bean.type} start=${bean.formatTime()} duration=${bean.duration}s distance=${bean.distance}m calories=${bean.calories}")
    }
}
