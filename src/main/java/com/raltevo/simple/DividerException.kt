/*
 * Runtime exception for divider handling, with a constructor that words its message from layout
 * manager classes.
 */
package com.raltevo.simple

/**
 * Generic divider exception.
 */
open class DividerException :
    RuntimeException {
    constructor(message: String?) : super(message)
    /**
     * When mustUse is null, the message reports the manager's full class name as unsupported.
     */
    constructor(layoutManagerClass: Class<*>, mustUse: Class<*>?) : super(
        if (mustUse != null) "Use a " + mustUse.simpleName + " to handle dividers in a " + layoutManagerClass.simpleName + "." else "The layout manager " + layoutManagerClass.name + " isn't supported."
    )

    constructor(e: Exception?) : super(e)
    constructor(message: String?, e: Exception?) : super(message, e)
}
