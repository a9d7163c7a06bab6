/*
 * Holds the notice centre's views as final fields, set once by the protected constructor and never
 * reassigned. The superclass receives the root view, the binding component and no observable
 * fields.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields of the notice centre layout (activity_notice_center), built by RefreshLayoutBinding. The
 * binding component comes last, in the order RefreshLayoutBinding passes it.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final ConstraintLayout listContainer;

    @NonNull
    public final ConstraintLayout urlContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The arguments are positional and three share the ConstraintLayout type, so swapping
     * listContainer, urlContainer and rootLayout would still compile but bind the wrong views.
     */
    protected ViewBindingBase(View _root, AppCompatImageView backImage, ConstraintLayout listContainer,
            ConstraintLayout urlContainer, ConstraintLayout rootLayout, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, Object _bindingComponent) {
        // The trailing component argument moves to the first position the superclass expects; the
        // 0 means no local observable fields.
        super(_bindingComponent, _root, 0);
        this.backImage = backImage;
        this.listContainer = listContainer;
        this.urlContainer = urlContainer;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
