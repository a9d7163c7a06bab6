/*
 * Holds the WeChat Pay parameters that Gson reads from a server reply and turns them into an
 * OpenSDK PayReq. Every field starts as an empty string.
 */
package com.alvolor.android.menu.login.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信支付
 * 带回参数
 */
public class WxPayResult {
    @NonNull
    public String appid = "";
    @NonNull
    public String noncestr = "";
    @NonNull
    public String partnerid = "";
    @NonNull
    public String prepayid = "";
    @NonNull
    public String sign = "";
    @NonNull
    public String timestamp = "";
    @NonNull
    @SerializedName("package")
    public String pkg = "";

    /**
     * Copies each field one-to-one into a new PayReq, so pkg goes to packageValue and timestamp
     * stays a string.
     */
    public PayReq toPayReq() {
        PayReq payRequest = new PayReq();
        payRequest.appId = appid;
        payRequest.partnerId = partnerid;
        payRequest.prepayId = prepayid;
        payRequest.packageValue = pkg;
        payRequest.nonceStr = noncestr;
        payRequest.timeStamp = timestamp;
        payRequest.sign = sign;

        return payRequest;
    }


}
