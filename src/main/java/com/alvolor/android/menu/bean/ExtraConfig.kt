/*
 * Holds optional nested config objects, flags, a discount, an original price and text, and
 * flattens them into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because a Parcel carries no field names. Each nullable
 * nested object is written as an int flag, 0 for absent and 1 for present, followed by its own
 * parcel content only when present.
 */
package com.alvolor.android.menu.bean

import android.os.Parcel
import android.os.Parcelable

data class ExtraConfig(
    var button: Button?,
    var description: Description?,
    val discount: Int,
    var retainPopup: RetainPopup?,
    var select: Boolean,
    var selected: Boolean,
    var countdown: Boolean,
    var originalPrice: Int,
    var text: String?,
    var timeEndConfig: TimeEndConfig?
) : Parcelable {

    /**
     * Returns true only for a positive price, so 0 or any negative value gives false.
     */
    fun isHadOriginalPrice(): Boolean {
        return originalPrice > 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable parcelables are written as a presence flag followed by their content
        val button = this.button
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        val description = this.description
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            description.writeToParcel(parcel, flags)
        }
        parcel.writeInt(discount)
        val retainPopup = this.retainPopup
        if (retainPopup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            retainPopup.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (select) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (countdown) 1 else 0)
        parcel.writeInt(originalPrice)
        // text may be null, and writeString and readString carry the null through.
        parcel.writeString(text)
        val timeEndConfig = this.timeEndConfig
        if (timeEndConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timeEndConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraConfig> {
        override fun createFromParcel(parcel: Parcel): ExtraConfig {
            // Arguments are read in exactly the order writeToParcel writes them; a flag of 0
            // yields null and skips the nested read, so adding or moving a field means changing
            // both sides together.
            return ExtraConfig(
                if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Description.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else RetainPopup.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) TimeEndConfig.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ExtraConfig?> {
            return arrayOfNulls(size)
        }
    }
}
