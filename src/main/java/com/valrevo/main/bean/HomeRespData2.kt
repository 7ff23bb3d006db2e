/*
 * Groups five nullable sections, each wrapping a nullable record list named rcords. Most sections
 * also carry one aggregate Int, either avg or count. SportMap holds only its records.
 */
package com.valrevo.main.bean

import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.spo.bean.SpoRecord
import com.valrevo.sport.bean.HeartRateRecord
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.StepsRecord

data class HomeRespData2(
    var bloodOxygenMap: BloodOxygenMap?,
    var heartRateMap: HeartRateMap?,
    var slumberMap: SlumberMap?,
    var sportMap: SportMap?,
    var stepMap: StepMap?
) {

    data class BloodOxygenMap(
        var avg: Int,
        var rcords: List<SpoRecord>?
    )

    data class HeartRateMap(
        var avg: Int,
        var rcords: List<HeartRateRecord>?
    )

    data class SlumberMap(
        var count: Int,
        var rcords: List<SleepRecord>?
    )

    data class SportMap(
        var rcords: List<DBDortaNixBean>?
    )

    /**
     * This count is the only aggregate here with a default, so a StepMap can be built from rcords
     * alone.
     */
    data class StepMap(
        var count: Int = 0,
        var rcords: List<StepsRecord>?
    )
}
