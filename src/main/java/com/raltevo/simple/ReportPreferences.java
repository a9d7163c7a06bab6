/*
 * Reads and writes report state in the private report_ad_counter SharedPreferences. It stores
 * JSON-encoded configs and per-event flags, timestamps and counts. Event keys are a fixed prefix
 * plus the event id. Every accessor goes through getPrefs, which opens the store on first use and
 * reuses it.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportPreferences {
    /**
     * Created lazily by getPrefs; AppContext.context must be set before the first call.
     */
    public static SharedPreferences prefs;

    public static InitConfig2 getInitConfig() {
        final String configStr = getPrefs().getString("key_init_config", null);
        // A missing or empty string returns null without parsing.
        if (TextUtils.isEmpty(configStr)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(configStr);
            return InitConfig2.fromJson(jsonObject);
        } catch (JSONException e) {
            // Unparsable JSON is printed and gives null, so callers see the same null for an
            // absent config and a corrupt one.
            e.printStackTrace();
        }
        return null;
    }

    public static AntiFraudResult getIbuConfig() {
        final String configStr = getPrefs().getString("key_ibu_config", null);
        if (TextUtils.isEmpty(configStr)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(configStr);
            AntiFraudResult checkResult = new AntiFraudResult();
            // result falls back to 0 when the key is absent.
            checkResult.result = jsonObject.optInt("result", 0);
            jsonObject.optInt("iss", 0);
            return checkResult;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SharedPreferences getPrefs() {
        final Context context = AppContext.context;
        // The first call fixes the store, so AppContext.context is read for opening it only once.
        if (prefs == null) {
            prefs = context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        return prefs;
    }


    public static boolean hasEventHappened(final String eventId) {
        // For eventId "open" the key is key_event_happened_open. It reads false until
        // setEventHappened stores true.
        return getPrefs().getBoolean("key_event_happened_" + eventId, false);
    }

    public static void setEventHappened(final String eventId) {
        // concat builds the same key as the + form in hasEventHappened, so the two stay paired.
        // apply writes in the background.
        getPrefs().edit().putBoolean("key_event_happened_".concat(eventId), true).apply();
    }

    public static void setEventTime(final String eventId, final long timeStamp) {
        getPrefs().edit().putLong("key_event_time_" + eventId, timeStamp).apply();
    }

    /**
     * The count defaults to 0 for an event never stored.
     */
    public static int getEventCount(final String eventId) {
        return getPrefs().getInt("key_event_count_" + eventId, 0);
    }
}
