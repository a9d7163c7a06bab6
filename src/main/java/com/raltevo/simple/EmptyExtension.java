/*
 * ExtensionBase subclass that adds no members and no behavior.
 */
package com.raltevo.simple;

public final class EmptyExtension extends ExtensionBase {
}
