/*
 * Declares one hook a component implements to fill an OtaActivity's injected members.
 */
package app.ota;

import com.valrevo.device.ota.OtaActivity;

public interface OtaActivityInjector {
  void injectOtaActivity(OtaActivity otaActivity);
}
