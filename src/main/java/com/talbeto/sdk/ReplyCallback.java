/*
 * Links each single reply send back to QuickReplySender: success triggers the next send, while
 * failure goes to the caller's callback, if one is set, and ends the chain.
 */
package com.talbeto.sdk;

import androidx.annotation.Nullable;

class ReplyCallback implements TGCallback<Integer> {

    public final QuickReplySender outer;

    public ReplyCallback(QuickReplySender outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(@Nullable Integer result) {
        outer.sendNext();
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (QuickReplySender.getCallback(outer) != null) {
            QuickReplySender.getCallback(outer).onFailure(throwable);
        }
    }
}
