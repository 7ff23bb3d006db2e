/*
 * Holds a nullable list of dial entries, each with an id and an int flag whose bit 0x01 marks a
 * deletable dial and bit 0x02 the current one; the boolean accessors read and write those bits
 * without touching any other bit of flag.
 */
package com.talbeto.sdk.bean;

import androidx.annotation.Nullable;

import java.util.List;

public class TGMyDials {

    @Nullable
    private List<ItemBean> items;

    public static class ItemBean {
        private int dialId;
        private int flag;

        public int getDialId() {
            return dialId;
        }

        public void setDialId(int dialId) {
            this.dialId = dialId;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public boolean isCanDelete() {
            return (flag & 0x01) == 0x01;
        }

        public boolean isCurrentDial() {
            return (flag & 0x02) == 0x02;
        }

        public void setCanDelete(boolean canDelete) {
            // Example: flag 0x03 with setCanDelete(false) becomes 0x03 & ~0x01 = 0x02, so the
            // current-dial bit survives.
            flag = canDelete ? (flag | 0x01) : (flag & ~0x01);
        }

        public void setCurrentDial(boolean currentDial) {
            flag = currentDial ? (flag | 0x02) : (flag & ~0x02);
        }
    }

    public TGMyDials() {
    }

    public TGMyDials(@Nullable List<ItemBean> items) {
        this.items = items;
    }

    @Nullable
    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(@Nullable List<ItemBean> items) {
        this.items = items;
    }
}
