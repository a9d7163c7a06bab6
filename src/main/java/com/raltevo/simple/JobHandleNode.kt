/*
 * Base for handler nodes held by a CancellableJob, whose job must be assigned before dispose or
 * toString runs. Dispose reads the job state: a provider holding state gets remove(), another node
 * is left alone, and this node is swapped by compare-and-set for a shared done value.
 */
package com.raltevo.simple

abstract class JobHandleNode : CancelHandler(), JobNodeMarker, StatefulProvider {

    lateinit var job: CancellableJob

    override val isReady: Boolean get() = true

    override val getState: StateObject? get() = null

    // Detaches this node from the job's state, retrying while the state still points at it
    override fun dispose() {
        val head = job
        while (true) {
            val node = head.getStateValue()
            if (node !is JobHandleNode) {
                if (node is StatefulProvider && node.getState != null) remove()
                return
            }
            if (node !== this) return
            val done = CoroutineUtils.trueValue
            var isSingleNode = false
            while (true) {
                val currentState = CancellableJob.jobUpdater
                if (currentState.compareAndSet(head, node, done)) {
                    isSingleNode = true
                    break
                }
                // The state moved on, so leave the CAS loop and let the outer loop reread and
                // decide again.
                if (currentState.get(head) !== node) break
            }
            if (isSingleNode) return
        }
    }

    override fun toString(): String = "${javaClass.simpleName}@${Identity.describe(this)}[job@${Identity.describe(job)}]"
}
