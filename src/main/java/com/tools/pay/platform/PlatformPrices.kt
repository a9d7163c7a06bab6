package com.tools.pay.platform

import com.tools.pay.entity.Sku

// The prices of a sku as the Huawei or Honor store lists it (its thirdSku); the pay server's own
// prices where the store lists none.

fun Sku.huaweiShowPrice(): Long = thirdSku?.showPrice ?: showPrice

fun Sku.huaweiSubPrice(): Long = thirdSku?.subscribePrice ?: subscribePrice

fun Sku.huaweiTrialPrice(): Long = thirdSku?.let { if (it.isOnTrial) it.showPrice else 0L } ?: 0L

fun Sku.isHuaweiOnTrial(): Boolean = thirdSku?.isOnTrial == true

fun Sku.honorShowPrice(): Long = thirdSku?.showPrice ?: showPrice

fun Sku.honorSubPrice(): Long = thirdSku?.subscribePrice ?: subscribePrice

fun Sku.honorTrialPrice(): Long = thirdSku?.let { if (it.isOnTrial) it.showPrice else 0L } ?: 0L
