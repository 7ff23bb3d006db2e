package com.renrolin.talbeto;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import com.valrevo.databinding.ActivityPwdModifySuccessBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A layout of the app inflates through its binding class, with the app's resources and theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {
  @Test
  public void bindingInflatesItsLayout() {
    Context context = RuntimeEnvironment.getApplication();
    context.setTheme(R.style.AppTheme);
    ActivityPwdModifySuccessBinding binding =
        ActivityPwdModifySuccessBinding.inflate(LayoutInflater.from(context));
    assertEquals(context.getString(R.string.login_activity_login), binding.btnToLogin.getText().toString());
  }
}
