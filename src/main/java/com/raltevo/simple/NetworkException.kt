package com.raltevo.simple

import java.io.IOException

/**
 * 作用：带错误信息的 IOException。
 */
class NetworkException(val msg: String) : IOException(msg)
