package persondata.di;

import com.valrevo.persondata.HeightActivity;

public interface HeightActivityInjector {
  /**
   * Component entry point that fills the injected members of an existing HeightActivity.
   */
  void injectHeightActivity(HeightActivity activity);
}
