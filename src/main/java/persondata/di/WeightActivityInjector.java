package persondata.di;

import com.valrevo.persondata.WeightActivity;

public interface WeightActivityInjector {
  /**
   * Component entry point that fills the injected members of an existing WeightActivity.
   */
  void injectWeightActivity(WeightActivity activity);
}
