package o00O0000;

import com.valrevo.device.dial.classification.DialClassificationDetailActivity;

public interface DialClassificationDetailActivityMembersInjector {
  /**
   * Component entry point that fills the injected members of an existing DialClassificationDetailActivity.
   */
  void injectDialClassificationDetailActivity(DialClassificationDetailActivity activity);
}
