package dortanix

import com.valrevo.database.entities.DBDortaNixBean

/**
 * Holds the sport record last opened from the home screen, for its detail screen.
 */
object DortaNixCache {

    @Volatile
    var record: DBDortaNixBean? = null
        private set

    fun save(bean: DBDortaNixBean) {
        record = bean
    }
}
