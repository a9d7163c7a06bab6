/*
 * Turns the payment SDK's Sku list into ProductEntity objects for pages. Each sku's external JSON
 * is parsed into SkuExternal and filtered by pay channel and by the single or show flag, and
 * Huawei or Honor prices are rewritten on the Sku itself. findFirstTargetSku returns one entity
 * whose tag equals the requested page, preferring defaultSelected skus. mergeSkuList groups skus
 * that share a tag into one entity that holds several pay channels, starts their countdowns, drops
 * expired ones and records products into ProductDownTimeManager. A separate concurrent map caches
 * raw Sku lists per page.
 */
package com.base.subscribe.manager

import android.text.TextUtils

import androidx.annotation.Keep

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.Sku
import com.tools.pay.platform.honorShowPrice
import com.tools.pay.platform.honorSubPrice
import com.tools.pay.platform.honorTrialPrice
import com.tools.pay.platform.huaweiShowPrice
import com.tools.pay.platform.huaweiSubPrice
import com.tools.pay.platform.huaweiTrialPrice
import com.tools.pay.platform.isHuaweiOnTrial
import com.raltevo.simple.EventLogger

import java.util.concurrent.ConcurrentHashMap

@Keep
object SkuDataHolder {

    /**
     * 按页面缓存的商品列表
     */
    private val mPageDataMap = ConcurrentHashMap<String, List<Sku>>()

    /**
     * When true, formatExternal turns a null or blank external string into "{}", so such skus are
     * still parsed and filtered instead of being skipped.
     */
    private var mAllowExternalEmpty = false

    /**
     * Returns null unless the sku parses, passes isSkuEnable and has a getSkuTag value equal to
     * targetSubPage. The resulting entity starts with only this sku, under its own pay channel.
     */
    internal fun createNewSkuDetail(
        isSingle: Boolean, targetSubPage: String, sku: Sku, payChanelConfig: PayChanelConfig?
    ): ProductEntity? {
        var targetEntity: ProductEntity? = null
        val external = sku.external.formatExternal()
        if (!TextUtils.isEmpty(external)) {
            val obj: SkuExternal? = Gson().fromJson<SkuExternal>(external, TypeToken.get(SkuExternal::class.java).type)
            obj?.let {
                val isTargetSku = isSkuEnable(isSingle, obj, sku, payChanelConfig?.supportPayChanelList)
                EventLogger.info(
                    TAG, "${sku.name} , payChannel = ${sku.payChannel} , interval = ${obj.interval} " +
                            ", 是否为目标商品 = $isTargetSku"
                )
                if (isTargetSku) {
                    // These rewrites change the caller's Sku before the tag is compared, so a sku
                    // that passes isSkuEnable keeps the platform prices even when its tag does not
                    // match.
                    trySetHuaWeiSkuInfo(sku)
                    // 是否需要判断需要为荣耀设置价格
                    trySetHonorSkuInfo(sku)
                    PaySdkManager.getSkuTag(sku) { data ->
                        // 商品 tag 与目标页面一致才匹配成功
                        EventLogger.debug(TAG, "\"${sku.name}\"" + " targetSubPage = $targetSubPage , skuTag = $data")
                        if (targetSubPage == data) {
                            val productEntity = ProductEntity().apply {
                                this.sku = sku
                                this.external = obj
                                putPaySku(sku.payChannel, sku)
                            }
                            targetEntity = productEntity
                            EventLogger.debug(TAG, "\"${sku.name}\" 匹配成功")
                        }
                    }
                }
            }
        }
        return targetEntity
    }

    /**
     * With a channel list, a sku passes only if its channel is in the list and the flag allows it.
     * For example, list [0, 2] with channel 1 gives false, even though 1 is a default channel.
     * with yields null only for a null list, and that null leads into the run block, which accepts
     * only channels 0 and 1. isSingle chooses isEnableSingleSku; otherwise isShowEnable decides.
     */
    private fun isSkuEnable(
        isSingle: Boolean, ext: SkuExternal, sku: Sku, payChanelList: List<Int>?
    ): Boolean {
        with(payChanelList) {
            if (this != null) {
                return if (this.contains(sku.payChannel)) {
                    if (isSingle) ext.isEnableSingleSku else ext.isShowEnable
                } else {
                    EventLogger.debug(TAG, "当前商品 ${sku.name} 不支持支付，PayChanel => ${sku.payChannel}")
                    false
                }
            }
            // Reached only when payChanelList is null, because the non-null branch always returns.
            null
        } ?: run {
            EventLogger.debug(TAG, "使用默认支持的支付方式：微信+支付宝")
            if (sku.payChannel == 0 || sku.payChannel == 1) {
                return if (isSingle) ext.isEnableSingleSku else ext.isShowEnable
            } else {
                EventLogger.debug(TAG, "当前商品 ${sku.name} 不支持支付，PayChanel => ${sku.payChannel}")
                return false
            }
        }
    }

    private fun trySetHonorSkuInfo(sku: Sku?) {
        sku ?: return
        // Needs both SDK-level Honor support and an Honor channel on this sku; otherwise the sku
        // is left unchanged.
        val isHonorSku = PaySdkManager.isSupportHonorPay && PaySdkManager.isHonorSku(sku.payChannel)
        EventLogger.debug(TAG, "trySetHonorSkuInfo() 荣耀，isHonorSku => $isHonorSku")
        if (isHonorSku) {
            EventLogger.debug(TAG, "荣耀，旧的 sku => $sku")
            sku.price = sku.honorShowPrice()

            val isSubSku = sku.skuType == 2
            EventLogger.debug(TAG, "荣耀，是否为订阅商品，isSubSku => $isSubSku")
            // Only skuType 2 is treated as a subscription; every other type has subscribePrice
            // cleared to 0.
            sku.subscribePrice = if (isSubSku) sku.honorSubPrice() else 0L

            // 优先匹配 trialPrice 需要，如果没有 trialPrice，则按正常 showPrice 显示
            sku.showPrice = if (sku.isOnTrial || sku.honorTrialPrice() != 0L) {
                // 试用商品，或者设置了 trialPrice 的商品
                EventLogger.debug(TAG, "荣耀，当前商品为试用商品 , 价格 => ${sku.honorTrialPrice()}")
                // A nonzero Honor trial price alone is enough to take this branch, even if
                // isOnTrial is false.
                sku.honorTrialPrice()
            } else {
                sku.honorShowPrice()
            }
            EventLogger.debug(TAG, "荣耀，设置过的 sku => $sku")
        }
    }

    private fun trySetHuaWeiSkuInfo(sku: Sku?) {
        sku ?: return
        // Same rewrite as the Honor case, except that the trial branch here depends on
        // isHuaweiOnTrial instead of a nonzero trial price.
        val isHwSKu = PaySdkManager.isSupportHuaweiPay() && PaySdkManager.isHuaWeiSku(sku.payChannel)
        EventLogger.debug(TAG, "trySetHuaWeiSkuInfo() 华为，isHwSku => $isHwSKu")
        if (isHwSKu) {
            EventLogger.debug(TAG, "华为，旧的 sku => $sku")
            sku.price = sku.huaweiShowPrice()

            val isSubSku = sku.skuType == 2
            EventLogger.debug(TAG, "华为，是否为订阅商品，isSubSku => $isSubSku")
            sku.subscribePrice = if (isSubSku) sku.huaweiSubPrice() else 0L

            // 优先匹配 trialPrice 需要，如果没有 trialPrice，则按正常 showPrice 显示
            sku.showPrice = if (sku.isOnTrial || sku.isHuaweiOnTrial()) {
                // 试用商品
                EventLogger.debug(TAG, "华为，当前商品为试用商品 , 价格 => ${sku.huaweiTrialPrice()}")
                sku.huaweiTrialPrice()
            } else {
                sku.huaweiShowPrice()
            }
            EventLogger.debug(TAG, "华为，设置过的 sku => $sku")
        }
    }

    /**
     * 查找首页要展示的商品
     */
    fun findSingleSku(
        page: String, paySdkSkuList: List<Sku>?, payChanelConfig: PayChanelConfig? = null
    ): ProductEntity? {
        // Only the single lookup passes true, so it is judged by isEnableSingleSku while the other
        // finders use isShowEnable.
        return findFirstTargetSku(true, page, paySdkSkuList, payChanelConfig)
    }

    /**
     * 查找支付取消弹窗要展示的商品
     */
    fun findUnPayDialogSku(
        page: String, paySdkSkuList: List<Sku>?, payChanelConfig: PayChanelConfig? = null
    ): ProductEntity? {
        // findExitDialogSku and findDiscountSku make exactly this same call; the three finders
        // differ only in name.
        return findFirstTargetSku(false, page, paySdkSkuList, payChanelConfig)
    }

    /**
     * 查找退出弹窗要展示的商品
     */
    fun findExitDialogSku(
        page: String, paySdkSkuList: List<Sku>?, payChanelConfig: PayChanelConfig? = null
    ): ProductEntity? {
        return findFirstTargetSku(false, page, paySdkSkuList, payChanelConfig)
    }

    /**
     * 查找当前页面折扣弹窗要展示的商品
     */
    fun findDiscountSku(
        page: String, paySdkSkuList: List<Sku>?, payChanelConfig: PayChanelConfig? = null
    ): ProductEntity? {
        return findFirstTargetSku(false, page, paySdkSkuList, payChanelConfig)
    }

    /**
     * Uses two passes. Because createNewSkuDetail only returns an entity whose tag equals
     * targetSubPage, the map ends up with at most that one key. The first pass checks
     * defaultSelected skus, and each one that matches replaces targetEntity, so the last matching
     * default wins. The second pass covers every sku again: a sku whose tag is already in the map
     * adds its channel to that entity, including the default sku itself. Any other sku can become
     * the target only if none exists yet. For example, with default A (channel 0) and B (channel
     * 1) both tagged with the page, the result is A's entity holding channels 0 and 1.
     */
    fun findFirstTargetSku(
        isSingle: Boolean = false, targetSubPage: String, paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null
    ): ProductEntity? {
        EventLogger.info(TAG, "本次要查找的目标商品类型 subType = $targetSubPage")
        var targetEntity: ProductEntity? = null
        val skuDataMap = ConcurrentHashMap<String, ProductEntity>()
        // 记录 key 为 defaultSelected 的商品信息
        paySdkSkuList?.forEach { sku ->
            if (sku.defaultSelected) {
                PaySdkManager.getSkuTag(sku) { data ->
                    val newProductEntity = createNewSkuDetail(isSingle, targetSubPage, sku, payChanelConfig)
                    EventLogger.debug(TAG, "本次被默认选择的商品 = \"${sku.name}\" , data = $data ," +
                            " 是否为目标商品 = ${newProductEntity != null}")
                    if (newProductEntity != null) {
                        targetEntity = newProductEntity
                        skuDataMap[data] = newProductEntity
                    }
                }
            }
        }
        // 再合并其余商品的支付渠道
        paySdkSkuList?.forEach { sku ->
            PaySdkManager.getSkuTag(sku) { data ->
                if (skuDataMap.containsKey(data)) {
                    val entity = skuDataMap[data]
                    EventLogger.debug(TAG, "存在 defaultSelected 相同的商品" +
                            "，最优先选择 defaultSelected 商品的 PayChanel = ${entity?.sku?.payChannel}")
                    entity?.putPaySku(sku.payChannel, sku)
                } else {
                    val newProductEntity = createNewSkuDetail(isSingle, targetSubPage, sku, payChanelConfig)
                    if (newProductEntity != null) {
                        // A later match is still stored in the map, but it never replaces a target
                        // already found.
                        if (targetEntity == null) {
                            targetEntity = newProductEntity
                        }
                        EventLogger.debug(TAG, "targetEntity = ${targetEntity.toString()}")
                        skuDataMap[data] = newProductEntity
                    }
                }
            }
        }
        return targetEntity
    }

    /**
     * 合并各支付渠道的同一商品，返回页面要展示的商品列表
     */
    @Keep
    fun mergeSkuList(
        pageType: String, isSingle: Boolean, paySdkSkuList: List<Sku>?,
        payChanelConfig: PayChanelConfig? = null, isRemoveCountDownProduct: Boolean = true
    ): List<ProductEntity> {
        // Entities are keyed by the sku tag, falling back to name+price+skuType. The first
        // accepted sku for a key creates the entity, and later skus with that key only add a pay
        // channel. The returned list keeps the order in which entities were created and holds only
        // entities whose countdown allows them to be shown.
        EventLogger.info(TAG, "本次要合并的商品页面类型 pageType = $pageType")
        // 当前页面所有要展示的商品
        val targetSkuList = ArrayList<ProductEntity>()
        if (paySdkSkuList != null) {
            // key 为商品特征值
            val skuDataMap = ConcurrentHashMap<String, ProductEntity>()
            // Becomes true for the first entity flagged default. Every later defaultSelected sku
            // then has its flag cleared, so at most one entity is marked default per call.
            var hasDefault = false
            paySdkSkuList.forEach { sku ->
                val external = sku.external.formatExternal()
                if (!TextUtils.isEmpty(external)) {
                    val obj: SkuExternal? = Gson().fromJson<SkuExternal>(external, TypeToken.get(SkuExternal::class.java).type)
                    if (obj != null) {
                        val isSku = if (isSingle) {
                            isSkuEnable(true, obj, sku, payChanelConfig?.supportPayChanelList)
                        } else {
                            isSkuEnable(false, obj, sku, payChanelConfig?.supportPayChanelList)
                        }
                        EventLogger.info(
                            TAG, "${sku.name} , payChannel = ${sku.payChannel} , interval = ${obj.interval} " +
                                    ", 是否为目标商品 = $isSku"
                        )
                        if (isSku) {
                            trySetHuaWeiSkuInfo(sku)
                            // 是否需要判断需要为荣耀设置价格
                            trySetHonorSkuInfo(sku)
                            // 商品特征值，用于合并多个支付渠道的同一商品
                            var skuTag = sku.name + sku.price + sku.skuType
                            PaySdkManager.getSkuTag(sku) { skuTag = it }
                            EventLogger.info(TAG, "当前sku的特征值 = $skuTag")
                            // 已存在相同特征值的商品，则合并支付渠道
                            if (skuDataMap.containsKey(skuTag)) {
                                val entity = skuDataMap[skuTag]
                                // hasDefault is set when an entity is first marked default. Once it is set,
                                // a merged sku has its own defaultSelected cleared on the input
                                // Sku.
                                if (hasDefault) {
                                    // 存在Default的商品，其他的就不要再选择
                                    sku.defaultSelected = false
                                } else {
                                    // A merged sku carrying defaultSelected can mark an existing
                                    // entity as default, as long as no default has been chosen
                                    // yet.
                                    if (sku.defaultSelected && entity != null) {
                                        hasDefault = true
                                        entity.isDefaultSelected = true
                                    }
                                }
                                entity?.putPaySku(sku.payChannel, sku)
                            } else {
                                val productEntity = ProductEntity().apply {
                                    this.sku = sku
                                    this.external = obj
                                    putPaySku(sku.payChannel, sku)
                                }
                                val isNotTimerSku = obj.isNotTimerSku
                                PaySdkManager.getTimerTag(sku, pageType) { timerTag ->
                                    // 首次展示时记录倒计时开始时间
                                    ProductDownTimeManager.saveStartTime(timerTag, System.currentTimeMillis())
                                    // 非倒计时商品一直展示，倒计时商品在倒计时结束后按需移除
                                    val isShow = isNotTimerSku || !isRemoveCountDownProduct ||
                                            !ProductDownTimeManager.isTimeEnd(timerTag, obj.interval)
                                    // Non-timer skus are always shown. Passing
                                    // isRemoveCountDownProduct as false also keeps expired ones.
                                    // Otherwise an entity is shown until interval hours after its
                                    // first display: because saveStartTime runs just before, a
                                    // product with a positive interval is always shown the first
                                    // time, and for example one first seen 30 h ago with interval
                                    // 24 is dropped.
                                    if (isShow) {
                                        // Only shown entities enter the map. A later sku with the
                                        // same tag as a hidden product therefore builds a new
                                        // entity and is checked again.
                                        skuDataMap[skuTag] = productEntity
                                        if (sku.defaultSelected) {
                                            if (hasDefault) {
                                                // 存在Default的商品，其他的就不要再选择
                                                sku.defaultSelected = false
                                            } else {
                                                hasDefault = true
                                                productEntity.isDefaultSelected = true
                                            }
                                        }
                                        targetSkuList.add(productEntity)
                                    }
                                    // This is set whether or not the entity is shown, so it ends
                                    // up as the last new entity processed. mMultipleProduct is
                                    // never cleared here, so it keeps the first entity across
                                    // calls.
                                    ProductDownTimeManager.mSingleProduct = productEntity
                                    // 仅保留第一个为 mMultipleProduct
                                    if (ProductDownTimeManager.mMultipleProduct == null) {
                                        ProductDownTimeManager.mMultipleProduct = productEntity
                                    }
                                }
                            }
                        }
                    } else {
                        EventLogger.info(TAG, "${sku.name} 的 external 信息不对")
                    }
                } else {
                    EventLogger.info(TAG, "${sku.name} 的 external 信息为 null")
                }
            }
        }

        EventLogger.info(TAG, "最终查询的结果数 targetSkuList.size = ${targetSkuList.size}")
        return targetSkuList
    }

    fun getMultiProductList(page: String) = mPageDataMap[page]

    /**
     * An empty page or a null list is ignored; otherwise any earlier list for the page is
     * replaced.
     */
    fun saveLocalDataList(page: String, list: List<Sku>?) {
        if (page.isNotEmpty()) {
            list?.let { mPageDataMap.put(page, it) }
        }
    }

    /**
     * 判断本地缓存中是否有该页面对应的商品数据
     */
    fun isLocalMultiHadData(page: String) = getMultiProductList(page)?.let { it.isNotEmpty() } ?: false

    fun clear(page: String) {
        mPageDataMap.remove(page)
    }

    fun clearAll() {
        mPageDataMap.clear()
    }

    /**
     * Without the flag the string is returned unchanged. Callers skip null or empty strings, while
     * a blank but non-empty string still goes to Gson.
     */
    private fun String?.formatExternal(): String? {
        return if(mAllowExternalEmpty && (this == null || this.isBlank())) "{}" else this
    }

    internal fun setAllowExternalEmpty(allow: Boolean) {
        mAllowExternalEmpty = allow
    }

    fun isThirdSkuNull(sku: Sku): Boolean {
        // 支付渠道为 5 或 7 的商品且没有 thirdSku
        val isThirdSku = sku.let { it.payChannel == 5 || it.payChannel == 7 }
        // Only channels 5 and 7 can give true; skus on any other channel return false whatever
        // their thirdSku is.
        return isThirdSku && sku.thirdSku == null
    }

    private const val TAG = "SkuDataHolder"

}
