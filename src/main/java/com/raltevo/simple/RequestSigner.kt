/*
 * Adds a nonce and a SHA1 signature to outgoing OkHttp requests, and exposes device and app values
 * read from Build, system services and OkHttpClientHelper. signRequest first reduces the request
 * to a data string whose form depends on the method and body type. It then hashes the token,
 * package name, nonce, timestamp, version name, data and secret key in that fixed order and writes
 * n and signature into the caller's map. GET and form-encoded POST parameters are sorted by name
 * through buildQueryString, while JSON bodies are replaced by their MD5. Most values are lazy, so
 * each is computed on first read and then kept.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.view.WindowManager
import com.jy.nethelper.OkHttpClientHelper
import com.jy.nethelper.utils.SecretUtils
import okhttp3.FormBody
import okhttp3.Request
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.TreeMap
import java.util.UUID

/**
 * 请求签名工具类
 * 用于请求的签名和公共参数处理
 */
object RequestSigner {
    val deviceBrand: String by lazy { Build.BRAND }
    
    val osVersion: String by lazy { Build.VERSION.RELEASE }
    
    val sdkVersion: String = Build.VERSION.SDK_INT.toString()
    
    const val platform: String = "android"
    
    /**
     * 设备 IMEI，Android 10 及以上返回空字符串
     */
    val imei: String by lazy {
        var imei = ""
        // The IMEI is read only below Android 10, through reflection on getImei; any exception,
        // including a null application, is swallowed and leaves the empty string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                val telephonyManager = OkHttpClientHelper.application!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // imei = getImei() 通过反射调用
                val method = telephonyManager.javaClass.getMethod("getImei")
                imei = method.invoke(telephonyManager) as String
            } catch (e: Exception) {
                // 忽略异常
            }
        }
        imei
    }
    
    val imeiHash: String by lazy { DataUtils.md5(imei) }
    
    val simOperator: String by lazy {
        // 确保实例已初始化
        NetworkMonitor.instance
        // Unlike imei, the application is dereferenced outside the try, so only the simOperator
        // read itself falls back to 0.
        val telephonyManager = OkHttpClientHelper.application!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            telephonyManager.simOperator
        } catch (e: Exception) {
            "0" // 未知
        }
    }
    
    /**
     * paramE is taken from OkHttpClientHelper.params when the object is first initialized, not on
     * its own first read like the lazy values.
     */
    val paramE: String = OkHttpClientHelper.params.paramE
    
    val screenHeight: Int by lazy {
        OkHttpClientHelper.application?.let {
            val windowManager = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Android 11 and later take the size from the current window bounds, and older
            // versions from the display's real size. Either way the value is fixed after the first
            // read and is 0 when no application is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.height()
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.y
            }
        } ?: 0
    }
    
    val screenWidth: Int by lazy {
        OkHttpClientHelper.application?.let {
            val windowManager = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            }
        } ?: 0
    }
    
    val packageName: String by lazy { OkHttpClientHelper.params.packageName }
    
    val versionCode: String by lazy { OkHttpClientHelper.params.versionCode }
    
    val versionName: String by lazy { OkHttpClientHelper.params.versionName }
    
    val paramC: String by lazy { OkHttpClientHelper.params.paramC }
    
    val token: String by lazy { OkHttpClientHelper.params.token }
    
    val densityDpi: String by lazy {
        Resources.getSystem().displayMetrics.densityDpi.toString()
    }
    
    val deviceModel: String by lazy {
        Build.MODEL
    }
    
    val secretKey: String by lazy {
        SecretUtils.getSecret()
    }
    
    /**
     * 构建 HTTP 请求签名
     * @param params 输出参数 Map，用于存储签名后的参数
     * @param originRequest 原始请求对象
     * @param ts 时间戳
     * @param logTAG 日志标签
     */
    fun signRequest(
        params: LinkedHashMap<String, String>,
        originRequest: Request,
        ts: String,
        logTAG: String
    ) {
        // Only the branches below set toBeSigned. Any other method, a POST without a body, or an
        // unhandled body type leaves params untouched.
        var toBeSigned = false
        var nonce = ""
        var data = ""
        
        // GET
        if ("GET" == originRequest.method()) {
            Logger3.log(logTAG, "GET")
            // A TreeMap keeps names in ascending order, so data does not depend on query order.
            // Null and empty values are skipped, and for a repeated name only the last value
            // stays.
            val headerParams = TreeMap<String, String?>()
            
            // get data
            val urlDataSize = originRequest.url().querySize()
            for (i in 0 until urlDataSize) {
                val valueString = originRequest.url().queryParameterValue(i)
                if (valueString != null && valueString.isNotEmpty()) {
                    headerParams[originRequest.url().queryParameterName(i)] = 
                        originRequest.url().queryParameterValue(i)
                }
            }
            // Dropping tk, pkg and vn keeps them out of data; token, packageName and versionName,
            // logged under those labels, enter the signed text separately.
            headerParams.remove("pkg")
            headerParams.remove("tk")
            headerParams.remove("vn")
            
            // data
            data = buildQueryString(headerParams)
            toBeSigned = true
        } else if ("POST" == originRequest.method()) {
            // 获取请求体
            val requestBody = originRequest.body()
            
            if (requestBody != null) {
                if (requestBody is FormBody) { // formData 类型
                    Logger3.log(logTAG, "POST formbody")
                    val headerParams = TreeMap<String, String?>()
                    
                    // get params
                    val urlDataSize = originRequest.url().querySize()
                    for (i in 0 until urlDataSize) {
                        val valueString = originRequest.url().queryParameterValue(i)
                        if (valueString != null && valueString.isNotEmpty()) {
                            headerParams[originRequest.url().queryParameterName(i)] = 
                                originRequest.url().queryParameterValue(i)
                        }
                    }
                    
                    // formData
                    val formBody = requestBody as FormBody
                    // Form fields go into the same map after the query values, so a field
                    // overrides a query parameter with the same name.
                    for (i in 0 until formBody.size()) {
                        val value = formBody.value(i)
                        if (value == null || value.isEmpty()) {
                            continue
                        }
                        headerParams[formBody.name(i)] = value
                    }
                    
                    headerParams.remove("pkg")
                    headerParams.remove("tk")
                    headerParams.remove("vn")
                    
                    // data
                    data = buildQueryString(headerParams)
                    toBeSigned = true
                } else if ("application" == requestBody.contentType()?.type() 
                    && "json" == requestBody.contentType()?.subtype()) { // JSON 类型
                    Logger3.log(logTAG, "POST json")
                    
                    // json data
                    val buffer = Buffer()
                    // The body is copied into a buffer and decoded with the charset from its
                    // content type, or UTF-8 if none is given.
                    requestBody.writeTo(buffer)
                    val charset = requestBody.contentType()?.charset(StandardCharsets.UTF_8) 
                        ?: StandardCharsets.UTF_8
                    // Newlines and tabs are stripped before hashing but spaces are kept, so data
                    // is the lowercase MD5 of the compacted JSON text, not the text itself.
                    data = DataUtils.md5(
                        buffer.readString(charset)
                            .replace("\n", "")
                            .replace("\t", "")
                    ).lowercase()
                    toBeSigned = true
                } else if ("multipart" == requestBody.contentType()?.type() 
                    && "form-data" == requestBody.contentType()?.subtype()) { // multipart/form-data
                    // multipart POST request
                    Logger3.log(logTAG, "POST formbody multipart/form-data")
                    // Multipart bodies are still signed, but with an empty data part, so their
                    // fields do not affect the signature.
                    data = ""
                    toBeSigned = true
                }
            }
        }
        
        var sign = ""
        if (toBeSigned) {
            // The nonce is a random UUID without dashes, 32 hex characters, made fresh for every
            // signed request.
            nonce = UUID.randomUUID().toString().replace("-", "")
            // The parts are joined with no separators, so their order changes the result. For
            // example, token tk1, package p, nonce n1, ts 100, version 1.0 and data d give
            // tk1pn11001.0d followed by the key; toByteArray encodes this as UTF-8.
            val signatureData = token + packageName + nonce + ts + versionName + data + secretKey
            // SHA1 摘要并转为小写十六进制
            val digest = MessageDigest.getInstance("SHA1")
            digest.update(signatureData.toByteArray())
            val bytes = digest.digest()
            val hexDigits = "0123456789abcdef".toCharArray()
            val hexChars = CharArray(bytes.size * 2)
            var index = 0
            for (b in bytes) {
                // Each byte yields two lowercase hex digits, and the masks with 0xf undo sign
                // extension. Byte 0xAB (-85, int 0xFFFFFFAB) gives a then b, and SHA1's 20 bytes
                // give 40 characters.
                hexChars[index++] = hexDigits[(b.toInt() ushr 4) and 0xf]
                hexChars[index++] = hexDigits[b.toInt() and 0xf]
            }
            sign = String(hexChars)
            // params receives just n and signature; ts comes from the caller and is not added
            // here.
            params["n"] = nonce
            params["signature"] = sign
        }
        
        // These logs run whether or not the request was signed, so n and signature print empty
        // when it was not, and only a mask is printed for the secret.
        Logger3.log(logTAG, "tk = $token")
        Logger3.log(logTAG, "pkg = $packageName")
        Logger3.log(logTAG, "n = $nonce")
        Logger3.log(logTAG, "ts = $ts")
        Logger3.log(logTAG, "vn = $versionName")
        Logger3.log(logTAG, "data = $data")
        Logger3.log(logTAG, "secret = ***")
        Logger3.log(logTAG, "signature = $sign")
    }
    
    /**
     * 构建查询字符串
     */
    fun buildQueryString(params: TreeMap<String, String?>): String {
        val stringBuilder = StringBuilder()
        for ((key, value) in params) {
            // Entries come out in key order as key=value&, so the map {b=2, a=1} becomes a=1&b=2&
            // before o() is applied.
            stringBuilder.append(key).append("=").append(value).append("&")
        }
        return stringBuilder.o().toString()
    }
    
    /**
     * 获取当前语言标识
     * @return 语言标识 String
     */
    fun currentLanguage(): String {
        // A missing callback or a null language gives an empty string to compare against.
        val languageFromCallback = OkHttpClientHelper.callback?.language() ?: ""
        
        // Only the first 29 rows of JsonUtils.LANGUAGES are searched. A row matches when its
        // columns 1 and 2, joined without a separator, equal the callback language.
        for (i in 0 until 29) {
            if (android.text.TextUtils.equals(
                    JsonUtils.LANGUAGES[i][1] + JsonUtils.LANGUAGES[i][2],
                    languageFromCallback
                )
            ) {
                // The result joins the two columns with a hyphen, or is column 1 alone when column
                // 2 is empty. For example, a row holding zh and CN matches zhCN and returns zh-CN.
                return if (android.text.TextUtils.isEmpty(JsonUtils.LANGUAGES[i][2])) {
                    JsonUtils.LANGUAGES[i][1]
                } else {
                    JsonUtils.LANGUAGES[i][1] + "-" + JsonUtils.LANGUAGES[i][2]
                }
            }
        }
        
        // Any language not found in those rows falls back to English.
        return "English"
    }
}
