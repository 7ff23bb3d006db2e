/*
 * Declares one injection entry point, taking a UserFragment instance.
 */
package app.user.di;

import com.valrevo.user.UserFragment;

public interface UserFragmentInjector {

    void injectUserFragment(UserFragment userFragment);
}
