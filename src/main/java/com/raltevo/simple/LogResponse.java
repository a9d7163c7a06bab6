/*
 * A backend response value that carries only the wait before the next request, with equality based
 * on that value.
 */
package com.raltevo.simple;

public final class LogResponse extends BackendResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BackendResponse with the same wait counts as equal, not only a LogResponse.
        if (!(obj instanceof BackendResponse)) {
            return false;
        }
        if (this.nextRequestWaitMillis != ((BackendResponse) obj).getNextRequestWaitMillis()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the 64-bit wait into 32 bits the same way Long.hashCode does, then XORs the result
        // with 1000003.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
