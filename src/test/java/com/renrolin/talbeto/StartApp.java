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
import android.widget.ProgressBar;
import android.widget.TextView;

import app.user.session.UserSession;

import com.blankj.utilcode.util.SPUtils;
import com.valrevo.guide.LauchActivity;

import org.junit.After;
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
 * {@code tap:TEXT} (a view showing TEXT, or {@code tap:#id}), {@code type:#id=VALUE} (or {@code type:HINT=VALUE};
 * {@code {code:ACCOUNT}} in VALUE is the verification code the server sent to ACCOUNT), {@code back}, {@code wait:MS}. Run: {@code mvn -q test -Dtest=StartApp -Dsteps='tap:Agree;...'}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  static final StubServer SERVER = StubServer.start(0);

  static {
    System.setProperty("api.base.url", SERVER.baseUrl());
  }

  final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
  /** Every screen started, finished ones too, for {@link #close()}. */
  final List<ActivityController<? extends Activity>> started = new ArrayList<>();
  final StringBuilder log = new StringBuilder();

  @Test
  public void run() {
    String steps = System.getProperty("steps", "");
    freshInstall();
    start(LauchActivity.class, null);
    for (String step : steps.split(";")) {
      if (!step.isBlank()) {
        print("> " + step.trim());
        step(step.trim());
      }
    }
  }

  /** Destroys the screens this run started, so none is left for the next test in this JVM. */
  @After
  public void close() {
    for (ActivityController<? extends Activity> controller : started) {
      if (!controller.get().isDestroyed()) {
        try {
          controller.pause().stop().destroy();
        } catch (RuntimeException e) {
          // a screen that can't be taken down is left to Robolectric's reset
        }
      }
    }
    started.clear();
    screens.clear();
  }

  /**
   * As on a fresh install: the app's stores that outlive one Robolectric application in this JVM (the cached
   * preferences and the in-memory session) start empty.
   */
  static void freshInstall() {
    UserSession.INSTANCE.clearAllSessionData();
    SPUtils.getInstance().clear(true);
    // The first application of a JVM may start before this class set api.base.url: point its API domain at
    // the stand-in server again, as App does at start.
    app.prompt.AppHelper.setDomainByCountry("1");
    // ARouter starts once per process and keeps the first application as the context it opens screens from
    // (navigation() without a context); each test has an application of its own.
    try {
      for (String type : new String[] {"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
        java.lang.reflect.Field context = Class.forName(type).getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
      }
      // the message apps' filter a screen loaded is kept in memory for the process
      java.lang.reflect.Field filter = app.message.filter.MessageFilterManager.class.getDeclaredField("instance");
      filter.setAccessible(true);
      filter.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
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
    started.add(controller);
    controller.setup();
    settle();
    return controller.get();
  }

  /**
   * Runs the main looper until the app is quiet: the screen has not changed for 1.5 s (background work, such as
   * a request or the splash's wait, has answered) and no loading spinner is left. Then it prints the screen.
   */
  void settle() {
    String before = null;
    int still = 0;
    for (int i = 0; i < 300 && still < 15; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      follow();
      String now = screen();
      still = now.equals(before) && !loading() ? still + 1 : 0;
      before = now;
      sleep(100);
    }
    print(before);
  }

  /** The newest dialog still showing (one that opened later and closed doesn't hide it). */
  static Dialog shownDialog() {
    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      if (dialogs.get(i).isShowing()) {
        return dialogs.get(i);
      }
    }
    return null;
  }

  /** A loading spinner (an indeterminate progress bar) is showing in the open dialog. */
  static boolean loading() {
    Dialog dialog = shownDialog();
    return dialog != null && dialog.isShowing() && spinner(dialog.getWindow().getDecorView());
  }

  static boolean spinner(View view) {
    if (view instanceof ProgressBar && view.isShown() && ((ProgressBar) view).isIndeterminate()) {
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (spinner(group.getChildAt(i))) {
          return true;
        }
      }
    }
    return false;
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
        started.add(controller);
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

  /** The screen of that class started last (finished ones too), or null. */
  Activity last(String name) {
    Activity found = null;
    for (ActivityController<? extends Activity> controller : started) {
      if (controller.get().getClass().getName().equals(name)) {
        found = controller.get();
      }
    }
    return found;
  }

  /** Hands the finished screen's result to the screen that started it for a result, as Android does. */
  void handBack(Activity caller, Activity finished) {
    if (finished == null || !finished.isFinishing()) {
      throw new AssertionError((finished == null ? "the screen was not opened" : finished + " is still open") + "\n" + screen());
    }
    shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    settle();
  }

  View window() {
    Dialog dialog = shownDialog();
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
    Dialog dialog = shownDialog();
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
        ((EditText) field).setText(value(arg.substring(arg.indexOf('=') + 1)));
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

  /**
   * A typed value; {@code {code:ACCOUNT}} stands for the verification code the server last sent to ACCOUNT (what
   * a person would read in the mail or SMS).
   */
  static String value(String text) {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{code:([^}]*)\\}").matcher(text);
    StringBuffer out = new StringBuffer();
    while (m.find()) {
      String code = SERVER.verificationCode(m.group(1));
      if (code == null) {
        throw new AssertionError("the server sent no code to " + m.group(1));
      }
      m.appendReplacement(out, code);
    }
    return m.appendTail(out).toString();
  }

  /** The shown view with that text or hint (or {@code #id}, the resource name of its id). */
  static View find(View view, String what) {
    if (view == null || !view.isShown()) {
      return null;
    }
    if (what.startsWith("#")) {
      if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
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
