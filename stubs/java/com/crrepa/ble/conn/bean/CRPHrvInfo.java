// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

import java.util.Date;
import java.util.List;

/**
 * One HRV measurement: when it was taken, the level the watch computed and the RR intervals.
 * ("Ative" is the SDK's own spelling.)
 */
public class CRPHrvInfo {
    private Date date;
    private int ativeLevel;
    private List<Integer> rriList;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getAtiveLevel() {
        return ativeLevel;
    }

    public void setAtiveLevel(int ativeLevel) {
        this.ativeLevel = ativeLevel;
    }

    public List<Integer> getRriList() {
        return rriList;
    }

    public void setRriList(List<Integer> rriList) {
        this.rriList = rriList;
    }
}
