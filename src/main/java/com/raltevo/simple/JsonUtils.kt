/*
 * Gathers unrelated app helpers: a language table, OAID lookup, a once-per-day heartbeat report,
 * pretty-printing of HTTP body logs, Gson conversion, index checks in the style of preconditions,
 * and one-key login setup. The class loader helpers share the volatile fields cachedClassLoader
 * and loaderThread. getDynamiteClassLoader caches what getThreadContextClassLoader reads. That
 * method reuses loaderThread, or gets a thread from findOrCreateDynamiteThread. All three are
 * synchronized on the object.
 */
package com.raltevo.simple

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.UserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jywell.phonelogin.PhoneLoginHelper
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.Calendar
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    /**
     * 可选语言：显示名称、语言代码、地区代码。
     */
    val LANGUAGES = arrayOf(
        arrayOf("Azərbaycan", "az", ""),
        arrayOf("Bahasa Indonesia", "in", ""),
        arrayOf("Bahasa Melayu", "ms", ""),
        arrayOf("čeština", "cs", ""),
        arrayOf("Deutsch", "de", ""),
        arrayOf("English", "en", ""),
        arrayOf("Español", "es", ""),
        arrayOf("Filipino", "fil", ""),
        arrayOf("Français", "fr", ""),
        arrayOf("Italiano", "it", ""),
        arrayOf("Magyar", "hu", ""),
        arrayOf("Nederlands", "nl", ""),
        arrayOf("Polski", "pl", ""),
        arrayOf("Português", "pt", ""),
        arrayOf("Română", "ro", ""),
        arrayOf("Tiếng Việt", "vi", ""),
        arrayOf("Türkçe", "tr", ""),
        arrayOf("Ελληνικά", "el", ""),
        arrayOf("ру́сский", "ru", ""),
        arrayOf("українська", "uk", ""),
        arrayOf("فارسی", "fa", ""),
        arrayOf("हिन्दी", "hi", ""),
        arrayOf("ภาษาไทย", "th", ""),
        arrayOf("বাংলা", "bn", ""),
        arrayOf("العربية", "ar", ""),
        arrayOf("한국어", "ko", ""),
        arrayOf("日本語", "ja", ""),
        arrayOf("简体中文", "zh", "cn"),
        arrayOf("繁體中文", "zh", "tw"),
    )

    /**
     * Returns null when OaidHelper is unsupported. Otherwise it returns the cached oaid, or starts
     * a load, registers a content observer on the provider URI, and reads oaid again. The result
     * can still be null if the load has not filled it yet.
     */
    fun getOaid(context: Context): String? {
        // Called only for its side effect: it prepares OaidHelper before isSupported and oaid are
        // read.
        OaidHelper.getInstance(context)
        if (!OaidHelper.isSupported) return null
        var result = OaidHelper.oaid
        if (result == null) {
            OaidHelper.load(0, null)
            // The stored observer guards against registering a second observer on later calls.
            if (OaidHelper.observer == null) {
                val appContext = OaidHelper.appContext
                val observer = OaidObserver(OaidHelper.observerHandler)
                OaidHelper.observer = observer
                val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")
                appContext.contentResolver.registerContentObserver(uri, true, observer)
            }
            result = OaidHelper.oaid
        }
        return result
    }

    /**
     * Reports at most once per calendar day, in the default time zone. For example, a last trigger
     * at 23:50 and a call at 00:10 the next day give different DAY_OF_YEAR values, so the
     * heartbeat is sent.
     */
    fun sendHeartbeat() {
        val prefs = ReportPreferences.getPrefs()
        val lastTrigger = prefs.getLong("key_heartbeat_trigger_time", 0L)
        val now = System.currentTimeMillis()
        AntiFraudState.ensureInit()
        // A stored value of 0 means no heartbeat has been recorded, so the day check is skipped.
        if (lastTrigger != 0L) {
            val last = Calendar.getInstance().apply { timeInMillis = lastTrigger }
            val current = Calendar.getInstance().apply { timeInMillis = now }
            // ERA and YEAR are compared too, because the same DAY_OF_YEAR recurs every year.
            val sameDay = last[Calendar.ERA] == current[Calendar.ERA] &&
                last[Calendar.YEAR] == current[Calendar.YEAR] &&
                last[Calendar.DAY_OF_YEAR] == current[Calendar.DAY_OF_YEAR]
            if (sameDay) return
        }
        // The time is saved before the report is queued, so a later call on the same day returns
        // early whatever report does.
        ReportPreferences.getPrefs().edit().putLong("key_heartbeat_trigger_time", now).apply()
        AntiFraudState.ensureInit()
        ReportQueue.report("xh_heartbeat", now, null)
    }

    fun logJsonMessage(level: HttpLoggingInterceptor.Level, message: String) {
        // Only BODY messages are reformatted, and only while LoginLogger is enabled. Every other
        // level is logged raw with no enabled check.
        when (level) {
            HttpLoggingInterceptor.Level.BODY -> {
                if (LoginLogger.enabled.value) {
                    var text = message
                    try {
                        text = if (text.startsWith("{")) {
                            JSONObject(text).toString(4)
                        } else if (text.startsWith("[")) {
                            JSONArray(text).toString(4)
                        } else {
                            text
                        }
                    } catch (ignored: JSONException) {
                    }
                    // Each line of the four-space indented JSON becomes a separate log call.
                    // Trailing empty pieces are dropped.
                    val parts = text.split(LoginLogger.LINE_SEPARATOR.toRegex())
                        .dropLastWhile { it.isEmpty() }
                    for (part in parts) LoginLogger.log(part)
                }
            }
            else -> LoginLogger.log(message)
        }
    }


    fun formatMessage(tag: String, format: String, arg: Any?) {
        String.format(format, arg)
    }


    /**
     * Returns the adapter position only when the child is bound and the position is below
     * visibleCount. With visibleCount 3, position 2 is returned, while 3 gives null.
     */
    fun getVisibleChildPosition(recyclerView: RecyclerView, child: View, visibleCount: Int): Int? {
        val index = recyclerView.getChildAdapterPosition(child)
        return if (index == RecyclerView.NO_POSITION || index >= visibleCount) null else index
    }

    fun readProcessCmdline(pid: Int): String? {
        return try {
            // cmdline arguments are NUL-separated, so readLine returns them all in one string.
            // Trimming control characters strips trailing NULs. An empty file gives null.
            BufferedReader(FileReader("/proc/$pid/cmdline")).use { reader ->
                var line = reader.readLine()
                if (!TextUtils.isEmpty(line)) line = line?.trim { it <= ' ' }
                line
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The TypeToken keeps generic arguments such as List<UserInfo>. A new Gson is built on each
     * call, and malformed JSON throws Gson's JsonSyntaxException.
     */
    fun fromJsonToken(json: String, token: TypeToken<*>): Any? {
        val type = token.type
        return Gson().fromJson(json, type)
    }

    /**
     * Type arguments are lost here, so a raw List class yields Gson's default element types.
     */
    fun fromJsonClass(json: String, clazz: Class<*>): Any? {
        val type = TypeToken.get(clazz).type
        return Gson().fromJson(json, type)
    }

    fun oneKeyLogin(activity: FragmentActivity, callback: (UserInfo?) -> Unit) {
        // An already logged-in user gets the callback at once, and no login UI is configured or
        // started.
        if (UserAuthHelper.isLoggedIn()) {
            callback(UserAuthHelper.isVip())
            return
        }
        val supportHuawei = PaySdkManager.isSupportHuaweiPay()
        // Exactly one of the two button pairs is enabled: the Huawei one when Huawei pay is
        // supported, otherwise the phone one.
        val supportNonHuawei = !supportHuawei
        PhoneLoginHelper.setBottomBtnShow(
            Pair(supportHuawei, supportHuawei),
            phoneBtnShow = Pair(supportNonHuawei, supportNonHuawei),
        )
        PhoneLoginHelper.setShowPrivateDialogForHuawei(supportHuawei)
        // The handler carries the callback for the login result, and it must be set before
        // startOneKeyLogin is called.
        val handler = PaySdkLoginHandler(activity, callback)
        PhoneLoginHelper.setLoginCallBack(handler)
        PhoneLoginHelper.startOneKeyLogin(activity)
    }

    /**
     * Only a non-null loader is cached, so a null result is retried on the next call.
     */
    @Synchronized
    fun getDynamiteClassLoader(): ClassLoader? {
        if (cachedClassLoader == null) {
            cachedClassLoader = JsonUtils.getThreadContextClassLoader()
        }
        return cachedClassLoader
    }

    /**
     * Valid indexes run from 0 to size - 1. For index 5 and size 5 the message is "index (5) must
     * be less than size (5)". A negative index is reported before size is checked. A negative size
     * with a non-negative index throws IllegalArgumentException.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                IndexOutOfBoundsException(AuthTokenListener.format("%s (%s) must be less than size (%s)", "index", index, size))
            } else {
                IndexOutOfBoundsException(AuthTokenListener.format("%s (%s) must not be negative", "index", index))
            }
        }
    }

    @Synchronized
    fun getThreadContextClassLoader(): ClassLoader? {
        var loader: ClassLoader? = null
        // The thread is stored even when its loader comes back null, so later calls skip the
        // search.
        val about = loaderThread ?: JsonUtils.findOrCreateDynamiteThread()
        loaderThread = about ?: return null
        synchronized(about) {
            // The loader is read as it stands at call time. A thread created below has it set to
            // null before start.
            try {
                loader = about.contextClassLoader
            } catch (se: SecurityException) {
                val msg = se.message.toString()
                if (msg.length != 0) {
                    "Failed to get thread context classloader ".plus(msg)
                }
            }
        }
        return loader
    }

    /**
     * Searches the main looper thread's group for a "dynamiteLoader" subgroup and creates it if
     * absent. It then looks in that subgroup for a thread named "GmsDynamite", or constructs and
     * starts a DynamiteThread there.
     */
    @Synchronized
    fun findOrCreateDynamiteThread(): Thread? {
        val currentThread = Looper.getMainLooper().thread
        val threadGroup = currentThread.threadGroup ?: return null
        // Void's class object serves as a lock shared across the process, on top of the object
        // monitor from @Synchronized.
        synchronized(Void::class.java) {
            try {
                // activeGroupCount is only an estimate; enumerate fills at most the array length
                // and leaves unused slots null.
                val groups = arrayOfNulls<ThreadGroup>(threadGroup.activeGroupCount())
                threadGroup.enumerate(groups)
                var targetGroup = groups.firstOrNull { it!!.name == "dynamiteLoader" }
                if (targetGroup == null) {
                    targetGroup = ThreadGroup(threadGroup, "dynamiteLoader")
                }
                val threads = arrayOfNulls<Thread>(targetGroup.activeCount())
                targetGroup.enumerate(threads)
                var thread = threads.firstOrNull { it?.name == "GmsDynamite" }
                if (thread == null) {
                    thread = try {
                        DynamiteThread(targetGroup)
                    } catch (se: SecurityException) {
                        val msg = se.message.toString()
                        if (msg.length != 0) {
                            "Failed to enumerate thread/threadgroup ".plus(msg)
                        }
                        return null
                    }
                    // A SecurityException at this point still returns the constructed thread,
                    // though it may not have been started.
                    try {
                        thread.contextClassLoader = null
                        thread.start()
                    } catch (se: SecurityException) {
                        val msg = se.message.toString()
                        if (msg.length != 0) {
                            "Failed to enumerate thread/threadgroup ".plus(msg)
                        }
                    }
                }
                return thread
            } catch (se: SecurityException) {
                val msg = se.message.toString()
                if (msg.length != 0) {
                    "Failed to enumerate thread/threadgroup ".plus(msg)
                }
                return null
            }
        }
    }

    /**
     * Passes when 0 <= start <= end <= size. A bad start is reported first, then a bad end, and
     * then the ordering. For start 2, end 1 and size 5 the message is "end index (1) must not be
     * less than start index (2)".
     */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            val message = when {
                start < 0 || start > size -> badPositionMessage(start, size, "start index")
                end < 0 || end > size -> badPositionMessage(end, size, "end index")
                else -> AuthTokenListener.format("end index (%s) must not be less than start index (%s)", end, start)
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    /**
     * A negative index is reported before size is checked. A negative size with a non-negative
     * index throws instead of returning a message.
     */
    fun badPositionMessage(index: Int, size: Int, desc: String): String {
        if (index < 0) {
            return AuthTokenListener.format("%s (%s) must not be negative", desc, index)
        }
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        return AuthTokenListener.format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    /**
     * A null obj gives the JSON text "null".
     */
    fun toJson2(obj: Any?): String {
        return Gson().toJson(obj)
    }

    /**
     * These fields are set inside the synchronized loader methods and are volatile so other
     * threads see the latest values.
     */
    @Volatile
    var cachedClassLoader: ClassLoader? = null
    @Volatile
    var loaderThread: Thread? = null

    @JvmField
    val NULL_SENTINEL = SentinelSymbol("NULL")

    /**
     * Unlike checkElementIndex, index == size is allowed. With size 5, 5 passes and 6 throws
     * "index (6) must not be greater than size (5)".
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(JsonUtils.badPositionMessage(index, size, "index"))
        }
    }
}
