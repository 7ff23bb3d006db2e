/*
 * Carries the women's-health settings and period records across Android Parcels. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order, so the two must change together. The period list travels as a count followed by start/end
 * string pairs, with -1 standing for a null list. CREATOR is what Android uses to rebuild
 * instances.
 */
package com.valrevo.device.jallario.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 女性健康设置和经期记录 (api/user/getWomenHealth, saveWomenHealth): period length and cycle in days,
 * the start of the last period ("yyyy-MM-dd"), the reminders, and the recorded periods. Passed
 * between the women's-health screens under "woman_health_data".
 */
class WomenHealData() : Parcelable {
    var userId: Long = 0
    var menstrualDuration: Int = 0
    var cycleTime: Int = 0
    var lastDate: String? = null
    var remindEnabled: Boolean = false
    var menstrualRemindDays: Int = 0
    var ovulationRemindDays: Int = 0
    var remindTime: String? = null

    /** Recorded periods, oldest first. */
    var periods: MutableList<Period>? = null

    /** A recorded period: start and (once known) end, "yyyy-MM-dd". */
    class Period(var startDate: String = "", var endDate: String? = null)

    constructor(parcel: Parcel) : this() {
        userId = parcel.readLong()
        menstrualDuration = parcel.readInt()
        cycleTime = parcel.readInt()
        lastDate = parcel.readString()
        /**
         * remindEnabled travels as an int because the writer emits 1 for true and 0 for false.
         */
        remindEnabled = parcel.readInt() == 1
        menstrualRemindDays = parcel.readInt()
        ovulationRemindDays = parcel.readInt()
        remindTime = parcel.readString()
        /**
         * A count of -1 leaves periods null. A count of 2 reads four strings, each pair making one
         * Period, and a null start becomes an empty string.
         */
        val count = parcel.readInt()
        if (count >= 0) {
            periods = MutableList(count) { Period(parcel.readString() ?: "", parcel.readString()) }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeInt(menstrualDuration)
        parcel.writeInt(cycleTime)
        parcel.writeString(lastDate)
        parcel.writeInt(if (remindEnabled) 1 else 0)
        parcel.writeInt(menstrualRemindDays)
        parcel.writeInt(ovulationRemindDays)
        parcel.writeString(remindTime)
        val list = periods
        // Writing -1 for a null list lets the reader tell null apart from empty.
        parcel.writeInt(list?.size ?: -1)
        list?.forEach {
            parcel.writeString(it.startDate)
            parcel.writeString(it.endDate)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WomenHealData> {
            override fun createFromParcel(parcel: Parcel): WomenHealData = WomenHealData(parcel)

            override fun newArray(size: Int): Array<WomenHealData?> = arrayOfNulls(size)
        }
    }
}
