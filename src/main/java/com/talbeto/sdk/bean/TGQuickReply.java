/*
 * Carries one quick-reply entry as a message type, an index and text, with getContent giving an
 * empty string instead of null or empty content.
 */
package com.talbeto.sdk.bean;

import android.text.TextUtils;

public class TGQuickReply {
    private int msgType;
    private int msgIndex;
    private String content;


    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgIndex(int msgIndex) {
        this.msgIndex = msgIndex;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    public int getMsgIndex() {
        return msgIndex;
    }

    public int getMsgType() {
        return msgType;
    }

    @Override
    public String toString() {
        // Prints the raw field, so unset content shows as null here even though getContent returns
        // an empty string.
        return "TGQuickReply{" +
                "msgType=" + msgType +
                ", msgIndex=" + msgIndex +
                ", content='" + content + '\'' +
                '}';
    }
}
