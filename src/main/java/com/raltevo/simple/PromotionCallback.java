/*
 * Callback contract for promotion setup: app status JSON, optional extra config, paid-user
 * detection and a loaded promotion plan.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface PromotionCallback {
    boolean handleAppStatus(@NonNull JSONObject appStatus);

    void onExtraConfigLoad(@Nullable String extraConfig);

    void onPaidUserIdentified();

    void onPromotionPlanLoaded(@NonNull PromotionPlan promotionPlan);
}
