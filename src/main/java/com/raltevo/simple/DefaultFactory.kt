/*
 * Factory function object that returns a new ObjectHolder on every call.
 */
package com.raltevo.simple

object DefaultFactory : () -> ObjectHolder {
    override fun invoke(): ObjectHolder = ObjectHolder()
}
