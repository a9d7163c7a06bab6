/*
 * Check bound to a pending send and a channel. Its callback returns null when the channel reports
 * a full buffer and returns the CONDITION_FALSE symbol otherwise.
 */
package com.raltevo.simple;

public final class ClosedCheckOp extends kotlinx.coroutines.internal.a.a_2 {
    public final ChannelBase closed;

    public ClosedCheckOp(PendingSend send, ChannelBase channel) {
        super(send);
        this.closed = channel;
    }

    @Override
    public final Symbol c(Object node) {
        kotlinx.coroutines.internal.a affected = (kotlinx.coroutines.internal.a) node;
        if (this.closed.isBufferFull()) {
            return null;
        }
        return ContinuationDispatcher.CONDITION_FALSE;
    }
}
