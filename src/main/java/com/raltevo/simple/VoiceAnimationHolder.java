/*
 * Holds the simultaneous-interpretation screen's widgets as public final references. A subclass
 * must call the protected constructor, which stores each view once, so screen code reaches widgets
 * without looking them up by id. No field is reassigned after construction.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Fields of the simultaneous-interpretation layout (fragment_simultaneous_translation_layout), built by SimEditBinding; header is the included layout_sim_edit_bottom.
 */
public abstract class VoiceAnimationHolder extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backView;

    @NonNull
    public final AppCompatTextView clearBtn;

    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides every view it references
     * at once, as groupVoice does for its own views.
     */
    @NonNull
    public final Group groupIdle;

    /**
     * A nested binding rather than a view; the included layout's widgets are reached through its
     * own fields.
     */
    @NonNull
    public final ListItemBinding header;

    @NonNull
    public final AppCompatImageView speakBtn;

    @NonNull
    public final LottieAnimationView voiceAnim;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Group groupVoice;

    @NonNull
    public final AppCompatTextView dstLangView;

    @NonNull
    public final AppCompatTextView hintView;

    @NonNull
    public final AppCompatTextView sourceText;

    @NonNull
    public final AppCompatTextView srcLangView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView targetText;

    @NonNull
    public final View emptyView;

    /**
     * Every argument is stored unchanged. The third value given to the superclass, 1, is the
     * binding's count of observed local fields.
     */
    protected VoiceAnimationHolder(Object _bindingComponent, View _root, AppCompatImageView backView, AppCompatTextView clearBtn, Group groupIdle, ListItemBinding header, AppCompatImageView speakBtn, LottieAnimationView voiceAnim, RecyclerView recyclerView, Group groupVoice, AppCompatTextView dstLangView, AppCompatTextView hintView, AppCompatTextView sourceText, AppCompatTextView srcLangView, ConstraintLayout rootView, AppCompatTextView targetText, View emptyView) {
        super(_bindingComponent, _root, 1);
        this.backView = backView;
        this.clearBtn = clearBtn;
        this.groupIdle = groupIdle;
        this.header = header;
        this.speakBtn = speakBtn;
        this.voiceAnim = voiceAnim;
        this.recyclerView = recyclerView;
        this.groupVoice = groupVoice;
        this.dstLangView = dstLangView;
        this.hintView = hintView;
        this.sourceText = sourceText;
        this.srcLangView = srcLangView;
        this.rootView = rootView;
        this.targetText = targetText;
        this.emptyView = emptyView;
    }
}
