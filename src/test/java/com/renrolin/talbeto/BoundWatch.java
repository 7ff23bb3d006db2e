package com.renrolin.talbeto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.date.PrefKeys;
import app.device2.BluetoothHelper;
import app.device2.CurrentDeviceManager;
import app.device2.DeviceState;
import app.user.session.UserSession;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevo.bind.bind.BindDeviceViewModel;
import com.valrevo.bind.search.DeviceScanner;
import com.valrevo.device.DeviceService;
import com.valrevo.frame.AppComponent;
import com.valrevo.guide.LauchActivity;
import com.valrevo.login.enty.LoginResultDataEnty;
import com.valrevo.loginregist.LoginRegistViewModel;
import com.valrevo.main.MainActivity;
import com.valrevo.manager.DeviceManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.StandInWatch;
import standin.tgwatch.RobolectricWatchLink;
import standin.tgwatch.TgWatch;

/**
 * A signed-in account with a stand-in TG watch bound through the app's own screens: device tab → search → the
 * found watch → bind screen → OK, which leaves the main screen on top with the watch connected. Each sign-in starts
 * the app's Bluetooth singletons anew (as a new process would) and starts the device service.
 */
final class BoundWatch {
  private BoundWatch() {
  }

  /**
   * Signs in a new account, powers on a stand-in watch and binds it the way a person does: device tab → "Add
   * device" → the watch in the search list → the bind screen's steps → OK, then past the permission and keep-alive
   * guides back to the main screen. Afterwards the server has the device, the app's current device is saved, the
   * device service runs and the watch is connected.
   */
  static TgWatch signInAndBind(StartApp app, String account) throws IOException {
    return signInAndBind(app, account, newWatch());
  }

  /** The same with a watch the test made (and may have set up) with {@link #newWatch()}. */
  static TgWatch signInAndBind(StartApp app, String account, TgWatch watch) throws IOException {
    signIn(app, account);
    app.powerOn(watch);
    app.step("tap:#deviceRb");
    app.step("tap:" + app.top().getString(R.string.lt_add_device));
    return bindFromSearch(app, watch);
  }

  /**
   * On the search screen: waits for the (powered-on) watch in the list, taps it, waits for the bind screen's
   * end and taps OK, then goes back past the guides to the main screen, until the watch is current and ready.
   */
  static <W extends StandInWatch> W bindFromSearch(StartApp app, W watch) {
    awaitListed(app, watch);
    app.step("tap:" + watch.getName());
    await("the bind's end", () -> StartApp.find(app.window(), app.top().getString(R.string.done)) != null);
    app.step("tap:" + app.top().getString(R.string.done));
    while (!(app.top() instanceof MainActivity)) {
      app.step("back");
    }
    await("the watch current, connected and ready", () -> deviceManager().isConnected() && deviceState().isNeedsSync()
        && watch.getAddress().equals(deviceState().getAddress()));
    app.settle();
    return watch;
  }

  /** Signs in a new account with a complete profile, as a saved login, and opens the main screen. */
  static String signIn(StartApp app, String account) throws IOException {
    StartApp.freshInstall();
    freshProcess();
    StartTest.call("GET", "api/verifyCode/" + account + "/1", null, null);
    JsonObject body = new JsonObject();
    body.addProperty("username", account);
    body.addProperty("password", "secret12");
    body.addProperty("verify_code", StartApp.SERVER.verificationCode(account));
    JsonObject user = StartTest.call("POST", "api/register", body, null);
    String token = user.get("accessToken").getAsString();
    user = StartTest.call("POST", "api/user/saveApiUserInfo?nickname=Bo&gender=M&birthday=1990-05-01&height=180&weight=75",
        null, token);
    LoginResultDataEnty entry = new Gson().fromJson(user, LoginResultDataEnty.class);
    LoginRegistViewModel.Companion.saveLoginSession(entry, account);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);
    app.start(LauchActivity.class, null);
    startDeviceService();
    return token;
  }

  /**
   * As in a new process: the app's Bluetooth singletons (the device manager, its saved current device, the
   * scanner, the bond helper, the MAGIC link's queues) start anew on this test's Bluetooth adapter, not on an earlier test's.
   */
  static void freshProcess() {
    deviceManager().setCurrentDevice(null);
    DeviceScanner scanner = DeviceScanner.Companion.getInstance();
    scanner.stopScanSync(false);
    setField(scanner, DeviceScanner.class, "bluetoothAdapter", null);
    setField(scanner, DeviceScanner.class, "scanning", false);
    setField(null, DeviceManager.class, "instance", null);
    setField(null, CurrentDeviceManager.class, "instance", null);
    setField(null, BluetoothHelper.class, "instance", null);
    setField(null, BindDeviceViewModel.class, "listening", false);
    // the in-tree link of MAGIC watches keeps its queues in singletons: idle in a new process
    app.ble.queue.RequestQueue.getInstance().clear();
    app.ble.queue.WriteQueue.getInstance().next();
    app.ble.CharacteristicWriter.getInstance().reset();
  }

  private static void setField(Object owner, Class<?> type, String name, Object value) {
    try {
      Field field = type.getDeclaredField(name);
      field.setAccessible(true);
      field.set(owner, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The devices the server holds for the signed-in account. */
  static JsonArray serverDevices() throws IOException {
    String token = UserSession.INSTANCE.getAccessToken();
    HttpURLConnection http = (HttpURLConnection) new URL(
        StartApp.SERVER.baseUrl() + "api/device/getBindDeviceList/" + UserSession.INSTANCE.getUserId()).openConnection();
    http.setRequestProperty("token", token);
    try (InputStream in = http.getInputStream()) {
      JsonObject answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
      assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
      return answer.getAsJsonArray("data");
    }
  }

  /** A stand-in watch of the server's product OY06 with a name and address of its own (not yet powered on). */
  static TgWatch newWatch() {
    int n = ++watches;
    return new TgWatch(String.format("OY06 %04X", n), String.format("C0:11:22:33:%02X:%02X", n >> 8, n & 0xff));
  }

  private static int watches = (int) (System.nanoTime() & 0x3fff);

  /** A stand-in watch, powered on: it advertises and can be connected. */
  static TgWatch powerOnWatch() {
    TgWatch watch = newWatch();
    RobolectricWatchLink.powerOn(watch);
    return watch;
  }

  /** Waits until a search screen lists the watch, which advertises meanwhile (about twice a second). */
  static void awaitListed(StartApp app, StandInWatch watch) {
    if (!app.watches.contains(watch)) {
      app.watches.add(watch);
    }
    await(watch.getName() + " in the list", () -> {
      app.advertise();
      return StartApp.find(app.window(), watch.getName()) != null;
    });
  }

  /** From the device tab, the alarm screen's "Add alarm" saves an alarm at that time on the days' boxes (#cb0 Sunday). */
  static void addAlarm(StartApp app, int hour, int minute, String... days) {
    app.step("tap:#tv_alarm_remind");
    app.step("tap:#tv_add_alarm");
    ((android.widget.NumberPicker) StartApp.find(app.window(), "#picker_hour")).setValue(hour);
    ((android.widget.NumberPicker) StartApp.find(app.window(), "#picker_minute")).setValue(minute);
    for (String day : days) {
      app.step("tap:" + day);
    }
    android.app.Activity edit = app.top();
    app.step("tap:#tv_save");
    app.handBack(app.top(), edit);
  }

  /** Runs the main looper until the condition holds (30 s at most). */
  static void await(String what, BooleanSupplier done) {
    long deadline = System.currentTimeMillis() + 30000;
    while (!done.getAsBoolean()) {
      shadowOf(Looper.getMainLooper()).idle();
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("timed out: " + what);
      }
      StartApp.sleep(5);
    }
  }

  /** Starts the device service as the app does; StartApp creates it (once) when it next settles. */
  static void startDeviceService() {
    DeviceService.start(RuntimeEnvironment.getApplication());
  }

  /** The state of the current watch the screens show (connection, battery, address). */
  static DeviceState deviceState() {
    return AppComponent.getDeviceStateModelProvider(component()).get().getCurrentState();
  }

  /** The app's singleton component (its models). */
  static AppComponent component() {
    return (AppComponent) ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication()).generatedComponent();
  }

  static DeviceManager deviceManager() {
    return DeviceManager.getInstance(RuntimeEnvironment.getApplication());
  }
}
