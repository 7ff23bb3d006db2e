/*
 * Device found in a scan, passed between Android components as a Parcelable. The parcel
 * constructor reads name, address, rssi, scanRecord and imgUrl in the same order writeToParcel
 * writes them, so both must change together. product is never parcelled, so a rebuilt copy has a
 * null product.
 */
package com.valrevo.device.bean

import android.os.Parcel
import android.os.Parcelable
import com.valrevo.bind.selectproduct.Product

class DeviceEntity() : Parcelable {

    var product: Product? = null

    var name: String? = null

    var address: String? = null

    var rssi: Int = 0

    var scanRecord: ByteArray? = null

    var imgUrl: String? = null
    /**
     * Returns imgUrl when it is set, and falls back to the product's image only when imgUrl is
     * null. On a copy rebuilt from a parcel, the fallback gives null.
     */
    fun getCoverUrl(): String? {
        if (imgUrl == null) return product?.imgUrl
        return imgUrl
    }

    constructor(name: String, address: String) : this() {
        this.name = name
        this.address = address
    }


    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        address = parcel.readString()
        rssi = parcel.readInt()
        scanRecord = parcel.createByteArray()
        imgUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeInt(rssi)
        parcel.writeByteArray(scanRecord)
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceEntity> {
        override fun createFromParcel(parcel: Parcel): DeviceEntity {
            return DeviceEntity(parcel)
        }

        override fun newArray(size: Int): Array<DeviceEntity?> {
            return arrayOfNulls(size)
        }
    }

}
