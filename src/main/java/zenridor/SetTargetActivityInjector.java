/*
 * Declares one injection entry point, taking a SetTargetActivity instance.
 */
package zenridor;

import com.valrevo.sport.target.SetTargetActivity;

public interface SetTargetActivityInjector {


    void injectSetTargetActivity(SetTargetActivity activity);
}
