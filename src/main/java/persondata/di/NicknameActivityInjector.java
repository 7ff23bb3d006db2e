package persondata.di;

import com.valrevo.persondata.NicknameActivity;

public interface NicknameActivityInjector {
  /**
   * Component entry point that fills the injected members of an existing NicknameActivity.
   */
  void injectNicknameActivity(NicknameActivity activity);
}
