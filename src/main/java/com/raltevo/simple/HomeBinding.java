package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lib.banner.indictor.BannerIndicator;
import com.alvolor.android.menu.R;

/**
 * Data-binding class for a layout with no variables. It only looks up views by id and keeps one
 * dirty flag.
 */
public final class HomeBinding extends BaseBinding2 {

    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the slots
        // run 1..61.
        sViewIds = new SparseIntArray();
        sViewIds.put(2131231821, 1);
        sViewIds.put(2131231822, 2);
        sViewIds.put(2131232050, 3);
        sViewIds.put(2131232053, 4);
        sViewIds.put(2131232052, 5);
        sViewIds.put(2131232049, 6);
        sViewIds.put(2131232048, 7);
        sViewIds.put(2131232051, 8);
        sViewIds.put(2131231666, 9);
        sViewIds.put(2131231846, 10);
        sViewIds.put(2131231849, 11);
        sViewIds.put(2131231823, 12);
        sViewIds.put(2131231726, 13);
        sViewIds.put(2131231685, 14);
        sViewIds.put(2131231681, 15);
        sViewIds.put(2131231675, 16);
        sViewIds.put(2131231370, 17);
        sViewIds.put(2131232066, 18);
        sViewIds.put(2131232065, 19);
        sViewIds.put(2131232067, 20);
        sViewIds.put(2131231371, 21);
        sViewIds.put(2131232069, 22);
        sViewIds.put(2131232068, 23);
        sViewIds.put(2131232070, 24);
        sViewIds.put(2131231342, 25);
        sViewIds.put(2131232058, 26);
        sViewIds.put(2131232013, 27);
        sViewIds.put(2131232101, 28);
        sViewIds.put(2131232128, 29);
        sViewIds.put(2131231343, 30);
        sViewIds.put(2131232059, 31);
        sViewIds.put(2131232014, 32);
        sViewIds.put(2131232102, 33);
        sViewIds.put(2131231344, 34);
        sViewIds.put(2131232060, 35);
        sViewIds.put(2131232015, 36);
        sViewIds.put(2131232103, 37);
        sViewIds.put(2131232129, 38);
        sViewIds.put(2131231824, 39);
        sViewIds.put(2131231561, 40);
        sViewIds.put(2131231827, 41);
        sViewIds.put(2131231826, 42);
        sViewIds.put(R.id.top, 43);
        sViewIds.put(2131230880, 44);
        sViewIds.put(2131232194, 45);
        sViewIds.put(2131232192, 46);
        sViewIds.put(2131232191, 47);
        sViewIds.put(2131232193, 48);
        sViewIds.put(2131231556, 49);
        sViewIds.put(2131231558, 50);
        sViewIds.put(2131231559, 51);
        sViewIds.put(2131231557, 52);
        sViewIds.put(2131232196, 53);
        sViewIds.put(2131231828, 54);
        sViewIds.put(2131231829, 55);
        sViewIds.put(2131231848, 56);
        sViewIds.put(2131231847, 57);
        sViewIds.put(2131231973, 58);
        sViewIds.put(2131231695, 59);
        sViewIds.put(2131231696, 60);
        sViewIds.put(2131231182, 61);
    }

    /**
     * -1 sets every bit, so bindings count as pending until the constructor's invalidateAll sets
     * the flag to 1.
     */
    public long dirtyFlags = -1;

    public HomeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 62 is the length of the bindings array: the root at index 0 plus the 61 mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62, null, sViewIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot given in sViewIds. Changing the map without changing
        // these casts passes the wrong view to the base class.
        super(bindingComponent, root, (AppCompatTextView) bindings[49], (AppCompatTextView) bindings[52],
                (AppCompatTextView) bindings[50], (AppCompatTextView) bindings[51], (RadioButton) bindings[16],
                (View) bindings[15], (RadioButton) bindings[14], (RadioGroup) bindings[13],
                (ViewPager2) bindings[1], (BannerIndicator) bindings[2], (LinearLayout) bindings[12],
                (AppCompatCheckBox) bindings[57], (AppCompatTextView) bindings[58],
                (ConstraintLayout) bindings[45], (AppCompatTextView) bindings[53]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind once the root tag is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // dirtyFlags is only read or written under the instance lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, but every id is still reported as accepted.
        return true;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind. Clearing the flag is what makes hasPendingBindings return
        // false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever causes a rebind.
        return false;
    }
}
