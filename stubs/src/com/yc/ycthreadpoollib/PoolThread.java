/*
 * Stand-in for YCThreadPool's com.yc.ycthreadpoollib.PoolThread (jitpack, not served):
 * a thread pool built by ThreadBuilder; only the members the app calls.
 */
package com.yc.ycthreadpoollib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThread {
    private final ExecutorService pool;

    private PoolThread(ExecutorService pool) {
        this.pool = pool;
    }

    /** Runs the task on one of the pool's threads. */
    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    public static final class ThreadBuilder {
        private final int size;
        private int priority = Thread.NORM_PRIORITY;

        private ThreadBuilder(int size) {
            this.size = size;
        }

        /** A pool of a fixed number of threads. */
        public static ThreadBuilder createFixed(int size) {
            return new ThreadBuilder(Math.max(1, size));
        }

        public ThreadBuilder setPriority(int priority) {
            this.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
            return this;
        }

        public PoolThread build() {
            final int threadPriority = priority;
            final AtomicInteger count = new AtomicInteger();
            ThreadFactory factory = r -> {
                Thread t = new Thread(r, "PoolThread-" + count.incrementAndGet());
                t.setPriority(threadPriority);
                t.setDaemon(true);
                return t;
            };
            return new PoolThread(Executors.newFixedThreadPool(size, factory));
        }
    }
}
