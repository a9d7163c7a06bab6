/*
 * Holds a shared, replaceable default pay channel config built from the mutable list 0, 1.
 */
package com.raltevo.simple;

import com.base.subscribe.bean.PayChanelConfig;

import kotlin.collections.CollectionsKt;

public abstract class PayConfigs {

    public static PayChanelConfig defaultPayConfig = new PayChanelConfig(CollectionsKt.mutableListOf(
            0,
            1
    ));
}
