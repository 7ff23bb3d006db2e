package regioncode.di;

import com.valrevo.regioncode.RegionCodeActivity;

public interface RegionCodeActivityInjector {
  /**
   * Component entry point that fills the injected members of an existing RegionCodeActivity.
   */
  void injectRegionCodeActivity(RegionCodeActivity activity);
}
