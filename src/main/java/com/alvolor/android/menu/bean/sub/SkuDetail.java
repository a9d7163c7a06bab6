/*
 * Describes one subscription item for the purchase screen: a primary sku, optional display extras
 * in external, and a map of alternative skus per pay type filled by putPaySku and read back with
 * getPaySku. Period text, the forever-VIP check and the auto-renewal check all read the primary
 * sku's business type, sku type and day count, so sku must be set before they are called.
 */
package com.alvolor.android.menu.bean.sub;

import androidx.annotation.NonNull;

import com.alvolor.android.menu.R;
import com.tools.pay.entity.Sku;
import com.raltevo.simple.AppContext;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 订阅项
 */

public class SkuDetail implements Serializable {

    public static final int PAY_WAY_WX = 0;
    public static final int PAY_WAY_ZFB = 1;
    public static final long serialVersionUID = -32142341234L;

    public Sku sku;
    public SkuDetailExternal external;

    public boolean isDefaultSelected;
    /**
     * Keyed by pay type and holding at most one sku per key. The first sku registered for a type
     * is the one kept.
     */
    private final Map<Integer, Sku> mPayTypeSku = new HashMap<>();

    /**
     * A null sku is ignored. A later sku for a pay type that is already registered does not
     * replace the earlier one.
     */
    public void putPaySku(int payType, Sku sku) {
        if (sku != null && !mPayTypeSku.containsKey(payType)) {
            mPayTypeSku.put(payType, sku);
        }
    }

    public Sku getCurrentPaySku(int vipPayType) {
        return getPaySku(vipPayType);
    }

    public Sku getPaySku(int vipPayType) {
        return mPayTypeSku.get(vipPayType);
    }

    public boolean isForeverVip() {
        // True for a one-off item that either lasts -1 days or has business type 4. An item with
        // sku type 2 is never forever.
        return !isAutoRenewalItem() && (sku.getDays() == -1 || sku.getCustomBusinessType() == 4);
    }

    public String getRenewalPeriod() {
        String result;
        String noAutoRenewalTextByTime = AppContext.getString(R.string.sku_period_once);
        // Business type picks the label. Type 0 gives the year string and 1 gives "3" plus the
        // unit and month strings. Type 2 gives month, 5 gives the once string, and any other value
        // falls back to day.
        switch (sku.getCustomBusinessType()) {
            case 0:
                result = AppContext.getString(R.string.sku_period_year);
                break;
            case 1:
                result = "3" + AppContext.getString(R.string.sku_period_unit) + AppContext.getString(R.string.sku_period_month);
                break;
            case 2:
                result = AppContext.getString(R.string.sku_period_month);
                break;
            case 5:
                result = noAutoRenewalTextByTime;
                break;
            default:
                result = AppContext.getString(R.string.sku_period_day);
                break;
        }
        return result;
    }

    public boolean isAutoRenewalItem() {
        return sku.getSkuType() == 2;
    }

    public boolean isTrialSku() {
        return sku != null && sku.isOnTrial();
    }

    public boolean isShowCountdown() {
        return external != null && external.isCanCountdown();
    }

    public boolean isWxPay() {
        return sku != null && sku.getPayChannel() == PAY_WAY_WX;
    }

    public boolean isZhiFuBaoPay() {
        return sku != null && sku.getPayChannel() == PAY_WAY_ZFB;
    }

    public boolean isEnable() {
        // Both the sku and its extras are needed before the item counts as usable.
        return sku != null && external != null;
    }

    public Set<Integer> supportPayChannel() {
        // Returns the map's live key set, so it stays empty until putPaySku stores a sku and
        // reflects later additions.
        return mPayTypeSku.keySet();
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuDetail {" +
                "isDefaultSelected = " + isDefaultSelected +
                " , mPayTypeSku = " + mPayTypeSku +
                "}";
    }
}
