/*
 * Handles the request keyed 015: it supplies the request parameters, reshapes the server's JSON
 * and parses it into provinces. OooO0OO normalises the response before OooO00o passes it to
 * OooO0oo, which needs a context set through OooO0oO.
 */
package com.amap.api.col._3l;

import android.content.Context;

import com.amap.api.maps.offlinemap.OfflineMapProvince;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class o0000O0 extends o00_2 {
    public Context OooO0Oo;

    public o0000O0(Context context, String str) {
        super(context, str);
    }

    @Override
    public final Object OooO00o(JSONObject jSONObject) {
        return OooO0oo(jSONObject);
    }

    @Override
    public final JSONObject OooO0OO(oO0OoOO0.OooO0OO_2 response) {
        // A null response or body gives null, and so does a body without an object under 015.
        if ((response != null) && (response.OooO0OO != null)) {
            JSONObject jSONObject = response.OooO0OO;
            jSONObject = jSONObject.optJSONObject("015");
            // A bare 015 object is wrapped as {result: {offlinemap_with_province_vfour: ...}};
            // objects already holding result pass through, and if wrapping fails the bare object
            // is returned.
            if ((jSONObject != null) && !jSONObject.has("result")) {
                JSONObject jSONObject1 = new JSONObject();
                try {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("offlinemap_with_province_vfour", jSONObject);
                    jSONObject1.put("result", jSONObject2);
                    jSONObject = jSONObject1;
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
            }
            return jSONObject;
        } else {
            return null;
        }
    }

    @Override
    public final Map<String, String> OooO0Oo() {
        // Hashtable rejects null values, so the inherited OooO00o must be set before this is
        // called.
        Map<String, String> hashtable = new Hashtable(16);
        hashtable.put("mapver", OooO00o);
        return hashtable;
    }

    @Override
    public final String OooO0O0() {
        return "015";
    }

    public final void OooO0oO(Context context) {
        OooO0Oo = context;
    }

    /**
     * Without a context from OooO0oO both steps are skipped and null is returned. Otherwise the
     * JSON text is first handed to o000OOo0_2.OooOO0O, with any failure logged, and then parsed
     * into provinces; a JSONException there is logged and gives null.
     */
    public final List<OfflineMapProvince> OooO0oo(JSONObject jSONObject) {
        List<OfflineMapProvince> list = null;
        try {
            if (OooO0Oo != null) {
                o000OOo0_2.OooOO0O(jSONObject.toString(), OooO0Oo);
            }
        } catch (Throwable th) {
            oO0.OooOOo(th, "OfflineUpdateCityHandlerAbstract", "loadData jsonInit");
            th.printStackTrace();
        }
        try {
            if (OooO0Oo != null) {
                list = o000OOo0_2.OooO0o(jSONObject, OooO0Oo);
            }
        } catch (JSONException e) {
            oO0.OooOOo(e, "OfflineUpdateCityHandlerAbstract", "loadData parseJson");
            e.printStackTrace();
        }
        return list;
    }
}
