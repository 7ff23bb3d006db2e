/*
 * Fills the userModel field of an AppSetActivity from a Provider. The create method wraps the
 * provider, and each injectMembers call takes a value from it and assigns it through the static
 * injectUserModel.
 */
package app.appset.di;

import com.valrevo.appset.AppSetActivity;
import com.valrevo.user.UserModel;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link AppSetActivity}. Supports field injection.
 */
public final class AppSetActivityMembersInjector implements MembersInjector<AppSetActivity> {
    @Override
    public void injectMembers(AppSetActivity instance) {
        // Calls get() on every injection, so whether activities share one UserModel depends on the
        // provider.
        injectUserModel(instance, userModelProvider.get());
    }

    private final Provider<UserModel> userModelProvider;

    private AppSetActivityMembersInjector(Provider<UserModel> userModelProvider) {
        this.userModelProvider = userModelProvider;
    }

    public static MembersInjector<AppSetActivity> create(Provider<UserModel> userModelProvider) {
        return new AppSetActivityMembersInjector(userModelProvider);
    }

    /**
     * Field injection for {@link com.valrevo.appset.AppSetActivity#userModel}.
     */
    public static void injectUserModel(AppSetActivity instance, UserModel userModel) {
        // Direct field write; a null userModel is stored unchanged.
        instance.userModel = userModel;
    }
}
