package app.zaltenix;

import com.valrevo.device.zaltenix.ZalteNixActivity;

/**
 * Implementations fill the injected fields of the given ZalteNixActivity.
 */
public interface ZalteNixActivityInjector {
  void injectZalteNixActivity(ZalteNixActivity zalteNixActivity);
}
