/*
 * Stand-in for the outside network helper com.jy.nethelper (no registry serves it): only the
 * members the app calls. Its client builder is the ONE place where the app's hosts are sent to the
 * stand-in server: when the system property "standin.url" is set (StandInServer.start() sets it),
 * every request's scheme, host and port are replaced by that URL's, path and query kept.
 */
package com.jy.nethelper;

import android.app.Application;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpClientHelper {
    public static final String STANDIN_URL_PROPERTY = "standin.url";

    public static Application application;
    public static Params params = new Params();

    private OkHttpClientHelper() {
    }

    public static final class Params {
        public String packageName = "";
        public String token = "";
    }

    /** The host of a URL, or "" when it is no URL. */
    public static String getHost(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? "" : parsed.host();
    }

    /**
     * A builder with the given timeout (seconds) that logs each exchange at the LogParams level.
     * The check hosts are taken as given; the stand-in has no host check to make.
     */
    public static OkHttpClient.Builder createBuilderWithCheckHost(Set<String> checkHosts, int timeout, LogParams logParams) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String standIn = System.getProperty(STANDIN_URL_PROPERTY);
                    HttpUrl target = standIn == null ? null : HttpUrl.parse(standIn);
                    if (target != null) {
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
                    }
                    Response response = chain.proceed(request);
                    Log.println(logParams.level, "OkHttpClientHelper",
                            request.method() + " " + request.url() + " -> " + response.code());
                    return response;
                });
    }
}
