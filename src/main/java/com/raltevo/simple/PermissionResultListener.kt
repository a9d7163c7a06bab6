package com.raltevo.simple

/**
 * The answer to a PermissionRequester request: every permission granted or not, and the two lists.
 */
interface PermissionResultListener {
    fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>)
}
