package com.renrolin.talbeto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.user.session.UserSession;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.valrevo.camerax.CameraXActivity;
import com.valrevo.database.AppDatabase;
import com.valrevo.device.DeviceService;
import com.valrevo.device.NotificationMonitorService;
import com.valrevo.device.dial.custom.zh.DialCustomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import router.RouterHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.zhwatch.ZhWatch;

/** The ZH (ZHOU_HAI) path with the stand-in ZH band of the server's product ZH01. */
@RunWith(RobolectricTestRunner.class)
public class ZhWatchTest {
  final StartApp app = new StartApp();

  @After
  public void close() {
    app.close();
    if (HealthTest.stdout != null) {
      System.setOut(HealthTest.stdout);
    }
  }

  /**
   * A ZH band is found, bound through the screens, and its records of a sync reach the database;
   * a refresh's sync is announced (message 3: the home cards reload, the upload starts) after its records are stored;
   * the sleep day view shows the night's start, the band's heart rate the home card and its details.
   */
  @Test
  @Config(qualifiers = "h3000dp")
  public void zhBandIsBoundAndItsRecordsReachTheDatabase() throws IOException {
    ByteArrayOutputStream log = HealthTest.serverLog();
    ZhWatch watch = signInAndBind("zh-bind@example.com");
    assertTrue(watch.isBound());
    long userId = UserSession.INSTANCE.getUserId();
    long deviceId = UserSession.INSTANCE.getDeviceId();
    BoundWatch.await("today's steps stored", () -> BindTest.todaySteps(userId, deviceId) != null);
    assertEquals(3400, BindTest.todaySteps(userId, deviceId).getStep());
    // and reach the server hour by hour (the steps day view): the band's 3400 in the hour walked
    String token = UserSession.INSTANCE.getAccessToken();
    BoundWatch.await("today's hours on the server", () -> Arrays.equals(watch.getSteps(), stepHours(token)));
    // last night, which ended this morning
    BoundWatch.await("last night's sleep stored", () -> BindTest.lastNight(userId, deviceId, 0) != null);
    assertEquals(430, BindTest.lastNight(userId, deviceId, 0).getTotal_minute());
    // and reaches the server stage by stage (the sleep day view): from 23:30, light sleep first, to waking at 06:40
    BoundWatch.await("last night's stages on the server", () -> lastNight(token).getAsJsonArray("records").size() == 8);
    JsonObject night = lastNight(token);
    assertEquals("06:40", night.getAsJsonObject("meta").get("end_time").getAsString());
    assertEquals(2, night.getAsJsonArray("records").get(0).getAsJsonObject().get("sleep_status").getAsInt());
    assertEquals(40, night.getAsJsonArray("records").get(0).getAsJsonObject().get("duration_minutes").getAsInt());
    RouterHelper.getInstance().build("/sleep/activity").navigation(app.top());
    app.settle();
    assertEquals("23:30", HealthTest.text(app.top(), "tv_start_time"));
    assertEquals(app.top().getString(R.string.sleep_item_time, 7, 10), HealthTest.text(app.top(), "tv_sleep_total"));
    // the band's heart rate now, sent with the sync: on the server, the home card and its details
    BoundWatch.await("the heart rate on the server", () -> HealthTest.saves(log, "heart/saveHeartRatesSync") == 1);
    app.step("back");
    app.step("tap:#stateRb");
    HealthTest.await("the heart rate on its card", () -> HealthTest.text(app.top(), "heartrate_txt").equals("Latest 72 bpm"));
    RouterHelper.getInstance().build("/heartrate/activity").navigation(app.top());
    app.settle();
    assertEquals("72-72 bpm", HealthTest.text(app.top(), "range_text"));
    app.step("back");
    app.step("tap:#deviceRb");

    List<Integer> stepsAnnounced = new ArrayList<>();
    BoundWatch.deviceManager().addOnSyncProgressListener(new DeviceService.SyncCallback() {
      @Override public void onStart() { }
      @Override public void onProgress(int progress) { }
      @Override public void onCompleted() {
        stepsAnnounced.add(BindTest.todaySteps(userId, deviceId).getStep());
      }
      @Override public void onError(int code, String message) { }
    });
    // the refresh's records wait behind a write until its sync has run its course with the band: its announcement
    // has to wait for their store
    CountDownLatch writing = new CountDownLatch(1);
    CountDownLatch written = new CountDownLatch(1);
    AppDatabase db = HealthTest.db();
    new Thread(() -> db.runInTransaction(() -> {
      writing.countDown();
      return written.await(30, TimeUnit.SECONDS);
    })).start();
    BoundWatch.await("the write begun", () -> writing.getCount() == 0);
    int hearts = HealthTest.saves(log, "heart/saveHeartRatesSync"); // the bind's and those of the returns to the main screen
    watch.walk(250);
    app.step("tap:#iv_refresh");
    written.countDown();
    BoundWatch.await("the refresh's sync announced", () -> !stepsAnnounced.isEmpty());
    assertEquals(Arrays.asList(3650), stepsAnnounced);
    BoundWatch.await("the refresh's heart rate on the server", () -> HealthTest.saves(log, "heart/saveHeartRatesSync") == hearts + 1);
    app.settle();
    assertEquals(hearts + 1, HealthTest.saves(log, "heart/saveHeartRatesSync"));
  }

  /** The workouts stored on the band come with the sync and reach the app's sport records and the server. */
  @Test
  public void bandWorkoutsReachTheSportRecordsAndTheServer() throws IOException {
    signInAndBind("zh-i12@example.com");
    String token = UserSession.INSTANCE.getAccessToken();
    BoundWatch.await("the band's run on the server", () -> !sports(token).isEmpty());
    app.settle();
    assertEquals(sports(token).toString(), 1, sports(token).size());
    JsonObject run = sports(token).get(0).getAsJsonObject();
    assertEquals(1, run.get("type").getAsInt());
    assertEquals(1800, run.get("duration").getAsInt());
    assertEquals(5000, run.get("distance").getAsInt());
    assertEquals(7, run.get("hour").getAsInt());
  }

  static JsonArray sports(String token) {
    try {
      return StartTest.call("POST", "api/sport/findByPage", null, token).getAsJsonArray("list");
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Today's steps on the server, hour by hour, as the step day view reads them. */
  static int[] stepHours(String token) {
    int[] hours = new int[24];
    try {
      for (JsonElement r : StartTest.call("POST", "api/step/getStep", null, token).getAsJsonArray("records")) {
        hours[r.getAsJsonObject().get("hour").getAsInt()] += r.getAsJsonObject().get("step_count").getAsInt();
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return hours;
  }

  /** Last night on the server, as the sleep day view reads it. */
  static JsonObject lastNight(String token) {
    try {
      return StartTest.call("POST", "api/slumber/v2/getSlumberGraph", null, token);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** On a ZH band, the heart-rate monitoring screen's value reaches the band. */
  @Test
  public void heartRateMonitoringReachesTheBand() throws IOException {
    ZhWatch watch = signInAndBind("zh-f28@example.com");
    app.step("tap:#tv_heart_rate_monitor");
    app.step("tap:#tv_save");
    BoundWatch.await("continuous heart rate on the band", () -> watch.getSetting(0x08) != null);
    assertArrayEquals(new byte[]{1}, watch.getSetting(0x08));
  }

  /**
   * On a ZH band, an alarm added for 06:45 on Monday is set on the band, listed again from what the phone wrote
   * to it (the band's SDK reads none back), and removed from it.
   */
  @Test
  public void alarmsAreAddedListedAndRemovedOnTheBand() throws IOException {
    ZhWatch watch = signInAndBind("zh-f24@example.com");
    BoundWatch.addAlarm(app, 6, 45, "#cb1");
    // one alarm: the first free slot, 06:45, Monday in the SDK's day bits (0x60 for the app's 0x03), repeating
    BoundWatch.await("the alarm on the band", () -> watch.getSetting(0x0A) != null);
    assertArrayEquals(new byte[]{1, 0, 6, 45, 0x60, 1}, watch.getSetting(0x0A));
    app.step("back");
    app.step("tap:#tv_alarm_remind");
    BoundWatch.await("the alarm listed", () -> StartApp.find(app.window(), "06:45") != null);
    app.step("tap:" + app.top().getString(R.string.device_alarm_list_edit));
    app.step("tap:#iv_delete");
    app.step("tap:" + app.top().getString(R.string.device_alarm_list_done));
    BoundWatch.await("the alarm gone from the band", () -> watch.getSetting(0x0A).length == 1);
    assertEquals(null, StartApp.find(app.window(), "06:45"));
  }

  /** The device tab's camera opens the band's camera screen, and the band's key starts the shutter. */
  @Test
  public void theBandsCameraKeyStartsTheShutter() throws IOException {
    ZhWatch watch = signInAndBind("zh-f23@example.com");
    app.step("tap:#tv_camera");
    assertEquals(app.screen(), CameraXActivity.class, app.top().getClass());
    BoundWatch.await("the band's camera screen on", watch::isCameraOpen);
    watch.pressShutter();
    BoundWatch.await("the countdown", () -> StartApp.find(app.window(), "3") != null);
  }

  /** A photo dial of "My dials" is downloaded, built from its template with the photo and the time style, and sent. */
  @Test
  public void photoDialIsBuiltAndSentToTheBand() throws IOException {
    ZhWatch watch = signInAndBind("zh-g4@example.com");
    app.step("tap:#tv_more_watch_dial");
    app.step("tap:My dials");
    app.step("tap:Photo dial");
    assertEquals(app.screen(), DialCustomActivity.class, app.top().getClass());
    app.step("tap:" + app.top().getString(R.string.device_dial_download_apply));
    BoundWatch.await("the photo dial on the band", () -> watch.getFiles().containsKey("watch:0"));
    // the template (60000 bytes), the time colour, then the photo and the time style as RGB565 pictures
    assertTrue(watch.getFiles().get("watch:0").length > 60002);
  }

  /** A workout the band starts runs on the phone's GPS: the phone's fix reaches the band. */
  @Test
  public void bandWorkoutGetsThePhonesGps() throws IOException {
    ZhWatch watch = signInAndBind("zh-e9@example.com");
    watch.workout(true);
    BoundWatch.await("the phone's GPS for the band", () -> !SportTest.gpsListeners().isEmpty());
    app.step("location:31.5,121.25");
    BoundWatch.await("the fix on the band", () -> !watch.getPhoneLocations().isEmpty());
    assertArrayEquals(new int[]{31_500_000, 121_250_000}, watch.getPhoneLocations().get(0));
  }

  /** Signs in, powers on a new ZH band and binds it from the device tab's search. */
  ZhWatch signInAndBind(String account) throws IOException {
    BoundWatch.signIn(app, account);
    ZhWatch watch = app.powerOn((ZhWatch) StartApp.watch("zh:ZH01 " + Long.toHexString(System.nanoTime() & 0xffff)));
    app.step("tap:#deviceRb");
    app.step("tap:" + app.top().getString(R.string.lt_add_device));
    return BoundWatch.bindFromSearch(app, watch);
  }

  /**
   * On a ZH band, with music control on, the phone's playing track reaches the band's music screen; the
   * scheduled weather job's forecast for where the phone is reaches the band, day by day from today.
   */
  @Test
  public void playingTrackAndWeatherReachTheBand() throws IOException {
    ZhWatch watch = signInAndBind("zh-i2i3@example.com");
    ServicesTest.grantListenerAccess();
    app.step("media:Blue Train");
    app.service(NotificationMonitorService.class).onListenerConnected();
    app.step("tap:#sc_music_switch");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the listener's wait for more changes
    BoundWatch.await("the track on the band", () -> "Blue Train".equals(watch.getMusic()));

    ServicesTest.syncWeatherInLondon(app);
    BoundWatch.await("the forecast on the band", () -> watch.getSetting(0x0F) != null);
    // the days' count, then today's date (year - 2000, month, day) first
    LocalDate today = LocalDate.now();
    assertArrayEquals(new byte[]{7, (byte) (today.getYear() - 2000), (byte) today.getMonthValue(),
        (byte) today.getDayOfMonth()}, Arrays.copyOf(watch.getSetting(0x0F), 4));
  }
}
