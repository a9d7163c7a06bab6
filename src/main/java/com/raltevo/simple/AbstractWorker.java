/*
 * Declares an abstract JobHandleNode subtype that adds no members.
 */
package com.raltevo.simple;

public abstract class AbstractWorker extends JobHandleNode {}
