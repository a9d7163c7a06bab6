/*
 * Node scheduling interface for adding, checking, removing, copying and dispatching nodes.
 */
package com.raltevo.simple;

public interface Scheduler {

    boolean isRunning2();

    void enqueue(Node dependants);

    boolean offer(Node runnable);

    boolean contains(Node runnable);

    Scheduler copy();

    boolean remove(Node runnable);

    void dispatch(Node node);

}
