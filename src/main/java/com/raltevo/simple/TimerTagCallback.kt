package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer

/**
 * Starts the exit dialog's countdown for a product with one (interval > 0), from the start time
 * kept under the timer tag; the dialog shows the time left and closes when it runs out.
 */
class TimerTagCallback(private val dialog: ExitRetainmentDialog, private val product: ProductEntity) : (String) -> Unit {
    override fun invoke(timerTag: String) {
        val interval = product.external?.interval ?: return
        if (interval <= 0) return
        MyCountDownTimer(ProductDownTimeManager.getAllRemainderTime(timerTag, interval), ProductDownTimeManager.INTERVAL_TIME)
            .start(CountDownCallback(dialog))
    }
}
