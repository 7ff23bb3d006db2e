package o00O00;

import com.valrevo.device.dial.custom.tg.TGDialCustomActivity;

public interface TGDialCustomActivityMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing TGDialCustomActivity.
   */
  void injectTGDialCustomActivity(TGDialCustomActivity activity);
}
