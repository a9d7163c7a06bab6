/*
 * Lazily shared function object that reads AppConfig.loggerFactory's value as a String and passes
 * it to companionObject.
 */
package com.raltevo.simple

class BootstrapLoggerFactory : () -> Any? {
    override fun invoke(): Any = companionObject(AppConfig.loggerFactory.value as String)

    companion object {
        val instance by lazy { BootstrapLoggerFactory() }
    }
}
