/* Stand-in for com.jy.nethelper's LogParams (outside code, not served): the android.util.Log
 * priority at which OkHttpClientHelper's client logs each exchange. */
package com.jy.nethelper;

public final class LogParams {
    public final int level;

    public LogParams(int level) {
        this.level = level;
    }
}
