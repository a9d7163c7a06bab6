/*
 * Immutable value pairing a network type with a mobile subtype, either of which may be null.
 * Equality and hashing use only these two fields, so it matches any NetworkConnectionInfo whose
 * getters return equal values.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class NetworkInfo2 extends NetworkConnectionInfo {
    public final NetworkConnectionInfo.NetworkType networkType;

    public final NetworkConnectionInfo.MobileSubtype mobileSubtype;

    public NetworkInfo2(NetworkConnectionInfo.NetworkType networkType, NetworkConnectionInfo.MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the other object's getters, so any NetworkConnectionInfo subclass can
        // be equal. A null field matches only a null value on the other side.
        if (obj instanceof NetworkConnectionInfo) {
            NetworkConnectionInfo other = (NetworkConnectionInfo) obj;
            NetworkConnectionInfo.NetworkType networkType = this.networkType;
            if (networkType == null ? other.getNetworkType() == null : networkType.equals(other.getNetworkType())) {
                NetworkConnectionInfo.MobileSubtype mobileSubtype = this.mobileSubtype;
                if (mobileSubtype == null ? other.getMobileSubtype() == null : mobileSubtype.equals(other.getMobileSubtype())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkConnectionInfo.NetworkType networkType = this.networkType;
        int i = 0;
        // Combines the two field hashes as ((h1 ^ 1000003) * 1000003) ^ h2 in int arithmetic, with
        // 0 standing in for a null field. For example, with both fields null the product 1000003 ×
        // 1000003 wraps to -721379959, which is the result.
        int hashCode = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        NetworkConnectionInfo.MobileSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype != null) {
            i = mobileSubtype.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    @Nullable
    public final NetworkConnectionInfo.MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    @Nullable
    public final NetworkConnectionInfo.NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
