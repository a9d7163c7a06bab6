/*
 * An empty final class that holds no state or behaviour.
 */
package com.raltevo.simple;

public final class EmptyStateHolder {
}
