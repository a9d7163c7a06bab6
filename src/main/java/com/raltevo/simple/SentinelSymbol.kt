package com.raltevo.simple

/**
 * A named marker value that stands for "no value" where null is a value of its own.
 */
class SentinelSymbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
