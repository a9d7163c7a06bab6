/*
 * Holds a static array of ByteArrayConstants.firsttrans and secondtrans, in that order.
 */
package com.raltevo.simple;

public final class LayerSetHolder {
    public static final ByteArrayBase[] layers = new ByteArrayBase[] { ByteArrayConstants.firsttrans, ByteArrayConstants.secondtrans};

}
