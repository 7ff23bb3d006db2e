// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

import java.util.List;

/**
 * The forecast for the coming days, one entry a day; the watch takes up to seven.
 */
public class CRPFutureWeatherInfo {

    public static class FutureBean {
        private final int weatherId;
        private final int lowTemperature;
        private final int highTemperature;

        public FutureBean(int weatherId, int lowTemperature, int highTemperature) {
            this.weatherId = weatherId;
            this.lowTemperature = lowTemperature;
            this.highTemperature = highTemperature;
        }

        public int getWeatherId() {
            return weatherId;
        }

        public int getLowTemperature() {
            return lowTemperature;
        }

        public int getHighTemperature() {
            return highTemperature;
        }
    }

    private final List<FutureBean> future;

    public CRPFutureWeatherInfo(List<FutureBean> future) {
        this.future = future;
    }

    public List<FutureBean> getFuture() {
        return future;
    }
}
