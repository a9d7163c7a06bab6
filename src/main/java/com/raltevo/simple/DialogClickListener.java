/*
 * Click listener whose type, fixed at construction, picks which of two static methods receives the
 * clicked view.
 */
package com.raltevo.simple;

import android.view.View;

import com.jywell.phonelogin.page.fragment.PlNoSmsFrag;
import com.tools.pay.ui.VipAccountDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;

    public DialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                PlNoSmsFrag.c(v);
                break;
            // Any type other than 0, negatives included, goes to VipAccountDialog.
            default:
                VipAccountDialog.d(v);
        }
    }
}
