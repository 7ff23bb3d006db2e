/*
 * Holds one region entry (codes, names, sort keys, state and timestamps) and implements Parcelable
 * so it can be passed between Android components. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so adding or reordering a field means changing both.
 */
package com.valrevo.regioncode.bean

import android.os.Parcel
import android.os.Parcelable
import com.valrevo.mvvm.base.bean.BaseBean

data class RegionItem(
    val abbr: String?,
    val code: String?,
    val createdTime: String?,
    val englishName: String?,
    val englishSort: String?,
    val id: Int?,
    val name: String?,
    val sort: String?,
    var state: Int?,
    val updatedTime: String?
):BaseBean,Parcelable {
    /**
     * id and state go through readValue and writeValue so that null survives the round trip, and
     * as? Int yields null for a written null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(abbr)
        parcel.writeString(code)
        parcel.writeString(createdTime)
        parcel.writeString(englishName)
        parcel.writeString(englishSort)
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(sort)
        parcel.writeValue(state)
        parcel.writeString(updatedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so Android can find it as the class's static CREATOR field when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<RegionItem> {
        override fun createFromParcel(parcel: Parcel): RegionItem {
            return RegionItem(parcel)
        }

        override fun newArray(size: Int): Array<RegionItem?> {
            return arrayOfNulls(size)
        }
    }
}
