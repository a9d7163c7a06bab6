/*
 * A conditional step in a lock-free coroutine queue operation, tied to one owner job and one
 * expected state object.
 */
package com.raltevo.simple;

public final class ResumeOperation extends kotlinx.coroutines.internal.a.a_2 {
    public final CancellableJob owner;
    public final Object expectedState;

    public ResumeOperation(kotlinx.coroutines.internal.a queue, CancellableJob owner, Object expectedState) {
        super(queue);
        this.owner = owner;
        this.expectedState = expectedState;
    }

    // Passes only while the owner is still in the expected state.
    @Override
    public final Symbol c(Object obj) {
        kotlinx.coroutines.internal.a affected = (kotlinx.coroutines.internal.a) obj;
        // Compares states by identity, so an equal but different state object returns
        // CONDITION_FALSE.
        if (this.owner.currentState() == this.expectedState) {
            return null;
        }
        return ContinuationDispatcher.CONDITION_FALSE;
    }
}
