package com.raltevo.simple;

import org.json.JSONObject;

/**
 * The report SDK's init config as its loader stored it (key_init_config).
 */
public final class InitConfig2 {
    public final JSONObject json;

    public InitConfig2(JSONObject json) {
        this.json = json;
    }

    public static InitConfig2 fromJson(JSONObject json) {
        return new InitConfig2(json);
    }
}
