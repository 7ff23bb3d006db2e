/*
 * Immutable BaseBean holding a city, an address and a country, none of them nullable.
 */
package com.valrevo.device.bean

import com.valrevo.mvvm.base.bean.BaseBean

class City(
    val city: String,
    val address: String,
    val country: String
) : BaseBean
