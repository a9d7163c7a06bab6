/*
 * Holds the views of the webpage translation screen as public final fields that callers read
 * directly, for example urlInput for the address and webContainer around the page. A concrete
 * subclass finds the views and hands them to the protected constructor, which sets each field
 * once. The zero passed to ViewDataBinding means no observable fields are tracked, so data changes
 * never reach this binding on their own.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields of the webpage translation layout (activity_webpage_trans), built by EditBinding.
 */
public abstract class EditBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final ConstraintLayout contentPanel;

    @NonNull
    public final ConstraintLayout leftView;

    @NonNull
    public final ConstraintLayout rightView;

    @NonNull
    public final AppCompatEditText urlInput;

    @NonNull
    public final LinearLayout popupView;

    @NonNull
    public final AppCompatImageView bannerToggle;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatImageView hideButton;

    @NonNull
    public final AppCompatImageView transButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView langFromList;

    @NonNull
    public final RecyclerView langToList;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView backText;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView forwardText;

    @NonNull
    public final AppCompatTextView langFromText;

    @NonNull
    public final AppCompatTextView langToText;

    @NonNull
    public final AppCompatTextView launchText;

    @NonNull
    public final View hintView;

    @NonNull
    public final FrameLayout webContainer;

    /**
     * Arguments are matched by position only: contentPanel, leftView, rightView and rootLayout
     * share a type, as do the five image views and the six text views, so swapping two of them
     * still compiles but puts the wrong view in the field.
     */
    protected EditBindingBase(Object _bindingComponent, View _root, AppCompatImageView closeButton, ConstraintLayout contentPanel, ConstraintLayout leftView, ConstraintLayout rightView, AppCompatEditText urlInput, LinearLayout popupView, AppCompatImageView bannerToggle, AppCompatImageView clearButton, AppCompatImageView hideButton, AppCompatImageView transButton, ProgressBar progressBar, RecyclerView langFromList, RecyclerView langToList, ConstraintLayout rootLayout, AppCompatTextView backText, AppCompatTextView cancelText, AppCompatTextView forwardText, AppCompatTextView langFromText, AppCompatTextView langToText, AppCompatTextView launchText, View hintView, FrameLayout webContainer) {
        // The @NonNull marks are not checked at runtime, so a null passed here is stored as is and
        // fails only when the field is used.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.contentPanel = contentPanel;
        this.leftView = leftView;
        this.rightView = rightView;
        this.urlInput = urlInput;
        this.popupView = popupView;
        this.bannerToggle = bannerToggle;
        this.clearButton = clearButton;
        this.hideButton = hideButton;
        this.transButton = transButton;
        this.progressBar = progressBar;
        this.langFromList = langFromList;
        this.langToList = langToList;
        this.rootLayout = rootLayout;
        this.backText = backText;
        this.cancelText = cancelText;
        this.forwardText = forwardText;
        this.langFromText = langFromText;
        this.langToText = langToText;
        this.launchText = launchText;
        this.hintView = hintView;
        this.webContainer = webContainer;
    }
}
