/*
 * Uploads one stored event batch to the backend the batch names and records the outcome.
 * uploadBatch loads the batch's events in one transaction and stops if there are none. It then
 * sends their payloads with the batch extras as a single request. Finally, it passes the response,
 * events, batch and attempt number to DeleteBatchCallback in a second transaction.
 */
package com.raltevo.simple;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class EventUploader {

    public final Context context;

    public final BackendRegistry backendRegistry;

    public final EventStore eventStore;

    public final WorkScheduler workScheduler;

    public final Executor executor;

    public final TransactionRunner transactionRunner;

    public final Clock clock;

    public EventUploader(
            Context context,
            BackendRegistry backendRegistry,
            EventStore eventStore,
            WorkScheduler workScheduler,
            Executor executor,
            TransactionRunner transactionRunner,
            Clock clock) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.transactionRunner = transactionRunner;
        this.clock = clock;
    }

    /** Sends the stored events of the batch to its backend and records the response. */
    public final void uploadBatch(EventBatch transportContext, int attemptNumber) {
        String backendName = transportContext.getBackendName();
        ResourceProvider backend = backendRegistry.get(backendName);
        LoadEventsAction getEvents = new LoadEventsAction(this, transportContext);
        TransactionRunner store = this.transactionRunner;
        // The load runs inside the runner's transaction. The cast assumes LoadEventsAction yields
        // EventRecord items.
        Iterable<EventRecord> events = (Iterable<EventRecord>) store.runInTransaction(getEvents);

        // An empty batch returns before any backend call or second transaction.
        if (!events.iterator().hasNext()) {
            return;
        }
        BackendResponse backendResponse;
        // When the registry has no backend for the name, nothing is sent. A response with status 3
        // and -1 is built instead and goes to the same callback.
        if (backend == null) {
            Logging.log("Uploader", "Unknown backend for %s, deleting event batch for it...", transportContext);
            backendResponse = new BackendResponse(3, -1L);
        } else {
            // The request keeps the payloads in the order the events were loaded.
            ArrayList payloads = new ArrayList<>();
            for (EventRecord event : events) {
                payloads.add(event.getEvent());
            }
            byte[] extras = transportContext.getExtras();
            backendResponse = backend.create(new BackendRequest(payloads, extras));
        }
        // This second transaction runs for both the sent and the unknown-backend paths.
        store.runInTransaction(
                new DeleteBatchCallback(this, backendResponse, events,
                        transportContext, attemptNumber));
    }
}
