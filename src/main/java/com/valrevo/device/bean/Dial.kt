/*
 * Holds one watch face entry as Gson reads it from JSON keys such as watchName, watchImg and
 * watchPath, where the English name is accepted under either watchNameEn or watchNameEN. It can
 * also be passed between Android components as a Parcelable. writeToParcel writes the ten fields
 * in declaration order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.valrevo.device.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

data class Dial(
    val id: Int,
    @SerializedName("watchName") val name: String,
    @SerializedName(value = "watchNameEn", alternate = ["watchNameEN"]) val enName: String,
    @SerializedName("watchType") val watchType: Int,
    @SerializedName("watchImg") val cover: String,
    @SerializedName("watchPath") val path: String,
    @SerializedName("watchSize") val size: Int = 0,
    @SerializedName("des") val desc: String?,
    @SerializedName("desEns") val enDesc: String?,
    @SerializedName("state") val state: Int
) : BaseBean, Parcelable {

    /**
     * Reads must match writeToParcel field for field, or values land in the wrong properties. The
     * !! on the four non-null strings throws if a null string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(enName)
        parcel.writeInt(watchType)
        parcel.writeString(cover)
        parcel.writeString(path)
        parcel.writeInt(size)
        parcel.writeString(desc)
        parcel.writeString(enDesc)
        parcel.writeInt(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the name CREATOR. newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<Dial> {
        override fun createFromParcel(parcel: Parcel): Dial {
            return Dial(parcel)
        }

        override fun newArray(size: Int): Array<Dial?> {
            return arrayOfNulls(size)
        }
    }
}
