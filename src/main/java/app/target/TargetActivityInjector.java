/*
 * Declares one hook a component implements to fill a TargetActivity's injected members.
 */
package app.target;

import com.valrevo.device.target.TargetActivity;

public interface TargetActivityInjector {
  void injectTargetActivity(TargetActivity targetActivity);
}
