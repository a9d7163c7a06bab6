/*
 * Interface reporting readiness and exposing a StateObject.
 */
package com.raltevo.simple;

public interface StatefulProvider {

    boolean isReady();

    StateObject getState();
}
