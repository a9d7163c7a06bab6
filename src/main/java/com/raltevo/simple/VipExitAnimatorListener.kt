/*
 * Animator listener that, at start, shows the home red-packet overlay, writes the stored down
 * price into its Lottie text and wires its click listeners; at end, it shows the close button and
 * plays the Lottie animation. Both steps do nothing while the activity's binding is null.
 */
package com.raltevo.simple

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.TextDelegate
import com.alvolor.android.menu.MainActivity

class VipExitAnimatorListener(
    private val activity: MainActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(p0: Animator) {
        val width = MainActivity.homeRedPacketShown
        val main = activity.binding
        if (main != null) {
            main.redPacketBinding.apply {
                root.visibility = View.VISIBLE
                val textDelegate = TextDelegate(lottieView)
                // The price comes from SkuPrefsHolder key "down_price" with "200" as the default
                // argument; a value of "150" makes the animation's "$" text read "¥150".
                val sePrice =
                    SkuPrefsHolder.instance.getString(
                        "down_price",
                        "200"
                    )
                textDelegate.setText("$", "¥$sePrice")
                textDelegate.let {
                    lottieView.setTextDelegate(it)
                }
                closeView.setOnClickListener(
                    VipPurchaseClickListener(
                        main,
                        activity
                    )
                )
                lottieView.setOnClickListener(VipClickListener)
            }
        }
    }

    override fun onAnimationEnd(p0: Animator) {
        val width = MainActivity.homeRedPacketShown
        val main = activity.binding
        main?.redPacketBinding?.let {
            it.closeView.visibility = View.VISIBLE
            it.lottieView.playAnimation()
        }
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

}
