/*
 * Holds one dial record that Gson maps from JSON keys such as watchName, and also accepts
 * watchNameEN for enName. It is passed between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * change together.
 */
package com.valrevo.device.dial.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * 表盘bean
 */
data class Dial(
    val id:Int,
    @SerializedName("watchName") val name:String,
    @SerializedName(value = "watchNameEn", alternate = ["watchNameEN"]) val enName:String,
    @SerializedName("watchType") val watchType:Int,
    @SerializedName("watchImg") val cover:String,
    @SerializedName("watchPath") val path:String,
    @SerializedName("watchSize") val size:Int = 0,
    @SerializedName("des") val desc:String?,
    @SerializedName("desEns") val enDesc:String?,
    @SerializedName("state") val state:Int
):BaseBean,Parcelable{
    /**
     * The !! reads throw if name, enName, cover or path were written as null. The desc and enDesc
     * fields may be null.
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
    ) {
    }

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

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Android requires to rebuild
     * a Dial from a Parcel.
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
