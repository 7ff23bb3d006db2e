package com.valrevo.device.jallario.v2

/**
 * What a calendar day is in the women's-health calendar; [dayInPeriod] counts from 1 within the
 * period (or fertile window) the day belongs to.
 */
class DateType(val type: Type, val dayInPeriod: Long) {

    enum class Type {
        MENSTRUAL_PERIOD_START,
        MENSTRUAL_PERIOD,
        MENSTRUAL_PERIOD_END,
        PREDICT_PERIOD,
        FERTILE_PERIOD,
        OVULATION_DAY
    }
}
