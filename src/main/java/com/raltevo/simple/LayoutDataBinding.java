/*
 * Abstract data binding base that holds final references to sixteen views of one layout: an image,
 * a button, four cards, six image views, two edit fields, the root constraint layout and a title
 * text. A subclass supplies the views through the constructor, and the base ViewDataBinding
 * receives the binding component and the root view.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDataBinding extends ViewDataBinding {

    /**
     * NonNull here is only an annotation. The constructor stores whatever reference it is given
     * without checking it.
     */
    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final CardView topCard;


    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final CardView thirdCard;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final AppCompatEditText searchField;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;


    /**
     * Views arrive by position, so a caller must pass them in exactly this parameter order,
     * because several neighbouring parameters share a type and a swap would still compile. The 0
     * passed to ViewDataBinding is its local field count, so this binding registers no observed
     * fields. Each field is final and assigned once here.
     */
    public LayoutDataBinding(Object obj, View view,
                                AppCompatImageView backImage,
                                AppCompatButton submitButton,
                                CardView topCard,
                                CardView firstCard,
                                CardView secondCard,
                                CardView thirdCard,
                                ImageView leftIcon,
                                ImageView rightIcon,
                                ImageView centerIcon,
                                ImageView closeIcon,
                                ImageView menuIcon,
                                ImageView avatarImage,
                                AppCompatEditText inputField,
                                AppCompatEditText searchField,
                                ConstraintLayout rootLayout,
                                AppCompatTextView titleText
    ) {
        super(obj, view, 0);

        this.backImage = backImage;
        this.submitButton = submitButton;
        this.topCard = topCard;

        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;

        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.centerIcon = centerIcon;
        this.closeIcon = closeIcon;

        this.menuIcon = menuIcon;

        this.avatarImage = avatarImage;
        this.inputField = inputField;
        this.searchField = searchField;

        this.rootLayout = rootLayout;

        this.titleText =titleText;
    }
}
