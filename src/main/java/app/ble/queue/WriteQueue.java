package app.ble.queue;

import app.util.handler.MainThreadHandler;

/**
 * Holds the request queue after a write whose answer must arrive first (the sleep and step data
 * requests, write types 50 and 51): the queue moves on when the answer is flushed, or after
 * RESPONSE_TIMEOUT_MS without one.
 */
public class WriteQueue {
    public static final long RESPONSE_TIMEOUT_MS = 5000;

    public boolean waiting;

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };

    private WriteQueue() {
    }

    public static WriteQueue getInstance() {
        return Holder.instance;
    }

    /**
     * A new write starts; any earlier wait is over.
     */
    public synchronized void next() {
        waiting = false;
        MainThreadHandler.mainHandler.removeCallbacks(timeoutTask);
    }

    /**
     * The write is sent; wait for its answer.
     */
    public synchronized void complete() {
        waiting = true;
        MainThreadHandler.mainHandler.removeCallbacks(timeoutTask);
        MainThreadHandler.runDelayed(timeoutTask, RESPONSE_TIMEOUT_MS);
    }

    /**
     * The answer arrived (or the wait timed out): the request queue moves on.
     */
    public void flush() {
        synchronized (this) {
            if (!waiting) {
                return;
            }
            waiting = false;
            MainThreadHandler.mainHandler.removeCallbacks(timeoutTask);
        }
        RequestQueue.getInstance().next();
    }

    public static class Holder {
        public static final WriteQueue instance = new WriteQueue();

        private Holder() {
        }
    }
}
