/*
 * Keeps an end time and a show flag for a retention page in DetainmentPrefs. It opens
 * DetainmentVipActivity only when the flag is set, a price is stored and the "page3" SKU details
 * load.
 */
package com.raltevo.simple

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import java.util.concurrent.TimeUnit

object DetainmentManager {

    private const val KEY_DETAIN_END_TINE = "key_detain_end_tine"
    const val KEY_IS_SHOW_DETAIN_PAGE = "key_is_show_detain_page"
    const val KEY_DETAIN_SHOW_PRICE = "key_detain_show_price"

    /**
     * A positive hour count stores now plus that many hours in milliseconds, so 2 gives now +
     * 7,200,000. Zero or a negative value is stored as given.
     */
    fun setDetainEndTime(hour: Long) {
        DetainmentPrefs.getInstance().putLong(
            KEY_DETAIN_END_TINE,
            if (hour > 0) {
                val currentTimeMillis: Long = System.currentTimeMillis()
                currentTimeMillis + TimeUnit.HOURS.toMillis(hour)
            } else hour
        )
    }

    var detainShown = false

    val store: DetainmentPrefs
        get() = DetainmentPrefs.getInstance()

    fun showDetainPageIfNeeded(activity: FragmentActivity?) {
        DetainmentPrefs.getInstance().run {
            preferences.getLong(KEY_DETAIN_END_TINE, 0).let {
                // If the stored end is 0 or less, or still in the future, the flag stays set
                // unless the user is VIP. Once the end has passed, the flag is cleared.
                if (it <= 0 || it >= System.currentTimeMillis()) {
                    if (UserRepository.isVip()) {
                        putBoolean(KEY_IS_SHOW_DETAIN_PAGE, false)
                    }
                } else {
                    putBoolean(KEY_IS_SHOW_DETAIN_PAGE, false)
                }
            }
            val isShowDetainPage = getBoolean(KEY_IS_SHOW_DETAIN_PAGE, false)
            val showPrice = preferences.getLong(KEY_DETAIN_SHOW_PRICE, -1)
            val skuDetail = try {
                SkuRegistry.collectSkuDetails("page3", SkuRegistry.skuCache)
            } catch (_: Exception) {
                null
            }
            // Returns without showing anything if the SKU lookup threw or gave null, if the flag
            // is off, or if no price was stored (the -1 default).
            if (skuDetail == null || !isShowDetainPage || showPrice == -1L) {
                return@run
            }
            // The flag is cleared before the activity starts, so the page opens once for each time
            // the flag is set.
            putBoolean(KEY_IS_SHOW_DETAIN_PAGE, false)
            activity?.startActivity(Intent(activity,DetainmentVipActivity::class.java).apply {
                putExtra("from_page","")
            })
            activity?.overridePendingTransition(0, 0)
        }
    }
}
