package o00O0000;

import com.valrevo.device.dial.classification.DialClassificationFragment;

public interface DialClassificationFragmentMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing DialClassificationFragment.
   */
  void injectDialClassificationFragment(DialClassificationFragment fragment);
}
