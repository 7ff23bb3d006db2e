/*
 * Declares one injection entry point, taking an EditNicknameActivity instance.
 */
package dalnolia;

import com.valrevo.user.profile.EditNicknameActivity;

/**
 * Injector for EditNicknameActivity.
 */
public interface EditNicknameActivityInjector {

    void injectEditNicknameActivity(EditNicknameActivity nicknameActivity);
}
