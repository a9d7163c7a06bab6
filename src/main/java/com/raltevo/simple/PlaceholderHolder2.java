/*
 * Empty final class with no members, state or behaviour.
 */
package com.raltevo.simple;

public final class PlaceholderHolder2 {
}
