/*
 * Abstract base for the login screen bindings: a subclass finds the views and passes them to the
 * constructor, which keeps them in final fields. The last argument 0 tells ViewDataBinding there
 * are no observed fields to track. The base itself does no lookup and binds no data, leaving the
 * dirty-flag methods to the subclass.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Fields of the WeChat login layout (activity_wx_login), built by ToolbarLayoutBinding.
 */
public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView logoView;

    @NonNull
    public final AppCompatTextView agreementText;

    @NonNull
    public final FrameLayout loginButton;

    protected LoginBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView backButton, AppCompatImageView logoView, AppCompatTextView agreementText, FrameLayout loginButton) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.logoView = logoView;
        this.agreementText = agreementText;
        this.loginButton = loginButton;
    }
}
