/*
 * Static helpers that each run a short call sequence on an object the caller supplies and return
 * the result.
 */
package com.raltevo.simple;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.Map;

public final class HmsUtils {

    /**
     * Returns the builder's whole contents, not just the appended part: a builder holding "a",
     * given 5 and "x", yields "a5x".
     */
    public static String appendAndGet(final StringBuilder sb,
                                      final int n,
                                      final String str
    ) {
        sb.append(n);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Replaces any existing value for the key. The returned list is the one stored, so adding to
     * it changes the map's entry.
     */
    public static ArrayList putNewList(final Map map,
                                       final Object obj
    ) {
        final ArrayList arrayList = new ArrayList();
        map.put(obj, arrayList);
        return arrayList;
    }

    public static void setApiException(final Status status,
                                       final TaskCompletionSource taskCompletionSource
    ) {
        // The exception carries the given status, so callers can read it from the failed task.
        taskCompletionSource.setException(new ApiException(status));
    }
}
