/*
 * Describes an upcoming subscription term: body text, a duration count, a unit name and a total
 * fee. It builds short period labels from the duration and unit, and moves the four fields through
 * an Android Parcel in a fixed order.
 */
package com.alvolor.android.menu.bean

import android.os.Parcel
import android.os.Parcelable

data class NextSubscribeInfo(
    val body: String,
    val duration: Int,
    val durationUnit: String,
    val totalFee: Int
) : Parcelable {

    /**
     * For duration 3 and unit YEAR this gives "3年", and for duration 1 and MONTH just "月"; a unit
     * other than YEAR, MONTH, WEEK or DAY, compared case-sensitively, gives an empty string.
     */
    fun getRenewalPeriod2(): String {
        val str: String
        var tempStr = ""
        str = if (duration == 1) {
            ""
        } else {
            duration.toString()
        }
        if (durationUnit == "YEAR") {
            tempStr = "${str}年"
        } else if (durationUnit == "MONTH") {
            tempStr = "${str}月"
        } else if (durationUnit == "WEEK") {
            tempStr = "${str}周"
        } else if (durationUnit == "DAY") {
            tempStr = "${str}天"
        }
        return tempStr
    }

    /**
     * Gives the same label as getRenewalPeriod2 with a leading slash, so duration 1 and WEEK give
     * "/周".
     */
    fun getUnit(): String {
        val str: String
        var tempStr = ""
        str = if (duration == 1) {
            ""
        } else {
            duration.toString()
        }
        if (durationUnit == "YEAR") {
            tempStr = "/${str}年"
        } else if (durationUnit == "MONTH") {
            tempStr = "/${str}月"
        } else if (durationUnit == "WEEK") {
            tempStr = "/${str}周"
        } else if (durationUnit == "DAY") {
            tempStr = "/${str}天"
        }
        return tempStr
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeInt(duration)
        parcel.writeString(durationUnit)
        parcel.writeInt(totalFee)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NextSubscribeInfo> {
        override fun createFromParcel(parcel: Parcel): NextSubscribeInfo {
            // Both strings must be non-null in the parcel, or !! throws a NullPointerException.
            return NextSubscribeInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NextSubscribeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
