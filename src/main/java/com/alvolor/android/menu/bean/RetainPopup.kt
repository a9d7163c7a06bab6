/*
 * Carries the button texts, prices and unit labels for a retention popup and makes them
 * Parcelable; per the field comments, both prices are in cents.
 */
package com.alvolor.android.menu.bean

import android.os.Parcel
import android.os.Parcelable

data class RetainPopup(
    val button: String,
    /**
     *  按钮脚本文案
     */
    val buttonScript: String,
    /**
     * 优惠前原价，单位分
     */
    val originalPrise: Int,
    /**
     * 优惠后价格，单位分
     */
    val discountedPrise: Int,
    /**
     * 优惠前价格单位文案，月年周等
     */
    val originalUnit: String,
    /**
     * 优惠后价格单位文案，月年周等
     */
    val discountedUnit: String,
    val countdownText: String
): Parcelable {

    /**
     * Reads the seven fields in the same order writeToParcel writes them; every string is read
     * with !!, so a null string in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(button)
        parcel.writeString(buttonScript)
        parcel.writeInt(originalPrise)
        parcel.writeInt(discountedPrise)
        parcel.writeString(originalUnit)
        parcel.writeString(discountedUnit)
        parcel.writeString(countdownText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetainPopup> {
        override fun createFromParcel(parcel: Parcel): RetainPopup {
            return RetainPopup(parcel)
        }

        override fun newArray(size: Int): Array<RetainPopup?> {
            return arrayOfNulls(size)
        }
    }
}
