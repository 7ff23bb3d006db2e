/*
 * Fills the userModel field of a MineActivity. injectMembers asks the stored provider for a
 * UserModel on each call and hands it to the static injectUserModel, which assigns the field.
 */
package app.mine;

import com.valrevo.mine.MineActivity;
import com.valrevo.user.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineActivityMembersInjector implements MembersInjector<MineActivity> {
  private final Provider<UserModel> userModelProvider;

  public MineActivityMembersInjector(Provider<UserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  @Override
  public void injectMembers(MineActivity instance) {
    injectUserModel(instance, userModelProvider.get());
  }

  /**
   * Code in another package writes this field, so MineActivity must keep userModel public.
   */
  public static void injectUserModel(MineActivity instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
