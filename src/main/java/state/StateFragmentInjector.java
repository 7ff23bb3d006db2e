package state;

import com.valrevo.state.StateFragment;

public interface StateFragmentInjector {
  /**
   * Component entry point that fills the injected members of an existing StateFragment.
   */
  void injectStateFragment(StateFragment fragment);
}
