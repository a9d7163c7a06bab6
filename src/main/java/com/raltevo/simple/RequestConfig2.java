/*
 * Mutable holder of request settings with no logic. classes starts as null and enabled starts as
 * true. The other strings are null and the flags are false until set.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

import java.util.List;

public final class RequestConfig2 {
    @Nullable
    public List<Class<?>> classes = null;
    public boolean enabled = true;
    public String path;
    public IdProvider target;
    public PromotionCallback type;
    public String name;
    public String tag;
    public String detail;
    public String label;
    public String extra;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
}
