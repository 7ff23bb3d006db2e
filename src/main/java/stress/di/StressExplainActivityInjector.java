/*
 * Declares the injection hook that fills the stress explanation activity's dependencies.
 */
package stress.di;

import com.valrevo.stress.explain.StressExplainActivity;

public interface StressExplainActivityInjector {
  void injectStressExplainActivity(StressExplainActivity activity);
}
