/*
 * Tracks countdowns per timer tag, storing each start time in ProductCountDownPrefs under
 * "start_time_<tag>", with -1 meaning the countdown has not started. saveStartTime writes only
 * while the tag is still unstarted, so repeat calls keep the first start. resetStartTime puts the
 * tag back to unstarted. The remaining-time and end checks add the interval hours to the stored
 * start and compare the result with the clock. The home-page helpers read mSingleProduct and
 * mMultipleProduct, which SkuDataHolder.mergeSkuList assigns, and turn each into a timer tag with
 * PaySdkManager.getTimerTag.
 */
package com.base.subscribe.manager

import androidx.annotation.Keep

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.raltevo.simple.ProductCountDownPrefs

import kotlin.math.max

@Keep
object ProductDownTimeManager {

    /**
     * One hour in milliseconds (3,600,000). Intervals here count in hours unless a unit is passed
     * in.
     */
    const val ONE_HOUR = 1000 * 60 * 60L

    /**
     * Marks a tag whose countdown has not started. Only this value lets saveStartTime write a
     * start time.
     */
    const val TIME_INIT = -1L

    val END_TIME = arrayListOf("00", "00", "00", "00")

    const val INTERVAL_TIME = 10L

    var mSingleProduct: ProductEntity? = null
    var mMultipleProduct: ProductEntity? = null

    fun getStartTime(skuTag: String): Long =
        ProductCountDownPrefs.instance.getLong("start_time_$skuTag", TIME_INIT)

    /**
     * The deadline is interval × unit after the stored start, clamped so the result is never
     * negative. For example, interval 24 with a start two hours ago gives 22 h, or 79,200,000 ms.
     * With no start saved, the -1 start puts the deadline near the epoch, so the result is 0.
     */
    fun getAllRemainderTime(skuTag: String, interval: Int, unit: Long): Long {
        val time = interval * unit + getStartTime(skuTag) - System.currentTimeMillis()
        return max(time, 0L)
    }

    fun getAllRemainderTime(skuTag: String, interval: Int): Long =
        getAllRemainderTime(skuTag, interval, ONE_HOUR)

    /**
     * 倒计时是否已结束
     */
    fun isTimeEnd(skuTag: String, timeInterval: Int): Boolean {
        val sp = ProductCountDownPrefs.instance
        val startTime = sp.getLong("start_time_$skuTag", TIME_INIT)
        // The countdown counts as ended once the deadline is at or before now. An interval of 0
        // ends as soon as the start time is reached, and an unsaved start (-1) reads as ended.
        return timeInterval * ONE_HOUR + startTime <= System.currentTimeMillis()
    }

    /**
     * 将倒计时开始时间重置为初始值
     */
    fun resetStartTime(skuTag: String) {
        ProductCountDownPrefs.instance.putLong("start_time_$skuTag", TIME_INIT)
    }

    fun saveStartTime(skuTag: String, startTime: Long) {
        if (isTimeNeedInit(skuTag)) {
            ProductCountDownPrefs.instance.putLong("start_time_$skuTag", startTime)
        }
    }

    private fun isTimeNeedInit(skuTag: String): Boolean {
        return getStartTime(skuTag) == TIME_INIT
    }

    /**
     * 判断首页是否可以展示单个商品页面
     */
    fun isShowSingle(): Boolean {
        // skuTag starts empty and is filled by the getTimerTag callback. A product with no
        // external interval uses 0, so it counts as ended once its start time is reached.
        val singleProduct = mSingleProduct ?: return false
        var skuTag = ""
        PaySdkManager.getTimerTag(singleProduct.sku, PaySdkManager.PAGE_SINGLE) { skuTag = it }
        return !isTimeEnd(skuTag, singleProduct.external?.interval ?: 0)
    }

    /**
     * 获取首页倒计时的剩余时间
     */
    fun getHomeAllRemainderTime(): Long {
        // Takes the same single-versus-multiple decision as isShowSingle, so the remaining time
        // always belongs to the page that is actually shown.
        return if (isShowSingle()) { // 展示单个商品页面
            var skuTag = ""
            val singleProduct = mSingleProduct
            PaySdkManager.getTimerTag(
                singleProduct?.sku,
                PaySdkManager.PAGE_SINGLE
            ) { skuTag = it }
            getAllRemainderTime(
                skuTag,
                singleProduct?.external?.interval ?: 0
            )
        } else { // 展示多商品页面
            var skuTag = ""
            PaySdkManager.getTimerTag(mMultipleProduct?.sku, PaySdkManager.PAGE_MULTIPLE) { skuTag = it }
            val multipleProduct = mMultipleProduct
            // When no multiple product has been recorded, the result is 0, so isHomeShowTimer
            // returns false.
            multipleProduct?.let {
                getAllRemainderTime(skuTag, multipleProduct.external?.interval ?: 0)
            } ?: 0L
        }
    }

    fun isHomeShowTimer(): Boolean {
        return getHomeAllRemainderTime() > 0
    }

}
