package com.valrevo.bean

import com.amap.api.maps.model.LatLng

/**
 * A point of a recorded route: its place in the route ([index], from 0) and where it is.
 */
data class LatLngPoint(
    val index: Int,
    val latLng: LatLng
)
