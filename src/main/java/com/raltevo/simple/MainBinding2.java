/*
 * Abstract data-binding base for the main screen. It holds two nested bindings, the bottom
 * navigation's containers, icons and labels, a crown icon and the root ConstraintLayout. A
 * subclass hands every view to the protected constructor. That constructor passes the binding
 * component and root up to ViewDataBinding, then stores each view unchanged in a public final
 * field.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Fields of the main screen layout (activity_main), built by HomeLayoutBinding: the guide and
 * red-packet includes and the bottom navigation.
 */
public abstract class MainBinding2 extends ViewDataBinding {
    @NonNull
    public final DialogGuideBinding dialogGuideBinding;

    @NonNull
    public final HomeRedPacketBinding redPacketBinding;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final LinearLayout documentTab;

    /**
     * Unlike the other three icons, this one has no matching tab or text field here.
     */
    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final ImageView documentIcon;

    @NonNull
    public final ImageView simultaneousIcon;

    @NonNull
    public final ImageView voiceIcon;

    @NonNull
    public final LinearLayout mainNav;

    @NonNull
    public final LinearLayout simultaneousTab;

    @NonNull
    public final LinearLayout voiceTab;

    @NonNull
    public final TextView documentText;

    @NonNull
    public final TextView simultaneousText;

    @NonNull
    public final TextView voiceText;

    @NonNull
    public final AppCompatImageView crownIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Protected, so only a subclass builds it from the views it found in the inflated layout. The
     * NonNull marks are not checked here, so the subclass must pass real views.
     */
    protected MainBinding2(Object _bindingComponent, View _root, DialogGuideBinding dialogGuideBinding,
            HomeRedPacketBinding redPacketBinding, LinearLayout bottomBar, LinearLayout documentTab,
            ImageView cameraIcon, ImageView documentIcon, ImageView simultaneousIcon, ImageView voiceIcon,
            LinearLayout mainNav, LinearLayout simultaneousTab, LinearLayout voiceTab, TextView documentText,
            TextView simultaneousText, TextView voiceText, AppCompatImageView crownIcon,
            ConstraintLayout rootLayout) {
        // Local field count 2: the two includes are observed for changes.
        super(_bindingComponent, _root, 2);
        // These are assigned only after super returns, so none of the fields are set while
        // ViewDataBinding's constructor runs.
        this.dialogGuideBinding = dialogGuideBinding;
        this.redPacketBinding = redPacketBinding;
        this.bottomBar = bottomBar;
        this.documentTab = documentTab;
        this.cameraIcon = cameraIcon;
        this.documentIcon = documentIcon;
        this.simultaneousIcon = simultaneousIcon;
        this.voiceIcon = voiceIcon;
        this.mainNav = mainNav;
        this.simultaneousTab = simultaneousTab;
        this.voiceTab = voiceTab;
        this.documentText = documentText;
        this.simultaneousText = simultaneousText;
        this.voiceText = voiceText;
        this.crownIcon = crownIcon;
        this.rootLayout = rootLayout;
    }
}
