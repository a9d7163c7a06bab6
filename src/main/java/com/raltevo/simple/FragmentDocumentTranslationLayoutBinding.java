/*
 * Binds fragment_document_translation_layout: mapBindings fills seventeen slots, with the root at
 * 0 and the sixteen id-mapped views at 1 to 16 in the order of sViewsWithIds. The private
 * constructor hands slots 1 to 16 to DocumentBinding's constructor, which holds them. The binding
 * cycle only toggles mDirtyFlags under this: invalidateAll sets it to 1, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolor.android.menu.R;

/**
 * Binding for the layout fragment_document_translation_layout. It binds no variables; its views are found by id.
 */
public final class FragmentDocumentTranslationLayoutBinding extends DocumentBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the view's slot in the array that mapBindings returns and must match the
        // index the constructor casts at; for example, slot 9 must hold the LottieAnimationView,
        // or the cast throws.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.action_button, 4);
        sViewsWithIds.put(R.id.copy_button, 5);
        sViewsWithIds.put(R.id.speak_button, 6);
        sViewsWithIds.put(R.id.clear_button, 7);
        sViewsWithIds.put(R.id.result_layout, 8);
        sViewsWithIds.put(R.id.loading_animation, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.source_text, 11);
        sViewsWithIds.put(R.id.target_text, 12);
        sViewsWithIds.put(R.id.phonetic_text, 13);
        sViewsWithIds.put(R.id.romanization_text, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.divider, 16);
    }

    public long mDirtyFlags = -1L;

    public FragmentDocumentTranslationLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentDocumentTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts sit inside the super call because Java allows no statement before it; each
        // cast checks the view's class, so a layout that puts, say, a TextView at
        // loading_animation fails here.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (LinearLayout) bindings[8], (LottieAnimationView) bindings[9], (RecyclerView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (ProgressBar) bindings[15], (View) bindings[16]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested; when it runs, executeBindings
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
