/*
 * Turns payment SKUs into SkuDetail objects for a subscription page, using JSON in each SKU's
 * external field. buildSkuDetail parses that JSON and picks the switch the page uses. Only for a
 * shown SKU with a positive price does it pass a yen price string to SkuNameFormatter, whose
 * SkuLambda callback may set the detail through a shared Ref. collectSkuDetails walks the list
 * twice, first the default-selected SKUs and then all of them, keying details by the string each
 * callback receives; the first key creates the single detail, and later SKUs under it become extra
 * pay channels.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.google.gson.Gson
import com.tools.pay.entity.Sku
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.bean.sub.SkuDetailExternal
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

object SkuRegistry {
    @JvmField
    val skuCache = ArrayList<Sku>()

    @JvmStatic
    fun buildSkuDetail(subPage: String, sku: Sku): SkuDetail? {
        // SkuLambda gets this ref so it can set the detail from inside the callback; if it never
        // does, the method returns null.
        val skuDetail: Ref.ObjectRef<SkuDetail?> = Ref.ObjectRef()
        // A null or empty external field returns null, and malformed JSON makes Gson throw out of
        // this method.
        if (!TextUtils.isEmpty(sku.getExternal()))
        {
            val detailExternal = Gson().fromJson(sku.getExternal(), SkuDetailExternal::class.java)
            if (detailExternal != null)
            {
                    // page4 uses its single-SKU switch, page1 to page3 the general show switch, any other page shows nothing
                    val showEnable = if (subPage == "page4") {
                        detailExternal.isEnableSingleSku(subPage)
                    } else if (subPage == "page2" || subPage == "page1" || subPage == "page3") {
                        detailExternal.isShowEnable()
                    } else {
                        false
                    }
                    when{
                        showEnable ->{
                            val formatter = SkuNameFormatter(sku, SkuLambda(sku, detailExternal, subPage, skuDetail))
                            // A price of zero or less never calls the formatter, so no detail is
                            // built.
                            if (sku.getPrice() > 0L) {
                                formatter.invoke("¥" + LoginCallbackHelper.formatCents(sku.getPrice().toString()))
                            }
                        }
                    }
            }
        }
        return skuDetail.element
    }

    @JvmStatic
    fun collectSkuDetails(subPage: String, skuList: List<Sku>?): SkuDetail? {
        var result: SkuDetail? = null
        when{
            subPage != "page1" ->{
                // ConcurrentHashMap rejects null values, which is why a null detail is never
                // stored below; for page1 none of this runs and null is returned.
                val skuDetailMap: ConcurrentHashMap<String, SkuDetail> = ConcurrentHashMap()
                if (skuList != null)
                {
                    val iterator2: Iterator<Sku> = skuList.iterator()
                    while (iterator2.hasNext()) {
                        val sku2: Sku = iterator2.next()
                        if (sku2.getDefaultSelected()) {
                            val p1: (String) -> Unit = {skuName: String ->
                                when{
                                    skuDetailMap.containsKey(skuName) ->{
                                        val skuDetail2: SkuDetail? = skuDetailMap.get(skuName)
                                        // In this pass a matching key adds the SKU under its
                                        // channel with no check for a channel already stored.
                                        skuDetail2?.putPaySku(sku2.getPayChannel(),sku2)
                                    }
                                    // Only an empty map builds a detail, so the map holds at most
                                    // one key and any SKU with a different key is dropped.
                                    skuDetailMap.isEmpty() ->{
                                        val skuDetail = buildSkuDetail(subPage, sku2)
                                        result = skuDetail
                                        if (skuDetail != null) {
                                            skuDetailMap.set(skuName, skuDetail)
                                        }
                                    }
                                }
                            }
                            val formatter2 = SkuNameFormatter(sku2, p1)
                            if (sku2.getPrice() > 0L) {
                                formatter2.invoke("¥" + LoginCallbackHelper.formatCents("" + sku2.getPrice()))
                            }
                        }
                    }
                }
                if(skuList != null)
                {
                    val iterator: Iterator<Sku> = skuList.iterator()
                    while (iterator.hasNext()) {
                        val sku: Sku = iterator.next()
                        // Example: A is default with key X, B has key X on another channel, and C
                        // has key Y. Pass one builds the detail from A. Here A is skipped if its
                        // channel equals the detail's sku channel, B is added as a pay SKU, and C
                        // is ignored.
                        val p1:(String) -> Unit = {
                            skuName: String ->
                            when{
                                skuDetailMap.containsKey(skuName) ->{
                                    val skuDetail: SkuDetail? = skuDetailMap.get(skuName)
                                    val existingSku:Sku? = skuDetail?.sku
                                    when{
                                        skuDetail == null || existingSku == null ||  sku.payChannel != existingSku.payChannel->{
                                            skuDetail?.putPaySku(sku.getPayChannel(),sku)
                                        }
                                    }
                                }
                                skuDetailMap.isEmpty() -> {
                                    val skuDetail = buildSkuDetail(subPage, sku)
                                    // result changes only while the map is empty, so it ends as
                                    // the one stored detail, or null.
                                    result = skuDetail
                                    if (skuDetail != null) {
                                        skuDetailMap.set(skuName, skuDetail)
                                    }
                                }
                            }
                        }
                        val formatter = SkuNameFormatter(sku, p1)
                        if (sku.getPrice() > 0L) {
                            formatter.invoke("¥" + LoginCallbackHelper.formatCents("" + sku.getPrice()))
                        }
                    }
                }

            }
        }
        return result
    }

}
