/*
 * Counts down a stored number of minutes while the app runs. Both keys contain the package name.
 * Each tick works out the current minute from elapsedRealtime and compares it with the last tick
 * saved in preferences. It saves the new tick, then lowers a positive remaining value.
 * periodicTask runs one tick with no intent and posts itself again on the main handler every 60000
 * ms.
 */
package com.raltevo.simple;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class UsageTracker {
    public static volatile UsageTracker INSTANCE;
    // Lowers the value stored under the usage key by the minutes passed since the last tick.
    public final BroadcastReceiver usageReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Whole minutes since boot, so ticks within the same minute have the same value.
            long now = SystemClock.elapsedRealtime() / 60000L;
            PreferenceStore.get(context);
            UsageTracker tracker = UsageTracker.this;
            String lastTickKey = "android.{DL6B117B-CBC7-4ac2-8F3C-43C1649DC7LT}" + tracker.appContext.getPackageName();
            long lastTick = PreferenceStore.getLong(lastTickKey, -1L);
            long elapsed = 1L;
            // Example: last tick 100 and now 105 give 5 elapsed. No saved tick, or a difference
            // below 1, still counts as 1 minute.
            if (lastTick != -1L) {
                long diff = now - lastTick;
                if (diff >= 1L) {
                    elapsed = diff;
                }
            }
            // Saved before the remaining value is lowered, so the next tick measures from this
            // minute.
            PreferenceStore.putLong(now, "android.{DL6B117B-CBC7-4ac2-8F3C-43C1649DC7LT}" + tracker.appContext.getPackageName());
            long remaining = PreferenceStore.getLong(tracker.getUsageKey(), -1L);
            // Only a positive value is lowered. From 3 with 5 elapsed it drops to −2, and then it
            // is left alone.
            if (remaining > 0L) {
                PreferenceStore.putLong(remaining - elapsed, tracker.getUsageKey());
            }
        }
    };
    public final Runnable periodicTask = new Runnable() {

        @Override
        public final void run() {
            UsageTracker usageTracker = UsageTracker.this;
            Context context = usageTracker.appContext;
            // The receiver never reads the intent, so null is accepted here.
            usageTracker.usageReceiver.onReceive(context, null);
            // Each run schedules the next one, so the cycle keeps going for as long as runs
            // happen.
            MainThread.handler.postDelayed(new RunnableWrapper(usageTracker.periodicTask), 60000);
        }
    };
    public final Context appContext;

    public UsageTracker(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public final String getUsageKey() {
        return KeyUtil.join("android.{DL6B117B-CBC7-4ac2-8F3C-43C1649DC7DL}", this.appContext.getPackageName());
    }
}
