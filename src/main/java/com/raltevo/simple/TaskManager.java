/*
 * Loads an AppLog config from "/jinit" under the base URL, caches it in preferences and starts
 * AppLog or BDConvert when the SDK classes exist and AppLog is enabled. load schedules a fetch
 * with a delay that grows with a per-loader event count; handleConfig stores the answer and acts
 * on its code, and checkStoredConfig acts on the cached copy on the next start. The static
 * availability flags are set once by the shared instance's constructor and read by canStartAppLog
 * and initBDConvert.
 */
package com.raltevo.simple;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.alvolor.android.menu.util.channel.ChannelUtils;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import org.json.JSONException;
import org.json.JSONObject;

/** 加载配置 */
public final class TaskManager extends AbstractConfigLoader {

    /**
     * Both flags are false until the constructor probes for the SDK classes.
     */
    public static boolean appLogAvailable;
    public static boolean bdConvertAvailable;

    // Declared after the flags so the constructor's values are not reset by their initializers
    public static final TaskManager instance = new TaskManager();

    public TaskManager() {
        try {
            // Class.forName fails when the class is absent, so each flag records whether that SDK
            // is packaged.
            Class.forName("com.bytedance.applog.AppLog");
            appLogAvailable = true;
        } catch (Throwable e) {
            appLogAvailable = false;
        }
        try {
            Class.forName("com.bytedance.ads.convert.BDConvert");
            bdConvertAvailable = true;
        } catch (Throwable e) {
            String stackTraceString = Log.getStackTraceString(e);
            bdConvertAvailable = false;
        }
    }


    /**
     * Warns for each missing condition separately, so both warnings can appear; the result is true
     * only when AppLog exists and is enabled.
     */
    public static boolean canStartAppLog(String tag) {
        if (!appLogAvailable) {
            AppLogUtil.warn(tag, "AppLog not implementation. ignore");
        }

        boolean enabled = AppContextHolder.isAppLogEnabled();
        if (!enabled) {
            AppLogUtil.warn(tag, "AppLog not enable. ignore");
        }

        return (appLogAvailable && enabled);
    }

    @MainThread
    public static void initBDConvert() {
        if (!bdConvertAvailable) {
            AppLogUtil.warn("AppLogLoader.startBDConvert", "BDConvert not implementation. ignore");
        }

        boolean enabled = AppContextHolder.isAppLogEnabled();
        if (!enabled) {
            AppLogUtil.warn("AppLogLoader.startBDConvert", "AppLog and BDConvert not enable. ignore");
        }

        if (!(bdConvertAvailable && enabled)) {
            return;
        }

        final boolean logEnabled = AppContextHolder.isLogEnabled();
        final BDConvertConfig config = new BDConvertConfig();
        config.setAutoSendLaunchEvent(true);
        config.setEnableLog(logEnabled);
        config.setPlaySessionEnable(true);
        config.setEnableOAID(true);
        // Android ID lookup is delegated to AndroidIdCallback.
        config.setCustomAndroidIDCallback(new AndroidIdCallback());
        BDConvert.INSTANCE.init(AppContext.context, config);


        // AppLogUtil.reset follows the BDConvert init.
        AppLogUtil.reset();
    }


    @Override
    @NonNull
    public final String getUrl() {
        return AppContextHolder.getBaseUrl() + "/jinit";
    }

    @NonNull
    @Override
    public final String getName() {
        return "AppLogLoader";
    }

    @Override
    public final boolean checkStoredConfig() {
        AppLogConfig appLogConfig = null;
        // A missing, empty or unparseable string leaves appLogConfig null.
        final String configString = ReportPreferences.getPrefs().getString("key_applog_config", null);
        if (!TextUtils.isEmpty(configString)) {
            try {
                JSONObject jsonObject = new JSONObject(configString);
                appLogConfig = AppLogConfig.fromJson(jsonObject);
            } catch (JSONException ignore) {
            }
        }

        if (appLogConfig == null) {
            boolean isLogEnabled = AppContextHolder.isLogEnabled();
            return true;
        }

        switch (appLogConfig.code) {
            case 2:
                boolean isLogEnabled = AppContextHolder.isLogEnabled();
                return true;
            case 1:
                isLogEnabled = AppContextHolder.isLogEnabled();
                startAppLog(appLogConfig.appKey);
                return false;
            case 0:
                isLogEnabled = AppContextHolder.isLogEnabled();
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void load(boolean purge) {
        SharedPreferences pref = ReportPreferences.getPrefs();
        long lastSentTimestamp = pref.getLong("key_event_time_AppLogLoader", 0);
        final long key_event_time_xh_alive = ReportPreferences.getPrefs().getLong("key_event_time_xh_alive", 0);
        // Both times must exist; Math.abs makes a stored alive time more than 48 hours in the
        // future stop loading as well as one more than 48 hours old.
        if (lastSentTimestamp > 0 && key_event_time_xh_alive > 0) {
            long delta = Math.abs(System.currentTimeMillis() - key_event_time_xh_alive);
            if (delta > (1000L * 3600 * 48)) {
                final boolean logEnabled = AppContextHolder.isLogEnabled();
                return;
            }
        }


        final int count = ReportPreferences.getEventCount(getName());
        // Loading stops once 200 events have been counted for this loader's name.
        if (count >= 200) {
            boolean isLogEnabled = AppContextHolder.isLogEnabled();
            return;
        }
        long delay;
        if (purge) {
            delay = 0L;
        } else {
            // Delay grows with the count: 0 to 2 gives 1 s, 3 to 4 gives 3 s, 5 to 9 gives 10 s,
            // 10 to 19 gives 15 s, 20 to 29 gives 60 s and 30 or more gives 120 s; a count of 7
            // waits 10 s.
            if (count < 3) {
                delay = 1000L;
            } else if (count < 5) {
                delay = 3000L;
            } else if (count < 10) {
                delay = 10L * 1000;
            } else if (count < 20) {
                delay = 15L * 1000;
            } else if (count < 30) {
                delay = 60L * 1000;
            } else {
                delay = 120L * 1000;
            }
        }

        int seconds = (int) (delay / 1000L);

        boolean isLogEnabled = AppContextHolder.isLogEnabled();
        if (purge) {
            scheduleRetry(count);
        } else {
            // handler comes from AbstractConfigLoader; the task gets the count so it can carry it
            // forward.
            handler.postDelayed(new ConfigLoaderTask(this, count, 0), delay);
        }
    }

    @Override
    public final boolean handleConfig(@NonNull JSONObject data) {
        AppLogConfig config = AppLogConfig.fromJson(data);
        try {
            // Uses the same "jappkey" and "code" names that AppLogConfig.fromJson reads, so the
            // cached copy parses back the same way; a failed write is ignored.
            JSONObject jsonObject = new JSONObject()
                    .put("jappkey", config.appKey)
                    .put("code", config.code);
            // Kept for checkStoredConfig, which reads it back on the next start.
            ReportPreferences.getPrefs().edit().putString("key_applog_config", jsonObject.toString()).apply();
        } catch (Exception ignore) {
        }


        switch (config.code) {
            case 2:
                boolean debug = AppContextHolder.debugMode;
                return false;
            case 1:
                debug = AppContextHolder.debugMode;
                startAppLog(config.appKey);
                return true;
            default:
                debug = AppContextHolder.debugMode;
                return true;
        }
    }

    public final void startAppLog(final String appKey) {
        // Posted before any check, so this UI task runs even when AppLog is not started.
        AnalyticsTracker.handler.post(new UiTaskRunnable(this, 6));
        final String tag = "AppLogLoader.startAppLog";
        if (!canStartAppLog(tag)) {
            return;
        }

        // With no app key, AppLogUtil is reset and AppLog stays uninitialized.
        if (TextUtils.isEmpty(appKey)) {

            AppLogUtil.reset();
            return;
        }
        // Falls back to the build's channel when ChannelUtils returns an empty one.
        String channel = ChannelUtils.getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = DeviceInfoUtils.getBuildChannel(AppContext.context);
        }
        InitConfig initConfig = new InitConfig(appKey, channel);

        initConfig.setUriConfig(0);

        initConfig.setImeiEnable(false);
        initConfig.setMacEnable(false);
        initConfig.setIccIdEnabled(true);

        initConfig.setSerialNumberEnable(true);
        initConfig.setGaidEnabled(false);
        initConfig.setOperatorInfoEnabled(true);


        initConfig.setAutoTrackEnabled(false);
        initConfig.enableDeferredALink();
        final boolean logEnabled = AppContextHolder.isLogEnabled();

        initConfig.setLogEnable(logEnabled);
        initConfig.setEnablePlay(true);

        // Set before AppLog.init so the settings are in place when the SDK starts.
        AppLog.setEncryptAndCompress(true);
        AppLog.init(AppContext.context, initConfig);

        // Records an applog_init event only after init has been called.
        AppContextHolder.onEvent("applog_init", null, false);
    }


    public static final class AppLogConfig {

        /**
         * -1 marks a code absent from the JSON.
         */
        public int code = -1;
        public String appKey;

        public static AppLogConfig fromJson(JSONObject jsonObject) {
            AppLogConfig dst = new AppLogConfig();
            dst.code = jsonObject.optInt("code", -1);
            // isNull is true both for a missing key and for JSON null, so either gives a null
            // appKey.
            dst.appKey = jsonObject.isNull("jappkey") ?
                    null : jsonObject.optString("jappkey");
            return dst;
        }

    }
}
