/*
 * Declares the injection hook that fills a custom dial style activity's dependencies.
 */
package dial.custom.di;

import com.valrevo.device.dial.custom.tg.style.TGDialCustomStyleActivity;

public interface DialCustomStyleActivityInjector {
  void injectTGDialCustomStyleActivity(TGDialCustomStyleActivity activity);
}
