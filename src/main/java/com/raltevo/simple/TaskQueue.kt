/*
 * A singly linked queue of tasks: append links the task after the current tail and makes it the
 * new tail.
 */
package com.raltevo.simple

class TaskQueue {
    var head: PermissionChainTask? = null
    var tail: PermissionChainTask? = null
    fun append(task: PermissionChainTask) {
        if (head == null) {
            head = task
        }
        tail?.next = task
        tail = task
    }
}
