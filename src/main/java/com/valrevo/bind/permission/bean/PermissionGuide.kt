/*
 * Models one permission guide step: a code, title and hint string resources, an image url filled
 * in later, and a grant flag. It is Parcelable, so it can be passed between Android components.
 * The parcel constructor reads fields in exactly the order writeToParcel writes them. The
 * companion acts as the creator and also holds the guide codes.
 */
package com.valrevo.bind.permission.bean

import android.os.Parcel
import android.os.Parcelable

class PermissionGuide(
    val code: Int, val titleRes: Int, val hintsRes: Int, var imgUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
        // hasPermission is read last because it is written last; any reordering in one place must
        // be mirrored in the other.
        hasPermission = parcel.readByte() != 0.toByte()
    }

    /**
     * Not a constructor parameter, so it starts false and only the parcel constructor restores it.
     */
    var hasPermission: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeInt(titleRes)
        parcel.writeInt(hintsRes)
        parcel.writeString(imgUrl)
        // Parcel has no boolean writer used here, so the flag travels as byte 1 or 0.
        parcel.writeByte(if (hasPermission) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PermissionGuide> {
        const val GUIDE_CODE0 = 0
        const val GUIDE_CODE1 = 1
        const val GUIDE_CODE2 = 2
        const val GUIDE_CODE3 = 3

        override fun createFromParcel(parcel: Parcel): PermissionGuide {
            return PermissionGuide(parcel)
        }

        override fun newArray(size: Int): Array<PermissionGuide?> {
            return arrayOfNulls(size)
        }
    }
}
