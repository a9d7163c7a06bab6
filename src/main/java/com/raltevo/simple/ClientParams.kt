/*
 * Carries client identity parameters in which only tk varies per instance, and all other fields
 * are fixed constants. equals and hashCode cover the same six fields, so two instances are equal
 * exactly when their tk values match.
 */
package com.raltevo.simple

class ClientParams(
    val tk: String,
) {
    /**
     * Fixed values shared by every instance.
     */
    val pkg: String = "com.alvolor.android.menu"
    val versionCode: Int = 300014
    val versionName: String = "3.1.4"
    val phoneChannel: String = "huawei"
    val ch: String = "cn"
    /**
     * Standard 31-multiplier fold over pkg, versionCode, versionName, phoneChannel, tk and ch,
     * matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = pkg.hashCode()
        result = 31 * result + versionCode
        result = 31 * result + versionName.hashCode()
        result = 31 * result + phoneChannel.hashCode()
        result = 31 * result + tk.hashCode()
        result = 31 * result + ch.hashCode()
        return result
    }

    /**
     * Output is labelled "Params(" rather than with the class name, and it includes tk as is.
     */
    override fun toString(): String {
        return buildString {
            append("Params(")
            append("pkg=")
            append(pkg).append(", ")
            append("versionCode=")
            append(versionCode).append(", ")
            append("versionName=")
            append(versionName).append(", ")
            append("phoneChannel=")
            append(phoneChannel).append(", ")
            append("tk=")
            append(tk).append(", ")
            append("ch=")
            append(ch).append(")")
        }
    }

    /**
     * Compares every field, even the constant ones, so equality in practice depends only on tk.
     */
    override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (other !is ClientParams) return false
       if (pkg != other.pkg) return false
       if (versionCode != other.versionCode) return false
       if (versionName != other.versionName) return false
       if (phoneChannel != other.phoneChannel) return false
       if (tk != other.tk) return false
       if (ch != other.ch) return false
       return true
    }
}
