/*
 * Holds a single shared ThreadPoolExecutor built lazily with double-checked locking; execute
 * passes tasks straight to it.
 */
package com.melrenia.zhbraceletsdk.service;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    public final int corePoolSize;
    public final int maxPoolSize;
    public final TimeUnit keepAliveUnit;
    public final BlockingQueue<Runnable> workQueue;
    public final ThreadFactory threadFactory;
    public final RejectedExecutionHandler rejectedHandler;

    public volatile static ThreadPoolManager instance;
    public ThreadPoolExecutor executor;


    private ThreadPoolManager() {
        // One core thread per processor plus one, e.g. 5 on a 4-core device. The maximum is at
        // least 10, but the work queue is an unbounded LinkedBlockingDeque, so extra tasks wait in
        // the queue instead of adding threads beyond the core count.
        corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
        maxPoolSize = Math.max(corePoolSize, 10);
        keepAliveUnit = TimeUnit.SECONDS;
        workQueue = new LinkedBlockingDeque<Runnable>();
        threadFactory = Executors.defaultThreadFactory();
        rejectedHandler = new ThreadPoolExecutor.AbortPolicy();

    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    // The volatile instance is assigned only after initExecutor has run, so no
                    // thread can obtain a manager before that.
                    ThreadPoolManager manager = new ThreadPoolManager();
                    manager.initExecutor();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public final void initExecutor() {
        try {
            // Idle threads above the core count end after 2 seconds; AbortPolicy makes execute
            // throw RejectedExecutionException for a refused task.
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 2, keepAliveUnit, workQueue, threadFactory, rejectedHandler);
        } catch (Exception e) {
        }
    }
}
