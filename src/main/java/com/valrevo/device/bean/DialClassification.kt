/*
 * Groups dials under one watch-face category, taken by Gson from the watchTypeId, watchTypeName
 * and appWatchs keys.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

data class DialClassification(
    @SerializedName("watchTypeId") val id: Long,
    @SerializedName("watchTypeName") val name: String,
    @SerializedName("appWatchs") val dials: List<Dial>,
) : BaseBean
