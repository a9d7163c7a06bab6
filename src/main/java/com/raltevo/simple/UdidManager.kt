/*
 * Builds a udid from the channel followed by a UUID with its hyphens removed, then saves it in
 * preferences. The UUID is random when id is blank and name-based on id otherwise.
 */
package com.raltevo.simple

import java.util.UUID

object UdidManager {

    var udid: String = ""

    fun generateUdid(channel: String, id: String): String {
        udid = if (id.isBlank()) {
            //直接生成udid
            "$channel${UUID.randomUUID().toString().replace("-", "")}"

        } else {
            //用id生成udid
            "$channel${
                UUID.nameUUIDFromBytes(id.toByteArray())
                    .toString().replace("-", "")
            }"

        }
        //udid存本地
        PrefsHolder.instance.value.getPreferences().edit().putString("key_udid", udid).apply()
        return udid
    }
}
