/*
 * A region entry that can be passed between Android components. writeToParcel writes the five
 * fields in declaration order, the Parcel constructor reads them back in that same order, and
 * CREATOR hands that constructor to Android.
 */
package com.valrevo.regioncode.v2

import android.os.Parcel
import android.os.Parcelable
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * A service area of the `api/v2/getArea` list: its dialling [code] (for example "86"), local and
 * English names, state and country abbreviation.
 */
data class RegionHost(
    var code: String? = null,
    var name: String? = null,
    var englishName: String? = null,
    var state: Int? = null,
    var abbr: String? = null,
) : BaseBean, Parcelable {

    /**
     * Must read in exactly the order writeToParcel writes. Swapping two reads shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(englishName)
        // writeValue, paired with readValue in the constructor, lets a null state come back as
        // null rather than 0.
        parcel.writeValue(state)
        parcel.writeString(abbr)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RegionHost> {
        override fun createFromParcel(parcel: Parcel): RegionHost = RegionHost(parcel)
        override fun newArray(size: Int): Array<RegionHost?> = arrayOfNulls(size)
    }
}
