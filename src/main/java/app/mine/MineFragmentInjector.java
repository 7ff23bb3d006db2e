/*
 * Declares a single method that injects dependencies into a given MineFragment.
 */
package app.mine;

import com.valrevo.mine.MineFragment;

public interface MineFragmentInjector {
  void injectMineFragment(MineFragment fragment);
}
