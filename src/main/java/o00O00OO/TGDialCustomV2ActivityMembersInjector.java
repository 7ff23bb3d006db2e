package o00O00OO;

import com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2Activity;

public interface TGDialCustomV2ActivityMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing TGDialCustomV2Activity.
   */
  void injectTGDialCustomV2Activity(TGDialCustomV2Activity activity);
}
