package com.raltevo.simple

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A millisecond timestamp as the date the VIP screens show. */
fun Long.toTimeString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(this))
