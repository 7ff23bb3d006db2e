/*
 * Carries sleep records together with a metadata object holding one night's totals, stage counts
 * and a score. Setting start_time recomputes startTimestamp in seconds. endTimestamp is built
 * once, when the object is constructed, from the constructor's date and end time.
 */
package com.valrevo.main.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.http.BaseMeta
import com.valrevo.mvvm.base.bean.BaseBean
import com.valrevo.state.bean.SleepRecord
import java.util.Date
import date.DateUtils

class SleepBody : BaseBean {
    var meta: Meta? = null
    var records: List<SleepRecord>? = null

    class Meta(val year: Int, val month: Int, val day: Int, val end_time_hour: Int, val end_time_minute: Int) :
        BaseMeta() {
         var total_minute = 0

         var light_sleep_minute = 0

         var deep_sleep_minute = 0

        var eye_move_sleep_minute = 0

         var sleep_score = 0

         var start_time: String? = null
            set(value) {
                field = value
                // A null start time resets the timestamp to zero; otherwise the milliseconds from
                // DateUtils are divided by 1000 into seconds.
                startTimestamp = if (value == null) 0L else DateUtils.toTimeMillis(value) / 1000
            }

        @SerializedName("start_timestamp")
        var startTimestamp = 0L

        /**
         * java.util.Date counts years from 1900 and months from zero, hence the shifts; the result
         * uses the default time zone and becomes seconds after dividing by 1000.
         */
        @SerializedName("end_timestamp")
        var endTimestamp = Date(year - 1900, month - 1, day, end_time_hour, end_time_minute, 0).time / 1000

        var deep_sleep_count = 0

        var light_sleep_count = 0

         var eye_move_sleep_count = 0

         var sleep_item_count = 0
    }
}
