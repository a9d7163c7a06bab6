/*
 * Holds one purchasable product and derives its display text: unit suffixes, renewal period labels
 * and formatted prices, built from the raw duration, unit, fee and subscription-type fields. When
 * subscribeType is 1, the renewal price and period come from nextSubscribeInfo. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with ExtraConfig and
 * NextSubscribeInfo written inline, so both sides must change together.
 */
package com.alvolor.android.menu.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.PriceFormatter
import com.raltevo.simple.R
import java.util.Locale

data class ProductItemBean(
    val body: String,
    val duration: Int,
    val durationUnit: String,
    val extraConfig: ExtraConfig,
    val id: Int,
    val itemType: String,
    val nextFee: Int,
    /**
     * 下期订阅信息
     *
     */
    var nextSubscribeInfo: NextSubscribeInfo?,
    val pkg: String,
    /**
     * 是否优惠 1是，0否
     *
     */
    val preferential: Int,
    val sort: Int,
    /**
     * 订阅方式，0是普通订阅，1是差额工资订阅，2是包月订阅
     *
     */
    val subscribeType: Int,
    /**
     * 优惠后价格 单位分
     *
     */
    val totalFee: Int,
    val wechatItemId: Int
): Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them. The int before nextSubscribeInfo
     * is a presence flag, where 0 means null, and each readString()!! throws if a null string was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        ExtraConfig.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else  NextSubscribeInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Builds a Chinese unit suffix by exact, case-sensitive matching on durationUnit, and a
     * duration of 1 leaves out the number. For example, duration 3 with "MONTH" gives "/3月",
     * duration 1 with "YEAR" gives "/年", and any other unit, such as "FOREVER", gives an empty
     * string.
     */
    fun getUnit(): String {
        val durationStr: String = if (duration == 1) {
            ""
        } else {
            duration.toString()
        }
        var itemUnit = ""
        if (durationUnit == "YEAR") {
            itemUnit = "/" + durationStr + "年"
        } else if (durationUnit == "MONTH") {
            itemUnit = "/" + durationStr + "月"
        } else if (durationUnit == "WEEK") {
            itemUnit = "/" + durationStr + "周"
        } else if (durationUnit == "DAY") {
            itemUnit = "/" + durationStr + "天"
        }
        return itemUnit
    }

    /**
     * -------------------------------------特殊处理
     */
    fun isAutoRenewalItem(): Boolean {
        return if (!TextUtils.isEmpty(itemType)) {
            val itemTypeLower = itemType.lowercase(Locale.ROOT)
            TextUtils.equals("subscribe", itemTypeLower)
        } else {
            false
        }
    }
    /**
     * Like isMonth, isWeek and isYear, this lowercases both durationUnit and a fixed unit name
     * with Locale.ROOT before comparing, so "month" and "MONTH" both match; an empty durationUnit
     * gives false.
     */
    fun isForever(): Boolean {
        return if (!TextUtils.isEmpty(
                durationUnit
            )
        ) {
            val itemTypeLower = "FOREVER".lowercase(Locale.ROOT)
            val durationUnitLower = durationUnit.lowercase(Locale.ROOT)
            TextUtils.equals(itemTypeLower, durationUnitLower)
        } else {
            false
        }
    }
    fun isMonth(): Boolean {
        return if (!TextUtils.isEmpty(
                durationUnit
            )
        ) {
            val itemTypeLower = "MONTH".lowercase(Locale.ROOT)
            val durationUnitLower = durationUnit.lowercase(Locale.ROOT)
            TextUtils.equals(itemTypeLower, durationUnitLower)
        } else {
            false
        }
    }
    fun isWeek(): Boolean {
        return if (!TextUtils.isEmpty(
                durationUnit
            )
        ) {
            val itemTypeLower = "WEEK".lowercase(Locale.ROOT)
            val durationUnitLower = durationUnit.lowercase(Locale.ROOT)
            TextUtils.equals(itemTypeLower, durationUnitLower)
        } else {
            false
        }
    }
    fun isYear(): Boolean {
        return if (!TextUtils.isEmpty(
                durationUnit
            )
        ) {
            val itemTypeLower = "YEAR".lowercase(Locale.ROOT)
            val durationUnitLower = durationUnit.lowercase(Locale.ROOT)
            TextUtils.equals(itemTypeLower, durationUnitLower)
        } else {
            false
        }
    }

    /**
     * subscribeType 1 makes the renewal price and period come from nextSubscribeInfo rather than
     * from this item.
     */
    fun isDifCycle(): Boolean {
        return subscribeType == 1
    }
    /**
     * The number prefix appears only when duration is over 1, and sku_period_unit is added only
     * for months. Week is checked first, then month, then year, and any other unit yields "". For
     * example, 3 months gives "3" + sku_period_unit + the month string, and 1 year gives only the
     * year string.
     */
    private fun getRenewalPeriod2(): String {
        var preRenewalPeriod: Any = ""
        preRenewalPeriod = if (duration > 1) {
            if (isMonth()) duration.toString() + AppContextHolder.getString(R.string.sku_period_unit) else duration
        } else {
            ""
        }
        return if (isWeek()) {
            preRenewalPeriod.toString() + AppContextHolder.getString(R.string.week)
        } else {
            if (isMonth()) {
                preRenewalPeriod.toString() + AppContextHolder.getString(R.string.month)
            } else {
                if (isYear()) {
                    preRenewalPeriod.toString() + AppContextHolder.getString(R.string.year)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Passes the fee in cents as a decimal string to PriceFormatter.formatCents. It uses
     * nextSubscribeInfo's totalFee when isDifCycle is true, and this item's totalFee otherwise.
     */
    fun getAutoRenewalPrice(): String {
        return if (isDifCycle()) {
            PriceFormatter.formatCents(nextSubscribeInfo?.totalFee.toString())
        } else {
            PriceFormatter.formatCents(totalFee.toString())
        }
    }

    /**
     * When isDifCycle is true, nextSubscribeInfo must be non-null because the !! throws otherwise,
     * and the period then comes from that object's own getRenewalPeriod2.
     */
    fun getRenewalPeriod(): String {
        return if (isDifCycle()) {
            nextSubscribeInfo!!.getRenewalPeriod2()
        } else {
            getRenewalPeriod2()
        }
    }

    /**
     * The Parcel constructor depends on this write order. nextSubscribeInfo is preceded by a 1 or
     * 0 flag, while extraConfig is written with no flag and so must be present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeInt(duration)
        parcel.writeString(durationUnit)
        extraConfig.writeToParcel(parcel, flags)
        parcel.writeInt(id)
        parcel.writeString(itemType)
        parcel.writeInt(nextFee)
        if (nextSubscribeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nextSubscribeInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(pkg)
        parcel.writeInt(preferential)
        parcel.writeInt(sort)
        parcel.writeInt(subscribeType)
        parcel.writeInt(totalFee)
        parcel.writeInt(wechatItemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductItemBean> {
        override fun createFromParcel(parcel: Parcel): ProductItemBean {
            return ProductItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
