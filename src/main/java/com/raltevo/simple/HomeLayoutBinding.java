/*
 * Binds the home screen layout and its two included layouts to typed fields in the parent class.
 * The constructor maps 18 slots, hands the child bindings and views to the parent, and registers
 * the children as contained bindings. Invalidation, pending checks, lifecycle owners and execution
 * each handle this binding's own dirtyFlags first and then forward to both children, so the three
 * bindings stay in step.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alvolor.android.menu.R;

public final class HomeLayoutBinding extends MainBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes
            ;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which owns the includes dialog_guide and home_red_packet in slots 1
        // and 2. The other views fill slots 3 to 17, giving 18 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_guide", "home_red_packet"},
            new int[] {1, 2},
            new int[] {R.layout.dialog_guide,
                R.layout.home_red_packet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crown_icon, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.document_tab, 5);
        sViewsWithIds.put(R.id.voice_tab, 6);
        sViewsWithIds.put(R.id.voice_icon, 7);
        sViewsWithIds.put(R.id.voice_text, 8);
        sViewsWithIds.put(R.id.main_nav, 9);
        sViewsWithIds.put(R.id.camera_icon, 10);
        sViewsWithIds.put(R.id.document_text, 11);
        sViewsWithIds.put(R.id.simultaneous_tab, 12);
        sViewsWithIds.put(R.id.simultaneous_icon, 13);
        sViewsWithIds.put(R.id.simultaneous_text, 14);
        sViewsWithIds.put(R.id.bottom_bar, 15);
        sViewsWithIds.put(R.id.document_icon, 16);
        sViewsWithIds.put(R.id.nav_shadow, 17);
    }
    public HomeLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the plain view mapping, this call passes sIncludes, so slots 1 and 2 hold child
        // bindings instead of views.
        this((DataBindingComponent) bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeLayoutBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, (com.raltevo.simple.DialogGuideBinding) bindings[1]
            , (com.raltevo.simple.HomeRedPacketBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registers both includes as children of this binding so their own rebind requests are
        // routed through it.
        setContainedBinding(this.dialogGuideBinding);
        setContainedBinding(this.redPacketBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-layout bit. The children are invalidated next, so a single
                // requestRebind refreshes all three bindings.
                dirtyFlags = 0x4L;
        }
        dialogGuideBinding.invalidateAll();
        redPacketBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the whole layout report pending even when this binding is clean.
        // The children are checked in the same order they are executed.
        if (dialogGuideBinding.hasPendingBindings()) {
            return true;
        }
        if (redPacketBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
        public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner to both includes so their observers follow the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        dialogGuideBinding.setLifecycleOwner(lifecycleOwner);
        redPacketBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 reacts only to field id 0 and sets bit 0 inline, while local field 1 goes
        // through onChangeRedPacket. Any other local id returns false. For example,
        // onFieldChange(1, obj, 0) takes dirtyFlags from 0 to 0x2 and returns true.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeRedPacket(fieldId);
        }
        return false;
    }
    public final boolean onChangeRedPacket(int fieldId) {
        // Only field id 0 sets bit 1. Other ids leave the flags unchanged and report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions of its own are bound here, so this method only clears its flags and
            // then runs each child's pending bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(dialogGuideBinding);
        executeBindingsOn(redPacketBinding);
    }
    // Bit 0: dialog guide include, bit 1: red packet include, bit 2: whole layout.
    public  long dirtyFlags = 0xffffffffffffffffL;
}
