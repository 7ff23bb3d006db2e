package com.valrevo.device.weather.city.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A city of the weather city list (api/appconfig/getChinaCity) or the located city: its name, its
 * coordinates as text and [sort], the letter it is listed under. Returned to the weather screen as
 * the "city_item" extra.
 */
data class CityItem(
    val cityName: String,
    val lat: String,
    val lon: String,
    val sort: String
) : Parcelable {

    /**
     * Missing texts read back as empty strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityName)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityItem> {
        override fun createFromParcel(parcel: Parcel): CityItem {
            return CityItem(parcel)
        }

        override fun newArray(size: Int): Array<CityItem?> {
            return arrayOfNulls(size)
        }
    }
}
