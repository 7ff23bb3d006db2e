package persondata.di;

import com.valrevo.persondata.BodyHeightActivity;

public interface BodyHeightActivityInjector {
  /**
   * Component entry point that fills the injected members of an existing BodyHeightActivity.
   */
  void injectBodyHeightActivity(BodyHeightActivity activity);
}
