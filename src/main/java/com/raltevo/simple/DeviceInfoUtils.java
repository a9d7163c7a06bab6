/*
 * Static device and app helpers: they read the build channel from manifest meta-data and cache it
 * in a static field, read the mobile data network type after a phone-state permission check, and
 * copy a JSONObject shallowly into a HashMap.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class DeviceInfoUtils {
    public static Boolean cachedFlag;
    public static Boolean cachedSecondFlag;
    public static String buildChannel = "";
    public static long cacheTimestamp = -1L;
    public static String cachedValue;

    public static String getBuildChannel(Context context) {
        // 判断是否为空
        if (TextUtils.isEmpty(buildChannel)) {
            try {
                // 从应用 meta-data 读取渠道信息
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    // A missing key gives "unknown", which is cached like any other value;
                    // onChannelLoaded runs only when meta-data exists.
                    buildChannel = metaData.getString("app.build.channel", "unknown");
                    AppContextHolder.onChannelLoaded();
                }
            } catch (PackageManager.NameNotFoundException e) {
                buildChannel = "unknown";
            }
        }

        return buildChannel;
    }

    public static int getNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 0 is TelephonyManager.NETWORK_TYPE_UNKNOWN, returned both when there is no telephony
        // service and when READ_PHONE_STATE is not granted.
        if (tm == null) {
            return 0;
        }
        int hasPhoneStatePermission = context.checkPermission("android.permission.READ_PHONE_STATE", Process.myPid(), Process.myUid());
        if (hasPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }

        // getDataNetworkType exists from API 24; older releases use the deprecated getNetworkType.
        if (Build.VERSION.SDK_INT >= 24) {
            return tm.getDataNetworkType();
        } else {
            return tm.getNetworkType();
        }
    }

    public static HashMap<String, Object> jsonToMap(JSONObject object) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> iter = object.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            // Values are copied as they are: nested objects and arrays stay JSONObject and
            // JSONArray, and a JSON null stays JSONObject.NULL.
            Object value = object.opt(key);
            map.put(key, value);
        }
        return map;
    }

}
