package com.alvolor.android.menu.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The recognized text, its translation and the target language's speech code, handed from the
 * camera result to the edit screen.
 */
data class TranslateShowBean(val source: String?, val target: String?, val code: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(target)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TranslateShowBean> {
        override fun createFromParcel(parcel: Parcel): TranslateShowBean {
            return TranslateShowBean(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TranslateShowBean?> {
            return arrayOfNulls(size)
        }
    }
}
