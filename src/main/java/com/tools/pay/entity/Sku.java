package com.tools.pay.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * A product as the pay server lists it for a page. Prices are in cents.
 */
public class Sku implements Serializable {

    private String id;
    private String name;
    /** 0 WeChat Pay, 1 Alipay, 5 Huawei, 7 Honor. */
    private int payChannel;
    /** 2 is a subscription (auto-renewal); other types are one-time purchases. */
    private int skuType;
    private long price;
    private long showPrice;
    private long subscribePrice;
    /** Days of VIP bought; -1 is forever. */
    private int days;
    private int customBusinessType;
    private boolean defaultSelected;
    private boolean onTrial;
    private int trialDays;
    /** The same product has one tag on every pay channel; a one-product page's product has the page's. */
    private String tag;
    /** The product's description, shown on the single-product page. */
    private String detail;
    /** JSON that the pages read as SkuExternal. */
    private String external;
    /** The same product as the store of a third platform (Huawei, Honor) lists it, prices in cents. */
    private Sku thirdSku;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getSkuType() {
        return skuType;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(long showPrice) {
        this.showPrice = showPrice;
    }

    public long getSubscribePrice() {
        return subscribePrice;
    }

    public void setSubscribePrice(long subscribePrice) {
        this.subscribePrice = subscribePrice;
    }

    public int getDays() {
        return days;
    }

    public int getCustomBusinessType() {
        return customBusinessType;
    }

    public boolean getDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public boolean isOnTrial() {
        return onTrial;
    }

    public int getTrialDays() {
        return trialDays;
    }

    public String getTag() {
        return tag;
    }

    public String getDetail() {
        return detail;
    }

    public String getExternal() {
        return external;
    }

    public Sku getThirdSku() {
        return thirdSku;
    }

    @NonNull
    @Override
    public String toString() {
        return "Sku{id='" + id + "', name='" + name + "', payChannel=" + payChannel + ", skuType=" + skuType
                + ", price=" + price + ", showPrice=" + showPrice + ", subscribePrice=" + subscribePrice + "}";
    }
}
