/*
 * Creates non-daemon threads named by a prefix plus a per-factory counter starting at 1, placed in
 * the security manager's thread group if one exists, else the creating thread's group. The
 * no-argument constructor takes a process-wide pool number, so the first such factory names
 * threads "amap-threadpool-1-thread-1", "amap-threadpool-1-thread-2", and so on.
 */
package com.amap.api.col.mapcore;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolCounter = new AtomicInteger(1);

    public final ThreadGroup threadGroup;
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final String namePrefix;
    public final boolean daemon;

    public NamedThreadFactory() {
        this("amap-threadpool-" + poolCounter.getAndIncrement());
    }

    public NamedThreadFactory(String namePrefix) {
        // A null or empty prefix makes the name just the counter, such as "1".
        this.namePrefix = (TextUtils.isEmpty(namePrefix) ? "" : namePrefix + "-thread-");
        this.daemon = false;
        SecurityManager securityManager = System.getSecurityManager();
        this.threadGroup = (securityManager == null) ? Thread.currentThread().getThreadGroup() : securityManager.getThreadGroup();
    }

    // The byte argument is not used.
    public NamedThreadFactory(String namePrefix, byte flag) {
        this(namePrefix);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String str = namePrefix + threadCounter.getAndIncrement();
        // A stack size of 0 leaves the stack size up to the runtime.
        Thread thread = new Thread(threadGroup, runnable, str, 0);
        thread.setDaemon(daemon);
        return thread;
    }
}
