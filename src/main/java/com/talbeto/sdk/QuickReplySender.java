/*
 * Sends a list of quick replies one at a time. execute stores the caller's callback and calls
 * sendNext, and after each success ReplyCallback calls sendNext again, so the replies go out in
 * list order. The caller's onSuccess fires once, after the last reply has been sent.
 */
package com.talbeto.sdk;

import com.talbeto.sdk.bean.TGQuickReply;

import java.util.List;

/**
 * Sends the quick replies one after another and reports success once all are sent.
 */
class QuickReplySender implements TGCommand<Void> {

    public final DeviceCommands outer;
    public final List replies;
    public final int replyCount;

    private int index;
    private final TGCallback<Integer> innerCallback;
    private TGCallback<Void> callback;
    private TGCommand<Integer> pending;

    public QuickReplySender(DeviceCommands outer, List quickReplyList, int replyCount) {
        this.outer = outer;
        this.replies = quickReplyList;
        this.replyCount = replyCount;
        index = 0;
        innerCallback = new ReplyCallback(this);
    }

    public static TGCallback getCallback(QuickReplySender quickReplySender) {
        return quickReplySender.callback;
    }

    public void sendNext() {
        if (index < replies.size()) {
            // index advances before the send, so the next callback picks the following reply;
            // every reply carries the same replyCount.
            TGQuickReply next = (TGQuickReply) replies.get(index++);
            pending = outer.sendQuickReply(next, replyCount);
            pending.execute(innerCallback);
        } else {
            TGCallback<Void> called = this.callback;
            if (called != null) {
                called.onSuccess(null);
            }
            pending = null;
        }
    }

    @Override
    public void cancel() {
        // Only the request currently in flight is cancelled.
        TGCommand<Integer> actual = pending;
        if (actual != null) {
            actual.cancel();
        }
    }

    @Override
    public void execute(TGCallback<Void> callback) {
        this.callback = callback;
        sendNext();
    }
}
