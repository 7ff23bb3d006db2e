/*
 * Declares one hook a component implements to fill a QuickReplyActivity's injected members.
 */
package app.quickreply;

import com.valrevo.device.quickreply.QuickReplyActivity;

public interface QuickReplyActivityInjector {
  void injectQuickReplyActivity(QuickReplyActivity quickReplyActivity);
}
