package com.raltevo.simple;

/**
 * Interface that declares no methods; types only implement it.
 */
public interface MarkerInterfaceA {
}
