package com.valrevo.state.bean

/**
 * 女性健康卡片：[type] is the title of today's phase (period, predicted period, fertile period,
 * ovulation day), [state] the text for today (for example the day of the period, or the days until
 * the next one). An empty state shows the no-data card.
 */
data class WomenHealthState(var type: String = "", var state: String = "")
