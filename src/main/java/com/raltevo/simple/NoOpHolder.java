/*
 * Empty final class that declares no fields or methods.
 */
package com.raltevo.simple;

public final class NoOpHolder {}
