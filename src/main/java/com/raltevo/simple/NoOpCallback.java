/*
 * SimpleCallback implementation that adds no members of its own.
 */
package com.raltevo.simple;

public final class NoOpCallback implements SimpleCallback {

}
