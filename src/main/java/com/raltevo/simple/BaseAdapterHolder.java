/*
 * Abstract HolderBase subtype that adds no members of its own.
 */
package com.raltevo.simple;

public abstract class BaseAdapterHolder extends HolderBase {
}
