package com.raltevo.simple;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The AppLog loader's log: why AppLog or BDConvert was skipped, kept until a start clears it.
 */
public final class AppLogUtil {
    public static final List<String> warnings = new ArrayList<>();

    public static void warn(String tag, String message) {
        Log.w(tag, message);
        warnings.add(tag + ": " + message);
    }

    public static void reset() {
        warnings.clear();
    }
}
