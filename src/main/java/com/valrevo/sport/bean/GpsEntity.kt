package com.valrevo.sport.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * The route of a sport record as stored in its gps JSON: the points in order.
 */
class GpsEntity : BaseBean {
    var gps: ArrayList<GpsLatLng>? = null

    /**
     * One point; [time] is the point's time in seconds, 0 when not recorded.
     */
    class GpsLatLng(
        var lat: Double,
        var lng: Double,
        var time: Long
    ) : BaseBean
}
