/*
 * Carries per-item display extras for a subscription entry: top text, button text and tag, and an
 * interval. The interval sorts the entry into a countdown item, a non-timer item, or neither.
 */
package com.alvolor.android.menu.bean.sub;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * 订阅项
 */

public class SkuDetailExternal implements Serializable {

    private static final String TAG = "SkuDetailExternal";
    public static final long serialVersionUID = -867896786789L;

    /**
     * 可取值：
     * 大于 0：可倒计时
     * -1：非倒计时商品
     */
    public long interval = -1;
    @Nullable
    public String skuTopScript;
    @Nullable
    public String btnText;
    @Nullable
    public String btnTag;

    public boolean isEnableSingleSku(String currentScene) {
        // Only the "page4" scene with a positive interval qualifies. A null scene compares unequal
        // and gives false.
        return TextUtils.equals(currentScene, "page4") && interval > 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuDetailExternal{" +
                "skuTopScript='" + skuTopScript + '\'' +
                ", interval=" + interval +
                ", btnText='" + btnText + '\'' +
                ", btnTag='" + btnTag + '\'' +
                '}';
    }

    public boolean isCanCountdown() {
        return interval > 0;
    }

    public boolean isNotTimerSku(){
        return  interval == -1;
    }

    public boolean isShowEnable() {
        // An interval of 0, or any negative other than -1, falls into neither class and returns
        // false.
        return interval == -1 || interval > 0;
    }
}
