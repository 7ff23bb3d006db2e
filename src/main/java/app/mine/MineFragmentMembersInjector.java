/*
 * Fills the userModel field of a MineFragment. injectMembers asks the stored provider for a
 * UserModel on each call and hands it to the static injectUserModel, which assigns the field.
 */
package app.mine;

import com.valrevo.mine.MineFragment;
import com.valrevo.user.UserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  private final Provider<UserModel> userModelProvider;

  public MineFragmentMembersInjector(Provider<UserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectUserModel(instance, userModelProvider.get());
  }

  /**
   * Code in another package writes this field, so MineFragment must keep userModel public.
   */
  public static void injectUserModel(MineFragment instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
