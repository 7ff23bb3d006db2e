package com.renrolin.talbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;


import app.user.session.UserSession;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevo.bind.ScanQrcodeActivity;
import com.valrevo.bind.bind.BindDeviceActivity;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideWebActivity;
import com.valrevo.bind.search.SearchActivity;
import com.valrevo.bind.search.SearchDeviceActivity;
import com.valrevo.bind.selectproduct.Product;
import com.valrevo.camerax.CameraXActivity;
import com.valrevo.database.AppDatabase;
import com.valrevo.database.entities.DBSleepBean;
import com.valrevo.database.entities.DBStepsBean;
import com.valrevo.device.bean.DeviceEntity;
import com.valrevo.device.manage.ManageActivity;
import com.valrevo.device.notdisturb.NotDisturbActivity;
import com.valrevo.device.weather.city.SelectPlaceActivity;
import com.valrevo.main.MainActivity;
import com.valrevo.web.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import standin.tgwatch.RobolectricWatchLink;
import standin.tgwatch.TgWatch;
import standin.zhwatch.ZhWatch;

/**
 * The device tab, finding and binding a watch, and the device screens, against the stand-in TG watch on
 * Robolectric's Bluetooth and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BindTest {
  final StartApp app = new StartApp();

  @After
  public void close() {
    app.close();
    if (HealthTest.stdout != null) {
      System.setOut(HealthTest.stdout);
    }
  }

  /** The device tab shows the bound watch's name and the battery level the watch reports. */
  @Test
  public void deviceTabShowsTheWatchNameAndItsBattery() throws IOException {
    TgWatch watch = BoundWatch.newWatch();
    watch.setBattery(38, false);
    BoundWatch.signInAndBind(app, "bind-f1@example.com", watch);
    assertNotNull(app.screen(), StartApp.find(app.window(), watch.getName()));
    assertNotNull(app.screen(), StartApp.find(app.window(), "Connected, battery 38%"));
  }

  /** The search lists the watches of the server's products only; picking one opens its bind screen. */
  @Test
  public void searchListsProductWatchesAndOpensTheBindScreenForThePickedOne() throws IOException {
    BoundWatch.signIn(app, "bind-f2@example.com");
    TgWatch watch = BoundWatch.powerOnWatch();
    TgWatch foreign = new TgWatch("Fitband 77", "C0:11:22:AA:BB:CC");
    RobolectricWatchLink.powerOn(foreign);
    app.step("tap:#deviceRb");
    app.step("tap:" + app.top().getString(R.string.lt_add_device));
    BoundWatch.awaitListed(app, watch);
    assertNull(app.screen(), StartApp.find(app.window(), foreign.getName()));

    app.step("tap:" + watch.getName());
    assertEquals(app.screen(), BindDeviceActivity.class, app.top().getClass());
    Intent bind = app.top().getIntent();
    assertEquals(watch.getAddress(), bind.getStringExtra("address"));
    assertEquals("OY06", bind.<Product>getParcelableExtra("product").getType());
    BoundWatch.await("the bind's end", () -> watch.isBound());
  }

  /** Binding through the screens puts the watch on the account and makes it the app's current device. */
  @Test
  public void searchAndBindPutsTheWatchOnTheAccountAndMakesItCurrent() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "bind-f3@example.com");
    assertTrue(watch.isBound());
    JsonArray devices = BoundWatch.serverDevices();
    assertEquals(devices.toString(), 1, devices.size());
    JsonObject device = devices.get(0).getAsJsonObject();
    assertEquals(watch.getAddress(), device.get("mac").getAsString());
    assertEquals("OY06", device.get("type").getAsString());
    assertEquals(device.get("id").getAsLong(), UserSession.INSTANCE.getDeviceId());
    assertEquals(watch.getAddress(), BoundWatch.deviceState().getAddress());
  }

  /** A QR code read on the scan screen binds the watch it names. */
  @Test
  public void qrCodeBindsTheWatchItNames() throws IOException {
    BoundWatch.signIn(app, "bind-f4@example.com");
    TgWatch watch = BoundWatch.powerOnWatch();
    app.step("tap:#deviceRb");
    app.step("tap:" + app.top().getString(R.string.lt_add_device));
    Activity search = app.top();
    app.step("tap:" + search.getString(R.string.bind_by_qrcode));
    assertEquals(app.screen(), ScanQrcodeActivity.class, app.top().getClass());

    ScanQrcodeActivity scan = (ScanQrcodeActivity) app.top();
    scan.onScanQRCodeSuccess("MAC:" + watch.getAddress() + " SN:2301A99 TYPE:OY06");
    assertTrue(scan.isFinishing());
    app.handBack(search, scan);
    assertEquals(app.screen(), BindDeviceActivity.class, app.top().getClass());
    BoundWatch.await("the bind's end", () -> StartApp.find(app.window(), app.top().getString(R.string.done)) != null);
    JsonArray devices = BoundWatch.serverDevices();
    assertEquals(devices.toString(), 1, devices.size());
    assertEquals(watch.getAddress(), devices.get(0).getAsJsonObject().get("mac").getAsString());
    assertTrue(watch.isBound());
  }

  /** Bind by product: a series' search guide leads to a search for that series' products only. */
  @Test
  public void bindByProductSearchesTheChosenSeriesOnly() throws IOException {
    BoundWatch.signIn(app, "bind-f5@example.com");
    TgWatch round = BoundWatch.powerOnWatch();
    TgWatch square = new TgWatch("OY08 5151", "C0:11:22:AA:51:51");
    RobolectricWatchLink.powerOn(square);
    app.step("tap:#deviceRb");
    app.step("tap:" + app.top().getString(R.string.lt_add_device));
    app.step("tap:" + app.top().getString(R.string.bind_by_product));
    app.step("tap:Square watches");
    app.step("tap:#tv_start_search");
    assertEquals(app.screen(), SearchDeviceActivity.class, app.top().getClass());
    BoundWatch.awaitListed(app, square);
    RobolectricWatchLink.advertise(round);
    app.settle();
    assertNull(app.screen(), StartApp.find(app.window(), round.getName()));
  }

  /** "Find watch" on the device tab makes the watch ring. */
  @Test
  public void findWatchRingsTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "bind-f12@example.com");
    app.step("tap:" + app.top().getString(R.string.lt_find_watch));
    app.step("tap:#btn_find_watch");
    BoundWatch.await("the watch rings", () -> watch.getRingingSeconds() > 0);
  }

  /** The old chain: product type, then the server's product, then a scan for that product's watches. */
  @Test
  public void oldBindFlowScansForTheChosenProduct() throws IOException {
    BoundWatch.signIn(app, "bind-f6@example.com");
    TgWatch watch = BoundWatch.powerOnWatch();
    RobolectricWatchLink.advertise(new TgWatch("OY08 6060", "C0:11:22:AA:60:60"));
    shadowOf((LocationManager) app.top().getSystemService(Context.LOCATION_SERVICE))
        .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    ARouter.getInstance().build("/bind/selecttype/activity").navigation(app.top());
    app.settle();
    app.step("tap:" + app.top().getString(R.string.oy_watch_product));
    app.step("tap:Smart Watch OY06");
    SearchActivity search = (SearchActivity) app.top();
    assertEquals("OY06", search.product.getType());
    // the scan runs its 30 s, then hands what it found on to the device list (a screen left out of the build)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    List<DeviceEntity> found = search.getViewModel().getDeviceList().getValue();
    assertNotNull(found);
    assertEquals(1, found.size());
    assertEquals(watch.getAddress(), found.get(0).getAddress());
  }

  /** The bind entry after sign-up: "Bind" searches every product, "Not now" goes to the main screen. */
  @Test
  public void bindEntrySearchesOrSkipsToTheMainScreen() throws IOException {
    BoundWatch.signIn(app, "bind-f7@example.com");
    ARouter.getInstance().build("/bind/entry/activity").navigation(app.top());
    app.settle();
    Activity entry = app.top();
    assertNotNull(app.screen(), StartApp.find(app.window(), "Square watches"));
    app.step("tap:#tv_bind");
    assertEquals(app.screen(), SearchDeviceActivity.class, app.top().getClass());
    assertNotNull(app.screen(), StartApp.find(app.window(), app.top().getString(R.string.bind_by_product)));
    app.step("back");
    app.step("tap:#tv_not_bind_now");
    assertEquals(app.screen(), MainActivity.class, app.top().getClass());
    assertTrue(entry.isFinishing());
  }

  /** The keep-alive guide opens the server's background-running page for this phone's brand. */
  @Test
  public void keepAliveGuideOpensTheServersPageForThisBrand() throws IOException {
    BoundWatch.signIn(app, "bind-f8@example.com");
    ARouter.getInstance().build("/keep_alive_guide/activity").navigation(app.top());
    app.settle();
    Activity guide = app.top();
    app.step("tap:#tv_setup_now");
    assertEquals(app.screen(), KeepAliveGuideWebActivity.class, app.top().getClass());
    assertEquals(StartApp.SERVER.baseUrl() + "page/background-protect?brand=" + Build.BRAND.toLowerCase(),
        app.top().getIntent().getStringExtra("web_url"));
    assertTrue(guide.isFinishing());
  }

  /**
   * With a TG watch and a ZH band bound, the manage screen switches the current one, on the server and in the app:
   * the device tab shows it connected, the steps card its stored steps (not the band's), and a new alarm reaches it, not the band.
   * One main screen stands throughout, so a sync puts the steps on the server once.
   */
  @Test
  public void manageScreenSwitchesTheCurrentWatch() throws IOException {
    TgWatch first = BoundWatch.signInAndBind(app, "bind-f9@example.com");
    app.step("tap:#has_device_toolbar_title");
    app.step("tap:" + app.top().getString(R.string.user_add_device));
    ZhWatch second = app.powerOn((ZhWatch) StartApp.watch("zh:ZH01 " + Long.toHexString(System.nanoTime() & 0xffff)));
    BoundWatch.bindFromSearch(app, second);
    assertEquals(2, BoundWatch.serverDevices().size());
    assertEquals(1, mainScreens());

    app.step("tap:#has_device_toolbar_title");
    assertEquals(app.screen(), ManageActivity.class, app.top().getClass());
    assertNotNull(app.screen(), StartApp.find(app.window(), first.getName()));
    app.step("tap:" + app.top().getString(R.string.bind_search_connect));
    BoundWatch.await("the first watch current and ready", () -> first.getAddress().equals(BoundWatch.deviceState().getAddress())
        && BoundWatch.deviceManager().isConnected());
    assertEquals(MainActivity.class, app.top().getClass());
    assertEquals(1, mainScreens());
    JsonObject chosen = null;
    for (JsonElement device : BoundWatch.serverDevices()) {
      if (device.getAsJsonObject().get("mac").getAsString().equals(first.getAddress())) {
        chosen = device.getAsJsonObject();
      }
    }
    assertEquals(1, chosen.get("isConnected").getAsInt());
    assertEquals(chosen.get("id").getAsLong(), UserSession.INSTANCE.getDeviceId());

    app.step("tap:#deviceRb");
    BoundWatch.await("the first watch on the device tab", () -> StartApp.find(app.window(), "Connected, battery 76%") != null);
    app.step("tap:#stateRb");
    long userId = UserSession.INSTANCE.getUserId();
    long deviceId = UserSession.INSTANCE.getDeviceId();
    BoundWatch.await("the first watch's steps on the steps card", () -> todaySteps(userId, deviceId) != null
        && String.valueOf(todaySteps(userId, deviceId).getStep()).equals(HealthTest.text(app.top(), "steps_text")));
    app.step("tap:#deviceRb");
    BoundWatch.await("the switch's sync to end", () -> !BoundWatch.deviceManager().isSyncing());
    java.io.ByteArrayOutputStream log = HealthTest.serverLog();
    first.walk(1234);
    app.step("tap:#iv_refresh");
    BoundWatch.await("the sync's steps on the server", () -> HealthTest.saves(log, "step/saveStep") > 0);
    app.settle();
    assertEquals(1, HealthTest.saves(log, "step/saveStep"));
    BoundWatch.addAlarm(app, 6, 45, "#cb1");
    BoundWatch.await("the alarm on the first watch", () -> WatchSettingsTest.alarmOnWatch(first, 6, 45) != null);
    assertNull(second.getSetting(0x0A));
  }

  /** "Unbind" in more settings removes the watch from the account, the app and the watch itself. */
  @Test
  public void unbindRemovesTheWatchFromTheAccountTheAppAndTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "bind-f10@example.com");
    app.step("tap:#tv_more_settings");
    app.step("tap:#tv_unbind");
    app.step("tap:#tv_ok");
    assertEquals(app.screen(), MainActivity.class, app.top().getClass());
    assertEquals(0, BoundWatch.serverDevices().size());
    assertTrue(UserSession.INSTANCE.getDeviceId() <= 0);
    assertNull(BoundWatch.deviceManager().getDeviceType());
    BoundWatch.await("the watch unbound", () -> !watch.isBound());
    app.step("tap:#deviceRb");
    assertNotNull(app.screen(), StartApp.find(app.window(), app.top().getString(R.string.lt_add_device)));
  }

  /** The help entries open the server's help pages: connection help on the device tab, binding help for the model. */
  @Test
  public void helpEntriesOpenTheServersHelpPages() throws IOException {
    BoundWatch.signInAndBind(app, "bind-f11@example.com");
    app.step("tap:#tv_bind_help");
    assertEquals(app.screen(), WebActivity.class, app.top().getClass());
    assertEquals(StartApp.SERVER.baseUrl() + "page/connection-tutorial", app.top().getIntent().getStringExtra("web_url"));
    app.step("back");
    app.step("tap:#tv_more_settings");
    app.step("tap:#tv_help");
    assertEquals(app.screen(), WebActivity.class, app.top().getClass());
    assertEquals(StartApp.SERVER.baseUrl() + "page/binding-help?deviceType=OY06", app.top().getIntent().getStringExtra("web_url"));
  }

  /** The more-settings hub opens a watch setting while connected, and none once the watch is gone. */
  @Test
  public void moreSettingsOpensWatchSettingsOnlyWhileConnected() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "bind-f13@example.com");
    app.step("tap:#tv_more_settings");
    Activity hub = app.top();
    app.step("tap:#tv_not_disturb");
    assertEquals(app.screen(), NotDisturbActivity.class, app.top().getClass());
    app.step("back");
    assertEquals(hub, app.top());

    RobolectricWatchLink.dropLink(watch);
    BoundWatch.await("the watch gone", () -> !BoundWatch.deviceManager().isConnected());
    app.settle();
    app.step("tap:#tv_not_disturb");
    assertEquals(app.screen(), hub, app.top());
    assertEquals(hub.getString(R.string.user_toast_not_connected), ShadowToast.getTextOfLatestToast());
  }

  /** A place picked on the map (abroad) gets that place's city and weather pushed to the watch. */
  @Test
  public void placePickedOnTheMapGetsItsCityAndWeatherToTheWatch() throws Exception {
    TgWatch watch = BoundWatch.signInAndBind(app, "bind-f19@example.com");
    shadowOf((LocationManager) app.top().getSystemService(Context.LOCATION_SERVICE))
        .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    app.step("tap:#tv_more_settings");
    app.step("tap:#tv_weather");
    Activity weather = app.top();
    app.step("tap:#tv_current_city");
    assertEquals(app.screen(), SelectPlaceActivity.class, app.top().getClass());
    SelectPlaceActivity place = (SelectPlaceActivity) app.top();
    // Google Play services (absent here) would render the map and hand it over; a tap on it near Paris
    Map<String, Object> map = new HashMap<>();
    place.onMapReady(playServicesMap(map));
    ((zzal) map.get("setOnMapClickListener")).zzb(new LatLng(48.85, 2.34));
    app.step("tap:#btnDone");
    app.handBack(weather, place);
    BoundWatch.await("Paris and its weather on the watch", () -> watch.getSetting(0x104) != null && watch.getSetting(0x105) != null
        && "Paris".equals(new String(watch.getSetting(0x105), 1, watch.getSetting(0x105)[0], StandardCharsets.UTF_8)));
  }

  /**
   * The map Google Play services gives a map screen, as far as the screen uses it: it takes every call and keeps
   * the last argument of each by the method's name (the listeners the screen sets); marker icons are made too.
   */
  static GoogleMap playServicesMap(Map<String, Object> calls) {
    BitmapDescriptorFactory.zza((zzi) remote(zzi.class, calls));
    CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) remote(ICameraUpdateFactoryDelegate.class, calls));
    return new GoogleMap((IGoogleMapDelegate) remote(IGoogleMapDelegate.class, calls));
  }

  /** A stand-in for one of the map's remote interfaces: it answers every call with an empty value. */
  static Object remote(Class<?> type, Map<String, Object> calls) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      if (args != null && args.length == 1) {
        calls.put(method.getName(), args[0]);
      }
      Class<?> result = method.getReturnType();
      if (result == IUiSettingsDelegate.class) {
        return remote(result, calls);
      }
      if (result == IObjectWrapper.class) {
        return ObjectWrapper.wrap(args);
      }
      return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
    });
  }

  /** The camera screen holds the watch on its camera screen while open, a volume key starts the shutter's countdown. */
  @Test
  public void cameraScreenHoldsTheWatchCameraScreenWhileOpen() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "bind-f23@example.com");
    assertTrue(cameraSwitch(watch) != 1);
    // by its route, as the device tab opens it for CameraX watches (a TG watch gets the remote-picture screen there)
    ARouter.getInstance().build("/camerax/activity").navigation(app.top());
    app.settle();
    Activity camera = app.top();
    assertEquals(app.screen(), CameraXActivity.class, camera.getClass());
    BoundWatch.await("the watch's camera screen on", () -> cameraSwitch(watch) == 1);
    camera.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(app.screen(), StartApp.find(app.window(), "3"));
    app.started.stream().filter(c -> c.get() == camera).findFirst().get().pause().stop().destroy();
    BoundWatch.await("the watch's camera screen off", () -> cameraSwitch(watch) == 0);
  }

  /** The camera switch (setting 0x2f) the phone last wrote to the watch, or -1. */
  static int cameraSwitch(TgWatch watch) {
    byte[] value = watch.getSetting(0x2f);
    return value == null ? -1 : value[0];
  }

  /**
   * The device service follows the link: when it drops, the device tab shows the app connecting the watch
   * again, which it does once the watch is back in range, with the battery the watch has now.
   */
  @Test
  public void deviceServiceFollowsTheLinkAndRereadsTheBattery() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "bind-i4@example.com");
    RobolectricWatchLink.dropLink(watch);
    BoundWatch.await("the tab shows the watch connecting",
        () -> StartApp.find(app.window(), app.top().getString(R.string.connecting)) != null);
    watch.setBattery(64, false);
    RobolectricWatchLink.backInRange(watch);
    BoundWatch.await("the tab shows the watch back", () -> StartApp.find(app.window(), "Connected, battery 64%") != null);
  }

  /** A sync stores the watch's step and sleep records in the database, and a later sync updates today's row. */
  @Test
  public void syncStoresTheWatchStepsAndSleepInTheDatabase() throws Exception {
    TgWatch watch = BoundWatch.signInAndBind(app, "bind-i5@example.com");
    long userId = UserSession.INSTANCE.getUserId();
    long deviceId = UserSession.INSTANCE.getDeviceId();
    BoundWatch.await("today's steps stored", () -> todaySteps(userId, deviceId) != null);
    // the watch slept 430 minutes last night
    BoundWatch.await("last night's sleep stored", () -> lastNight(userId, deviceId) != null);
    assertEquals(430, lastNight(userId, deviceId).getTotal_minute());
    int before = todaySteps(userId, deviceId).getStep();
    watch.walk(250);
    app.step("tap:#iv_refresh");
    BoundWatch.await("the new steps stored", () -> todaySteps(userId, deviceId).getStep() == before + 250);
  }

  /** The main screens standing (started and not destroyed). */
  long mainScreens() {
    return app.started.stream().filter(c -> c.get() instanceof MainActivity && !c.get().isDestroyed()).count();
  }

  /** Today's step row of the user's device. */
  static DBStepsBean todaySteps(long userId, long deviceId) {
    Calendar today = Calendar.getInstance();
    return read(db -> db.getStepsDao().getData(userId, deviceId,
        today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)));
  }

  /** Yesterday's sleep row of the user's device. */
  static DBSleepBean lastNight(long userId, long deviceId) {
    return lastNight(userId, deviceId, -1);
  }

  /** The user's device's sleep filed under the day so many days from today. */
  static DBSleepBean lastNight(long userId, long deviceId, int days) {
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, days);
    return read(db -> db.getSleepDao().getData(userId, deviceId,
        day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
  }

  /** Reads the app's database off the main thread, as Room wants. */
  static <T> T read(java.util.function.Function<AppDatabase, T> query) {
    AppDatabase db = BoundWatch.component().provideAppInjectorProvider.get().getDefaultDatabase(AppDatabase.class);
    try {
      return Executors.newSingleThreadExecutor().submit(() -> query.apply(db)).get();
    } catch (InterruptedException | ExecutionException e) {
      throw new IllegalStateException(e);
    }
  }
}
