package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding for the home "VIP countdown ended" layout (layout_home_vip_count_time_end),
 * built by LayoutHomeVipCountTimeEndBinding. Its users only show or hide its root.
 */
public abstract class VipTimeEndBinding extends ViewDataBinding {
    protected VipTimeEndBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
