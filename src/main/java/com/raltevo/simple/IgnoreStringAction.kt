/*
 * Stateless singleton String callback that discards its argument.
 */
package com.raltevo.simple

object IgnoreStringAction : Function1<String, Unit> {
    override fun invoke(p: String) {   //无操作，忽略
    }
}
