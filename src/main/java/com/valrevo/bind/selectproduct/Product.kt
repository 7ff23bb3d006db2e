/*
 * Describes one selectable device as parsed from JSON, with Gson mapping the server keys onto the
 * constructor fields and the two mutable properties. It is also Parcelable, so a tapped item can
 * be handed to the next screen inside an Intent. The three boolean getters classify the device by
 * its sdkType string.
 */
package com.valrevo.bind.selectproduct

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

data class Product(
    val id: Int,
    @SerializedName("deviceName") val name: String,
    @SerializedName("deviceModel") val type: String,
    @SerializedName("bluetoothName") val prefix: String
) : BaseBean, Parcelable {
    @SerializedName("sdkType")
    var sdkType: String? = null

    @SerializedName("devicePictures")
    var imgUrl: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, the three constructor
     * strings, then sdkType and imgUrl. Reordering either side silently shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
        // The two optional fields are set after the primary constructor because they are not
        // constructor parameters; a null written for them reads back as null.
        sdkType = parcel.readString()
        imgUrl = parcel.readString()
    }

    /**
     * At most one of the three flags is true. A null or unrecognized sdkType makes all three
     * false.
     */
    val isMY: Boolean
        get() = sdkType == "MAGIC"

    val isTG: Boolean
        get() = sdkType == "OY"

    val isZH: Boolean
        get() = sdkType == "ZHOU_HAI"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(prefix)
        parcel.writeString(sdkType)
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(parcel)
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}
