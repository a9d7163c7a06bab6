package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One message of the pay SDK's push and notice list: shown in the notice centre, handed to the
 * detail screen as a Parcelable extra.
 */
data class PushMessage(
    val id: String,
    val title: String,
    val msg: String,
    val msgType: String,
    val noticeTime: String,
    var isRead: Boolean,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(msg)
        dest.writeString(msgType)
        dest.writeString(noticeTime)
        dest.writeInt(if (isRead) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushMessage> {
            override fun createFromParcel(source: Parcel) = PushMessage(
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readString() ?: "", source.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<PushMessage>(size)
        }
    }
}
