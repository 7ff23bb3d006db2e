/*
 * Declares the injection hook that fills the toolbar activity's dependencies.
 */
package toolbar.di;

import com.valrevo.frame.toobar.ToolbarActivity;

public interface ToolbarActivityInjector {
  void injectToolbarActivity(ToolbarActivity activity);
}
