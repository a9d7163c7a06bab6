/*
 * Holds a result code, message text and server time; equality and hashing use all three fields, so
 * two messages match only when every field matches.
 */
package com.alvolor.android.menu.bean

data class Message(val code: Int, val messageInfo: String, val serverTime: Long) {
    /**
     * Starts from code and folds in each further field by multiplying by 31 and adding its hash.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + messageInfo.hashCode()
        result = 31 * result + serverTime.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is Message) {
            return false
        } else {
            if (this.code != other.code) {
                return false
            }

            if (this.messageInfo != other.messageInfo) {
                return false
            }

            return this.serverTime == other.serverTime
        }
    }
}
