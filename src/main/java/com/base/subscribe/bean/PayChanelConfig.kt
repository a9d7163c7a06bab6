package com.base.subscribe.bean

/**
 * The pay channels a page offers (0 WeChat Pay, 1 Alipay, 5 Huawei).
 */
class PayChanelConfig(val supportPayChanelList: List<Int>)
