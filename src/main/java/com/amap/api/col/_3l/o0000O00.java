/*
 * Runs one download task as a cancellable background job. runTask builds a request from the task's
 * URL and a local directory, wires a downloader that reports back to this object, and starts it.
 * The volatile fields let OooO00o, called from another thread, cancel before or during the
 * download.
 */
package com.amap.api.col._3l;

import android.content.Context;
import android.os.Bundle;

public final class o0000O00 extends O0000000 implements o000O0O0_2.OooO00o_2 {
    public Context OoooOOO;
    public volatile o000O0O0_2 OoooO;
    public Bundle OoooOOo = new Bundle();
    public o00O0000_2 o000oOoO;
    public volatile o000OO00_2 OoooOO0;
    public volatile boolean OoooOo0 = false;

    public o0000O00(o00O0000_2 taskInfo, Context ctx) {
        this.o000oOoO = taskInfo;
        this.OoooOOO = ctx;
    }

    public o0000O00(o00O0000_2 taskInfo, Context ctx, byte unused) {
        this(taskInfo, ctx);
    }

    @Override
    public final void runTask() {
        app.request.match.OooO0oO();
        try
        {
            String entityTag = app.request.match.OooO();

            o000O_2 downRequest = new o000O_2(o000oOoO.getUrl(),
                    o0OO000.o00oO0o(OoooOOO),
                    app.request.match.OooO0oo(),
                    entityTag);

            OoooO = new o000O0O0_2(downRequest, o000oOoO.getUrl(), OoooOOO, o000oOoO);
            OoooO.OooO0O0(this);
            OoooOO0 = new o000OO00_2(o000oOoO,
                    o000oOoO);
            // A cancel that arrived while the objects were being built stops the job before the
            // download starts.
            if (OoooOo0)
            {
                return;
            }

            OoooO.OooO00o();

        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    /**
     * Sets the cancel flag first, so a runTask still setting up will see it, then cancels the
     * downloader if one exists and otherwise the task itself.
     */
    public final void OooO00o() {
        this.OoooOo0 = true;
        if (this.OoooO != null)
            OoooO.OooO0OO();
        else
            cancelTask();

        if (this.OoooOO0 != null) {
            this.OoooOO0.OooO0O0();
        }
    }

    /**
     * Listener callback from the downloader, forwarded to OoooOO0 when it exists.
     */
    @Override
    public final void c()
    {
        if (OoooOO0 != null)
            OoooOO0.OooO0oO();
    }

    /**
     * Releases the bundle; later calls do nothing.
     */
    public final void OooO0O0() {
        if (OoooOOo != null) {
            OoooOOo.clear();
            OoooOOo = null;
        }
    }
}
