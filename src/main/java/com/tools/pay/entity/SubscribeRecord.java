package com.tools.pay.entity;

/**
 * One paid order of the signed-in user, as the open-record list shows it.
 */
public class SubscribeRecord {
    public String transactionId;
    public String appName;
    public String channelStr;
    public String payTimeStr;
    public String vipStartTimeStr;
    public String vipEndTimeStr;
    public boolean autoRenew;
}
