package com.valrevo.sleep.bean

/**
 * 睡眠质量列表的一行。[type]: 1 入睡时间, 2 睡眠时长 (minutes), 3 深睡比例, 4 浅睡比例,
 * 5 快速眼动比例 (percent). [tag] rates the value for its type (1 normal; 2 and 3 the two ways off
 * it, see SleepQualityItemViewBinder); 0 means no data.
 */
data class SleepQualityItem(var value: String, var tag: Int, var type: Int)
