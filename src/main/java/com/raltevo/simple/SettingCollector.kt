/*
 * Keeps the settings page's retention offer card in step with user and product data. On each
 * resume it refreshes user info. Unless the retention dialog was already shown, it loads the page3
 * product details, syncs the stored offer end time with them and decides whether a non-VIP user
 * sees the card. A shown card has its header or countdown footer, price text, payment options and
 * button text filled from those details.
 */
package com.raltevo.simple

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.module.setting.SettingFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps collectSettings as a suspending CoroutineScope block so that it can be handed to a
 * coroutine builder.
 */
fun SettingCollector(fragment: SettingFragment): suspend CoroutineScope.() -> Unit = { fragment.collectSettings() }

/**
 * repeatOnLifecycle restarts the block on every resume and cancels it when the fragment drops
 * below RESUMED, so the card is refreshed on each return to the page.
 */
suspend fun SettingFragment.collectSettings() = repeatOnLifecycle(Lifecycle.State.RESUMED) {
    // 刷新用户信息
    UserRepository.fetchUserInfo(UserInfoUpdateAction(this@collectSettings))
    if (!DetainmentManager.detainShown) {

        // A failure to load details is treated like having none, which hides the card.
        skuDetail = try {
            SkuRegistry.collectSkuDetails(
                "page3",
                SkuRegistry.skuCache
            )
        } catch (e: Exception) {
            null
        }

        if (skuDetail != null) {
            val isNotVip = !UserRepository.isVip()
            val detainStore = DetainmentManager.store
            val shouldShowDetain = if (isNotVip) {
                val oldDetainEndTime = detainStore.preferences.getLong("key_detain_end_tine", 0L)
                val externalDetailData = try {
                    SkuRegistry.collectSkuDetails(
                        "page3",
                        SkuRegistry.skuCache
                    )
                } catch (e: Exception) {
                    null
                }
                if (externalDetailData != null) {
                    // A stored -1 is replaced by the interval (0 when it is absent) unless the
                    // interval is also -1. A stored value other than -1 becomes -1 when the
                    // interval is -1.
                    if (oldDetainEndTime == -1L) {
                        if (externalDetailData.external?.interval != -1L) {
                            DetainmentManager.setDetainEndTime(
                                externalDetailData.external?.interval ?: 0L
                            )
                        }
                    }

                    if (oldDetainEndTime != -1L && externalDetailData.external?.interval == -1L) {
                        DetainmentManager.setDetainEndTime(-1L)
                    }

                }

                val detainEndTime = detainStore.preferences.getLong("key_detain_end_tine", 0L)
                val dePrice = detainStore.preferences.getLong("key_detain_show_price", -1L)

                // -1 means show with no deadline. Otherwise the end time must still be in the
                // future and a price must be stored. For example, an end time one minute ahead
                // with a stored price shows the card, while a past one hides it.
                detainEndTime == -1L || (detainEndTime > System.currentTimeMillis() && dePrice != -1L)
            } else false

            if (shouldShowDetain) {
                setCardVisible(true)
                skuDetail?.let { detailData ->
                    val detainEndTime = detainStore.preferences.getLong("key_detain_end_tine", 0L)

                    if (detainEndTime == -1L) {
                        binding?.headerGroup?.visibility = View.VISIBLE
                        binding?.footerGroup?.visibility = View.INVISIBLE
                    } else {
                        binding?.footerGroup?.visibility = View.VISIBLE
                        binding?.headerGroup?.visibility = View.INVISIBLE
                        val diff = detainEndTime - System.currentTimeMillis()

                        // An end time of 0 hides the card. Otherwise a countdown starts from the
                        // remaining time, clamped at 0, but only when none is running yet.
                        if (detainEndTime == 0L) {
                            setCardVisible(false)
                        } else if (countDownTimer == null) {
                            countDownTimer =
                                DetainCountDownTimer(this@collectSettings, kotlin.math.max(diff, 0L) + 5 * 2)
                            countDownTimer?.start()
                        }

                    }

                    detailData.sku?.let { skuInfo ->
                        val price = skuInfo.showPrice.div(100F).toString()
                        // showPrice is divided by 100, so 1990 is shown as 19.9.
                        val tip = getString(R.string.str_price_tip, price)
                        val info = getString(R.string.str_subscribe_detainment_price_info, tip)
                        // 价格部分标红
                        val content = SpannableString(info)
                        // The span covers exactly the first occurrence of the tip inside the
                        // message.
                        val index = info.indexOf(tip, startIndex = 0)
                        content.setSpan(
                            ForegroundColorSpan(Color.parseColor("#EF4544")),
                            index,
                            index + tip.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding?.hintText?.text = content
                        binding?.statusText?.text = content
                    }

                    // 设置支付选项
                    val isSupportAutomaticPay =
                        detailData.supportPayChannel().contains(1)
                    val isSupportManualPay =
                        detailData.supportPayChannel().contains(0)

                    // Channel 1 enables the automatic option and channel 0 the manual one; the
                    // divider shows only when both are offered.
                    binding?.apply {
                        manualRadio.visibility = if (isSupportManualPay) View.VISIBLE else View.GONE
                        bottomDivider.visibility =
                            if (isSupportManualPay && isSupportAutomaticPay) View.VISIBLE else View.GONE
                        autoRadio.visibility = if (isSupportAutomaticPay) View.VISIBLE else View.GONE
                    }

                    // A payType of 0 or 1 restores that choice, while -1 falls back to the
                    // product's isWxPay and isZhiFuBaoPay flags.
                    if (payType != -1) {
                        binding?.manualRadio?.isChecked = payType == 0
                        binding?.autoRadio?.isChecked = payType == 1
                    } else {
                        binding?.manualRadio?.isChecked = detailData.isWxPay
                        binding?.autoRadio?.isChecked = detailData.isZhiFuBaoPay
                    }

                    // 设置按钮文本
                    detailData.external?.let { externalData ->
                        val btnText = externalData.btnText
                        binding?.subtitleText?.text = btnText
                        binding?.titleText?.text = btnText
                    }
                }
            } else {
                setCardVisible(false)
            }
        } else {
            setCardVisible(false)
        }
    }
}
