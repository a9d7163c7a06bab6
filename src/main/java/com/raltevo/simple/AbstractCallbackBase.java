/*
 * Abstract base that implements CallbackContract and adds no members of its own.
 */
package com.raltevo.simple;

public abstract class AbstractCallbackBase implements CallbackContract {

}
