package com.raltevo.simple;

import com.base.subscribe.sp.BaseSharePrefs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Shared-preferences store named "product_count_down_time_sp"; the lazy value is forced during
 * class initialization, so instance is one object built when the class first loads.
 */
public final class ProductCountDownPrefs extends BaseSharePrefs {
    public static final Lazy LAZY_INSTANCE = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProductCountDownPrefs::new);

    public static final ProductCountDownPrefs instance = (ProductCountDownPrefs) LAZY_INSTANCE.getValue();

    @Override
    public final String getSPName() {
        return "product_count_down_time_sp";
    }
}
