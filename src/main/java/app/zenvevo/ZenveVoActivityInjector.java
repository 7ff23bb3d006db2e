package app.zenvevo;

import com.valrevo.device.zenvevo.ZenveVoActivity;

/**
 * Implementations fill the injected fields of the given ZenveVoActivity.
 */
public interface ZenveVoActivityInjector {
  void injectZenveVoActivity(ZenveVoActivity zenveVoActivity);
}
