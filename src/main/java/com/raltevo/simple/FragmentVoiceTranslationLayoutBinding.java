/*
 * Connects the voice translation layout's views to fields through the data-binding runtime, which
 * walks the inflated tree once and fills a 15-slot array. Slot 0 is the root ConstraintLayout,
 * slot 1 is the included empty-view binding, and slots 2 to 14 come from the id table built in the
 * static block. The layout binds no variables, so the dirty flag only tracks whether a pass is
 * pending. Invalidation, pending checks, lifecycle changes and execution are each passed on to the
 * included empty layout as well.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.android.menu.R;
import com.alvolor.android.menu.widget.AudioRecorderTextView;
import com.alvolor.android.menu.widget.WaveLineView;

/**
 * Binding for the layout fragment_voice_translation_layout. It binds no variables; its views are found by id.
 */
public final class FragmentVoiceTranslationLayoutBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 15 is the total slot count; the include entry says the root (index 0) holds
        // voice_speech_trans_empty_view, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"voice_speech_trans_empty_view"}, new int[] {1}, new int[] {R.layout.voice_speech_trans_empty_view});
        // Maps each view id to its slot; the constructor casts slot n to the type of the matching
        // field, so a number changed here without changing the casts puts the wrong view in a
        // field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.insets_view, 2);
        sViewsWithIds.put(R.id.back_view, 3);
        sViewsWithIds.put(R.id.menu_view, 4);
        sViewsWithIds.put(R.id.source_language_text, 5);
        sViewsWithIds.put(R.id.swap_view, 6);
        sViewsWithIds.put(R.id.target_language_text, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.recognized_text, 9);
        sViewsWithIds.put(R.id.record_hint, 10);
        sViewsWithIds.put(R.id.recording_group, 11);
        sViewsWithIds.put(R.id.wave_line_view, 12);
        sViewsWithIds.put(R.id.source_recorder, 13);
        sViewsWithIds.put(R.id.target_recorder, 14);
    }

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final VoiceSpeechTransEmptyViewBinding emptyLayout;

    @NonNull
    public final View insetsView;

    @NonNull
    public final AppCompatImageView backView;

    @NonNull
    public final AppCompatImageView menuView;

    @NonNull
    public final AppCompatTextView sourceLanguageText;

    @NonNull
    public final AppCompatImageView swapView;

    @NonNull
    public final AppCompatTextView targetLanguageText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView recognizedText;

    @NonNull
    public final AppCompatTextView recordHint;

    @NonNull
    public final Group recordingGroup;

    @NonNull
    public final WaveLineView waveLineView;

    @NonNull
    public final AudioRecorderTextView sourceRecorder;

    @NonNull
    public final AudioRecorderTextView targetRecorder;

    /**
     * Starts at -1 so every bit counts as dirty until the first execution; invalidateAll sets it
     * to 1 and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentVoiceTranslationLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns the array of found views and bindings that the private constructor
        // unpacks slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentVoiceTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentView = (ConstraintLayout) bindings[0];
        this.emptyLayout = (VoiceSpeechTransEmptyViewBinding) bindings[1];
        this.insetsView = (View) bindings[2];
        this.backView = (AppCompatImageView) bindings[3];
        this.menuView = (AppCompatImageView) bindings[4];
        this.sourceLanguageText = (AppCompatTextView) bindings[5];
        this.swapView = (AppCompatImageView) bindings[6];
        this.targetLanguageText = (AppCompatTextView) bindings[7];
        this.recyclerView = (RecyclerView) bindings[8];
        this.recognizedText = (AppCompatTextView) bindings[9];
        this.recordHint = (AppCompatTextView) bindings[10];
        this.recordingGroup = (Group) bindings[11];
        this.waveLineView = (WaveLineView) bindings[12];
        this.sourceRecorder = (AudioRecorderTextView) bindings[13];
        this.targetRecorder = (AudioRecorderTextView) bindings[14];
        // Registers the included binding as a child of this one in the runtime.
        setContainedBinding(this.emptyLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks this binding and the include dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The include keeps its own flags, so it has to be invalidated explicitly here.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means this binding still has work; otherwise the answer depends on
            // the include alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return emptyLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value are ignored, and true is returned regardless.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the include runs, so an invalidateAll
            // arriving after this point still schedules another pass.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(emptyLayout);
    }
}
