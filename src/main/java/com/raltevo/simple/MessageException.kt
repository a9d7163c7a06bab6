package com.raltevo.simple

import java.io.IOException

/**
 * An IOException whose message is shown as it is (NetworkResult passes it through).
 */
class MessageException(message: String?) : IOException(message)
