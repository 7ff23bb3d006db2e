package regioncode.v2.di;

import com.valrevo.regioncode.v2.RegionCodeActivityV2;

public interface RegionCodeActivityV2Injector {
  /**
   * Component entry point that fills the injected members of an existing RegionCodeActivityV2.
   */
  void injectRegionCodeActivityV2(RegionCodeActivityV2 activity);
}
