package com.renrolin.talbeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import app.user.session.UserSession;

import com.blankj.utilcode.util.SPUtils;
import com.contrarywind.view.WheelView;
import com.valrevo.device.NotificationMonitorService;
import com.valrevo.guide.LauchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import standin.StandInWatch;
import standin.camera.StandInCamera;
import standin.camera.RobolectricMediaStore;
import standin.tgwatch.RobolectricWatchLink;
import standin.magicwatch.MagicWatch;
import standin.tgwatch.TgWatch;
import standin.zhwatch.ZhWatch;
import stubserver.StubServer;

/**
 * The app's host under Robolectric: starts the stand-in server, points the app's API domain at it, starts the
 * app from its launcher and follows the screens it opens, printing each one (its activity, an open dialog, the
 * texts shown) and doing the steps given in the system property {@code steps}, separated by ';':
 * {@code tap:TEXT} (a finger's tap on a view showing TEXT, or {@code tap:#id}, {@code tap:#id:N} the Nth), {@code swipe:TEXT=left} (or
 * {@code right}, {@code up}, {@code down}: a finger moved across it), {@code type:#id=VALUE} (or {@code type:HINT=VALUE};
 * {@code {code:ACCOUNT}} in VALUE is the verification code the server sent to ACCOUNT), {@code back} ({@code back;back}: two
 * quick presses, the second within the app's second; an open dialog takes it first), {@code wait:MS} (the clock moves on),
 * and what the world around the phone does ({@link #world}). {@code -Dwatch=NAME[@ADDRESS][+MODEL]} powers on a stand-in
 * watch that advertises meanwhile; several, separated by ',', power on each ({@code watch:} steps act on the one the
 * app is connected to, or else the last). As Android does, it takes the manifest's launch mode and the intent's flags
 * (a standing singleTask screen is brought forward and gets onNewIntent; CLEAR_TASK finishes the screens first), pauses
 * and stops a covered screen and restarts and resumes it (recreated too) when it shows again, creates the services the app starts or
 * binds (once each), destroys finished screens and hands their results back, and prints each new toast. Its screen is
 * tall, so that every card of the home tab is laid out (the host takes no scroll gestures).
 * Run: {@code mvn -q test -Dtest=StartApp -Dsteps='tap:Agree;...'}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class StartApp {
  static final StubServer SERVER = StubServer.start(0);

  static {
    System.setProperty("api.base.url", SERVER.baseUrl());
  }

  final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
  /** Every screen started, finished ones too, for {@link #close()}. */
  final List<ActivityController<? extends Activity>> started = new ArrayList<>();
  final StringBuilder log = new StringBuilder();
  /**
   * The screens a later one covers: paused and stopped until they show again. Kept by controller, as the callers
   * are: a screen the app recreates (a language change) is a new instance in the same controller.
   */
  final Set<ActivityController<? extends Activity>> covered = Collections.newSetFromMap(new IdentityHashMap<>());
  /** The screen on top when each screen was started: the one a result goes back to. */
  final Map<ActivityController<? extends Activity>, ActivityController<? extends Activity>> callers = new IdentityHashMap<>();
  final Set<Activity> handedBack = Collections.newSetFromMap(new IdentityHashMap<>());
  /** The services created for the app, by class name, and the start and bind requests already answered. */
  final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
  final Set<Intent> served = Collections.newSetFromMap(new IdentityHashMap<>());
  /** The powered-on stand-in watches, which advertise while the app runs. */
  final List<StandInWatch> watches = new ArrayList<>();
  long nextAdvert;
  int toasts;
  /** The last {@code location:} fix. */
  Location lastFix;
  /** The phone's network, kept at the first {@code network:} step for {@code network:on}. */
  android.net.NetworkInfo network;
  /** The player of {@code media:} steps. */
  android.media.session.MediaController player;
  /** The gallery pick a {@code gallery:} step answers, and the screen that asked for it. */
  Intent pick;
  Activity picker;
  /** The phone's sound players (the ringtone's), and whether one plays. */
  final List<org.robolectric.shadows.ShadowMediaPlayer> sounds = new ArrayList<>();
  boolean ringing;

  {
    // Binding a service creates it and hands its binder to the connection, as Android does.
    System.setProperty("robolectric.bindRealServices", "true");
    // The phone's cameras and media store: CameraX of this process starts again on them for each application.
    ProcessCameraProvider.shutdown();
    ProcessCameraProvider.configureInstance(StandInCamera.config());
    Robolectric.buildContentProvider(RobolectricMediaStore.class).create(MediaStore.AUTHORITY);
    // The phone's contacts, its back camera on the old camera API too (the QR scanner's), and its alarm sound (30 s).
    Robolectric.buildContentProvider(standin.contacts.RobolectricContacts.class).create(ContactsContract.AUTHORITY);
    org.robolectric.shadows.ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo());
    org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(),
        android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_ALARM)), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30000, 0));
    org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
  }

  @Test
  public void run() {
    String steps = System.getProperty("steps", "");
    freshInstall();
    // -Dfirmware=PRODUCT=VERSION[,...] and -Dapp.version=TEXT: what the server offers (an app version opens the store)
    for (String firmware : System.getProperty("firmware", "").split(",")) {
      if (firmware.contains("=")) {
        SERVER.setFirmware(firmware.substring(0, firmware.indexOf('=')), firmware.substring(firmware.indexOf('=') + 1));
      }
    }
    SERVER.setAppVersion(System.getProperty("app.version"), "", false);
    for (String spec : System.getProperty("watch", "").split(",")) {
      if (!spec.isEmpty()) {
        powerOn(watch(spec));
      }
    }
    start(LauchActivity.class, null);
    steps(steps);
  }

  /**
   * Does the steps, separated by ';'. A {@code back} directly followed by a {@code back} is a quick press: the screens
   * are followed but not settled, so that the next press comes within the app's second (a double press).
   */
  void steps(String steps) {
    String[] all = steps.split(";");
    for (int i = 0; i < all.length; i++) {
      if (!all[i].isBlank()) {
        print("> " + all[i].trim());
        if (all[i].trim().equals("back") && i + 1 < all.length && all[i + 1].trim().equals("back")) {
          back();
          shadowOf(Looper.getMainLooper()).idle();
          follow();
        } else {
          step(all[i].trim());
        }
      }
    }
  }

  /** Destroys the screens this run started, so none is left for the next test in this JVM. */
  @After
  public void close() {
    closeScreens();
    closeServices();
  }

  /** Destroys every screen started (the app's services and state stay, as its process does). */
  void closeScreens() {
    for (ActivityController<? extends Activity> controller : started) {
      if (!controller.get().isDestroyed()) {
        try {
          (covered.remove(controller) ? controller : controller.pause().stop()).destroy();
        } catch (RuntimeException e) {
          // a screen that can't be taken down is left to Robolectric's reset
        }
      }
    }
    started.clear();
    screens.clear();
    covered.clear();
  }

  void closeServices() {
    for (ServiceController<? extends Service> service : services.values()) {
      try {
        service.destroy();
      } catch (RuntimeException e) {
        // its receivers went with the application
      }
    }
    services.clear();
  }

  /**
   * The stand-in watch {@code -Dwatch} names: {@code NAME[@ADDRESS]} is a TG watch (of the server's TG product its
   * name starts with: OY06, OY08 or OY50), {@code zh:NAME} a ZH band (product ZH01), {@code magic:NAME} a MAGIC watch (product LCT01); without an
   * address it gets one made from its name. A TG watch's model may follow: {@code +gps} (GPS of its own, which takes
   * A-GPS files) or {@code +phonegps} (its workouts use the phone's GPS).
   */
  static StandInWatch watch(String spec) {
    String model = spec.contains("+") ? spec.substring(spec.indexOf('+') + 1) : "";
    spec = spec.replaceFirst("\\+.*", "");
    String kind = spec.matches("(zh|magic):.*") ? spec.substring(0, spec.indexOf(':')) : "";
    String name = spec.substring(kind.isEmpty() ? 0 : kind.length() + 1, spec.contains("@") ? spec.indexOf('@') : spec.length());
    int n = name.hashCode() & 0xffff;
    String address = spec.contains("@") ? spec.substring(spec.indexOf('@') + 1)
        : String.format("C0:11:22:44:%02X:%02X", n >> 8, n & 0xff);
    if (!kind.isEmpty()) {
      return kind.equals("zh") ? new ZhWatch(name, address) : new MagicWatch(name, address);
    }
    TgWatch watch = new TgWatch(name, address);
    watch.setHasGps(model.equals("gps"));
    watch.setUsesPhoneGps(model.equals("phonegps"));
    return watch;
  }

  /** Powers the watch on: it is in range, can be connected and advertises while the app runs. */
  <W extends StandInWatch> W powerOn(W watch) {
    RobolectricWatchLink.powerOn(watch);
    watches.add(watch);
    return watch;
  }

  /** While the app scans, the powered-on watches that are not connected advertise (about twice a second). */
  void advertise() {
    android.bluetooth.le.BluetoothLeScanner scanner = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
    if (System.currentTimeMillis() > nextAdvert && scanner != null && !shadowOf(scanner).getActiveScans().isEmpty()) {
      watches.stream().filter(w -> !RobolectricWatchLink.isLinked(w)).forEach(RobolectricWatchLink::advertise);
      nextAdvert = System.currentTimeMillis() + 500;
    }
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
      // FileProvider keeps its folders per authority for the process: those of the first application that shared a file
      java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      roots.setAccessible(true);
      ((java.util.Map<?, ?>) roots.get(null)).clear();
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
    open(controller);
    settle();
    return controller.get();
  }

  /** Shows a new screen over the top one, which is paused before and stopped after, as Android does. */
  void open(ActivityController<? extends Activity> controller) {
    ActivityController<? extends Activity> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
    boolean cover = below != null && covered.add(below);
    if (cover) {
      below.pause();
    }
    screens.add(controller);
    started.add(controller);
    controller.setup();
    if (cover) {
      below.stop();
    }
  }

  /**
   * Runs the main looper until the app is quiet: the screen has not changed for 1.5 s (background work, such as
   * a request or the splash's wait, has answered) and no loading spinner is left. Then it prints the screen.
   */
  void settle() {
    String before = null;
    int still = 0;
    for (int i = 0; i < 300 && still < 15; i++) {
      advertise();
      shadowOf(Looper.getMainLooper()).idle();
      follow();
      if (ShadowToast.shownToastCount() > toasts) {
        toasts = ShadowToast.shownToastCount();
        print("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
      }
      if (ringing != sounds.stream().anyMatch(p -> p.getState() == org.robolectric.shadows.ShadowMediaPlayer.State.STARTED)) {
        ringing = !ringing;
        print(ringing ? "(the phone rings)" : "(the phone stops ringing)");
      }
      String now = screen();
      still = now.equals(before) && !loading() ? still + 1 : 0;
      before = now;
      sleep(100);
    }
    print(before);
  }

  /**
   * The newest dialog still showing (one that opened later and closed doesn't hide it) over a screen that is neither
   * finished nor stopped (a covered screen's dialogs are hidden with it).
   */
  static Dialog shownDialog() {
    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      android.content.Context owner = dialogs.get(i).getContext();
      while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
        owner = ((ContextWrapper) owner).getBaseContext();
      }
      boolean gone = owner instanceof Activity && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed()
          || owner instanceof androidx.lifecycle.LifecycleOwner
          && !((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED));
      if (dialogs.get(i).isShowing() && !gone) {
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

  /**
   * Starts each activity the app asked for (as the manifest's launch mode and the intent's flags say: {@link #reused}),
   * and each service it started or bound; destroys the finished screens, after handing a result to the screen that
   * started one for it, and restarts and resumes the screen shown again.
   */
  void follow() {
    Intent next;
    while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      if (next.getComponent() == null) {
        if (Intent.ACTION_PICK.equals(next.getAction())) {
          pick = next;
          picker = top();
        }
        print("(opens outside the app: " + next + ")");
        continue;
      }
      try {
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        if (!reused(next)) {
          ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
          callers.put(controller, screens.isEmpty() ? null : screens.get(screens.size() - 1));
          open(controller);
        }
      } catch (ClassNotFoundException e) {
        print("(no such screen: " + next.getComponent().getClassName() + ")");
      }
    }
    for (Intent request : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices())) {
      if (served.add(request) && request.getComponent() != null) {
        serve(request);
      }
    }
    List<ActivityController<? extends Activity>> ending = new ArrayList<>();
    for (ActivityController<? extends Activity> controller : new ArrayList<>(screens)) {
      Activity screen = controller.get();
      if (screen.isFinishing() && !screen.isDestroyed()) {
        if (!covered.contains(controller)) {
          controller.pause();
        }
        ActivityController<? extends Activity> caller = callers.get(controller);
        if (caller != null && !caller.get().isDestroyed() && !handedBack.contains(screen)) {
          try {
            shadowOf(caller.get()).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            handedBack.add(screen);
          } catch (NullPointerException e) {
            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) {
              throw e;
            } // else it was not started for a result
          }
        }
        ending.add(controller);
      }
    }
    screens.removeIf(c -> c.get().isFinishing() || c.get().isDestroyed());
    // the screen shown again comes back before the finished ones stop and go
    if (!screens.isEmpty() && covered.remove(screens.get(screens.size() - 1))) {
      screens.get(screens.size() - 1).restart().resume();
    }
    for (ActivityController<? extends Activity> controller : ending) {
      (covered.remove(controller) ? controller : controller.stop()).destroy();
    }
  }

  /**
   * As Android takes the manifest's launch mode and the intent's flags: NEW_TASK with CLEAR_TASK finishes the screens
   * first; a standing singleTask screen (or one CLEAR_TOP asks for) is brought forward, the screens above it
   * finishing, and a singleTop one (or SINGLE_TOP's) on top stays: either gets the intent in onNewIntent. Whether one did.
   */
  boolean reused(Intent next) {
    int flags = next.getFlags();
    if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
      screens.forEach(c -> c.get().finish());
    }
    int mode = ActivityInfo.LAUNCH_MULTIPLE;
    try {
      mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
    } catch (PackageManager.NameNotFoundException e) {
      // a library's screen the app's manifest doesn't name: a standard one
    }
    boolean singleTask = mode == ActivityInfo.LAUNCH_SINGLE_TASK || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
    boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
    ActivityController<? extends Activity> found = null; // the newest standing screen of that class, and those above it
    for (ActivityController<? extends Activity> controller : screens) {
      if (!controller.get().isFinishing() && controller.get().getClass().getName().equals(next.getComponent().getClassName())) {
        found = controller;
      }
    }
    List<ActivityController<? extends Activity>> above = screens.subList(screens.indexOf(found) + 1, screens.size());
    if (found == null || !singleTask && !(singleTop && above.stream().allMatch(c -> c.get().isFinishing()))) {
      return false;
    }
    above.forEach(c -> c.get().finish());
    boolean shown = !covered.contains(found);
    if (shown) {
      found.pause();
    }
    found.newIntent(next);
    if (shown) {
      found.resume();
    }
    return true;
  }

  /**
   * A start or bind request of the app: the service is created once (a bind is answered by Robolectric's real
   * bound service, which this then shares) and a start runs its start command.
   */
  void serve(Intent request) {
    ComponentName name = request.getComponent();
    Object bound = boundService(name);
    if (bound != null || !name.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
      return; // a bind, or the same service started after its bind; another app's service
    }
    ServiceController<? extends Service> service = services.get(name.getClassName());
    if (service == null) {
      service = created(name, request);
    }
    service.withIntent(request).startCommand(0, served.size());
  }

  /** The app's service of that class, created as the system does when it binds one (a notification listener). */
  <T extends Service> T service(Class<T> type) {
    ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), type);
    Object bound = boundService(name);
    if (bound != null) {
      return type.cast(bound);
    }
    ServiceController<? extends Service> service = services.get(type.getName());
    return type.cast((service == null ? created(name, new Intent().setComponent(name)) : service).get());
  }

  /** Creates the service; the app's later binds reach this same one (unless it can't be bound). */
  ServiceController<? extends Service> created(ComponentName name, Intent request) {
    ServiceController<? extends Service> service = Robolectric.buildService(serviceClass(name.getClassName()), request).create();
    services.put(name.getClassName(), service);
    try {
      shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
          new Intent().setComponent(name), name, service.get().onBind(request));
    } catch (kotlin.NotImplementedError unbindable) {
      // a started-only service that never answers a bind
    }
    return service;
  }

  static Class<? extends Service> serviceClass(String name) {
    try {
      return Class.forName(name).asSubclass(Service.class);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The service Robolectric created for a bind of that component, or null. */
  static Object boundService(ComponentName name) {
    try {
      Object instrumentation = Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
      Object real = field(instrumentation, "realBoundServices");
      Object record = ((Map<?, ?>) field(real, "records")).get(name);
      return record == null ? null : field(record, "service");
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static Object field(Object owner, String name) throws ReflectiveOperationException {
    for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
      try {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
      } catch (NoSuchFieldException e) {
        // in a superclass
      }
    }
    throw new NoSuchFieldException(name);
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

  /**
   * Hands the finished screen's result to the screen that started it for a result, as Android does (which
   * {@link #follow()} has done already for a screen it started).
   */
  void handBack(Activity caller, Activity finished) {
    if (finished == null || !finished.isFinishing()) {
      throw new AssertionError((finished == null ? "the screen was not opened" : finished + " is still open") + "\n" + screen());
    }
    if (handedBack.contains(finished)) {
      settle();
      return;
    }
    shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    handedBack.add(finished);
    settle();
  }

  /**
   * A press of back. As on a phone it goes to the dialog shown over the screen first (its window has the focus): a
   * cancelable one is cancelled, one that isn't stays, and the screen gets nothing; without a dialog, to the screen.
   */
  void back() {
    Dialog dialog = shownDialog();
    if (dialog == null) {
      top().onBackPressed();
      return;
    }
    dialog.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    dialog.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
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
    if (view instanceof WheelView && ((WheelView) view).getAdapter() != null) {
      WheelView wheel = (WheelView) view;
      String name = idName(view);
      out.append("\n  wheel").append(name == null ? "" : " #" + name)
          .append(": ").append(wheel.getAdapter().getItem(wheel.getCurrentItem()));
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
        View target = arg.matches("#\\w+:\\d+") ? nth(window(), arg) : find(window(), arg);
        if (target == null) {
          throw new AssertionError("nothing to tap shows '" + arg + "'");
        }
        tap(target);
        break;
      case "swipe": // swipe:TEXT=left (or right, up, down)
        View swiped = find(window(), arg.substring(0, arg.lastIndexOf('=')));
        String way = arg.substring(arg.lastIndexOf('=') + 1);
        if (swiped == null) {
          throw new AssertionError("nothing to swipe shows '" + arg + "'");
        }
        touch(swiped, way.equals("left") ? -1 : way.equals("right") ? 1 : 0, way.equals("up") ? -1 : way.equals("down") ? 1 : 0);
        break;
      case "type":
        View field = find(window(), arg.substring(0, arg.indexOf('=')));
        if (!(field instanceof EditText)) {
          throw new AssertionError("no field '" + arg + "'");
        }
        ((EditText) field).setText(value(arg.substring(arg.indexOf('=') + 1)));
        break;
      case "wheel":
        wheel(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        break;
      case "back":
        back();
        break;
      case "relaunch": // the person closes the app and opens it again from the launcher
        closeScreens();
        start(LauchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return;
      case "wait": // time passes: the app's clock too, a tenth of a second at a time, so that a watch keeps up with it
        for (long left = Long.parseLong(arg); left > 0; left -= 100) {
          shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(100, left)));
          sleep(5);
        }
        break;
      default:
        world(verb, arg);
    }
    settle();
  }

  /** Turns the wheel {@code #id} to the entry showing {@code value}, and taps its middle row, where it has stopped. */
  void wheel(String id, String value) {
    WheelView wheel = wheel(id);
    for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
      if (value.equals(String.valueOf(wheel.getAdapter().getItem(i)))) {
        wheel.setCurrentItem(i);
        float middle = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, middle, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, middle, 0));
        settle();
        return;
      }
    }
    throw new AssertionError("the wheel " + id + " has no " + value);
  }

  /** The shown wheel {@code #id}. */
  WheelView wheel(String id) {
    View found = find(window(), id);
    if (!(found instanceof WheelView)) {
      throw new AssertionError("no wheel '" + id + "'\n" + screen());
    }
    return (WheelView) found;
  }

  /** A finger's tap on the view: {@link #touch} without a move. */
  static void tap(View target) {
    touch(target, 0, 0);
  }

  /**
   * A finger's touch at the centre of the view, dispatched on it as Android does: down, then (a swipe: {@code dx} or
   * {@code dy} -1 or 1, left, right, up, down) ten moves across 80% of it, then up. The view takes the touch if its own
   * touch handling takes the down (a clickable view, a touch listener that takes it); otherwise the row of a list
   * holding it is chosen through its list (a list dialog's item), or a clickable view stacked under it (in a
   * FrameLayout) takes it, or else the view holding it, at the same point.
   */
  static void touch(View target, int dx, int dy) {
    float x = target.getWidth() * (0.5f - dx * 0.4f);
    float y = target.getHeight() * (0.5f - dy * 0.4f);
    float stepX = dx * target.getWidth() * 0.08f;
    float stepY = dy * target.getHeight() * 0.08f;
    long down = android.os.SystemClock.uptimeMillis();
    while (!finger(target, down, MotionEvent.ACTION_DOWN, x, y) && target.getParent() instanceof View) {
      if (target.getParent() instanceof android.widget.AbsListView) {
        AdapterView<?> list = (AdapterView<?>) target.getParent();
        int position = list.getPositionForView(target);
        list.performItemClick(target, position, list.getItemIdAtPosition(position));
        return;
      }
      if (target.getParent() instanceof android.widget.FrameLayout) {
        ViewGroup stack = (ViewGroup) target.getParent();
        for (int i = 0; i < stack.getChildCount(); i++) {
          View under = stack.getChildAt(i);
          if (under.isClickable() && under.isShown() && under.getLeft() <= target.getLeft() && under.getTop() <= target.getTop()
              && under.getRight() >= target.getRight() && under.getBottom() >= target.getBottom()) {
            touch(under, dx, dy);
            return;
          }
        }
      }
      View holder = (View) target.getParent();
      x += target.getLeft() + target.getTranslationX() - holder.getScrollX();
      y += target.getTop() + target.getTranslationY() - holder.getScrollY();
      target = holder;
    }
    for (int i = 1; i <= (dx == 0 && dy == 0 ? 0 : 10); i++) {
      finger(target, down, MotionEvent.ACTION_MOVE, x + stepX * i, y + stepY * i);
    }
    finger(target, down, MotionEvent.ACTION_UP, x + stepX * 10, y + stepY * 10);
  }

  /** One event of a finger's touch on the view, at its own coordinates; whether the view took it. */
  static boolean finger(View view, long down, int action, float x, float y) {
    MotionEvent event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
    boolean taken = view.dispatchTouchEvent(event);
    event.recycle();
    return taken;
  }

  /**
   * What the world around the phone does: {@code location:LAT,LON} (a location fix), {@code notify:PACKAGE=TITLE|TEXT}
   * (another app's notification; the app is allowed to read them), {@code media:TITLE} (a player plays TITLE), {@code call:NUMBER} (an incoming
   * call rings; {@code call:idle} ends it), and the powered-on watch's own actions (the connected one's, or else the last's): {@code watch:walk=STEPS},
   * {@code watch:workout=start|stop} (a workout on the watch that uses the phone's GPS), {@code watch:findphone},
   * {@code watch:findphone=stop}, {@code watch:shutter}, and {@code gallery:} (the person picks the newest picture of the gallery the app opened;
   * {@code gallery:WIDTHxHEIGHT} saves a plain picture of that size there first), {@code contact:NAME=NUMBER} (a contact on
   * the phone; {@code contact:NAME} picks it in the contact picker), {@code qr:} (the watch's QR code, or {@code qr:TEXT},
   * before the scanner's camera).
   */
  void world(String verb, String arg) {
    Application context = RuntimeEnvironment.getApplication();
    switch (verb) {
      case "location": {
        LocationManager manager = context.getSystemService(LocationManager.class);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
          Location fix = new Location(provider);
          fix.setLatitude(Double.parseDouble(arg.split(",")[0]));
          fix.setLongitude(Double.parseDouble(arg.split(",")[1]));
          fix.setAccuracy(5);
          fix.setTime(System.currentTimeMillis());
          fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
          if (lastFix != null && fix.getElapsedRealtimeNanos() > lastFix.getElapsedRealtimeNanos()) { // a receiver's speed
            fix.setSpeed(lastFix.distanceTo(fix) * 1e9f / (fix.getElapsedRealtimeNanos() - lastFix.getElapsedRealtimeNanos()));
          }
          shadowOf(manager).simulateLocation(fix);
        }
        lastFix = new Location(LocationManager.GPS_PROVIDER);
        lastFix.setLatitude(Double.parseDouble(arg.split(",")[0]));
        lastFix.setLongitude(Double.parseDouble(arg.split(",")[1]));
        lastFix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        break;
      }
      case "notify": {
        String pkg = arg.substring(0, arg.indexOf('='));
        String[] text = arg.substring(arg.indexOf('=') + 1).split("\\|", 2);
        long when = System.currentTimeMillis();
        Notification notification = new Notification.Builder(context, "chat").setContentTitle(text[0])
            .setContentText(text.length > 1 ? text[1] : "").setWhen(when).build();
        // the person has allowed the app notification access in Android's settings: the system connects its listener
        String listener = new ComponentName(context, NotificationMonitorService.class).flattenToString();
        if (!listener.equals(android.provider.Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners"))) {
          android.provider.Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", listener);
          service(NotificationMonitorService.class).onListenerConnected();
        }
        service(NotificationMonitorService.class).onNotificationPosted(
            new StatusBarNotification(pkg, pkg, (int) when, null, 10123, 0, notification, Process.myUserHandle(), null, when));
        break;
      }
      case "media": {
        MediaMetadata track = new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, arg).build();
        if (player == null) { // a player app's active session
          player = new MediaSession(context, "player").getController();
          shadowOf(player).setPackageName("com.example.player");
          shadowOf(player).setPlaybackInfo(org.robolectric.shadows.PlaybackInfoBuilder.newBuilder().setMaxVolume(15).setCurrentVolume(9).build());
          shadowOf(player).setMetadata(track);
          shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1).build());
          shadowOf(context.getSystemService(MediaSessionManager.class)).addController(player);
        } else {
          shadowOf(player).executeOnMetadataChanged(track);
        }
        break;
      }
      case "network": { // network:off|on: the phone's network; off, the server is unreachable and nothing reports a network
        android.net.ConnectivityManager manager = context.getSystemService(android.net.ConnectivityManager.class);
        boolean on = arg.equals("on");
        if (network == null) {
          network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
        try {
          SERVER.setReachable(on);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
        break;
      }
      case "call": {
        Intent state = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        boolean idle = arg.equals("idle");
        state.putExtra(TelephonyManager.EXTRA_STATE, idle ? TelephonyManager.EXTRA_STATE_IDLE : TelephonyManager.EXTRA_STATE_RINGING);
        if (!idle) {
          state.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, arg);
        }
        context.sendBroadcast(state);
        break;
      }
      case "watch": {
        if (watches.isEmpty()) {
          throw new AssertionError("no watch is on: give -Dwatch=NAME");
        }
        StandInWatch watch = watches.stream().filter(RobolectricWatchLink::isLinked).reduce((a, b) -> b).orElse(watches.get(watches.size() - 1));
        String action = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
        String value = arg.substring(action.length()).replaceFirst("^=", "");
        if (action.equals("shutter") && watch instanceof ZhWatch) {
          ((ZhWatch) watch).pressShutter();
        } else if (action.equals("shutter") && watch instanceof MagicWatch) {
          ((MagicWatch) watch).pressShutter();
        } else if (action.equals("shutter")) {
          throw new AssertionError(watch.getName() + " has no shutter: the TG SDK carries none");
        } else if (action.equals("walk") && watch instanceof ZhWatch) {
          ((ZhWatch) watch).walk(Integer.parseInt(value));
        } else if (action.equals("walk") && watch instanceof MagicWatch) {
          ((MagicWatch) watch).walk(Integer.parseInt(value));
        } else if (action.equals("walk")) {
          ((TgWatch) watch).walk(Integer.parseInt(value));
        } else if (action.equals("workout") && watch instanceof ZhWatch) {
          ((ZhWatch) watch).workout(!value.equals("stop"));
        } else if (action.equals("workout")) {
          ((TgWatch) watch).sportOnWatch(48, value.equals("stop") ? 4 : 1); // an outdoor run (TG type 0x30)
        } else if (action.equals("findphone")) {
          ((TgWatch) watch).findPhone(!value.equals("stop"));
        } else {
          throw new AssertionError("unknown watch action '" + arg + "'");
        }
        break;
      }
      case "gallery": {
        if (pick == null) {
          throw new AssertionError("no gallery is open");
        }
        Uri photos = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        if (!arg.isEmpty()) {
          ContentValues row = new ContentValues();
          row.put(MediaStore.Images.Media.DISPLAY_NAME, "picture.png");
          row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
          try (OutputStream out = context.getContentResolver().openOutputStream(context.getContentResolver().insert(photos, row))) {
            String[] size = arg.split("x");
            ImageIO.write(new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]), BufferedImage.TYPE_INT_RGB), "png", out);
          } catch (IOException e) {
            throw new UncheckedIOException(e);
          }
        }
        Uri newest = null;
        try (Cursor rows = context.getContentResolver().query(photos, new String[] {MediaStore.Images.Media._ID}, null, null, null)) {
          while (rows.moveToNext()) {
            newest = ContentUris.withAppendedId(photos, rows.getLong(0));
          }
        }
        if (newest == null) {
          throw new AssertionError("the gallery has no picture");
        }
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(newest));
        pick = null;
        break;
      }
      case "contact": { // NAME=NUMBER: a contact on the phone; NAME: the person picks that contact in the contact picker the app opened
        if (arg.contains("=")) {
          ContentValues row = new ContentValues();
          row.put(Phone.DISPLAY_NAME, arg.substring(0, arg.indexOf('=')));
          row.put(Phone.NUMBER, arg.substring(arg.indexOf('=') + 1));
          context.getContentResolver().insert(Phone.CONTENT_URI, row);
          break;
        }
        Uri contact = null;
        try (Cursor rows = context.getContentResolver().query(Phone.CONTENT_URI, new String[] {Phone.CONTACT_ID, Phone.DISPLAY_NAME}, null, null, null)) {
          while (rows.moveToNext()) {
            contact = arg.equals(rows.getString(1)) ? ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, rows.getLong(0)) : contact;
          }
        }
        if (pick == null || contact == null) {
          throw new AssertionError(pick == null ? "no contact picker is open" : "the phone has no contact " + arg);
        }
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        pick = null;
        break;
      }
      case "qr": { // the person holds a QR code before the scanner's camera: TEXT, or the watch's own (its address, serial and product)
        String text = arg;
        if (text.isEmpty()) {
          StandInWatch watch = watches.get(watches.size() - 1);
          String[] name = watch.getName().split(" ");
          text = "MAC:" + watch.getAddress() + " SN:" + name[name.length - 1] + " TYPE:" + name[0];
        }
        View scanner = find(window(), "#qr_code_view");
        if (!(scanner instanceof cn.bingoogolapple.qrcode.core.QRCodeView) || !((cn.bingoogolapple.qrcode.core.QRCodeView) scanner).isSpotting()) {
          throw new AssertionError("no scanner's camera is on");
        }
        int[] pixels = new int[240 * 240];
        try {
          com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
          for (int i = 0; i < pixels.length; i++) {
            pixels[i] = code.get(i % 240, i / 240) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE;
          }
        } catch (com.google.zxing.WriterException e) {
          throw new IllegalStateException(e);
        }
        ((cn.bingoogolapple.qrcode.core.QRCodeView) scanner).decodeQRCode(android.graphics.Bitmap.createBitmap(pixels, 240, 240, android.graphics.Bitmap.Config.ARGB_8888));
        break;
      }
      default:
        throw new AssertionError("unknown step '" + verb + ":" + arg + "'");
    }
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
      if (what.substring(1).equals(idName(view))) {
        return view;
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

  /** {@code #ID:N}: the Nth shown view with the id (from 1, in layout order), e.g. an item of a list. */
  static View nth(View root, String arg) {
    List<View> views = new ArrayList<>();
    collect(root, arg.substring(1, arg.indexOf(':')), views);
    int n = Integer.parseInt(arg.substring(arg.indexOf(':') + 1));
    return n <= views.size() ? views.get(n - 1) : null;
  }

  private static void collect(View view, String id, List<View> views) {
    if (view == null || !view.isShown()) {
      return;
    }
    if (id.equals(idName(view))) {
      views.add(view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      collect(((ViewGroup) view).getChildAt(i), id, views);
    }
  }

  /** The resource name of the view's id, or null for an id without one. */
  static String idName(View view) {
    if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
      try {
        return view.getResources().getResourceEntryName(view.getId());
      } catch (RuntimeException ignored) {
        // an id without a name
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
