/*
 * Binds the views of an edit layout to typed fields and holds no bound variables. The public
 * constructor lets ViewDataBinding.mapBindings walk the root view and fill a 34-slot array using
 * sViewsWithIds. The private constructor then casts selected slots into the parent's fields.
 * Rebinding is tracked only by dirtyFlags, which invalidateAll marks and executeBindings clears,
 * both under the object's lock.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.R;

public final class EditBinding extends EditBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root layout,
        // so the ids use slots 1 to 33, which is why mapBindings is given 34 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.url_input, 3);
        sViewsWithIds.put(R.id.banner_toggle, 4);
        sViewsWithIds.put(R.id.hide_button, 5);
        sViewsWithIds.put(R.id.back_text, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.web_container, 9);
        sViewsWithIds.put(R.id.view_01b3, 10);
        sViewsWithIds.put(R.id.cancel_text, 11);
        sViewsWithIds.put(R.id.forward_text, 12);
        sViewsWithIds.put(R.id.trans_button, 13);
        sViewsWithIds.put(R.id.hint_view, 14);
        sViewsWithIds.put(R.id.left_view, 15);
        sViewsWithIds.put(R.id.view_00ef, 16);
        sViewsWithIds.put(R.id.right_view, 17);
        sViewsWithIds.put(R.id.clear_button, 18);
        sViewsWithIds.put(R.id.lang_from_text, 19);
        sViewsWithIds.put(R.id.view_0251, 20);
        sViewsWithIds.put(R.id.lang_to_text, 21);
        sViewsWithIds.put(R.id.launch_text, 22);
        sViewsWithIds.put(R.id.content_panel, 23);
        sViewsWithIds.put(R.id.lang_from_list, 24);
        sViewsWithIds.put(R.id.view_025e, 25);
        sViewsWithIds.put(R.id.lang_to_list, 26);
        sViewsWithIds.put(R.id.view_04f0, 27);
        sViewsWithIds.put(R.id.view_04f3, 28);
        sViewsWithIds.put(R.id.view_024f, 29);
        sViewsWithIds.put(R.id.popup_view, 30);
        sViewsWithIds.put(R.id.view_04d6, 31);
        sViewsWithIds.put(R.id.view_0250, 32);
        sViewsWithIds.put(R.id.view_0260, 33);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;
    public EditBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings gets a null include table because this layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private EditBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
                        final Object[] bindings) {
        // Only some slots reach the parent. For example, slot 2 (back) becomes the first view
        // argument and slot 23 (content_panel) the second, while slots such as 7 (barrier) and 10
        // are never passed.
        super(bindingComponent, root, 
            (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag links this binding to the root view, and it runs before invalidateAll so the
        // first rebind is requested on a fully set-up binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them, because 0x1 is the only bit
                // this class uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no expressions are bound here.
            // hasPendingBindings then returns false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
