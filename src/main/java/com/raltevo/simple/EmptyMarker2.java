/*
 * Type with no members; FxEncoderConfigTwo casts each object it encodes to it.
 */
package com.raltevo.simple;

public final class EmptyMarker2 {}
