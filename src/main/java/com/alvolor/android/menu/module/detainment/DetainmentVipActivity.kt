/*
 * Shows a price offer for one SKU: the saving against a price stored in preferences, the current
 * price, an optional countdown, the payment channels the SKU supports, and a button label and tag
 * taken from its external data. setupViews wires the close and animated buttons, then initData
 * reads the from_page extra and looks up the page3 SKU from SkuRegistry's cache. If that lookup
 * throws or yields no SKU item, every view keeps its layout default. The countdown runs as a
 * coroutine in lifecycleScope, and countDownTimer is cancelled in onDestroy.
 */
package com.alvolor.android.menu.module.detainment

import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.R
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.ActivityDetainmeantVipBinding
import com.raltevo.simple.DetainmentClickListener
import com.raltevo.simple.DetainmentManager
import com.raltevo.simple.DetainmentFinishOnClick
import com.raltevo.simple.FinishTimerCoroutine
import com.airbnb.lottie.TextDelegate
import com.raltevo.simple.SkuRegistry

class DetainmentVipActivity : BaseBindingActivity<ActivityDetainmeantVipBinding>(R.layout.activity_detainmeant_vip) {

    var countDownTimer: CountDownTimer? = null
    var skuDetail: SkuDetail? = null
    var fromPage: String = ""

    override fun setupViews() {
        binding?.closeButton?.let { ClickUtils.click(500L, it, DetainmentFinishOnClick(this)) }
        binding?.buttonAnimation?.let { ClickUtils.click(500L, it, DetainmentClickListener(this)) }

        initData()
    }

    fun initData() {
        val intent = intent
        // A missing intent or extra leaves fromPage empty rather than null.
        fromPage = intent?.getStringExtra("from_page") ?: ""

        // Any exception from the lookup becomes null, which skips the whole block below.
        skuDetail = try {
            SkuRegistry.collectSkuDetails("page3", SkuRegistry.skuCache)
        } catch (e: Exception) {
            null
        }

        skuDetail?.let { sku ->
            sku.sku?.let { item ->
                val localPrice =
                    DetainmentManager.store.preferences.getLong("key_detain_show_price", -1L)

                binding?.priceTitleText?.text = run {
                    // Prices are held in hundredths. With localPrice 2900 and showPrice 1900, the
                    // saving is (2900 - 1900) / 100f = 10.0. If the preference is absent, its
                    // default of -1 goes into the subtraction.
                    val dePrice = getString(R.string.detain_price_yuan, ((localPrice - item.showPrice) / 100f).toString())
                    SpannableString(getString(R.string.detain_price_saving, dePrice)).apply {
                        val deColor = "#EF4544"
                        // Only the first occurrence of the formatted price is coloured.
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text
                        // inserted at either edge of the span.
                        val index = this.indexOf(dePrice, 0)
                        this.setSpan(
                            ForegroundColorSpan(Color.parseColor(deColor)),
                            index,
                            index + dePrice.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                binding?.priceDetailText?.text = run {
                    // Uses the same pattern for the current price alone, so a showPrice of 1900
                    // shows 19.0.
                    val dePrice = getString(R.string.detain_price_yuan, (item.showPrice / 100f).toString())
                    SpannableString(getString(R.string.detain_price_now, dePrice)).apply {
                        val deColor = "#EF4544"
                        val index = this.indexOf(dePrice, 0)
                        this.setSpan(
                            ForegroundColorSpan(Color.parseColor(deColor)),
                            index,
                            index + dePrice.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                run {
                    val difference =
                        DetainmentManager.store.preferences.getLong("key_detain_end_tine", 0)
                    // A value of -1 means no countdown and hides the container. Any other value,
                    // including the default 0 when the key is absent, shows the container and is
                    // passed to FinishTimerCoroutine.
                    if (difference == -1L) {
                        binding?.countdownContainer?.visibility = View.GONE
                    } else {
                        binding?.countdownContainer?.visibility = View.VISIBLE

                        CoroutineLauncher.launch(
                            lifecycleScope,
                            null,
                            0,
                            FinishTimerCoroutine(difference, this@DetainmentVipActivity, null),
                            3
                        )
                    }
                }

                // pay channel 1: Alipay, 0: WeChat Pay
                val shouldShowAliPay = sku.supportPayChannel().contains(1)

                val shouldShowWxPay = sku.supportPayChannel().contains(0)

                binding?.wxPayView?.visibility = if (shouldShowWxPay) View.VISIBLE else View.GONE

                // The combined view appears only when both channels are supported, so it is hidden
                // whenever either single view is hidden.
                binding?.combinedPayView?.visibility =
                    if (shouldShowWxPay && shouldShowAliPay) View.VISIBLE else View.GONE

                binding?.alipayPayView?.visibility =
                    if (shouldShowAliPay) View.VISIBLE else View.GONE

                // The checked state comes from the SKU flags and is set even on a channel view
                // hidden above.
                binding?.wxPayView?.isChecked = sku.isWxPay
                binding?.alipayPayView?.isChecked = sku.isZhiFuBaoPay

                sku.external?.let { external ->

                    binding?.buttonAnimation?.setTextDelegate(
                        TextDelegate(binding?.buttonAnimation).apply {
                            // Replaces the Lottie text layer whose text is $ with the external
                            // button text.
                            setText("\$", external.btnText.toString())
                        })

                    binding?.tagLabel?.visibility =
                        if (!external.btnTag.isNullOrBlank()) View.VISIBLE else View.GONE

                    // The text is set only when the tag is shown, so a blank tag leaves the view
                    // hidden with its layout text.
                    if (binding?.tagLabel?.visibility == View.VISIBLE) {
                        binding?.tagLabel?.text = external.btnTag
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super so a running timer stops ticking into a destroyed screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
