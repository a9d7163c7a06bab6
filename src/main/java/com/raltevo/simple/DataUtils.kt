/*
 * Holds unrelated helpers in one singleton: a login-date log kept as one comma-joined preference
 * string, an uppercase MD5 digest, a Failure-to-Result converter, argument checks that build
 * IndexOutOfBoundsException messages through formatMessage and lenientToString, a factory for the
 * language identifier, and a margin-params lookup. isRecorded and saveRecord share one preference
 * key, and both need context assigned first.
 */
package com.raltevo.simple

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.logging.Level
import java.util.logging.Logger
import javax.annotation.CheckForNull

object DataUtils : InstanceFactory {

    lateinit var packageManager: PackageManager

    /**
     * Must be assigned before isRecorded or saveRecord; reading a lateinit var before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * 检查是否已经记录
     */
    fun isRecorded(loginRecord: LoginRecord): Boolean {
        PreferenceStore.getInstance(context)
        var result = PreferenceStore.getString("android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC7PN}")

        if (result != null) {
            // The value is the list saveRecord writes, e.g. "k1,k2"; only an exact element match
            // counts, so "k1" matches but "k" does not.
            val loops: List<String> = result.split(",")
            val dateKey = loginRecord.date.toErrorLog()


            for (record in loops) {
                if (record == dateKey) {
                    return true
                }
            }
        }else{
            return false
        }

        return false

    }

    /**
     * 保存登陆记录
     */
    fun saveRecord(loginRecord: LoginRecord) {
        PreferenceStore.getInstance(context)
        val dateKey = loginRecord.date.toErrorLog()
        var result = PreferenceStore.getString("android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC7PN}")

        if (result == null) {
            result = dateKey
            PreferenceStore.putString("android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC7PN}", result)
        } else {
            // Appends ",key" without a duplicate check, so saving one date twice stores it twice;
            // isRecorded still returns true.
            result = result.plus(',').plus(dateKey)
            PreferenceStore.putString("android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC7PN}", result)
        }
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 uppercase hex characters; if MD5 is unavailable it
     * prints the stack trace and returns the input unchanged.
     */
    fun md5(data: String): String {
        return try {
            val instance: MessageDigest = MessageDigest.getInstance("MD5")
            val digest: ByteArray = instance.digest(data.toByteArray())
            val buf: StringBuffer = StringBuffer()

            digest.forEach {
                var i: Int = it.toInt()
                // Bytes are signed, so -1 becomes 255; values below 16 get a leading zero, e.g. 10
                // gives "0a", later "0A".
                if (i < 0) i += 256
                if (i < 16) buf.append("0")
                buf.append(Integer.toHexString(i))
            }

            buf.toString().uppercase()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            data
        }
    }

    /**
     * A Failure becomes Result.failure with its cause; any other value, null included, becomes a
     * success through an unchecked cast to T?.
     */
    fun <T> toResult(maybe: Any?): Result<T?> {
        return if (maybe is Failure) {
            Result.failure(maybe.cause)
        } else {
            Result.success(maybe as T?)
        }
    }

    /**
     * Fills each %s in order with the next argument; extra arguments go in square brackets at the
     * end, and surplus placeholders stay literal. E.g. ("%s (%s)", "index", 5, 3) gives "index (5)
     * [3]".
     */
    fun formatMessage(template: String, @CheckForNull vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val argArray = args as Array<Any?>

        for (i in args.indices) {
            // Every argument is stringified once up front, overwriting its slot in args, even if
            // no placeholder uses it.
            argArray[i] = lenientToString(args[i])
        }

        // start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder(template.length + 16 * args.size) // headroom
        var templateStart = 0
        var i = 0
        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i++])
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Null gives "null"; a throwing toString is logged at WARNING and replaced by "<Class@hash
     * threw ExceptionClass>", so it does not abort message building.
     */
    private fun lenientToString(@CheckForNull o: Any?): String {
        if (o == null) {
            return "null"
        }
        return try {
            o.toString()
        } catch (e: java.lang.Exception) {
            // Default toString() behavior - see Object.toString()
            val objectToString = o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
            Logger.getLogger("com.google.common.base.Strings").logp(
                Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                "Exception during lenientFormat for $objectToString",
                e
            )
            "<$objectToString threw ${e.javaClass.name}>"
        }
    }

    /**
     * Passes for 0 <= index < size. A negative index is reported first, e.g. (-1, 3); (5, 3) gives
     * "index (5) must be less than size (3)"; a negative size with a non-negative index throws
     * IllegalArgumentException.
     */
    fun checkIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        if (index >= 0) {
            if (size < 0) {
                throw java.lang.IllegalArgumentException("negative size: $size")
            }
            message = formatMessage(
                "%s (%s) must be less than size (%s)",
                "index",
                index,
                size
            )
        } else {
            message = formatMessage("%s (%s) must not be negative", "index", index)
        }
        throw java.lang.IndexOutOfBoundsException(message)
    }

    /**
     * Unlike checkIndex, index may equal size, so for size 3 positions 0 to 3 pass.
     */
    fun checkPosition(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw java.lang.IndexOutOfBoundsException(
                badPositionMessage(
                    index,
                    size,
                    "index"
                )
            )
        }
    }

    /**
     * Valid when 0 <= start <= end <= size; the message blames start, then end, then their order,
     * e.g. (2, 1, 5) gives "end index (1) must not be less than start index (2)".
     */
    fun checkRange(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw java.lang.IndexOutOfBoundsException(
                if (start < 0 || start > size) {
                    badPositionMessage(
                        start,
                        size,
                        "start index"
                    )
                } else if (end < 0 || end > size) {
                    badPositionMessage(
                        end,
                        size,
                        "end index"
                    )
                } else {
                    formatMessage(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                }
            )
        }
    }

    /**
     * A negative index is reported before size is checked, so (-1, -5) gives the negative-index
     * message, not IllegalArgumentException.
     */
    fun badPositionMessage(index: Int, size: Int, desc: String): String {
        return if (index < 0) {
            formatMessage("%s (%s) must not be negative", desc, index)
        } else if (size < 0) {
            throw java.lang.IllegalArgumentException("negative size: $size")
        } else { // index > size
            formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

    /**
     * Fetches the IdentifierModelDependency and IdentifierRuntimeDependency instances from the
     * container and passes them, in that order, to LanguageIdentifierImpl.a.
     */
    override fun create(container: DependencyContainer): Any {
        return LanguageIdentifierImpl.a(
            container.get(IdentifierModelDependency::class.java),
            container.get(IdentifierRuntimeDependency::class.java)
        )
    }

    fun getMarginLayoutParams(v: View): ViewGroup.MarginLayoutParams? {
        // Returns null when the view has no layout params or they are not MarginLayoutParams.
        return v.layoutParams as? ViewGroup.MarginLayoutParams
    }
}
