/*
 * Holds typed references to the views of one inflated layout so callers reach them as fields
 * instead of looking them up by id. A concrete subclass inflates the layout and hands every view
 * to the protected constructor, which stores each one once in a final field, and the references do
 * not change afterwards. The class declares no binding variables, so it carries views only.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields of the language dialog layout (dialog_language_layout), built by DialogLanguageLayoutBinding.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final AppCompatTextView confirmButton;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView searchButton;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final RecyclerView recyclerView;

    protected SearchBarBinding(Object _bindingComponent, View _root, AppCompatEditText searchInput, ConstraintLayout contentContainer, ConstraintLayout searchBar, AppCompatTextView confirmButton, AppCompatImageView clearIcon, AppCompatImageView closeIcon, AppCompatImageView searchButton, AppCompatImageView backIcon, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView cancelText, RecyclerView recyclerView) {
        // Zero tells ViewDataBinding that this layout tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.searchInput = searchInput;
        this.contentContainer = contentContainer;
        this.searchBar = searchBar;
        this.confirmButton = confirmButton;
        this.clearIcon = clearIcon;
        this.closeIcon = closeIcon;
        this.searchButton = searchButton;
        this.backIcon = backIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.cancelText = cancelText;
        this.recyclerView = recyclerView;
    }
}
