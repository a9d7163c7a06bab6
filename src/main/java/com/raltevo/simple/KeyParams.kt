/*
 * Value holder for a key and a useDebugBaseUrl flag, which defaults to false.
 */
package com.raltevo.simple

data class KeyParams(
        val key: String,
        val useDebugBaseUrl: Boolean = false
)
