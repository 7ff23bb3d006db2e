/*
 * Declares one hook a component implements to fill a TargetV2Activity's injected members.
 */
package app.target;

import com.valrevo.device.target.TargetV2Activity;

public interface TargetV2ActivityInjector {
  void injectTargetV2Activity(TargetV2Activity targetActivity);
}
