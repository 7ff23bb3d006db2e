/*
 * Declares a members-injection entry point that takes a FillProfileActivity.
 */
package app.fillprofile.di;

import com.valrevo.user.fillprofile.FillProfileActivity;

public interface FillProfileActivityInjector {

    /**
     * Implementations inject fields into the given activity.
     */
    void injectFillProfileActivity(FillProfileActivity mainActivity);
}
