/*
 * Holds two non-null strings and implements Parcelable by hand, so a Button can travel in a
 * Parcel. writeToParcel writes text and then script, and CREATOR reads them back in that same
 * order.
 */
package com.alvolor.android.menu.bean

import android.os.Parcel
import android.os.Parcelable

data class Button(
    val text: String,
    val script: String
):Parcelable{
    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(script)
    }

    companion object CREATOR: Parcelable.Creator<Button> {
        /**
         * Both reads use !!, so a parcel holding null at either position throws
         * NullPointerException instead of building a Button.
         */
        override fun createFromParcel(parcel: Parcel): Button {
            return Button(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Button?> {
            return arrayOfNulls<Button>(size)
        }
    }
}
