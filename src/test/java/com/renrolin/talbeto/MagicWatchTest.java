package com.renrolin.talbeto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import app.ble.queue.RequestQueue;
import app.user.session.UserSession;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import router.RouterHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import standin.magicwatch.MagicWatch;
import standin.tgwatch.TgWatch;

/**
 * MAGIC watches (the server's product LCT01) through the app's own screens, on a stand-in MAGIC watch: it is found
 * and bound, syncs its steps, takes the profile, the drink and sedentary reminders, heart-rate measuring, do not disturb and alarms, gets
 * a wallpaper dial, its camera shutter takes a picture on the phone's camera, and it shows the phone's
 * notifications, incoming calls and the weather.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicWatchTest {
  final StartApp app = new StartApp();

  @After
  public void close() {
    app.close();
    if (HealthTest.stdout != null) {
      System.setOut(HealthTest.stdout);
    }
  }

  /**
   * Find and bind: the watch shows in the search under its product, binds and is connected as the account's LCT01; the
   * sync after the bind brings the watch's steps to Today and the server, and the device tab's refresh the steps walked
   * since; the sleep day view shows the night's start.
   */
  @Test
  public void magicWatchIsFoundAndBound() throws IOException {
    MagicWatch watch = bind("magic-bind@example.com");
    assertEquals("LCT01", BoundWatch.serverDevices().get(0).getAsJsonObject().get("type").getAsString());
    assertNotNull("the time was synced", watch.getSetting(0x31));

    app.step("tap:#stateRb");
    int steps = watch.getSteps();
    awaitOnLink("the watch's steps on Today and the server", () -> showsAndUploaded(steps));
    watch.walk(500);
    app.step("tap:#deviceRb");
    app.step("tap:#iv_refresh");
    app.step("tap:#stateRb");
    awaitOnLink("the steps walked on Today and the server", () -> showsAndUploaded(steps + 500));
    // the sleep day view shows when last night began, which the upload carries
    RouterHelper.getInstance().build("/sleep/activity").navigation(app.top());
    app.settle();
    assertEquals("23:10", HealthTest.text(app.top(), "tv_start_time"));
  }

  /** Today shows the steps, and the server's home data has them. */
  boolean showsAndUploaded(int steps) {
    try {
      JsonObject home = StartTest.call("POST", "api/home/getHomeDate?device_id=" + UserSession.INSTANCE.getDeviceId(), null,
          UserSession.INSTANCE.getAccessToken());
      return String.valueOf(steps).equals(HealthTest.text(app.top(), "steps_text")) && home.has("stepMap")
          && home.getAsJsonObject("stepMap").get("count").getAsInt() == steps;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The drink reminder switched on, 08:00-20:00 every 2 hours, reaches the watch as its start and 7 reminders. */
  @Test
  public void drinkReminderReachesTheWatch() throws IOException {
    MagicWatch watch = bind("magic-f26@example.com");
    app.step("tap:#tv_drinking_remind");
    android.view.View enable = StartApp.find(app.window(), "#sc_enable");
    enable.setPressed(true);
    enable.performClick();
    app.settle();
    app.step("tap:#ll_start_time");
    app.wheel("#wheelHour").setCurrentItem(8);
    app.wheel("#wheelMinute").setCurrentItem(0);
    app.step("tap:#tvConfirm");
    app.step("tap:#ll_stop_time");
    app.wheel("#wheelHour").setCurrentItem(20);
    app.wheel("#wheelMinute").setCurrentItem(0);
    app.step("tap:#tvConfirm");
    app.step("tap:#ll_interval");
    WheelView interval = app.wheel("#wheelView");
    for (int i = 0; i < interval.getAdapter().getItemsCount(); i++) {
      if ("120".equals(String.valueOf(interval.getAdapter().getItem(i)))) {
        interval.setCurrentItem(i);
      }
    }
    app.step("tap:#tvConfirm");
    app.step("tap:#tv_save");
    WatchSettingsTest.assertSetting(watch::getSetting, 0x77, 1, 1, 8, 0, 7, 120);
  }

  /**
   * A photo picked in the gallery and cropped, styled (time at the bottom) and saved, then applied from My dials,
   * reaches the watch: its layout (0x38) and background, and the dial screen closes.
   */
  @Test
  public void wallpaperDialReachesTheWatch() throws IOException {
    MagicWatch watch = bind("magic-g8@example.com");
    app.step("tap:#tv_more_watch_dial");
    app.step("tap:My dials");
    app.step("tap:Photo dial");
    app.step("tap:Change background");
    app.step("gallery:480x640");
    app.step("tap:Crop");
    app.step("tap:#rb_dial_time_sytle_bottom");
    app.step("tap:" + app.top().getString(R.string.save));
    app.step("tap:" + app.top().getString(R.string.device_dial_download_apply));
    awaitOnLink("the background on the watch", () -> watch.getBackground() != null);
    // the time at the bottom (1); nothing is switched on above or below it; white (RGB565 FFFF)
    WatchSettingsTest.assertSetting(watch::getSetting, 0x38, 1, 0, 0, 0xff, 0xff);
    app.settle();
    assertEquals(app.screen(), "com.valrevo.device.dial.WatchDialActivity", app.top().getClass().getName());
  }

  /**
   * The device tab's camera opens the camera screen, and the watch's shutter starts its countdown, after which
   * the phone's camera takes a JPEG picture that lands in the gallery (the media store's DCIM/Camera).
   */
  @Test
  public void shutterOnTheWatchTakesAPicture() throws IOException {
    MagicWatch watch = bind("magic-f23@example.com");
    app.step("tap:#tv_camera");
    assertEquals(app.screen(), "com.valrevo.camerax.CameraXActivity", app.top().getClass().getName());
    watch.pressShutter();
    BoundWatch.await("the countdown", () -> StartApp.find(app.window(), "3") != null);
    app.step("wait:4000");
    ContentResolver media = app.top().getContentResolver();
    Uri photos = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    BoundWatch.await("the picture saved", () -> {
      try (Cursor row = media.query(photos, null, null, null, null)) {
        return row.moveToFirst() && row.getInt(row.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_PENDING)) == 0;
      }
    });
    try (Cursor row = media.query(photos, null, null, null, null); InputStream picture = media.openInputStream(ContentUris.withAppendedId(photos, 1))) {
      row.moveToFirst();
      assertEquals("DCIM/Camera/", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)));
      assertTrue(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).endsWith(".jpg"));
      assertEquals(1, row.getCount());
      assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, picture.readNBytes(2));
    }
  }

  // ---- helpers

  /** Signs in, powers on a new stand-in MAGIC watch, binds it from the device tab's search and lets the sync after the bind end
   *  (the link idle again). */
  MagicWatch bind(String account) throws IOException {
    BoundWatch.signIn(app, account);
    MagicWatch watch = app.powerOn((MagicWatch) StartApp.watch("magic:LCT01 " + Long.toHexString(System.nanoTime() & 0xffff)));
    app.step("tap:#deviceRb");
    app.step("tap:" + app.top().getString(R.string.lt_add_device));
    BoundWatch.bindFromSearch(app, watch);
    awaitOnLink("the sync after the bind", () -> BindTest.todaySteps(UserSession.INSTANCE.getUserId(),
        UserSession.INSTANCE.getDeviceId()) != null && synced());
    return watch;
  }

  /** No sync runs and the link is idle (the main screen, shown again, refreshes its watch). */
  static boolean synced() {
    return !BoundWatch.deviceManager().isSyncing() && !RequestQueue.getInstance().busy;
  }

  /**
   * With the message apps switched on, a chat app's notification reaches the watch as a message of the app's
   * type ("title:text"), an incoming call from a number not in the contacts as a call message (type 0), and the
   * scheduled weather job's weather of the phone's place as today's weather and the six coming days.
   */
  @Test
  public void notificationCallAndWeatherReachTheWatch() throws IOException {
    MagicWatch watch = bind("magic-msg@example.com");
    ServicesTest.grantListenerAccess();
    app.step("tap:" + app.top().getString(R.string.device_message_title));
    app.step("tap:#switch_notification");
    app.step("back");
    awaitOnLink("the refresh's end", MagicWatchTest::synced);

    app.step("notify:com.whatsapp=Ann|See you at 8");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the listener's wait for updates of it
    BoundWatch.await("the notification on the watch", () -> watch.getSetting(0x41) != null);
    assertEquals("\u0008Ann:See you at 8", new String(watch.getSetting(0x41), StandardCharsets.UTF_8));

    app.step("call:+442071234567");
    awaitOnLink("the call on the watch", () -> watch.getSetting(0x41)[0] == 0);
    assertEquals("\u0000+442071234567", new String(watch.getSetting(0x41), StandardCharsets.UTF_8));

    ServicesTest.syncWeatherInLondon(app);
    awaitOnLink("the weather on the watch", () -> watch.getSetting(0x43) != null && watch.getSetting(0x42) != null);
    byte[] days = watch.getSetting(0x42);
    for (int day = 0; day < 6; day++) {
      assertTrue("day " + day + "'s high over its low", days[day * 3 + 2] > days[day * 3 + 1]);
    }
    assertArrayEquals(new byte[3], Arrays.copyOfRange(days, 18, 21));
  }

  /**
   * A TG watch binds at once after the MAGIC one, and the manage screen's switch back connects the MAGIC watch and
   * sets it up once (one profile, one device info). An alarm added for 06:45 on Monday and Tuesday is set in the
   * watch's first free slot, and the alarm screen opened again lists it from the watch. The switch to the TG watch
   * again sets it up once too (the device tab, shown again, used to connect it anew while it was connecting).
   */
  @Test
  public void addedAlarmIsOnTheWatch() throws IOException {
    MagicWatch watch = bind("magic-f25@example.com");
    app.step("tap:#has_device_toolbar_title");
    app.step("tap:" + app.top().getString(R.string.user_add_device));
    TgWatch tg = BoundWatch.bindFromSearch(app, BoundWatch.powerOnWatch());
    ByteArrayOutputStream log = HealthTest.serverLog();
    app.step("tap:#has_device_toolbar_title");
    app.step("tap:" + app.top().getString(R.string.bind_search_connect));
    app.step("tap:#deviceRb");
    awaitOnLink("the MAGIC watch current and synced", () -> watch.getAddress().equals(BoundWatch.deviceState().getAddress())
        && BoundWatch.deviceManager().isConnected() && synced());
    assertEquals(log.toString(), 2, log.toString().lines().filter(line -> line.contains("updateDeviceInfo")
        || line.contains("[watch " + watch.getName() + "] setting 0x12")).count());
    BoundWatch.addAlarm(app, 6, 45, "#cb1", "#cb2");
    // slot 0 on, 06:45, repeat (on, Monday, Tuesday)
    awaitOnLink("the alarm on the watch", () -> watch.getAlarm(0)[2] == 6);
    assertArrayEquals(new byte[] {0, 1, 6, 45, 0x07}, watch.getAlarm(0));
    app.step("back");
    app.step("tap:#tv_alarm_remind");
    assertEquals(app.screen(), "com.valrevo.device.alarm.AlarmListActivity", app.top().getClass().getName());
    awaitOnLink("the alarm listed", () -> StartApp.find(app.window(), "06:45") != null);
    app.step("back");
    log.reset();
    app.step("tap:#has_device_toolbar_title");
    app.step("tap:" + app.top().getString(R.string.bind_search_connect));
    awaitOnLink("the TG watch current and synced", () -> tg.getAddress().equals(BoundWatch.deviceState().getAddress())
        && BoundWatch.deviceManager().isConnected() && synced());
    assertEquals(log.toString(), 2, log.toString().lines().filter(line -> line.contains("updateDeviceInfo")
        || line.contains("[watch " + tg.getName() + "] setting 0x11")).count());
  }

  /**
   * The profile goes to the watch once it is ready (user info 0x12), and the settings screens' values reach it: the
   * sedentary reminder moved to 10:00-18:00 (0x73), heart-rate measuring switched off and on again (0x1F: none, every 5
   * minutes) and do not disturb over 22:30-06:45 (0x71).
   */
  @Test
  public void settingsScreensReachTheWatch() throws IOException {
    MagicWatch watch = bind("magic-set@example.com");
    // signed up as a man born in 1990, 180 cm and 75 kg (the watch counts gender 0 as male)
    WatchSettingsTest.assertSetting(watch::getSetting, 0x12, 180, 75, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1990, 0);

    app.step("tap:#tv_sedentary_remind");
    pickTime("#start_time_row", 10, 0);
    pickTime("#end_time_row", 18, 0);
    app.step("tap:#save_button");
    // an hour without 100 steps, from 10 to 18 o'clock
    WatchSettingsTest.assertSetting(watch::getSetting, 0x73, 60, 100, 10, 18);
    awaitOnLink("the refresh's end", MagicWatchTest::synced);

    app.step("tap:#tv_heart_rate_monitor");
    app.step("tap:#sc_enable");
    WatchSettingsTest.assertSetting(watch::getSetting, 0x1F, 0);
    app.step("tap:#sc_enable");
    WatchSettingsTest.assertSetting(watch::getSetting, 0x1F, 5);
    app.step("back");
    awaitOnLink("the refresh's end", MagicWatchTest::synced);

    app.step("tap:#tv_more_settings");
    app.step("tap:#tv_not_disturb");
    pickTime("#start_time_layout", 22, 30);
    pickTime("#stop_time_layout", 6, 45);
    app.step("tap:#tv_save");
    WatchSettingsTest.assertSetting(watch::getSetting, 0x71, 22, 30, 6, 45);
  }

  /** Waits for the condition while the app's clock moves on, as it would: the watch link writes each next command
   *  100 ms after the last one. */
  static void awaitOnLink(String what, java.util.function.BooleanSupplier done) {
    BoundWatch.await(what, () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return done.getAsBoolean();
    });
  }

  void pickTime(String row, int hour, int minute) {
    app.step("tap:" + row);
    app.wheel("#wheelHour").setCurrentItem(hour);
    app.wheel("#wheelMinute").setCurrentItem(minute);
    app.step("tap:#tvConfirm");
  }
}
