/*
 * Declares the injection hook that fills the main activity's dependencies.
 */
package main.di;

import com.valrevo.main.MainActivity;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
