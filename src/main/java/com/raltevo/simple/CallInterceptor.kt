package com.raltevo.simple

/**
 * Handed by ApiClient through ResultCallAdapterFactory to every NetworkCallWrapper; the wrapper
 * keeps it with the call (and its clones) and calls nothing on it.
 */
class CallInterceptor
