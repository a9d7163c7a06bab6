/* Stand-in for com.jy.nethelper's SecretUtils (outside code, not served): the signing secret comes
 * from the system property "standin.secret" (empty when unset). */
package com.jy.nethelper.utils;

public final class SecretUtils {
    private SecretUtils() {
    }

    public static String getSecret() {
        return System.getProperty("standin.secret", "");
    }
}
