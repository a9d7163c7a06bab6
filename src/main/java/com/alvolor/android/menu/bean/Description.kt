/*
 * Holds five nullable strings and a sixth, text_v2, that defaults to a fixed placeholder when no
 * value is given. Parcelable is written by hand, and values are written and read back by position.
 */
package com.alvolor.android.menu.bean

import android.os.Parcel
import android.os.Parcelable

data class Description(
    val subTitle: String?,
    val subscript: String?,
    val title: String?,
    val singleText: String?,
    val strickout: String?,
    val text_v2: String = "请配置text_v2"
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values are positional, so this write order must match the argument order in
     * createFromParcel. Swapping two writes would swap those fields on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subTitle)
        parcel.writeString(subscript)
        parcel.writeString(title)
        parcel.writeString(singleText)
        parcel.writeString(strickout)
        parcel.writeString(text_v2)
    }

    companion object CREATOR: Parcelable.Creator<Description> {
        /**
         * The first five reads accept null, but the sixth uses !!, so a null text_v2 throws. The
         * constructor default never applies here, because the argument is always passed.
         */
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls<Description>(size)
        }
    }
}
