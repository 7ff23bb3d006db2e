package com.renrolin.talbeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valrevo.guide.LauchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The app's host under Robolectric: starts the stand-in server, points the app's API domain at it, starts the
 * app from its launcher and follows the screens it opens, printing each one (its activity, an open dialog, the
 * texts shown) and doing the steps given in the system property {@code steps}, separated by ';':
 * {@code tap:TEXT} (a view showing TEXT, or {@code tap:#id}), {@code type:#id=VALUE} (or {@code type:HINT=VALUE}),
 * {@code back}, {@code wait:MS}. Run: {@code mvn -q test -Dtest=StartApp -Dsteps='tap:Agree;...'}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  static final StubServer SERVER = StubServer.start(0);

  static {
    System.setProperty("api.base.url", SERVER.baseUrl());
  }

  final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
  final StringBuilder log = new StringBuilder();

  @Test
  public void run() {
    String steps = System.getProperty("steps", "");
    start(LauchActivity.class, null);
    for (String step : steps.split(";")) {
      if (!step.isBlank()) {
        print("> " + step.trim());
        step(step.trim());
      }
    }
  }

  /** Starts an activity with the app's permissions granted, then settles and prints it. */
  <T extends Activity> T start(Class<T> type, Intent intent) {
    Application app = RuntimeEnvironment.getApplication();
    try {
      PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
      if (info.requestedPermissions != null) {
        shadowOf(app).grantPermissions(info.requestedPermissions);
      }
    } catch (PackageManager.NameNotFoundException ignored) {
      // no permissions to grant
    }
    ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
    screens.add(controller);
    controller.setup();
    settle();
    return controller.get();
  }

  /** Runs the main looper until the app is quiet (background work included), then follows what it opened. */
  void settle() {
    String before = null;
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      follow();
      String now = screen();
      if (now.equals(before)) {
        break;
      }
      before = now;
      sleep(100);
    }
    print(before);
  }

  /** Starts each activity the app asked for, and drops the finished ones. */
  void follow() {
    Intent next;
    while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      if (next.getComponent() == null) {
        print("(opens outside the app: " + next + ")");
        continue;
      }
      try {
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
        screens.add(controller);
        controller.setup();
      } catch (ClassNotFoundException e) {
        print("(no such screen: " + next.getComponent().getClassName() + ")");
      }
    }
    screens.removeIf(c -> c.get().isFinishing() || c.get().isDestroyed());
  }

  Activity top() {
    return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
  }

  View window() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      return dialog.getWindow().getDecorView();
    }
    Activity top = top();
    return top == null ? null : top.getWindow().getDecorView();
  }

  String screen() {
    Activity top = top();
    if (top == null) {
      return "[no screen: the app has finished]";
    }
    StringBuilder out = new StringBuilder("[" + top.getClass().getName() + "]");
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      out.append(" with a dialog");
      texts(dialog.getWindow().getDecorView(), out);
      out.append("\n  under it:");
    }
    texts(top.getWindow().getDecorView(), out);
    return out.toString();
  }

  static void texts(View view, StringBuilder out) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      CharSequence hint = ((TextView) view).getHint();
      if (text != null && text.length() > 0) {
        out.append("\n  ").append(view instanceof EditText ? "field: " : "").append(text);
      } else if (hint != null && hint.length() > 0) {
        out.append("\n  field (").append(hint).append(")");
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        texts(group.getChildAt(i), out);
      }
    }
  }

  void step(String step) {
    String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
    String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
    switch (verb) {
      case "tap":
        View target = find(window(), arg);
        if (target == null) {
          throw new AssertionError("nothing to tap shows '" + arg + "'");
        }
        while (!target.isClickable() && target.getParent() instanceof View) {
          target = (View) target.getParent();
        }
        target.performClick();
        break;
      case "type":
        View field = find(window(), arg.substring(0, arg.indexOf('=')));
        if (!(field instanceof EditText)) {
          throw new AssertionError("no field '" + arg + "'");
        }
        ((EditText) field).setText(arg.substring(arg.indexOf('=') + 1));
        break;
      case "back":
        top().onBackPressed();
        break;
      case "wait":
        sleep(Long.parseLong(arg));
        break;
      default:
        throw new AssertionError("unknown step '" + step + "'");
    }
    settle();
  }

  /** The shown view with that text or hint (or {@code #id}, the resource name of its id). */
  static View find(View view, String what) {
    if (view == null || !view.isShown()) {
      return null;
    }
    if (what.startsWith("#")) {
      if (view.getId() != View.NO_ID && view.getId() > 0) {
        try {
          if (view.getResources().getResourceEntryName(view.getId()).equals(what.substring(1))) {
            return view;
          }
        } catch (RuntimeException ignored) {
          // an id without a name
        }
      }
    } else if (view instanceof TextView) {
      TextView text = (TextView) view;
      if (what.equals(String.valueOf(text.getText()).trim()) || what.equals(String.valueOf(text.getHint()))) {
        return view;
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), what);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  void print(String text) {
    log.append(text).append('\n');
    System.out.println(text);
  }

  static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
