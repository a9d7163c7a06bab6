/*
 * An abstract request callback on the shared callback base, adding no members.
 */
package com.raltevo.simple;

public abstract class AbstractRequestTask extends AbstractCallbackBase implements RequestCallback {
}
