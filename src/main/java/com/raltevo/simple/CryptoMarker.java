/*
 * Declares an empty marker interface; implementing it adds no methods to a class.
 */
package com.raltevo.simple;

public interface CryptoMarker {}
