package com.raltevo.simple;

/**
 * Shared stateless Supplier2 instance whose get returns null on every call.
 */
public final class NullSupplier implements Supplier2 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object get() {
        // 读取 ConstantsHolder 的静态字段，结果不使用
        int ignored = ConstantsHolder.DEFAULT_VALUE;
        return null;
    }
}
