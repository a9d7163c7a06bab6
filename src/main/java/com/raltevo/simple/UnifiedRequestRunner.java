/*
 * Runs one network request task. It stops if the request has already finished and defers to the
 * first registered interceptor if there is one. Otherwise it picks a cached or network task, runs
 * it and schedules a timeout check. Shared state lives in the task's RequestState, which this
 * runner reads and updates, and CacheRegistry entries are read under its read lock.
 */
package com.raltevo.simple;

import anet.channel.request.Request;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class UnifiedRequestRunner implements Runnable {
    public final RequestTask task;

    public UnifiedRequestRunner(RequestTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RequestTask task = this.task;
        RequestState requestContext = task.state;
        Request req = requestContext.settings.request;
        ResponseCallback callFactory = requestContext.callback;
        // A request that was cancelled or timed out before this point is only logged, and gets no
        // running task and no timeout.
        if (requestContext.finished.get()) {
            ALog.i("anet.UnifiedRequestTask", "request canneled or timeout in processing interceptor", req.getSeq());
            return;
        }
        CopyOnWriteArrayList<RequestInterceptor> copyOnWriteArrayList = ListenerRegistry2.listeners;
        // Only the first interceptor is called, and the method returns at once, so in that case no
        // running task or timeout check is set here.
        if (copyOnWriteArrayList.size() > 0) {
            copyOnWriteArrayList.get(0).intercept();
            return;
        }
        RequestState requestContext2 = task.state;
        requestContext2.settings.request = req;
        requestContext2.callback = callFactory;
        ResponseCache cache = null;
        // With caching enabled, the first registry entry whose prediction accepts the URL and
        // headers supplies the cache. The entries are iterated under the read lock, which is
        // released in finally.
        if (NetworkSettings.cacheEnabled) {
            String reqUrl = task.state.settings.getUrlString();
            Map<String, String> reqHeaders = task.state.settings.request.getHeaders();
            ReentrantReadWriteLock.ReadLock readLock = CacheRegistry.readLock;
            try {
                readLock.lock();
                Iterator it = CacheRegistry.entries.iterator();
                while (it.hasNext()) {
                    CacheRegistry.Entry entry = (CacheRegistry.Entry) it.next();
                    if (entry.prediction.handleCache(reqUrl, reqHeaders)) {
                        cache = entry.cache;
                        break;
                    }
                }
            } finally {
                readLock.unlock();
            }
        }
        RequestState requestContext3 = task.state;
        // A matching cache gives a CachedResponseTask; otherwise a NetworkRequestTask is created
        // with two null arguments.
        requestContext3.runningTask = cache != null ? new CachedResponseTask(requestContext3, cache) : new NetworkRequestTask(requestContext3, null, null);
        task.state.runningTask.run();
        RequestState requestContext4 = task.state;
        TimeoutChecker timeoutChecker = new TimeoutChecker(task, 0);
        RequestSettings settings = requestContext4.settings;
        // The timeout covers every attempt at (maxRetries + 1) * waitTimeout ms. For example, 2
        // retries with a 10000 ms wait give 30000 ms before TimeoutChecker runs.
        requestContext4.timeoutFuture = ThreadPoolExecutorFactory.submitScheduledTask(timeoutChecker, (settings.maxRetries + 1) * settings.waitTimeout, TimeUnit.MILLISECONDS);
    }
}
