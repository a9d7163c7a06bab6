/*
 * Lazily created singleton that starts two handler threads and offers a blocking call which runs a
 * network request on the normal thread and waits up to 60 seconds for its status code.
 */
package com.raltevo.simple;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ThreadManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile ThreadManager instance;

    public final Handler normalHandler;

    public ThreadManager() {
        HandlerThread priority = new HandlerThread("priority_thread");
        // NORM_PRIORITY is 5, so this thread runs at 7 and the normal thread at 8.
        priority.setPriority(Thread.NORM_PRIORITY + 2);
        priority.start();
        Handler priorityHandler = new Handler(priority.getLooper());

        HandlerThread normal = new HandlerThread("normal_thread");
        normal.setPriority(Thread.NORM_PRIORITY + 3);
        normal.start();
        normalHandler = new Handler(normal.getLooper());
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two instances.
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Blocks the calling thread, so it must not run on normalHandler's own thread, where the task
     * could never run while the caller waits.
     */
    public final int postAndAwait(int method,
                            @NonNull Context context,
                            @NonNull final String url,
                            @NonNull String ua,
                            @Nullable HashMap header,
                            @NonNull byte[] body) {
        RequestParams params = new RequestParams(url);
        params.headers = header;
        params.method = method;
        final CountDownLatch latch = new CountDownLatch(1);
        // The one-element array lets ResultHolder2 hand back the code along with the latch it
        // counts down.
        final int[] resultCode = new int[1];

        Runnable networkTask = new NetworkTask(context, body, params, new ResultHolder2(resultCode, latch));
        synchronized (this) {
            normalHandler.post(networkTask);
        }

        try {
            // The await result is ignored, so after a 60 second timeout the method returns
            // resultCode[0], which stays 0 unless the task has written it.
            latch.await(60, TimeUnit.SECONDS); // 阻塞 60 秒
        } catch (InterruptedException e) {
            // An interrupt during the wait returns 195 without waiting for the task.
            return 195;
        }
        return resultCode[0];
    }


}
