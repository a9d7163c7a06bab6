/*
 * Carries one user's account and membership details as public mutable fields, with no constructor
 * logic or checks, so whatever code fills it decides which fields are set. Its only behaviour is
 * toString, which labels each field in turn and returns the joined text.
 */
package com.base.subscribe.bean;

import androidx.annotation.NonNull;

import com.raltevo.simple.TranslatorLogger;

public class UserInfo {
  public String anid;
  
  public String bizId;
  
  public String headerImgUrl;
  
  public String id;
  
  /**
   * Boxed Boolean, so it stays null until set; code that tests it directly, as in if
   * (isForeverVip), throws NullPointerException in that case.
   */
  public Boolean isForeverVip;
  
  /**
   * Primitive int, so it reads 0 until assigned and is never null.
   */
  public int isOld;
  
  public Boolean isVip;
  
  public String name;
  
  public String nickname;
  
  public String openId;
  
  public String pkg;
  
  public String skuGroupId;
  
  public String token;
  
  public String vipFinishAt;
  
  @Override
  @NonNull
  public String toString() {
    // Fields go out in a fixed order that differs from the declaration order; null strings and
    // Booleans print as the text null, as StringBuilder.append does.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("UserInfo{id='");
    stringBuilder.append(this.id);
    stringBuilder.append('\'');
    stringBuilder.append(", pkg='");
    stringBuilder.append(this.pkg);
    stringBuilder.append('\'');
    stringBuilder.append(", token='");
    stringBuilder.append(this.token);
    stringBuilder.append('\'');
    stringBuilder.append(", headerImgUrl='");
    stringBuilder.append(this.headerImgUrl);
    stringBuilder.append('\'');
    stringBuilder.append(", bizId=");
    stringBuilder.append(this.bizId);
    stringBuilder.append(", name=");
    stringBuilder.append(this.name);
    stringBuilder.append('\'');
    stringBuilder.append(", nickName=");
    stringBuilder.append(this.nickname);
    stringBuilder.append('\'');
    stringBuilder.append(", skuGroupId=");
    stringBuilder.append(this.skuGroupId);
    stringBuilder.append(", vipFinishAt=");
    stringBuilder.append(this.vipFinishAt);
    stringBuilder.append(", isVip=");
    stringBuilder.append(this.isVip);
    stringBuilder.append(", isForeverVip=");
    stringBuilder.append(this.isForeverVip);
    stringBuilder.append(", openId=");
    stringBuilder.append(this.openId);
    stringBuilder.append(", isOld=");
    stringBuilder.append(this.isOld);
    stringBuilder.append(", anid='");
    // The anid value and the closing text are passed to TranslatorLogger.appendAndBuild, whose
    // return value becomes the result.
    return TranslatorLogger.appendAndBuild(stringBuilder, this.anid, "'}");
  }
}
