/*
 * Runs device command transfers on two single-thread executors and routes incoming byte chunks to
 * them. enqueue wraps each Transfer in a DispatchTask, keeps it in tasks and hands it to the high
 * executor when getPayloadLength() is 2, otherwise to the normal one. A running task sends its
 * command and then blocks on its own lock until dispatchBytes or dispatchBytesFiltered pass it
 * bytes through offer or offerFiltered, which store the returned flags and wake it. In
 * dispatchBytes, registered commands see each chunk before any task does.
 */
package com.talbeto.sdk;

import androidx.annotation.Nullable;

import com.talbeto.sdk.exception.TGException;
import com.talbeto.sdk.request.Transfer;
import com.talbeto.sdk.util.MainHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 命令分发器：优先级为2的命令与其他命令分别在两个单线程池中执行，
 * 线程池使用优先级队列排序任务
 */
class CommandDispatcher {
    private final List<Transfer> commands = new ArrayList<>();
    private final List<DispatchTask> tasks = new ArrayList<>();
    private final Device device;
    private final ThreadFactory threadFactory;
    @Nullable
    private ExecutorService normalExecutor;
    @Nullable
    private ExecutorService highExecutor;

    public CommandDispatcher(Device device) {
        this.threadFactory = createThreadFactory();
        this.device = device;
    }

    private static Thread newThread(Runnable r) {
        Thread t = new Thread(r, "TalbeTo-dispatcher");
        // 新线程不是守护线程
        t.setDaemon(false);
        return t;
    }

    private synchronized ExecutorService getNormalExecutor() {
        if (normalExecutor == null) {
            // One thread per executor, so its tasks run one at a time. While that thread is busy,
            // queued tasks leave the unbounded PriorityBlockingQueue in compareTo order, fewest
            // retries first, rather than in submission order.
            normalExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new PriorityBlockingQueue<Runnable>(), threadFactory);
        }
        return normalExecutor;
    }

    private synchronized ExecutorService getHighExecutor() {
        if (highExecutor == null) {
            highExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new PriorityBlockingQueue<Runnable>(), threadFactory);
        }
        return highExecutor;
    }

    /**
     * The task is listed before execute so cancelCommand can reach it while it still waits in the
     * queue. The payload length also becomes the task's priority for sendCommand: a length of 2
     * selects the high executor with priority 2, and a length of 5 selects the normal one with
     * priority 5.
     */
    private synchronized void enqueue(Transfer transfer) {
        DispatchTask task;
        ExecutorService executor;
        if (2 == transfer.getPayloadLength()) {
            // 优先级为2的命令使用单独的线程池
            task = new DispatchTask(transfer, transfer.getPayloadLength());
            tasks.add(task);
            executor = getHighExecutor();
        } else {
            task = new DispatchTask(transfer, transfer.getPayloadLength());
            tasks.add(task);
            executor = getNormalExecutor();
        }
        executor.execute(task);
    }

    private static ThreadFactory createThreadFactory() {
        return CommandDispatcher::newThread;
    }


    public synchronized void cancelAll() {
        for (DispatchTask t : tasks) {
            t.cancel(false);
        }
    }

    private void submitFromDispatcher(Transfer transfer) {
        enqueue(transfer);
    }


    public synchronized void addCommand(Transfer transfer) {
        commands.add(transfer);
    }

    public synchronized void removeCommand(Transfer transfer) {
        commands.remove(transfer);
    }

    public synchronized void removeTask(DispatchTask task) {
        tasks.remove(task);
    }


    /**
     * A command whose writeData result has bit 0x800 set is cancelled, and the chunk stops there,
     * reaching no later command and no task. Otherwise tasks are tried in list order until one
     * accepts, so a chunk feeds at most one task, and only a running one.
     */
    public synchronized void dispatchBytes(byte[] bytes) {
        for (Transfer c : commands) {
            int flags = c.writeData(bytes);
            boolean removed = (flags & 0x800) == 2048;
            if (removed) {
                c.cancel();
                return;
            }
        }
        for (DispatchTask t : tasks) {
            if (t.offer(bytes)) {
                break;
            }
        }
    }

    public synchronized void dispatchBytesFiltered(byte[] bytes, boolean isPackage) {
        for (DispatchTask t : tasks) {
            if (t.offerFiltered(bytes, isPackage)) {
                break;
            }
        }
    }

    /**
     * Matches by identity. A task still queued then fails with canceled in run without starting
     * its command. A running one can only take the lock while its runner waits, and notices state
     * 3 when that wait ends; the wait ends early only if its command isFinished().
     */
    public synchronized void cancelCommand(Transfer transfer) {
        for (DispatchTask t : tasks) {
            if (t.command == transfer) {
                t.cancel(true);
            }
        }
    }


    /**
     * A worker thread may hold a task's lock inside run, so from there the enqueue is posted to
     * the main thread. This way the dispatcher's monitor is never taken under a task lock;
     * dispatchBytes and cancelAll take the two locks in the opposite order.
     */
    public void submit(final Transfer transfer) {
        if ("TalbeTo-dispatcher".equals(Thread.currentThread().getName())) {
            MainHandler.getInstance().post(() -> CommandDispatcher.this.submitFromDispatcher(transfer));
        } else {
            enqueue(transfer);
        }
    }

    public class DispatchTask implements Runnable, Comparable<DispatchTask> {
        private final Object lock = new Object();
        public final Transfer command;
        private final int priority;
        // 初始状态为需要发送命令
        private int flags = 512;

        // 0 就绪, 1 运行中, 2 已结束, 3 已取消
        private int state = 0;

        public DispatchTask(Transfer command, int priority) {
            this.command = command;
            this.priority = priority;
        }

        private void checkCanceled() throws TGException {
            if (state == 3) {
                throw TGException.canceled();
            }
        }

        private void checkTimeout(int type, long t) throws TGException {
            if (System.currentTimeMillis() - t >= command.getTimeout()) {
                throw TGException.timeout(type);
            }
        }


        /**
         * The upper 16 bits count as an error code only when bit 1 or bit 256 is set: flags
         * 0x00050001 give code 5 and throw with TGErrorCode.getMessage(5). The shift keeps the
         * sign, so a code with bit 31 set is negative and is not thrown.
         */
        private void checkError() throws TGException {
            if (hasFlag(1) || hasFlag(256)) {
                // 高16位为错误码
                int code = (flags & ~0xffff) >> 16;
                if (code > 0) {
                    throw new TGException(TGErrorCode.getMessage(code), code);
                }
            }
        }


        private void waitFor(int type) throws TGException, InterruptedException {
            long time = System.currentTimeMillis();
            lock.wait(command.getTimeout());
            checkCanceled();
            checkTimeout(type, time);
        }

        /**
         * The order of checks decides the result: bits 1 or 256 stop sending, 4 forces it, 1024
         * blocks it, 512 forces it, and otherwise it goes on unless 8 is set. The initial 512
         * yields true here and false in needsReceive, so the first pass only sends and waits.
         */
        private boolean needsSend() {
            if (hasFlag(1)
                    || hasFlag(256)) {
                return false;
            }
            if (hasFlag(4)) {
                return true;
            }
            if (hasFlag(1024)) {
                return false;
            }
            if (hasFlag(512)) {
                return true;
            }
            return !hasFlag(8);
        }

        private boolean needsReceive() {
            if (hasFlag(256)) {
                return false;
            }
            if (hasFlag(1024)) {
                return true;
            }
            if (hasFlag(2)) {
                return true;
            }
            if (hasFlag(4) || hasFlag(512)) {
                return false;
            }
            return !hasFlag(2048);
        }

        private void runLoop() throws TGException, InterruptedException {
            while (needsSend() || needsReceive()) {

                if (needsSend()) {
                    command.sendCommand(priority);
                    waitFor(0);
                }

                if (needsReceive()) {
                    waitFor(1);
                }

                checkError();
            }
        }

        @Override
        public int compareTo(DispatchTask task) {
            int myCV = this.command.getRetryCount();
            int yourCV = task.command.getRetryCount();
            return Integer.compare(myCV, yourCV);
        }

        public void cancel(boolean fromUser) {
            TGLogger.d(CommandDispatcher.this.device, "cancel from user:" + fromUser);
            synchronized (lock) {
                // 仅用户取消时标记为已取消
                if (fromUser) {
                    state = 3;
                }
                if (command.isFinished()) {
                    lock.notifyAll();
                }
            }
        }


        public boolean hasFlag(int f) {
            return (flags & f) == f;
        }

        /**
         * Only a running task (state 1) accepts bytes. A non-zero writeData result replaces flags
         * outright and wakes the runner; zero leaves everything unchanged and lets the dispatcher
         * try the next task.
         */
        public boolean offer(byte[] bytes) {
            int flag;
            synchronized (lock) {
                if (state != 1) {
                    return false;
                }

                flag = command.writeData(bytes);
                if (flag != 0) {
                    flags = flag;
                    lock.notify();
                }
            }
            return flag != 0;
        }

        public boolean offerFiltered(byte[] bytes, boolean continueMatch) {
            int flag;
            synchronized (lock) {
                if (state != 1) {
                    return false;
                }

                flag = command.writeDataChecked(bytes, continueMatch);
                if (flag != 0) {
                    flags = flag;
                    lock.notify();
                }
            }
            return flag != 0;
        }

        /**
         * lock is held throughout and released only inside waitFor, so offer and cancel interleave
         * only at waits. A task cancelled while queued never calls start. Any exception from the
         * loop, interruption included, goes to onError, and state becomes 2 either way.
         */
        @Override
        public void run() {
            synchronized (lock) {
                if (state != 3) {
                    state = 1;
                    command.start();
                    try {
                        this.runLoop();
                        command.cancel();
                    } catch (Exception e) {
                        command.onError(e);
                    }
                    state = 2;
                } else {
                    command.onError(TGException.canceled());
                }
            }
            // Called after releasing lock, because removeTask takes the dispatcher's monitor, and
            // holding a task lock while doing so would reverse the lock order that dispatchBytes
            // uses.
            CommandDispatcher.this.removeTask(this);
        }
    }
}
