/*
 * Declares a single method that injects dependencies into a given MessageActivity.
 */
package app.message;

import com.valrevo.message.MessageActivity;

public interface MessageInjector {
  void injectMessageActivity(MessageActivity activity);
}
