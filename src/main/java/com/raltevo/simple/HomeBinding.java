/*
 * Data binding for a screen holding a banner pager and indicator, a payment-method radio group,
 * several price texts, a renewal checkbox and an agreement text. The static table maps each view
 * id to a slot in the array that mapBindings fills by walking the root view. The private
 * constructor then casts the chosen slots and passes them to the superclass. The binding declares
 * no variables, so dirtyFlags only records whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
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

public final class HomeBinding extends BaseBinding2 {

    /**
     * Slot numbers run from 1 to 61; slot 0 holds the root layout, which is why mapBindings is
     * asked for 62 slots.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.banner_pager, 1);
        sViewIds.put(R.id.banner_indicator, 2);
        sViewIds.put(R.id.view_0532, 3);
        sViewIds.put(R.id.view_0535, 4);
        sViewIds.put(R.id.view_0534, 5);
        sViewIds.put(R.id.view_0531, 6);
        sViewIds.put(R.id.view_0530, 7);
        sViewIds.put(R.id.view_0533, 8);
        sViewIds.put(R.id.view_03b2, 9);
        sViewIds.put(R.id.view_0466, 10);
        sViewIds.put(R.id.view_0469, 11);
        sViewIds.put(R.id.huawei_pay_area, 12);
        sViewIds.put(R.id.rg_pay_way, 13);
        sViewIds.put(R.id.rb_wx_pay, 14);
        sViewIds.put(R.id.rb_pay_line, 15);
        sViewIds.put(R.id.rb_ali_pay, 16);
        sViewIds.put(R.id.view_028a, 17);
        sViewIds.put(R.id.view_0542, 18);
        sViewIds.put(R.id.view_0541, 19);
        sViewIds.put(R.id.view_0543, 20);
        sViewIds.put(R.id.view_028b, 21);
        sViewIds.put(R.id.view_0545, 22);
        sViewIds.put(R.id.view_0544, 23);
        sViewIds.put(R.id.view_0546, 24);
        sViewIds.put(R.id.view_026e, 25);
        sViewIds.put(R.id.view_053a, 26);
        sViewIds.put(R.id.view_050d, 27);
        sViewIds.put(R.id.view_0565, 28);
        sViewIds.put(R.id.view_0580, 29);
        sViewIds.put(R.id.view_026f, 30);
        sViewIds.put(R.id.view_053b, 31);
        sViewIds.put(R.id.view_050e, 32);
        sViewIds.put(R.id.view_0566, 33);
        sViewIds.put(R.id.view_0270, 34);
        sViewIds.put(R.id.view_053c, 35);
        sViewIds.put(R.id.view_050f, 36);
        sViewIds.put(R.id.view_0567, 37);
        sViewIds.put(R.id.view_0581, 38);
        sViewIds.put(R.id.view_0450, 39);
        sViewIds.put(R.id.view_0349, 40);
        sViewIds.put(R.id.view_0453, 41);
        sViewIds.put(R.id.view_0452, 42);
        sViewIds.put(R.id.top, 43);
        sViewIds.put(R.id.view_00a0, 44);
        sViewIds.put(R.id.vip_multiple_timer_area, 45);
        sViewIds.put(R.id.view_05c0, 46);
        sViewIds.put(R.id.view_05bf, 47);
        sViewIds.put(R.id.view_05c1, 48);
        sViewIds.put(R.id.price1_text, 49);
        sViewIds.put(R.id.price3_text, 50);
        sViewIds.put(R.id.price4_text, 51);
        sViewIds.put(R.id.price2_text, 52);
        sViewIds.put(R.id.price_text, 53);
        sViewIds.put(R.id.view_0454, 54);
        sViewIds.put(R.id.view_0455, 55);
        sViewIds.put(R.id.view_0468, 56);
        sViewIds.put(R.id.sub_renewal_check_box, 57);
        sViewIds.put(R.id.agreement_text_2, 58);
        sViewIds.put(R.id.view_03cf, 59);
        sViewIds.put(R.id.view_03d0, 60);
        sViewIds.put(R.id.view_01ce, 61);
    }

    /**
     * Starts with every bit set, so a rebind counts as pending even before the constructor's
     * invalidateAll runs; all access is synchronized on this.
     */
    public long dirtyFlags = -1;

    public HomeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62, null, sViewIds));
    }

    /**
     * Only slots 1, 2, 12 to 16, 45, 49 to 53, 57 and 58 reach the superclass. The other mapped
     * views are located during mapping but not kept. The root's tag is cleared and setRootTag ties
     * this binding to the root view before the first rebind is requested.
     */
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[49], (AppCompatTextView) bindings[52],
                (AppCompatTextView) bindings[50], (AppCompatTextView) bindings[51], (RadioButton) bindings[16],
                (View) bindings[15], (RadioButton) bindings[14], (RadioGroup) bindings[13],
                (ViewPager2) bindings[1], (BannerIndicator) bindings[2], (LinearLayout) bindings[12],
                (AppCompatCheckBox) bindings[57], (AppCompatTextView) bindings[58],
                (ConstraintLayout) bindings[45], (AppCompatTextView) bindings[53]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is set under the lock, but requestRebind runs outside it so the lock is not
        // held while scheduling.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero flag, including the initial -1, means bindings are still pending.
        synchronized(this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Nothing needs binding, so executing only clears the pending flag.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
