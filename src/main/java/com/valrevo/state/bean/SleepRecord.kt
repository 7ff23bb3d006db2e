package com.valrevo.state.bean

/**
 * Only the two constructor fields count in equals, hashCode, toString and copy; body fields are
 * ignored.
 */
data class SleepRecord(
    //状态
    var sleep_status: Int = 0,
    //时长
    var duration_minutes: Int = 0,
) {
    // 日期
    var date: String? = null
    // 入睡时间
    var start_time: String? = null

    // 出睡时间
    var end_time: String? = null

    // 年
    var year: Int = 0

    // 月
    var month: Int = 0

    // 日
    var day: Int = 0

    // 浅度睡眠分钟
    var light_sleep_minute: Int = 0

    // 深度睡眠分钟
    var deep_sleep_minute: Int = 0

    // 眼动睡眠
    var eye_move_sleep_minute: Int = 0

    // 清醒分钟
    var wake_minute: Int = 0

    // 今日睡眠时长
    var total_minute: Int = 0
}
