/*
 * Data binding for an edit screen layout. Static tables tell the binding framework which of 23
 * array slots each view fills, and that the view in slot 1 includes a bottom layout whose binding
 * fills slot 2. The constructor casts those slots into the parent holder, links the included
 * binding and clears tags. Pending work is tracked in pendingFlags and handed on to the included
 * binding, since this binding sets no view values of its own.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolor.android.menu.R;

public final class SimEditBinding extends VoiceAnimationHolder {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    public long pendingFlags;

    static {
        // 23 is the size of the bindings array, matching slots 0 to 22 below.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(23);
        // The view in slot 1 holds one include, layout_sim_edit_bottom, and its binding lands in
        // slot 2.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"layout_sim_edit_bottom"}, new int[]{2}, new int[]{R.layout.layout_sim_edit_bottom});
        // Maps view ids to fixed slots 3 to 22; slots 0 to 2 are not listed here.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.recycler_view, 3);
        VIEW_ID_MAP.put(R.id.group_voice, 4);
        VIEW_ID_MAP.put(R.id.divider, 5);
        VIEW_ID_MAP.put(R.id.title_bar, 6);
        VIEW_ID_MAP.put(R.id.back, 7);
        VIEW_ID_MAP.put(R.id.source_text_2, 8);
        VIEW_ID_MAP.put(R.id.speak_btn, 9);
        VIEW_ID_MAP.put(R.id.src_lang_view, 10);
        VIEW_ID_MAP.put(R.id.image_view, 11);
        VIEW_ID_MAP.put(R.id.clear_btn, 12);
        VIEW_ID_MAP.put(R.id.barrier, 13);
        VIEW_ID_MAP.put(R.id.target_text_2, 14);
        VIEW_ID_MAP.put(R.id.view15, 15);
        VIEW_ID_MAP.put(R.id.view16, 16);
        VIEW_ID_MAP.put(R.id.hint_view_2, 17);
        VIEW_ID_MAP.put(R.id.dst_lang_view, 18);
        VIEW_ID_MAP.put(R.id.voice_anim, 19);
        VIEW_ID_MAP.put(R.id.animation_view, 20);
        VIEW_ID_MAP.put(R.id.text_view, 21);
        VIEW_ID_MAP.put(R.id.group_idle, 22);
    }

    public SimEditBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // Resolves all 23 views in one pass over the hierarchy, then hands the array to the
        // private constructor, which casts each slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 23, SimEditBinding.INCLUDED_LAYOUTS, SimEditBinding.VIEW_ID_MAP));
    }

    // Separate constructor so the bound views can be cast before being handed to the superclass.
    private SimEditBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match the type of the view in that slot, or construction fails with
        // ClassCastException, so the slot numbers here must stay in step with VIEW_ID_MAP.
        super(component, view, (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[12], (Group) bindings[22],
                (ListItemBinding) bindings[2], (AppCompatImageView) bindings[9], (LottieAnimationView) bindings[19],
                (RecyclerView) bindings[3], (Group) bindings[4], (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10],
                (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[14], (View) bindings[5]);
        // These views are cast but not kept, so a wrong type still fails here.
        Barrier barrier = (Barrier) bindings[13];
        LottieAnimationView animationView = (LottieAnimationView) bindings[20];
        AppCompatImageView imageView = (AppCompatImageView) bindings[11];
        ConstraintLayout layout = (ConstraintLayout) bindings[6];
        AppCompatTextView textView = (AppCompatTextView) bindings[21];
        View view16 = (View) bindings[16];
        View view15 = (View) bindings[15];
        // Sets all bits as pending until invalidateAll below sets the flags to 2.
        this.pendingFlags = -1L;
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.header);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootView.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags under the lock before the work runs, so changes that arrive during
            // the pass set bits again and are not lost.
            this.pendingFlags = 0L;
        }
        // With no expressions of its own, execution only runs the included binding.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding has flags set or the included binding does; the
            // included check runs outside the lock.
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs;
            // the included binding is invalidated as well before a rebind is requested.
            this.pendingFlags = 2L;
        }
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, Object fieldObj, int field) {
        boolean changed = false;
        // Only local field 0 is observed; other ids are ignored.
        if (viewId != 0) {
            return false;
        }
        ListItemBinding binding = (ListItemBinding) fieldObj;
        // Field id 0 on the included binding sets the low bit of the flags and reports a change;
        // any other field id reports none.
        if (field == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the included binding the same lifecycle owner, so its observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as handled without storing it.
        return true;
    }
}
