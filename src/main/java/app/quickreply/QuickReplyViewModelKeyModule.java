/*
 * Supplies QuickReplyViewModel's fully qualified class name as a String; the method is static, so
 * the module is never instantiated.
 */
package app.quickreply;

import dagger.Module;
import dagger.Provides;

@Module
public final class QuickReplyViewModelKeyModule {

  private QuickReplyViewModelKeyModule() {}

  @Provides
  public static String provideQuickReplyViewModelKey() {
    return "com.valrevo.device.quickreply.QuickReplyViewModel";
  }
}
