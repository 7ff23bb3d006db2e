/*
 * Holds four raw ints about the link: a transmit MTU, a receive MTU, a PHY speed and a DLE length.
 * None of them is computed from another, and none is checked.
 */
package com.talbeto.sdk.bean;

/**
 * Link MTU and PHY data of the watch.
 */
public class TGMtuInfo {
    private int txMtu;
    private int rxMtu;
    private int phySpeed;
    private int dleLength;

    public int getTxMtu() {
        return txMtu;
    }

    public void setTxMtu(int txMtu) {
        this.txMtu = txMtu;
    }

    public int getRxMtu() {
        return rxMtu;
    }

    public void setRxMtu(int rxMtu) {
        this.rxMtu = rxMtu;
    }

    public int getPhySpeed() {
        return phySpeed;
    }

    public void setPhySpeed(int phySpeed) {
        this.phySpeed = phySpeed;
    }

    public int getDleLength() {
        return dleLength;
    }

    public void setDleLength(int dleLength) {
        this.dleLength = dleLength;
    }
}
