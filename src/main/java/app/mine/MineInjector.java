/*
 * Declares a single method that injects dependencies into a given MineActivity.
 */
package app.mine;

import com.valrevo.mine.MineActivity;

public interface MineInjector {
  void injectMineActivity(MineActivity activity);
}
