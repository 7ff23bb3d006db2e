/*
 * Orders HomeRespData.HeartRateMap.Rcord items by minute_offset, and any other argument type fails
 * the cast at runtime.
 */
package com.valrevo.main.bean

class MinuteOffsetComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as HomeRespData.HeartRateMap.Rcord).minute_offset, (second as HomeRespData.HeartRateMap.Rcord).minute_offset)
}
