package com.raltevo.simple;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.jy.nethelper.LogParams;
import com.jy.nethelper.OkHttpClientHelper;

import org.json.JSONObject;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A config that the report SDK fetches from its server: a stored copy is checked first, and a
 * fetch that fails or asks for another is tried again after the delay that load picks.
 */
public abstract class AbstractConfigLoader {

    /** Set by start; tasks run before it wait in pendingTask. */
    public static boolean ready;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public Runnable pendingTask;

    @NonNull
    public abstract String getUrl();

    @NonNull
    public abstract String getName();

    /** True when the config must be fetched. */
    public abstract boolean checkStoredConfig();

    public abstract void load(boolean purge);

    /** True when the fetched config is taken, false to fetch again. */
    public abstract boolean handleConfig(@NonNull JSONObject data);

    /** Runs once the user has agreed to the privacy terms. */
    public final void start() {
        ready = true;
        if (pendingTask != null) {
            handler.post(pendingTask);
            pendingTask = null;
        }
        if (checkStoredConfig()) {
            load(false);
        }
    }

    public final void scheduleRetry(int count) {
        handler.post(new ConfigLoaderTask(this, count, 1));
    }

    /** The fetch numbered count + 1: counted, then requested off the main thread. */
    public final void handleTask(int count) {
        ReportPreferences.getPrefs().edit().putInt("key_event_count_" + getName(), count + 1).apply();
        final String url = getUrl();
        new Thread(() -> {
            JSONObject data = null;
            OkHttpClient client = OkHttpClientHelper.createBuilderWithCheckHost(Collections.emptySet(), 60, new LogParams(2)).build();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful()) {
                    data = new JSONObject(response.body().string());
                }
            } catch (Exception e) {
                Log.w(getName(), "fetch failed: " + e);
            }
            final JSONObject config = data;
            handler.post(() -> {
                if (config != null && handleConfig(config)) {
                    ReportPreferences.setEventTime(getName(), System.currentTimeMillis());
                } else {
                    load(false);
                }
            });
        }, getName()).start();
    }
}
