package persondata.di;

import com.valrevo.persondata.BirthdayActivity;

public interface BirthdayActivityInjector {
  /**
   * Component entry point that fills the injected members of an existing BirthdayActivity.
   */
  void injectBirthdayActivity(BirthdayActivity activity);
}
