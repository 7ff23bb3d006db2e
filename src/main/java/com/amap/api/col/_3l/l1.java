/*
 * Holds one request's URL, optional IPv6 URL, header map, parameter map and body bytes, and
 * returns them through the oO000Oo overrides; the setters store the references as given.
 */
package com.amap.api.col._3l;

import android.text.TextUtils;

import java.util.Map;

public final class l1 extends oO000Oo {
    public Map<String, String> OooO00o;
    public Map<String, String> OooO0O0;
    public String OooO0OO;
    public byte[] OooO0Oo;
    public String OooO0o0;

    /**
     * Starts with an empty URL and every other field null, so the getters return null until the
     * setters run.
     */
    public l1() {
        OooO00o = null;
        OooO0O0 = null;
        OooO0OO = "";
        OooO0Oo = null;
        OooO0o0 = null;
    }

    public final void OooO00o(String str) {
        OooO0OO = str;
    }

    public final void OooO0O0(Map<String, String> param) {
        OooO00o = param;
    }

    public final void OooO0OO(byte[] bytes) {
        OooO0Oo = bytes;
    }

    public final void OooO0Oo(String str) {
        OooO0o0 = str;
    }

    public final void OooO0o0(Map<String, String> param) {
        OooO0O0 = param;
    }

    @Override
    public final byte[] getEntityBytes() {
        return OooO0Oo;
    }

    @Override
    public final String getIPV6URL() {
        // An unset or empty IPv6 URL falls back to the inherited value.
        if (!TextUtils.isEmpty(OooO0o0)) {
            return OooO0o0;
        } else {
            return super.getIPV6URL();
        }
    }


    @Override
    public final Map<String, String> getParams() {
        return OooO0O0;

    }

    @Override
    public final Map<String, String> getRequestHead() {
        return OooO00o;
    }

    @Override
    public final String getURL() {
        return OooO0OO;
    }


}
