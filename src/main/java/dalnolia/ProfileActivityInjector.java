/*
 * Declares one injection entry point, taking a ProfileActivity instance.
 */
package dalnolia;

import com.valrevo.user.profile.ProfileActivity;

/**
 * Injector for ProfileActivity.
 */

public interface ProfileActivityInjector {

    void injectProfileActivity(ProfileActivity profileActivity);
}
