package com.valrevo.state.bean

import com.google.gson.annotations.SerializedName

/**
 * One stress reading stored with a day: when it was taken (seconds since 1970) and its value
 * (1-99).
 */
class StressDbItem(
    var utc_seconds: Long = 0,
    @SerializedName(value = "value", alternate = ["key"])
    var value: Int = 0
)
