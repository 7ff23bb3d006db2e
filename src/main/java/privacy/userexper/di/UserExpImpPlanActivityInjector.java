package privacy.userexper.di;

import com.valrevo.privacysetting.userexper.UserExpImpPlanActivity;

public interface UserExpImpPlanActivityInjector {
  /**
   * Component entry point that fills the injected members of an existing UserExpImpPlanActivity.
   */
  void injectUserExpImpPlanActivity(UserExpImpPlanActivity activity);
}
