/*
 * Gathers device and build attributes into a keyed table, bridges sockets and streams into the
 * buffered sink and source types, builds index-check messages, finds private fields and methods by
 * walking the class hierarchy, and routes coroutine cancellation, exceptions and thread-context
 * switching. It also implements the id-provider interface by delegating to the shared device id
 * provider, and the value-parser interface by reading a color from JSON. Apart from the two
 * constant fields, the methods keep no state between calls. Device lookups swallow their own
 * exceptions, so a value that cannot be read is left out of the table and does not abort the whole
 * collection.
 */
package com.raltevo.simple

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.Nullable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.Socket
import java.util.Hashtable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object CommonUtils2 : ValueParser<Any>, IdProvider {


    @JvmField
    val EMPTY_CONTINUATIONS: Array<Continuation<*>> = emptyArray()
    @JvmField
    val RESUME_TOKEN = Symbol("RESUME_TOKEN")

    /**
     * Each Build read sits in its own try block, so a failure leaves that value as the empty
     * string and putIfNotEmpty then drops its key. Keys c and f are always given the empty string,
     * so they never appear in the result.
     */
    fun buildDeviceInfo(context: Context): Hashtable<String, String> {
        var table = Hashtable<String, String>()
        var a = ""
        try {
            a = Build.MODEL
        } catch (e: Exception) {
        }
        val b: String = DeviceInfoProvider.getSerial()
        val d: String = DeviceInfoProvider.getImei(context)
        var e = ""
        try {
            e = Build.FINGERPRINT
        } catch (e: Exception) {
        }
        var k = ""
        try {
            k = Build.VERSION.SDK_INT.toString()
        } catch (e: Exception) {
        }

        val m: String = DeviceInfoProvider.getMacAddress(context)
        val g: String = DeviceInfoProvider.getOaid()
        val h: String = DeviceInfoProvider.getAndroidId(context)
        val i: String = DeviceInfoProvider.getImsi(context)
        var j = ""
        try {
            j = Build.MANUFACTURER
        } catch (e: Exception) {
        }
        val mmcID: String = DeviceInfoProvider.getMmcId()
        putIfNotEmpty(a, "a", table)
        putIfNotEmpty(b, "b", table)
        putIfNotEmpty("", "c", table)
        putIfNotEmpty(d, "d", table)
        putIfNotEmpty(e, "e", table)
        putIfNotEmpty("", "f", table)
        putIfNotEmpty(k, "k", table)
        putIfNotEmpty(m, "m", table)
        putIfNotEmpty(g, "g", table)
        putIfNotEmpty(h, "h", table)
        putIfNotEmpty(i, "i", table)
        putIfNotEmpty(j, "j", table)
        putIfNotEmpty(mmcID, "mmcid", table)
        // prepare is called before isEmptyOrUnset and generateToken are used below.
        TokenGenerator.prepare()
        // etcunid gets a generated token only when isEmptyOrUnset("") is true; otherwise the empty
        // string is passed and the key is omitted.
        putIfNotEmpty(
            if (TokenGenerator.isEmptyOrUnset("")) TokenGenerator.generateToken(context) else "",
            "etcunid",
            table
        )
        // etcunname is always present, with the fixed value "NewToken".
        putIfNotEmpty("NewToken", "etcunname", table)
        val tm = context.getSharedPreferences("utils", 0).getString("tm", "")
        var tm2: String? = null
        // If the system setting cannot be read, or is absent, tm2 stays null.
        try {
            tm2 = Settings.System.getString(
                context.contentResolver,
                "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}"
            )
        } catch (e: Exception) {
        }
        // dt is always present as "true" or "false", so the table records whether the stored
        // preference matches the system setting. A null tm2 gives "false" unless tm is also null.
        putIfNotEmpty((tm == tm2).toString(), "dt", table)
        return table
    }

    /**
     * A null receiver makes this a no-op through the safe call, and any error from close is
     * swallowed.
     */
    fun closeQuietly(cursor: SQLiteDatabase?) {
        try {
            cursor?.close()
        } catch (e: Exception) {
        }
    }



    /**
     * The value comes first and the key second. Null and "" are skipped, so the !! below never
     * sees null.
     */
    fun putIfNotEmpty(str: String?, str2: String, map: Hashtable<String, String>) {
        if (!TextUtils.isEmpty(str)) {
            map.put(str2, str!!)
        }
    }

    /**
     * Opens the database file at its path and returns available() on that stream. A null receiver
     * makes !! throw inside the try, so the result is 0. Any other Exception also gives 0, while
     * an Error closes the stream and is rethrown.
     */
    fun SQLiteDatabase?.availableBytes(): Int {
        var fileInputStream: FileInputStream? = null
        return try {
            fileInputStream = FileInputStream(File(this!!.path))
            val available = fileInputStream.available()
            try {
                fileInputStream.close()
            } catch (e: IOException) {
            }
            available
        } catch (e: Exception) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close()
                } catch (e2: IOException) {
                }
            }
            0
        } catch (t: Throwable) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close()
                } catch (e2: IOException) {
                }
            }
            throw t
        }
    }

    public fun BufferSink.toBufferedSink(): RealBufferedSink {
        return RealBufferedSink(this)
    }

    public fun Source.toBufferedSource(): RealBufferedSource {
        return RealBufferedSource(this)
    }

    /**
     * setBounds runs before draw because a Drawable draws within its current bounds.
     */
    public fun Drawable.drawInBounds(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        setBounds(left, top, right, bottom)
        draw(canvas)
    }


    /**
     * Does nothing when the context holds no job. It throws the job's own cancellation exception
     * once that job is no longer active.
     */
    fun checkJobActive(context: CoroutineContext) {
        val job: LaunchedJob? = context.get(LaunchedJob)
        if (job != null && !job.isActive()) throw job.getCancellationException()
    }


    /**
     * getDeclaredField sees only a class's own fields, so the loop climbs superclasses starting
     * from the runtime class. The first match wins, so a subclass field hides a parent field of
     * the same name. The result is null once the climb passes Object.
     */
    fun Any.findField(str: String): Field? {
        var cls: Class<*>? = this.javaClass
        while (cls != null) {
            try {
                val declaredField = cls.getDeclaredField(str)
                if (!declaredField.isAccessible) {
                    declaredField.isAccessible = true
                }
                return declaredField
            } catch (e: NoSuchFieldException) {
                cls = cls.superclass
            }
        }
        return null
    }

    /**
     * Walks the hierarchy like findField but needs an exact parameter-type match at each level.
     * The found method is made accessible before it is returned.
     */
    fun Any.findMethod(str: String, vararg clsArr: Class<*>?): Method? {
        var cls: Class<*>? = this.javaClass
        while (cls != null) {
            try {
                val declaredMethod = cls.getDeclaredMethod(str, *clsArr)
                if (!declaredMethod.isAccessible) {
                    declaredMethod.isAccessible = true
                }
                return declaredMethod
            } catch (e: NoSuchMethodException) {
                cls = cls.superclass
            }
        }
        return null
    }

    /**
     * A handler in the context takes the exception and ends the call. If that handler throws a
     * different throwable, it is wrapped with the original added as suppressed, and the result
     * goes to reportUncaught, just as when no handler exists.
     */
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        var exception = exception
        try {
            val e = context[CoroutineExceptionHandler];
            if (e != null) {
                e.handleException(context, exception);
                return;
            }
        } catch (t: Throwable) {
            if (exception !== t) {
                val runtimeException = RuntimeException("Exception while trying to handle coroutine exception", t)
                runtimeException.addSuppressed(exception)
                exception = runtimeException
            }
        }
        reportUncaught(context, exception);
    }


    /**
     * This is false when there is no cause or when the message is null.
     */
    val AssertionError.isGetsocknameFailure: Boolean
        get() = cause != null && message?.contains("getsockname failed") ?: false



    /**
     * str must be as long as str2 or exactly one longer. For example, "ace" and "bd" give "abcde",
     * while "a" and "bcd" throw.
     */
    fun interleave(str: String, str2: String): String {
        val diff = str.length - str2.length
        if (diff in 0..1) {
            val stringBuilder = StringBuilder(str.length + str2.length)
            for (i in 0 until str.length) {
                stringBuilder.append(str.get(i))
                if (str2.length > i) {
                    stringBuilder.append(str2.get(i))
                }
            }
            return stringBuilder.toString()
        }
        throw IllegalArgumentException("Invalid input received")
    }

    /**
     * The same SocketTimeout both wraps the sink and is handed to the raw OutputStreamSink.
     */
    @Throws(IOException::class)
    public fun Socket.socketSink(): BufferSink {
        val timeout: IoTimeout = SocketTimeout(this)
        val outputStream: java.io.OutputStream = this.getOutputStream()
        return timeout.sink(OutputStreamSink(outputStream, timeout))
    }


    /**
     * Unlike the socket variants, this uses a fresh Timeout that is not tied to any socket.
     */
    public fun InputStream.inputStreamSource(): InputStreamSource {
        return InputStreamSource(this, Timeout())
    }

    @Throws(IOException::class)
    public fun Socket.socketSource(): Source {
        val timeout: IoTimeout = SocketTimeout(this)
        val inputStream: InputStream = this.getInputStream()
        return timeout.source(InputStreamSource(inputStream, timeout))
    }

    /**
     * The block starts directly in the caller's frame with a wrapped continuation. Because
     * startCoroutineUninterceptedOrReturn returns when the block either finishes or suspends, the
     * finally block restores the old thread context in both cases.
     */
    suspend fun withThreadContext(
        context: CoroutineContext,
        value: Any?,
        countOrElement: Any?,
        block: suspend (Any?) -> Any?
    ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        val oldValue = updateThreadContext(context, countOrElement)
        try {
            block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, context))
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }


    /**
     * Valid indexes are 0 to i2 - 1. For example, i = 3 and i2 = 3 gives "index (3) must be less
     * than size (3)". With a non-negative i and a negative size, IllegalArgumentException is
     * thrown while the message is being built.
     */
    fun checkElementIndex(i: Int, i2: Int) {
        if (i < 0 || i >= i2) {
            throw IndexOutOfBoundsException(
                if (i >= 0) {
                    if (i2 < 0) {
                        throw IllegalArgumentException(StringConcat.concatWithIndex("negative size: ", i2))
                    }
                    LoginCallbackHelper.lenientFormat("%s (%s) must be less than size (%s)", "index", i, i2)
                } else {
                    LoginCallbackHelper.lenientFormat("%s (%s) must not be negative", "index", i)
                }
            )
        }
    }

    /**
     * The check passes only when 0 <= i <= i2 <= i3. The message reports a bad start first, then
     * an end below the start, then a bad end. For example, (2, 1, 5) gives "end index (1) must not
     * be less than start index (2)".
     */
    fun checkFromToIndex(i: Int, i2: Int, i3: Int) {
        if (i >= 0 && i2 >= i) {
            if (i2 <= i3) {
                return
            }
        }
        throw IndexOutOfBoundsException(
            if (i < 0 || i > i3) {
                outOfBoundsMessage(i, i3, "start index")
            } else {
                if (i2 >= 0 && i2 <= i3) {
                    LoginCallbackHelper.lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        i2,
                        i
                    )
                } else {
                    outOfBoundsMessage(i2, i3, "end index")
                }
            }
        )
    }

    /**
     * A negative index is reported before the size is checked, so a negative size only throws when
     * the index is non-negative.
     */
    fun outOfBoundsMessage(i: Int, i2: Int, str: String?): String? {
        if (i < 0) {
            return LoginCallbackHelper.lenientFormat("%s (%s) must not be negative", str, i)
        }
        if (i2 < 0) {
            throw IllegalArgumentException(StringConcat.concatWithIndex("negative size: ", i2))
        }
        return LoginCallbackHelper.lenientFormat("%s (%s) must not be greater than size (%s)", str, i, i2)
    }

    override fun getPrimaryId(): String? {
        val provider = DeviceIdProviders.deviceIdProvider
        return DeviceIdHelper.getPrimaryId(provider)
    }

    @Nullable
    override fun getSecondaryId(): String? {
        val provider = DeviceIdProviders.deviceIdProvider
        return DeviceIdHelper.getSecondaryId(provider)
    }

    /**
     * f is not used. Three channels are read, with an optional fourth alpha that defaults to 1.0.
     * When all three channels are at most 1.0 they are scaled by 255. For example, [1, 0.5, 0]
     * gives argb(255, 255, 127, 0), since 127.5 is truncated.
     */
    @Throws(IOException::class)
    override fun readColor(jsonReader: JsonReader, f: Float): Any {
        // token 1 is an array start, token 7 is a number
        val z = jsonReader.peek() == 1
        if (z) {
            jsonReader.beginArray()
        }
        var f2 = jsonReader.nextDouble()
        var nextDouble = jsonReader.nextDouble()
        var nextDouble2 = jsonReader.nextDouble()
        var d = 1.0
        if (jsonReader.peek() == 7) {
            d = jsonReader.nextDouble()
        }
        if (z) {
            jsonReader.endArray()
        }
        if (f2 <= 1.0 && nextDouble <= 1.0 && nextDouble2 <= 1.0) {
            f2 *= 255.0
            nextDouble *= 255.0
            nextDouble2 *= 255.0
            if (d <= 1.0) {
                d *= 255.0
            }
        }
        return Color.argb(d.toInt(), f2.toInt(), nextDouble.toInt(), nextDouble2.toInt())
    }


    /**
     * Brands are matched without regard to case, in this order. Samsung is matched on MANUFACTURER
     * rather than BRAND. An empty brand, or one that matches nothing, returns null.
     */
    fun createRomHelper(): RomHelper? {
        val brand = Build.BRAND
        if (TextUtils.isEmpty(brand)) {
            return null
        }
        if (brand.equals("huawei", true) || brand.equals("honor", true) || brand.equals(
                "华为",
                true
            )
        ) {
            return HuaweiRomHelper()
        }
        if (brand.equals("xiaomi", true) || brand.equals("redmi", true) || brand.equals(
                "meitu",
                true
            ) || brand.equals("小米", true)
        ) {
            return ReflectiveDeviceIdProvider()
        }
        if (brand.equals("vivo", true)) {
            return LocationPermissionProvider()
        }
        if (brand.equals("oppo", true) || brand.equals("oneplus", true)) {
            return OppoRomHelper()
        }
        if (brand.equals("lenovo", true) || brand.equals("zuk", true)) {
            return LenovoRomHelper()
        }
        return if (Build.MANUFACTURER.equals("SAMSUNG", true)) {
            SamsungRomHelper()
        } else null
    }

    /**
     * Does nothing when the context holds no job.
     */
    fun cancelJob(jobCtx: CoroutineContext, cancellationException: CancellationException?) {

        val job = jobCtx[LaunchedJob]
        job?.cancel(cancellationException)
    }

    /**
     * Unlike checkElementIndex, this accepts i == i2, so the index may equal the size.
     */
    fun checkIndex(i: Int, i2: Int) {
        if (i < 0 || i > i2) {
            throw IndexOutOfBoundsException(outOfBoundsMessage(i, i2, "index"))
        }
    }


}
