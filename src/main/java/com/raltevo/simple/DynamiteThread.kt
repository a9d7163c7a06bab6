package com.raltevo.simple

/**
 * The thread whose class loader JsonUtils.getDynamiteClassLoader hands out; found again by its
 * name in its group.
 */
class DynamiteThread(group: ThreadGroup) : Thread(group, "GmsDynamite")
