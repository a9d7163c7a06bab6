/*
 * Mutable holder for a user's VIP state, defaulting to empty strings, false flags and no finish
 * time.
 */
package com.alvolor.android.menu.pay.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VipStatus {
    
	@NonNull
	public String openId = "";
	@NonNull
	public boolean isVip = false;
	@Nullable
	public String vipFinishAt = null;
	public boolean inCycle = false;
	public String agreementNo = "";
	public String lastAgreementNo = "";
	
}
