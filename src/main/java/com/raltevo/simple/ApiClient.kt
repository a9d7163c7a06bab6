/*
 * Builds one shared Retrofit instance on first use and caches it, together with the OkHttpClient
 * it wraps, in the single ApiClient held by the companion object. The client logs full request and
 * response bodies as a network interceptor, is built with a host set, a 60 value and log
 * parameters, and is routed through the custom proxy selector and hostname verifier. Retrofit then
 * gets a scalars converter, a Gson converter with fixed date and number rules, a result call
 * adapter with a call interceptor, and a call factory wrapping the client.
 */
package com.raltevo.simple

import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.google.gson.ToNumberPolicy
import com.jy.nethelper.LogParams
import com.jy.nethelper.OkHttpClientHelper
import java.net.Proxy
import java.util.HashSet
import javax.net.ssl.HostnameVerifier
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient {
    private var retrofit: Retrofit? = null

    private var httpClient: OkHttpClient? = null

    /**
     * Builds the client and Retrofit only while their fields are null and reuses them on later
     * calls, so settings changed here take effect only for a fresh ApiClient.
     */
    fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            if (httpClient == null) {
                val logging = HttpLoggingInterceptor(TranslatorLogger())
                logging.level = (HttpLoggingInterceptor.Level.BODY)
                val  specialSet = HashSet<String>()
                specialSet.add(OkHttpClientHelper.getHost("http://check.example/"))
                // The set holds the host taken from the check URL and goes to the builder with 60
                // and LogParams(2).
                httpClient = OkHttpClientHelper.createBuilderWithCheckHost(specialSet, 60, LogParams(2))
                    .addNetworkInterceptor(HttpLoggingInterceptorAdapter(logging))
                    .proxy(Proxy.NO_PROXY)
                    .proxySelector(HostProxySelector())
                    .hostnameVerifier(hostnameVerifier)
                    .build()
            }
            val client = httpClient!!
            val builder = Retrofit.Builder()
            val DEFAULT_URL = "https://api.example/"//域名
            builder.baseUrl(DEFAULT_URL)
            // Retrofit asks converter factories in the order added, so String and primitive bodies
            // go to the scalars converter before Gson sees them.
            builder.addConverterFactory(ScalarsConverterFactory.create())
            // Dates use "yyyy-MM-dd HH:mm:ss", untyped JSON numbers become Long when whole and
            // Double otherwise (3 gives 3L, 3.5 gives 3.5), and Long fields are written as JSON
            // strings.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").setNumberToNumberStrategy(
                ToNumberPolicy.LONG_OR_DOUBLE
            ).setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).setLongSerializationPolicy(
                LongSerializationPolicy.STRING
            ).create()
                ?: throw NullPointerException("gson == null")
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            val factory = ResultCallAdapterFactory(CallInterceptor())
            builder.addCallAdapterFactory(factory)
            // Requests go through this wrapper of the client rather than straight to the client.
            builder.callFactory(ServiceBaseUrlProvider(client))
            retrofit = builder.build()
        }
        //返回retrofit对象
        return retrofit!!
    }

    companion object Provider {
        /**
         * The synchronized lazy creates exactly one ApiClient even when several threads ask for it
         * first at the same time.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }

        val instance: ApiClient
            get() = this.instanceLazy.value

        /**
         * Rejects the connection when the host name or SSL session is null; otherwise defers to
         * OkHttp's standard host name check.
         */
        private val hostnameVerifier = HostnameVerifier { paramString, paramSSLSession ->
            if (paramString == null || paramSSLSession == null) false else OkHostnameVerifier.verify(
                paramString, paramSSLSession
            )
        }
    }
}
