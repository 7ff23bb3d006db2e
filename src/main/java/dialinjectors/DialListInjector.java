package dialinjectors;

import com.valrevo.device.dial.DialListFragment;

public interface DialListInjector {
  /**
   * Component entry point that fills the injected members of an existing DialListFragment.
   */
  void injectDialListFragment(DialListFragment fragment);
}
