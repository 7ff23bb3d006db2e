/*
 * Declares one hook a component implements to fill a SedentaryActivity's injected members.
 */
package app.sedentary;

import com.valrevo.device.sedentary.SedentaryActivity;

public interface SedentaryActivityInjector {
  void injectSedentaryActivity(SedentaryActivity sedentaryActivity);
}
