/*
 * A completable job node. Its constructor attaches it to a parent and then decides once whether it
 * counts as a leaf. Starting from its own handle, it follows InvokeOnSuspend handles up through
 * the ancestor jobs. It stops at the first ancestor whose isLeaf is true, or where the chain ends.
 * The result is stored in the final leaf field, and isLeaf returns it.
 */
package com.raltevo.simple;

import kotlin.PublishedApi;

@PublishedApi
public class ChainNode3 extends CancellableJob implements Completable {
    public final boolean leaf;

    public ChainNode3(LaunchedJob parent) {
        super(true);
        boolean z = true;
        // The handle is read only after attachParent has run, so the walk starts from the link
        // that attaching made.
        attachParent(parent);
        JobHandle handle = getHandle();
        JobNode node;
        if (handle instanceof InvokeOnSuspend) {
            node = (InvokeOnSuspend) handle;
        } else {
            node = null;
        }
        // Walks up the chain of parent jobs until one reports isLeaf().
        if (node != null) {
            CancellableJob job = node.getJob();
            if (job != null) {
                do {
                    // Example: if the parent is not a leaf but the grandparent is, the loop moves
                    // up once and then sets leaf to true.
                    if (job.isLeaf()) {
                        this.leaf = z;
                        return;
                    }
                    JobHandle parentHandle = job.getHandle();
                    JobNode parentNode;
                    if (parentHandle instanceof InvokeOnSuspend) {
                        parentNode = (InvokeOnSuspend) parentHandle;
                    } else {
                        parentNode = null;
                    }
                    // The chain ends at a handle that is not InvokeOnSuspend, or at a node with no
                    // job, and leaf then becomes false.
                    if (parentNode == null) {
                        break;
                    }
                    job = parentNode.getJob();
                } while (job != null);
            }
        }
        z = false;
        this.leaf = z;
    }

    @Override
    public final boolean isLeaf() {
        return this.leaf;
    }

    @Override
    public final boolean isCompletable() {
        return true;
    }
}
