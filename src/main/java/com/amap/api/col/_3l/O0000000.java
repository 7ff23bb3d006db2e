/*
 * Base for runnable tasks. run() calls the subclass's runTask() only when the thread is not
 * interrupted, then reports completion to the listener in e. cancelTask() reports cancellation to
 * that same listener. Any Throwable is passed to oO0 and printed, never rethrown.
 */
package com.amap.api.col._3l;

public abstract class O0000000 implements Runnable {

    //任务完成或取消时的回调
    public interface OooO00o_2 {
        void OooO00o(O0000000 threadTask);

        void OooO0O0(O0000000 threadTask);
    }

    public OooO00o_2 e;

    @Override
    public final void run() {
        try {
            // Thread.interrupted() also clears the interrupt flag, so an interrupt seen here is
            // consumed and runTask is skipped.
            if (!Thread.interrupted()) {
                runTask();
                if (!Thread.interrupted() && this.e != null) {
                    this.e.OooO00o(this);
                }
            }
        } catch (Throwable th) {
            oO0.OooOOo(th, "ThreadTask", "run");
            th.printStackTrace();
        }
    }

    public abstract void runTask();

    public final void cancelTask() {
        try {
            if (this.e != null) {
                this.e.OooO0O0(this);
            }
        } catch (Throwable th) {
            oO0.OooOOo(th, "ThreadTask", "cancelTask");
            th.printStackTrace();
        }
    }
}
