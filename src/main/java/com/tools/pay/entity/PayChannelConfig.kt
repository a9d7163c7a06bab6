/*
 * Gson-mapped holder for four integer switches covering WeChat and Ali pay and withdrawal, with
 * value equality, hashing and Parcelable support. writeToParcel and CREATOR must use the same
 * field order: weChatPay, weChatWithdrawal, aliPay, aliWithdrawal. If one order changes without
 * the other, values are silently swapped on the receiving side.
 */
package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PayChannelConfig(
    @SerializedName("weChatPay")
    private val weChatPay: Int,
    @SerializedName("weChatWithdrawal")
    private val weChatWithdrawal: Int,
    @SerializedName("aliPay")
    private val aliPay: Int,
    @SerializedName("aliWithdrawal")
    private val aliWithdrawal: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayChannelConfig) return false
        return weChatPay == other.weChatPay &&
            weChatWithdrawal == other.weChatWithdrawal &&
            aliPay == other.aliPay &&
            aliWithdrawal == other.aliWithdrawal
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold: for (1,0,1,0) the hash goes 1, then 31, then 962, then
        // 29822.
        var hash = weChatPay.hashCode()
        hash = 31 * hash + weChatWithdrawal.hashCode()
        hash = 31 * hash + aliPay.hashCode()
        hash = 31 * hash + aliWithdrawal.hashCode()
        return hash
    }

    override fun toString(): String {
        // Output reads like "PayChannelConfig(_weChatPay=1, ...)"; the labels carry an underscore
        // that the property names lack.
        return "PayChannelConfig(" +
            "_weChatPay=$weChatPay, " +
            "_weChatWithdrawal=$weChatWithdrawal, " +
            "_aliPay=$aliPay, " +
            "_aliWithdrawal=$aliWithdrawal)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(weChatPay)
        out.writeInt(weChatWithdrawal)
        out.writeInt(aliPay)
        out.writeInt(aliWithdrawal)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayChannelConfig> =
            object : Parcelable.Creator<PayChannelConfig> {
                override fun createFromParcel(parcel: Parcel): PayChannelConfig {
                    // Kotlin evaluates arguments left to right, so each readInt fills the position
                    // written at the same step.
                    return PayChannelConfig(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<PayChannelConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
