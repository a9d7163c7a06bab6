package com.tools.pay.entity;

/**
 * The signed-in user as the pay server answers it.
 */
public class User {

    private String id;
    private String name;
    private String nickName;
    private String avatar;
    private String openId;
    private boolean vip;
    private boolean foreverVip;
    /** Millis; 0 when the user has never been VIP. */
    private long vipExpireTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOpenId() {
        return openId;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isForeverVip() {
        return foreverVip;
    }

    public long getVipExpireTime() {
        return vipExpireTime;
    }
}
