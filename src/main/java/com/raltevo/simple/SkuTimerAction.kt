/*
 * Decides whether a SkuDetail built for one sku is placed in the shared result ref, using
 * countdown state stored in preferences and keyed by sku id. Every call stores the countdown
 * length first. It then builds the detail at once for a non-timer sku or the page3 window;
 * otherwise it stamps a start time on the first call and builds the detail only while start plus
 * countdown is still in the future. When that window has passed, the ref is left unchanged.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.tools.pay.entity.Sku
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.bean.sub.SkuDetailExternal
import kotlin.jvm.internal.Ref

class SkuTimerAction(
    val sku: Sku,
    val config: SkuDetailExternal,
    val window: String,
    val result: Ref.ObjectRef<SkuDetail?>
) : (String) -> Unit {

    override fun invoke(skuId: String) {

        // hours to milliseconds
        var time = config.interval * 3600000L
        val preservationSleepTime = PreferenceHolder.prefs
        // The countdown is rewritten on every call, so it follows the current config value.
        preservationSleepTime.putLong("MyCountdownTime_${skuId}", time)

        var shouldSetupTimer: Boolean
        if (config.isNotTimerSku()) {
            shouldSetupTimer = true
        } else {
            val isPage3 = TextUtils.equals("page3", window)
            shouldSetupTimer = isPage3
        }

        if (shouldSetupTimer) {
            // Resetting the start to -1 means a later timed call begins a fresh countdown.
            preservationSleepTime.putLong("MyStartTime_${skuId}", -1L)
            val skuDetail = SkuDetail()
            result.element = skuDetail
            skuDetail.isDefaultSelected = true
            skuDetail.sku = sku
            skuDetail.external = config
            skuDetail.putPaySku(sku.getPayChannel(), sku)
        } else {
            val nowTime = System.currentTimeMillis()
            // Only the first timed call stamps nowTime; later calls keep the original start. The
            // inner check repeats the outer one.
            if (preservationSleepTime.getPreferences()
                    .getLong("MyStartTime_$skuId", -1L) == -1L
            ) {
                if (preservationSleepTime.getPreferences()
                        .getLong("MyStartTime_${skuId}", -1L) == -1L
                ) {
                    preservationSleepTime.putLong("MyStartTime_${skuId}", nowTime)
                }
            }

            var isPeriod = false
            if (preservationSleepTime.getPreferences().getLong(
                    "MyStartTime_${skuId}",
                    -1L
                ) == -1L
            ) {
                isPeriod = nowTime + time < System.currentTimeMillis()
            } else {
                // For example, with a start of 1,000,000 and a countdown of 7,200,000, a detail is
                // produced while the current time is below 8,200,000.
                isPeriod = preservationSleepTime.getPreferences()
                    .getLong("MyStartTime_${skuId}", -1L) +
                        preservationSleepTime.getPreferences()
                            .getLong("MyCountdownTime_${skuId}", -1L) > System.currentTimeMillis()
            }
            if (isPeriod) {
                val skuDetail = SkuDetail()
                result.element = skuDetail
                skuDetail.isDefaultSelected = true
                skuDetail.sku = sku
                skuDetail.external = config
                skuDetail.putPaySku(sku.getPayChannel(), sku)
            }
        }
    }
}
