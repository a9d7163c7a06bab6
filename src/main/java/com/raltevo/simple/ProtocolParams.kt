/*
 * Pairs the user agreement URL with the privacy policy URL.
 */
package com.raltevo.simple

data class ProtocolParams(val userProtocolUrl: String, val privacyProtocolUrl: String)
