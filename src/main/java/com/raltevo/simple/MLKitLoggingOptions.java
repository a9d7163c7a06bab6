/*
 * An immutable value object that holds a library name, an enable flag and an event type number.
 * The ResultSource getters expose them as the title, the enabled flag and the count.
 */
package com.raltevo.simple;

public final class MLKitLoggingOptions extends ResultSource {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the ResultSource getters, so any ResultSource with the same
        // title, flag and count is equal.
        if (!(obj instanceof ResultSource)) {
            return false;
        }
        ResultSource resultSource = (ResultSource) obj;
        if (this.libraryName.equals(resultSource.getTitle()) && this.enableFirelog == resultSource.isEnabled() && this.firelogEventType == resultSource.getCount()) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder appendStr = new StringBuilder("MLKitLoggingOptions{libraryName=").append(this.libraryName);
        appendStr.append(", enableFirelog=");
        appendStr.append(this.enableFirelog);
        appendStr.append(", firelogEventType=");
        return HmsUtils.appendAndGet(appendStr, this.firelogEventType, "}");
    }

    /**
     * The name must not be null, because equals and hashCode call methods on it.
     */
    public MLKitLoggingOptions(String str, boolean z, int i) {
        this.libraryName = str;
        this.enableFirelog = z;
        this.firelogEventType = i;
    }

    @Override // com.raltevo.simple.ResultSource
    public final int getCount() {
        return this.firelogEventType;
    }

    @Override // com.raltevo.simple.ResultSource
    public final String getTitle() {
        return this.libraryName;
    }

    @Override // com.raltevo.simple.ResultSource
    public final boolean isEnabled() {
        return this.enableFirelog;
    }

    @Override
    public final int hashCode() {
        int i;
        int hashCode = this.libraryName.hashCode();
        if (true != this.enableFirelog) {
            i = 1237;
        } else {
            i = 1231;
        }
        // Mixes the three fields with the multiplier 1000003. The flag maps to 1231 or 1237, as in
        // Boolean.hashCode. Example: name hash h, flag true, type 5 gives
        // ((((h^1000003)*1000003)^1231)*1000003)^5.
        return ((((hashCode ^ 1000003) * 1000003) ^ i) * 1000003) ^ this.firelogEventType;
    }
}
