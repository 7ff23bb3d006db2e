/*
 * Receives the stages of a health data sync: idle, start, progress, completion, or an error code
 * with its message. Records arrive through the per-type callbacks, each with an isLast flag that
 * marks the final record of that type. onDortaNix carries no such flag.
 */
package app.device2

import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean

interface HealthSyncListener {
    fun onIdle()
    fun onStart()
    fun onProgress(progress: Int)
    fun onCompleted()
    fun onError(errCode: Int, errMsg: String)
    fun onSpoData(data: DBSpoBean, isLast: Boolean)
    fun onStepsData(data: DBStepsBean, isLast: Boolean)
    fun onHeartData(data: DBHeartBean, isLast: Boolean)
    fun onSleepData(data: DBSleepBean, isLast: Boolean)
    fun onStressData(data: DBStressBean, isLast: Boolean)
    fun onDortaNix(data: DBDortaNixBean)
}
