/*
 * Sends one ad-tracking event over HTTP each time send is called. The event carries the tracker's
 * key, the current time and any extras. The request goes to the base URL from
 * AntiFraudState.config with "/adtrack" appended, or to a built-in default when no base is
 * configured. A tracker made with the no-argument constructor sends an empty key and an empty
 * extras map.
 */
package com.raltevo.simple;

import android.app.Application;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public final class AdTracker implements ValueListener {

    public final Map extras;

    public final Serializable key;

    public AdTracker() {
        this.extras = new HashMap();
        this.key = "";
    }

    @Override
    public final void send(Object obj) {
        Integer value = (Integer) obj;
        String trackKey = (String) this.key;
        // The request body is a JSON array with exactly one object in it.
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        hashMap.put("key", trackKey);
        // Timestamp is wall-clock epoch milliseconds taken at send time. A null extras map leaves
        // out the "ext" entry entirely.
        hashMap.put("ts", Long.valueOf(System.currentTimeMillis()));
        Map map = this.extras;
        if (map != null) {
            hashMap.put("ext", map);
        }
        arrayList.add(hashMap);
        Application appCtx = AntiFraudState.application;
        StringBuilder sb = new StringBuilder();
        RequestConfig2 requestConfig2 = AntiFraudState.config;
        // A null config and an empty tag both fall through to the default base URL.
        String baseUrl = requestConfig2 != null ? requestConfig2.tag : null;
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://track.example";
        }
        // The full URL is the base plus "/adtrack", passed with the application context through
        // UrlBuilder.build. The response goes to a JsonCallbackAdapter.
        HttpRequester httpRequester = new HttpRequester(UrlBuilder.build(appCtx, sb.append(baseUrl).append("/adtrack").toString()), new JSONArray(arrayList), new JsonCallbackAdapter());
        httpRequester.execute();
    }

    public AdTracker(String key, Map map) {
        this.key = key;
        this.extras = map;
    }
}
