/*
 * Models a sleep response: a list of SleepRecord entries, summary totals in MetaBean and scores
 * with type codes in Ratio. The records, meta and ratio fields all start as null, so callers must
 * check each one before reading.
 */
package com.valrevo.state.bean

import com.valrevo.mvvm.base.bean.BaseBean

class SleepRespData : BaseBean {
  var records: List<SleepRecord>? = null
  var meta: MetaBean? = null
  var ratio: Ratio? = null

  class Ratio {
    var score: Int = 0
    var timeToFallAsleep: String? = null
    var lightSleepRatio: Int = 0
    var lightSleepRatioType: Int = 0
    var deepSleepRatio: Int = 0
    var deepSleepRatioType: Int = 0
    var eyeMoveSleepRatio: Int = 0
    var eyeMoveSleepRatioType: Int = 0
    var timeToFallAsleepType: Int = 0
    var totalMinuteType: Int = 0
  }

  class MetaBean {
    var score: Int = 0
    var avg_total_minute: Int = 0
    var deep_sleep_minute: Int = 0
    var eye_move_sleep_minute: Int = 0
    var end_time: String? = null
    /**
     * Nullable, so an absent flag stays distinct from false.
     */
    var is_before: Boolean? = null
    var is_after: Boolean? = null
    var light_sleep_minute: Int = 0
    var start_time: String? = null
    var total_minute: Int = 0
    var wake_minute: Int = 0
  }
}
