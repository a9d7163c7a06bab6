/*
 * Listens to ConnectivityManager network events and keeps the shared NetChangeObserver's
 * networkState and pollIntervalSeconds up to date. Every event logs through
 * observer.logNetworkEvent. onAvailable classifies the new network by transport; on a real change
 * it clears work queued under the "NetChangeObserver2" token and may post a delayed notification
 * task. onLost posts a delayed task unless the state is already NETWORK_NO. The observer's fields
 * are read and written directly, and onAvailable changes nothing while connectivityManager is
 * null.
 */
package com.alvolor.android.menu.utils;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import com.raltevo.simple.AnalyticsTracker;
import com.raltevo.simple.DelayedNetworkChange;
import com.raltevo.simple.DelayedNetworkTypeChange;
import com.raltevo.simple.DelayedTask2;


public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final NetChangeObserver observer;

    public NetworkChangeCallback(NetChangeObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        this.observer.logNetworkEvent();

        ConnectivityManager cmg = this.observer.connectivityManager;
        if (cmg == null) {
            return;
        }
        // Returns null for a network the system no longer knows, in which case no state change is
        // recorded.
        NetworkCapabilities capabilities = cmg.getNetworkCapabilities(network);
        if (capabilities == null) {
            return;
        }

        NetChangeObserver.NetworkType newState;
        // Wi-Fi wins when both transports are reported. Anything that is neither Wi-Fi nor
        // cellular, such as Ethernet, is recorded as NETWORK_NO.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            newState = NetChangeObserver.NetworkType.NETWORK_WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            newState = NetChangeObserver.NetworkType.NETWORK_MOBILE;
        } else {
            newState = NetChangeObserver.NetworkType.NETWORK_NO;
        }
        // The same type as already recorded posts nothing and leaves pollIntervalSeconds
        // unchanged.
        if (this.observer.networkState == newState) {
            return;
        }
        AnalyticsTracker.removeCallbacksByToken("NetChangeObserver2");

        // A previous value of 3 posts DelayedNetworkChange, 1 posts nothing, and any other value
        // posts DelayedNetworkTypeChange, each only with a stateListener set. For example,
        // starting at 1 the first change posts nothing; the value then becomes 2, so the next
        // change takes the DelayedNetworkTypeChange path.
        int state = this.observer.pollIntervalSeconds;
        if (3 == state) {
            this.observer.logNetworkEvent();
            if (this.observer.stateListener != null) {
                final long delaySeconds = 1000;
                AnalyticsTracker.INSTANCE.postDelayed(delaySeconds, new DelayedNetworkChange(this, newState, 1));
            }
        } else if (state != 1) {
            this.observer.logNetworkEvent();
            if (this.observer.stateListener != null) {
                final long delaySeconds = 1000;
                AnalyticsTracker.INSTANCE.postDelayed(delaySeconds, new DelayedNetworkTypeChange(this, newState, 1));
            }
        }

        // Written after the branch, so the branch sees the previous value. networkState is stored
        // last, so the next call's early return compares against this type.
        this.observer.pollIntervalSeconds = 2;
        this.observer.networkState = newState;
    }

    /**
     * 当网络阻塞状态改变时被调用
     */
    @Override
    public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
        this.observer.logNetworkEvent();
    }

    /**
     * 当网络的链路属性（LinkProperties）发生变化时触发。这包括：
     * IP 地址的变化（IPv4 或 IPv6 地址）。
     * 路由规则的变化（如新的默认网关、子网路由）。
     * 网络 DNS 配置的变化
     */
    @Override
    public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
        this.observer.logNetworkEvent();
    }

    /**
     * 回调在网络处于断开阶段，但还没有完全断开
     */
    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        this.observer.logNetworkEvent();
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
        // Only delegates to the superclass, so capability changes on an existing network neither
        // log nor alter networkState.
        super.onCapabilitiesChanged(network, capabilities);
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        this.observer.logNetworkEvent();

        // 避免重复执行
        if (this.observer.networkState == NetChangeObserver.NetworkType.NETWORK_NO) {
            // networkState is not changed here, so repeated onLost calls before the delayed task
            // runs each pass this check again.
            return;
        }
        AnalyticsTracker.removeCallbacksByToken("NetChangeObserver2");

        long seconds = 1000;
        AnalyticsTracker.INSTANCE.postDelayed(seconds, new DelayedTask2(this, 4));
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        this.observer.logNetworkEvent();
    }
}
