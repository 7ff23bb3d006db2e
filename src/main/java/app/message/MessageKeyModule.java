/*
 * Dagger module that provides the fully qualified MessageViewModel class name as a String key.
 */
package app.message;

import dagger.Provides;

@dagger.Module
public final class MessageKeyModule {

  private MessageKeyModule() {
  }

  @Provides
  public static String provideKey() {
    return "com.valrevo.message.MessageViewModel";
  }
}
