package com.raltevo.simple

/**
 * Debug switch of the pay SDK's WeChat entry.
 */
object WxFlags {
    var enabled = false
}
