/*
 * Inflates every generated binding class found among the compiled classes under Robolectric, by
 * calling its static inflate(LayoutInflater), and records each failure with its cause so that one
 * run reports every broken layout. It then checks that more than 180 layouts inflated, and that
 * one binding's button text comes from the app's string resources.
 */
package com.renrolin.talbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.valrevo.databinding.ActivityPwdModifySuccessBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates through its binding class, with the app's resources and theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {
  @Test
  public void everyBindingInflatesItsLayout() throws ReflectiveOperationException {
    // An activity of the app's theme, so that layouts holding a fragment container find their fragment manager.
    RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme);
    Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failed = new ArrayList<>();
    int inflated = 0;
    // The path is relative to the working directory, and File.list() returns null when the
    // directory is absent, so the loop then fails with a NullPointerException.
    for (String name : new File("target/classes/com/valrevo/databinding").list()) {
      // Only class files whose name ends in "Binding" pass, so a nested class such as
      // "XBinding$1.class" is skipped.
      if (!name.endsWith("Binding.class")) {
        continue;
      }
      Class<?> type = Class.forName("com.valrevo.databinding." + name.replace(".class", ""));
      Method inflate;
      try {
        inflate = type.getMethod("inflate", LayoutInflater.class);
      } catch (NoSuchMethodException e) {
        continue; // a binding that its holder fills in from views it inflates itself
      }
      try {
        View root = ((ViewBinding) inflate.invoke(null, inflater)).getRoot();
        assertTrue(name, root != null);
        inflated++;
      } catch (ReflectiveOperationException | RuntimeException e) {
        // Method.invoke wraps errors thrown during inflation in an InvocationTargetException, so
        // its cause carries the real inflation error.
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        failed.add(name + ": " + cause);
      }
    }
    // The message puts each failure on its own line.
    assertEquals(String.join("\n", failed), 0, failed.size());
    // This lower bound keeps the test from passing when few or no bindings were found.
    assertTrue(String.valueOf(inflated), inflated > 180);
    ActivityPwdModifySuccessBinding binding = ActivityPwdModifySuccessBinding.inflate(inflater);
    assertEquals(context.getString(R.string.login_activity_login), binding.btnToLogin.getText().toString());
  }
}
