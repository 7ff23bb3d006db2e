package com.valrevo.sport.bean

import com.valrevo.bean.LatLngPoint
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * A sport in progress, kept as JSON in SharedPreferences ("temp_sport_data") on every tick so that
 * it can be resumed: its type, seconds run, distance in metres and the route so far.
 */
class TempSportData(
    var sportType: Int,
    var seconds: Long,
    var distance: Long,
    var gps: MutableList<LatLngPoint>
) : BaseBean
