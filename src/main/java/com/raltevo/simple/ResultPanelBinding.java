/*
 * Abstract base for the data binding of a screen that combines a text input, a result list, source
 * and output text views, playback, copy, save, share, swap and mic buttons, several Lottie
 * animations and two nested binding objects. A subclass must look up every view and pass it to the
 * constructor, which only stores it. Nothing here reads, shows or hides a view; all view work
 * happens in code that holds this binding.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ResultPanelBinding extends ViewDataBinding {
    /**
     * Held as a VipTimeEndBinding object, unlike the plain widget fields around it, so its views
     * are reached through that object.
     */
    @NonNull
    public final VipTimeEndBinding header;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView hintText;
    /**
     * Typed VipTimingBinding and assigned last in the constructor because it is the final
     * constructor parameter.
     */
    @NonNull
    public final VipTimingBinding viewModel;
    @NonNull
    public final CardView cardView;
    /**
     * The only AppCompatEditText here, so it is the one field whose text the user can type into.
     */
    @NonNull
    public final AppCompatEditText inputEditText;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout bottomBar;
    /**
     * The constructor sets no adapter or layout manager on it; whoever owns this binding must
     * attach both before items can show.
     */
    @NonNull
    public final RecyclerView resultRecycler;
    @NonNull
    public final AppCompatTextView originalText;
    @NonNull
    public final AppCompatTextView translatedText;
    @NonNull
    public final View separatorView;
    /**
     * Like the other LottieAnimationView fields, it is only stored here; starting, stopping and
     * hiding the animation is left to the caller.
     */
    @NonNull
    public final LottieAnimationView loadingView;
    @NonNull
    public final LottieAnimationView doneAnimation;
    @NonNull
    public final AppCompatTextView pronunciationText;
    @NonNull
    public final AppCompatImageView soundButton;
    @NonNull
    public final ConstraintLayout toolsLayout;
    @NonNull
    public final AppCompatImageView copyButton;
    @NonNull
    public final AppCompatImageView saveButton;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final LottieAnimationView listeningAnimation;
    @NonNull
    public final LottieAnimationView speakingAnimation;
    @NonNull
    public final ConstraintLayout emptyStateLayout;
    @NonNull
    public final LottieAnimationView cameraAnimation;
    @NonNull
    public final AppCompatTextView wordCountText;
    @NonNull
    public final AppCompatTextView languageText;
    @NonNull
    public final AppCompatTextView swapText;
    @NonNull
    public final AppCompatImageView swapButton;
    @NonNull
    public final AppCompatImageView micButton;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * A ConstraintLayout Group, so changing its visibility changes every view it references in the
     * layout at once.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final AppCompatTextView tipText;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final AppCompatTextView retryText;
    /**
     * Two separate NestedScrollViews are kept; secondScrollView is passed right after this one and
     * before viewModel.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final NestedScrollView secondScrollView;

    public ResultPanelBinding(Object bindingComponent, View root, VipTimeEndBinding header,
                              AppCompatImageView closeButton, ConstraintLayout contentLayout,
                              AppCompatTextView titleText, AppCompatTextView hintText, CardView cardView,
                              AppCompatEditText inputEditText, FrameLayout frameContainer,
                              ConstraintLayout bottomBar, RecyclerView resultRecycler,
                              AppCompatTextView originalText, AppCompatTextView translatedText,
                              View separatorView, LottieAnimationView loadingView,
                              LottieAnimationView doneAnimation, AppCompatTextView pronunciationText,
                              AppCompatImageView soundButton, ConstraintLayout toolsLayout,
                              AppCompatImageView copyButton, AppCompatImageView saveButton,
                              AppCompatImageView shareButton, LottieAnimationView listeningAnimation,
                              LottieAnimationView speakingAnimation, AppCompatTextView wordCountText,
                              AppCompatTextView languageText, AppCompatTextView swapText,
                              AppCompatImageView swapButton, AppCompatImageView micButton,
                              LottieAnimationView cameraAnimation, View bottomDivider,
                              ConstraintLayout footerLayout, LinearLayout tabLayout, Group contentGroup,
                              AppCompatTextView tipText, AppCompatTextView errorText,
                              AppCompatTextView retryText, ConstraintLayout emptyStateLayout,
                              NestedScrollView scrollView, NestedScrollView secondScrollView,
                              VipTimingBinding viewModel) {
        // The 2 tells ViewDataBinding to reserve two slots for observable local fields, which a
        // subclass registers and handles in onFieldChange.
        super(bindingComponent, root, 2);
        this.header = header;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.cardView = cardView;
        this.inputEditText = inputEditText;
        this.frameContainer = frameContainer;
        this.bottomBar = bottomBar;
        this.resultRecycler = resultRecycler;
        this.originalText = originalText;
        this.translatedText = translatedText;
        this.separatorView = separatorView;
        this.loadingView = loadingView;
        this.doneAnimation = doneAnimation;
        this.pronunciationText = pronunciationText;
        this.soundButton = soundButton;
        this.toolsLayout = toolsLayout;
        this.copyButton = copyButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.listeningAnimation = listeningAnimation;
        this.speakingAnimation = speakingAnimation;
        this.wordCountText = wordCountText;
        this.languageText = languageText;
        this.swapText = swapText;
        this.swapButton = swapButton;
        this.micButton = micButton;
        this.cameraAnimation = cameraAnimation;
        this.bottomDivider = bottomDivider;
        this.footerLayout = footerLayout;
        this.tabLayout = tabLayout;
        this.contentGroup = contentGroup;
        this.tipText = tipText;
        this.errorText = errorText;
        this.retryText = retryText;
        this.emptyStateLayout = emptyStateLayout;
        this.scrollView = scrollView;
        this.secondScrollView = secondScrollView;
        this.viewModel = viewModel;
    }
}
