package com.renrolin.talbeto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import app.message.filter.MessageFilterManager;
import app.user.session.UserSession;

import com.blankj.utilcode.util.SPUtils;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valrevo.device.NotificationMonitorService;
import com.valrevo.device.motionmode.bean.MotionModeBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.tgwatch.RobolectricWatchLink;
import standin.tgwatch.TgWatch;

/**
 * The watch's settings screens, opened from the device tab and its "more settings" hub with a
 * stand-in TG watch bound and connected: each change a person makes there reaches the watch (TgWatch's state)
 * and, where the app saves it, the server's device config.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsTest {
  final StartApp app = new StartApp();

  @After
  public void close() {
    app.close();
  }

  /** Raise to wake, switched off with a window of 08:30-21:00 and saved, is off on the watch and the server. */
  @Test
  public void raiseToWakeIsSetOnTheWatchAndTheServer() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f15@example.com");
    openMoreSettings();
    app.step("tap:#tv_zalte_nix");
    press("#sb_zalte_nix");
    pickTime("#ll_start_time", 8, 30);
    pickTime("#ll_stop_time", 21, 0);
    app.step("tap:#tv_save");

    assertSetting(watch, 0x28, 0x55, 0, 1, 8, 30, 21, 0);
    JsonObject saved = serverConfig().getAsJsonObject("raise_wrist");
    assertEquals(saved.toString(), 0, saved.get("on").getAsInt());
    assertEquals("08:30", saved.get("start_at").getAsString());
  }

  /** Do not disturb with a night of 22:30-06:45, saved, is on the watch and the server. */
  @Test
  public void doNotDisturbIsSetOnTheWatchAndTheServer() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f16@example.com");
    openMoreSettings();
    app.step("tap:#tv_not_disturb");
    pickTime("#start_time_layout", 22, 30);
    pickTime("#stop_time_layout", 6, 45);
    app.step("tap:#tv_save");

    assertSetting(watch, 0x29, 0xaa, 22, 30, 6, 45);
    JsonObject saved = serverConfig().getAsJsonObject("not_disturb");
    assertEquals(saved.toString(), 1, saved.get("on").getAsInt());
    assertEquals("22:30", saved.get("start_at").getAsString());
    assertEquals("06:45", saved.get("end_at").getAsString());
  }

  /** The drink reminder switched on with a 2-hour interval over 08:00-20:00 reaches the watch and the server. */
  @Test
  public void drinkReminderIsSetOnTheWatchAndTheServer() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f26@example.com");
    app.step("tap:#tv_drinking_remind");
    press("#sc_enable");
    pickTime("#ll_start_time", 8, 0);
    pickTime("#ll_stop_time", 20, 0);
    pickItem("#ll_interval", "120");
    app.step("tap:#tv_save");

    // on, 08:00-20:00, every day, 120 minutes (two bytes)
    assertSetting(watch, 0x60, 0xaa, 8, 0, 20, 0, 0xfe, 120, 0);
    JsonObject saved = serverConfig().getAsJsonObject("new_water_notify");
    assertEquals(saved.toString(), 1, saved.get("water_on").getAsInt());
    assertEquals(120, saved.get("interval_time").getAsInt());
  }

  /** The sedentary reminder (on as the watch reports it) moved to 10:00-18:00 reaches the watch and the server. */
  @Test
  public void sedentaryReminderIsSetOnTheWatchAndTheServer() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f27@example.com");
    app.step("tap:#tv_sedentary_remind");
    pickTime("#start_time_row", 10, 0);
    pickTime("#end_time_row", 18, 0);
    app.step("tap:#save_button");

    assertSetting(watch, 0x20, 10, 0, 18, 0, 60, 0, 255);
    JsonObject saved = serverConfig().getAsJsonObject("sedentary");
    assertEquals(saved.toString(), 1, saved.get("on").getAsInt());
    assertEquals("10:00", saved.get("start_at").getAsString());
  }

  /** Automatic heart-rate measuring every 10 minutes, saved, reaches the watch and the server. */
  @Test
  public void heartRateMonitoringIsSetOnTheWatchAndTheServer() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f28@example.com");
    app.step("tap:#tv_heart_rate_monitor");
    pickItem("#tv_monitor_interval", "10");
    app.step("tap:#tv_save");

    // automatic, no window, every 10 minutes
    assertSetting(watch, 0x25, 0x88, 0, 0, 0, 0, 0, 10);
    JsonObject saved = serverConfig().getAsJsonObject("heart_monitor");
    assertEquals(saved.toString(), 1, saved.get("heart_on").getAsInt());
    assertEquals(10, saved.get("minute").getAsInt());
    // the zone thresholds after the upper limit (fourth byte) rise: 50 to 90 percent of 197
    byte[] zones = Arrays.copyOfRange(watch.getSetting(0x24), 4, 9);
    assertArrayEquals(new byte[] {98, 118, (byte) 138, (byte) 158, (byte) 177}, zones);
  }

  /** "about the device" shows the watch's name, the firmware version it reports and its address. */
  @Test
  public void aboutShowsTheWatchNameFirmwareAndAddress() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f22@example.com");
    openMoreSettings();
    app.step("tap:#tv_about_device");
    assertEquals(app.screen(), "com.valrevo.device.about.AboutActivity", app.top().getClass().getName());
    assertEquals(watch.getName(), text("#tv_device_name"));
    assertEquals("7.9.0.1", text("#tv_version"));
    assertEquals(watch.getAddress(), text("#tv_device_mac"));
  }

  /** The remote-picture switch turns camera control on, on the watch and on the server. */
  @Test
  public void remotePictureSwitchTurnsCameraControlOnOnTheWatchAndTheServer() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f24@example.com");
    app.step("tap:#tv_camera");
    assertEquals(app.screen(), "com.valrevo.device.remotepicture.RemotePictureActivity", app.top().getClass().getName());
    press("#switch_remote_picture");

    assertSetting(watch, 0x2f, 1);
    assertEquals(1, serverConfig().get("remote_picture").getAsInt());
  }

  /** The device tab's SpO2 and stress switches turn periodic measuring on on the watch. */
  @Test
  public void spo2AndStressSwitchesTurnMeasuringOnOnTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f29@example.com");
    press("#sc_spo2_monitor");
    assertSetting(watch, 0x04, 0x88);
    press("#sc_pressure_monitor");
    assertSetting(watch, 0x05, 0x88);
  }

  /** A step goal dragged up by four ticks (2,000 steps) is saved on the watch and the server. */
  @Test
  public void stepGoalIsSetOnTheWatchAndTheServer() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f30@example.com");
    app.step("tap:#tv_target_remind");
    int before = Integer.parseInt(text("#steps_value"));
    drag("#steps_ruler", 4);
    assertEquals(before + 2000, Integer.parseInt(text("#steps_value")));
    app.step("tap:#tv_save");

    BoundWatch.await("the step goal on the watch", () -> stepGoal(watch) == before + 2000);
    JsonObject profile = StartTest.call("POST", "api/user/saveApiUserInfo", null, UserSession.INSTANCE.getAccessToken());
    assertEquals(before + 2000, profile.get("steps_goal").getAsInt());
  }

  /** On a watch without calls of its own, the incoming-call alert switch turned off is saved off on the server. */
  @Test
  public void callAlertSwitchTurnedOffStopsCallAlerts() throws IOException {
    TgWatch watch = BoundWatch.newWatch();
    watch.setTalks(false);
    BoundWatch.signInAndBind(app, "ws-f32@example.com", watch);
    assertTrue(((android.widget.CompoundButton) StartApp.find(app.window(), "#sc_call_remind")).isChecked());
    press("#sc_call_remind");

    assertFalse(BoundWatch.deviceManager().isRemindCallEnabled());
    assertEquals(0, serverConfig().get("incoming_notify").getAsInt());
  }

  /**
   * A quick reply tapped and edited on the phone is the watch's reply in that slot; the switch touched off
   * empties the watch's replies, touched on sends them again.
   */
  @Test
  public void editedQuickReplyReachesTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f34@example.com");
    app.step("tap:#tv_quick_reply");
    String second = app.top().getString(R.string.quick_reply_default_2);
    BoundWatch.await("the replies on the watch", () -> watch.getQuickReplies().size() == 5);
    app.step("tap:" + second);
    app.step("type:#et_content=On my way");
    app.step("tap:#tv_ok");

    BoundWatch.await("the edited reply on the watch", () -> watch.getQuickReplies().contains("On my way"));
    assertEquals("On my way", watch.getQuickReplies().get(1));
    app.step("tap:#sc_enable");
    BoundWatch.await("no replies on the watch", () -> watch.getQuickReplies().isEmpty());
    app.step("tap:#sc_enable");
    BoundWatch.await("the replies on the watch again", () -> watch.getQuickReplies().size() == 5);
  }

  /** Weather push switched off stops it on the watch and is saved off on the server. */
  @Test
  public void weatherPushSwitchedOffIsOffOnTheWatchAndTheServer() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f17@example.com");
    openMoreSettings();
    app.step("tap:#tv_weather");
    assertEquals(app.screen(), "com.valrevo.device.weather.WeatherActivity", app.top().getClass().getName());
    press("#switch_weather");

    assertSetting(watch, 0xe9, 0);
    assertEquals(0, serverConfig().getAsJsonObject("weather").get("on").getAsInt());
  }

  /** A city picked from the China city list gets its name and weather pushed to the watch and saved. */
  @Test
  public void cityPickedFromTheListIsPushedToTheWatchWithItsWeather() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f18@example.com");
    // the account's region is China (chosen at sign-in), which the weather screen offers the city list for
    UserSession.INSTANCE.setRegion(new com.valrevo.regioncode.v2.RegionHost("86", "中国", "China", 0, "CN"));
    try {
      openMoreSettings();
      app.step("tap:#tv_weather");
      app.step("tap:#tv_current_city");
      assertEquals(app.screen(), "com.valrevo.device.weather.city.SelectCityActivity", app.top().getClass().getName());
      BoundWatch.await("the city list", () -> StartApp.find(app.window(), "重庆") != null);
      returnResult("tap:重庆");

      // this watch (new protocol) takes the city name as "extra" weather data and the forecast with sun times
      BoundWatch.await("the city on the watch", () -> watch.getSetting(0x105) != null);
      assertSetting(watch, 0xe9, 1);
      String city = serverConfig().getAsJsonObject("weather").get("city").getAsString();
      assertEquals("Chongqing", city);
      byte[] name = watch.getSetting(0x105);
      assertEquals(city, new String(name, 1, name[0], StandardCharsets.UTF_8));
      assertNotNull("the weather on the watch", watch.getSetting(0x104));
    } finally {
      UserSession.INSTANCE.setRegion(null);
    }
  }

  /**
   * A newer firmware the server offers is downloaded and pushed to the watch, which restarts and, connected again
   * by the app, reports it; the screen opened again says the watch is up to date, and a later version is pushed from it.
   */
  @Test
  public void firmwareUpdateIsPushedToTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f20@example.com");
    StartApp.SERVER.setFirmware("OY06", "7.9.1.0");
    try {
      // offered when the watch reconnects and declined, the offer is kept for the home's banner
      RobolectricWatchLink.dropLink(watch);
      RobolectricWatchLink.backInRange(watch);
      BoundWatch.await("the offer", () -> StartApp.find(app.window(), app.top().getString(R.string.main_ota_update_now)) != null);
      app.step("tap:" + app.top().getString(R.string.cancel));
      String offer = "fw_ota_info_" + UserSession.INSTANCE.getDeviceId();
      assertTrue(SPUtils.getInstance().getString(offer).contains("7.9.1.0"));
      openMoreSettings();
      app.step("tap:#ll_ota");
      assertEquals(app.screen(), "com.valrevo.device.ota.OtaActivity", app.top().getClass().getName());
      BoundWatch.await("the offered version", () -> "7.9.1.0".equals(text("#tv_version")));
      app.step("tap:#tv_update");
      // the phone is on mobile data: the download size is shown first
      app.step("tap:#tv_ok");

      BoundWatch.await("the firmware on the watch", () -> watch.getFiles().keySet().stream().anyMatch(f -> f.endsWith(".bin")));
      BoundWatch.await("the update's end", () -> StartApp.find(app.window(), app.top().getString(R.string.ota_success_tips)) != null);
      app.step("tap:" + app.top().getString(R.string.done));
      app.step("wait:10000");
      BoundWatch.await("the watch back", () -> BoundWatch.deviceManager().isConnected());
      java.util.concurrent.atomic.AtomicReference<String> version = new java.util.concurrent.atomic.AtomicReference<>();
      BoundWatch.deviceManager().getFirmwareVersion(v -> {
        version.set(v);
        return kotlin.Unit.INSTANCE;
      });
      BoundWatch.await("the watch's version", () -> version.get() != null);
      assertEquals("7.9.1.0", version.get());
      // its check after the reconnect finds nothing newer: today's steps on the home, no offer kept for the banner, no dot
      app.step("tap:#stateRb");
      BoundWatch.await("today's steps", () -> !"0".equals(HealthTest.text(app.top(), "steps_text")));
      assertEquals("", SPUtils.getInstance().getString(offer));

      // opened again, the screen says the watch is up to date; a later version still updates from it
      app.step("tap:#deviceRb");
      openMoreSettings();
      assertNull(app.screen(), StartApp.find(app.window(), "#ota_badge"));
      app.step("tap:#ll_ota");
      BoundWatch.await("up to date", () -> app.top().getString(R.string.device_ota_lastest_version).equals(text("#tv_version_label")));
      StartApp.SERVER.setFirmware("OY06", "7.9.2.0");
      app.step("back");
      assertNull(app.screen(), StartApp.find(app.window(), "#ota_badge")); // More settings, resumed, shows no update
      app.step("tap:#ll_ota");
      BoundWatch.await("the later version", () -> "7.9.2.0".equals(text("#tv_version")));
      assertEquals(app.top().getString(R.string.upgrade), text("#tv_update"));
      app.step("tap:#tv_update");
      app.step("tap:#tv_ok");
      BoundWatch.await("the later firmware on the watch", () -> watch.getFiles().containsKey("OY06-7.9.2.0.bin"));
      BoundWatch.await("its update's end", () -> StartApp.find(app.window(), app.top().getString(R.string.ota_success_tips)) != null);
    } finally {
      StartApp.SERVER.setFirmware("OY06", null); // later binds find no newer firmware again
    }
  }

  /** The watch language picked from the server's list is set on the watch. */
  @Test
  public void watchLanguageIsSetOnTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f21@example.com");
    openMoreSettings();
    app.step("tap:#tv_set_language");
    BoundWatch.await("the languages", () -> StartApp.find(app.window(), "Deutsch") != null);
    app.step("tap:Deutsch");

    // the units setting carries the language in its fifth byte: 5 is German
    BoundWatch.await("German on the watch", () -> watch.getSetting(0x11) != null && watch.getSetting(0x11)[4] == 5);
  }

  /** An alarm added for 06:45 on Monday and Tuesday is on the watch and the server. */
  @Test
  public void addedAlarmIsOnTheWatchAndTheServer() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f25@example.com");
    app.step("tap:#tv_alarm_remind");
    app.step("tap:#tv_add_alarm");
    assertEquals(app.screen(), "com.valrevo.device.alarm.EditAlarmActivity", app.top().getClass().getName());
    ((android.widget.NumberPicker) StartApp.find(app.window(), "#picker_hour")).setValue(6);
    ((android.widget.NumberPicker) StartApp.find(app.window(), "#picker_minute")).setValue(45);
    press("#cb1");
    press("#cb2");
    returnResult("tap:#tv_save");

    // the slot's shown flag, type, hour, minute and repeat (on, Monday, Tuesday)
    BoundWatch.await("the alarm on the watch", () -> alarmOnWatch(watch, 6, 45) != null);
    assertArrayEquals(new byte[] {0x55, 0, 6, 45, 0x07}, Arrays.copyOfRange(alarmOnWatch(watch, 6, 45), 1, 6));
    JsonObject alarm = serverAlarms().get(0).getAsJsonObject();
    assertEquals(alarm.toString(), 6, alarm.get("hour").getAsInt());
    assertEquals(45, alarm.get("minute").getAsInt());
    assertEquals(0x07, alarm.get("repeat").getAsInt());
  }

  /** With notification access granted, the master switch sends every app's notifications, one app is then left out. */
  @Test
  public void appNotificationsToTheWatchAreChosenPerApp() throws IOException {
    BoundWatch.signInAndBind(app, "ws-f31@example.com");
    grantNotificationAccess();
    app.step("tap:#tv_message_remind");
    assertEquals(app.screen(), "com.valrevo.device.message.MessageActivity", app.top().getClass().getName());
    press("#switch_notification");
    pressIn("WhatsApp", "#sc_enable");

    MessageFilterManager filter = MessageFilterManager.Companion.getInstance(app.top());
    assertTrue(filter.isEnabled("com.tencent.mm"));
    assertFalse(filter.isEnabled("com.whatsapp"));
    BoundWatch.await("the apps saved", () -> savedMessageApps().size() == 9);
    assertFalse(savedMessageApps().contains(4L));
  }

  /** The music switch, with notification access, is kept on and asks the music service to sync the player to the watch. */
  @Test
  public void musicSwitchTurnsMusicControlOn() throws IOException {
    BoundWatch.signInAndBind(app, "ws-f33@example.com");
    grantNotificationAccess();
    press("#sc_music_switch");

    assertTrue(com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("music_switch"));
    Intent started;
    do {
      started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
      assertNotNull("no music sync asked of the music service", started);
    } while (!NotificationMonitorService.class.getName().equals(started.getComponent().getClassName()));
    assertEquals(0, started.getIntExtra("music_event", -1));
    // switched off again, the watch stays connected
    press("#sc_music_switch");
    app.step("tap:#tv_done");
    app.step("wait:2000");
    assertTrue(BoundWatch.deviceManager().isConnected());
  }

  /** A contact picked from the phone's contacts becomes a frequent contact on the watch. */
  @Test
  public void pickedPhoneContactBecomesAFrequentContactOnTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f35@example.com");
    org.robolectric.Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    app.step("tap:#tv_top_contacts");
    assertEquals(app.screen(), "com.valrevo.device.zenvevo.ZenveVoActivity", app.top().getClass().getName());
    app.step("tap:#tv_add_contacts");
    // the person picks the contact in the phone's contacts app, which answers with its address
    shadowOf(app.top()).receiveResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), Activity.RESULT_OK,
        new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
    app.settle();

    BoundWatch.await("the contact on the watch", () -> watch.getFrame(23) != null);
    String contacts = new String(watch.getFrame(23), StandardCharsets.UTF_8);
    assertTrue(contacts, contacts.contains("Alice Chen") && contacts.contains("13800138000"));
  }

  /** Contacts allowed when the app asks: its picker lists contacts, whose ids are those the numbers are kept under. */
  @Test
  public void contactPickedOnceContactsAreAllowedIsOnTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f35b@example.com");
    org.robolectric.Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    askForContacts(true);
    assertEquals(ContactsContract.Contacts.CONTENT_URI, app.pick.getData());
    shadowOf(app.top()).receiveResult(app.pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(app.pick.getData(), "7")));
    app.settle();

    BoundWatch.await("the contact on the watch", () -> watch.getFrame(23) != null);
    assertTrue(new String(watch.getFrame(23), StandardCharsets.UTF_8).contains("13800138000"));
  }

  /** Contacts refused for good: neither skipping the prompt nor coming back from settings without them opens a picker. */
  @Test
  public void contactsRefusedForGoodOpenNoPicker() throws IOException {
    BoundWatch.signInAndBind(app, "ws-f35c@example.com");
    askForContacts(false);
    app.step("tap:" + app.top().getString(R.string.skip));
    assertNull(app.screen(), app.pick);
    askForContacts(false);
    app.step("tap:" + app.top().getString(R.string.allow));
    shadowOf(app.top()).receiveResult(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:com.renrolin.talbeto")), Activity.RESULT_CANCELED, null);
    app.settle();
    assertNull(app.screen(), app.pick);
  }

  /** A hidden sport added to the watch's workout modes is shown last on the watch after leaving. */
  @Test
  public void addedWorkoutModeIsShownOnTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f36@example.com");
    app.step("tap:#tv_sport_type");
    assertEquals(app.screen(), "com.valrevo.device.motionmode.MotionModeActivity", app.top().getClass().getName());
    tapIn(app.top().getString(new MotionModeBean(MotionModeBean.Type.T04_HIKING, 1).getTotalNameResId()), "#iv_edit");
    app.step("back");

    // the shown modes: their count, then the types in order (the watch showed 1, 2 and 3)
    assertSetting(watch, 0x206, 4, 1, 2, 3, MotionModeBean.Type.T04_HIKING);
  }

  /** The app-menu style picked in the watch's application center is the watch's style; its app list names the menus. */
  @Test
  public void appMenuStyleIsSetOnTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f37a@example.com");
    openMoreSettings();
    app.step("tap:#tv_application_center");
    assertEquals(app.screen(), "com.valrevo.device.activtycenter.ActivityCenterStyleActivity", app.top().getClass().getName());
    app.step("tap:" + app.top().getString(R.string.activity_center_style2));

    assertSetting(watch, 0x208, 2);
    // the watch's app list names each of its menus (it sends ACTIVITY, PHONE, WORKOUT and HEART_RATE)
    app.step("tap:#tv_set_style");
    assertNotNull(app.screen(), StartApp.find(app.window(), app.top().getString(R.string.activity_center_call)));
    assertFalse(app.screen(), app.screen().contains(app.top().getString(R.string.app_name)));
  }

  /** An event reminder added on the phone is on the watch. */
  @Test
  public void addedEventReminderIsOnTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-f37b@example.com");
    app.start(com.valrevo.device.eventreminder.EventReminderActivity.class, null);
    app.step("tap:#tv_add_event_reminder");
    app.step("type:#editEventReminder=Dentist");
    String[] date = text("#eventReminderDateTxt").trim().split("[/ ]+");
    String[] time = text("#eventReminderTimeTxt").split(":");
    returnResult("tap:" + app.top().getString(R.string.lt_save));

    // one reminder, on, at the picked date and time (this watch takes no labels)
    BoundWatch.await("the reminder on the watch", () -> watch.getFrame(25) != null);
    byte[] reminders = watch.getFrame(25);
    assertEquals(1, reminders[1]);
    assertEquals(1, reminders[3]);
    assertEquals(Integer.parseInt(date[0]), (reminders[4] & 0xff) | (reminders[5] & 0xff) << 8);
    assertEquals(Integer.parseInt(date[2]), reminders[7]);
    assertEquals(Integer.parseInt(time[0]), reminders[8]);
    assertEquals(Integer.parseInt(time[1]), reminders[9]);
    // opened again, the screen lists the reminder that it reads back from the watch
    app.start(com.valrevo.device.eventreminder.EventReminderActivity.class, null);
    BoundWatch.await("the reminder read back from the watch", () -> StartApp.find(app.window(), "#tv_time") != null);
  }

  // ---- rules

  /**
   * Reminder windows: a drink window no longer than the interval and a sedentary window of an hour or less are
   * refused with a message and nothing reaches the watch; once widened they are saved.
   */
  @Test
  public void reminderWindowsTooShortForTheIntervalAreRefused() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-rule-windows@example.com");
    byte[] drinkBefore = watch.getSetting(0x60);
    app.step("tap:#tv_drinking_remind");
    press("#sc_enable");
    pickTime("#ll_start_time", 8, 0);
    pickTime("#ll_stop_time", 10, 0);
    pickItem("#ll_interval", "120");
    app.step("tap:#tv_save");
    assertEquals(app.top().getString(R.string.effective_time_error_format, "120"), ShadowToast.getTextOfLatestToast());
    assertEquals(app.screen(), "com.valrevo.device.drinking.DrinkingActivity", app.top().getClass().getName());
    assertArrayEquals(drinkBefore, watch.getSetting(0x60));
    pickTime("#ll_stop_time", 10, 1);
    app.step("tap:#tv_save");
    assertSetting(watch, 0x60, 0xaa, 8, 0, 10, 1);

    byte[] sedentaryBefore = watch.getSetting(0x20);
    app.step("tap:#tv_sedentary_remind");
    pickTime("#start_time_row", 14, 0);
    pickTime("#end_time_row", 15, 0);
    app.step("tap:#save_button");
    assertEquals(app.top().getString(R.string.effective_time_error_format, "60"), ShadowToast.getTextOfLatestToast());
    assertArrayEquals(sedentaryBefore, watch.getSetting(0x20));
    pickTime("#end_time_row", 15, 1);
    app.step("tap:#save_button");
    assertSetting(watch, 0x20, 14, 0, 15, 1);
    // back over a refused window leaves the screen, unsaved
    app.step("tap:#tv_sedentary_remind");
    pickTime("#end_time_row", 14, 30);
    app.step("back");
    assertFalse(app.screen(), app.top().getClass().getName().endsWith("SedentaryActivity"));
    assertSetting(watch, 0x20, 14, 0, 15, 1);
  }

  /**
   * Wake and quiet windows: raise to wake must start before it ends; do not disturb is a night window that
   * starts after it ends (a daytime window is refused). Refused windows do not reach the watch.
   */
  @Test
  public void raiseToWakeAndDoNotDisturbWindowsAreChecked() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-rule-wake@example.com");
    openMoreSettings();
    byte[] wakeBefore = watch.getSetting(0x28);
    app.step("tap:#tv_zalte_nix");
    pickTime("#ll_start_time", 21, 0);
    pickTime("#ll_stop_time", 21, 0);
    app.step("tap:#tv_save");
    assertEquals(app.top().getString(R.string.start_time_must_before_stop_time), ShadowToast.getTextOfLatestToast());
    assertArrayEquals(wakeBefore, watch.getSetting(0x28));
    pickTime("#ll_start_time", 6, 0);
    app.step("tap:#tv_save");
    assertSetting(watch, 0x28, 0xaa, 0, 1, 6, 0, 21, 0);

    byte[] quietBefore = watch.getSetting(0x29);
    app.step("tap:#tv_not_disturb");
    pickTime("#start_time_layout", 13, 0);
    pickTime("#stop_time_layout", 14, 0);
    app.step("tap:#tv_save");
    assertEquals(app.top().getString(R.string.start_time_must_after_stop_time), ShadowToast.getTextOfLatestToast());
    assertArrayEquals(quietBefore, watch.getSetting(0x29));
    pickTime("#start_time_layout", 23, 30);
    press("#switch_enable");
    app.step("tap:#tv_save");
    assertSetting(watch, 0x29, 0x55, 23, 30, 14, 0);
  }

  /**
   * Alarm repeat days and switch: Sunday and Saturday set bits 7 and 6 beside the on bit; switching the alarm
   * off clears only the on bit; editing shows the days ticked; deleting in edit mode frees the slot and the
   * server's alarm.
   */
  @Test
  public void alarmRepeatDaysSwitchAndDelete() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-rule-alarm@example.com");
    app.step("tap:#tv_alarm_remind");
    app.step("tap:#tv_add_alarm");
    ((android.widget.NumberPicker) StartApp.find(app.window(), "#picker_hour")).setValue(7);
    ((android.widget.NumberPicker) StartApp.find(app.window(), "#picker_minute")).setValue(30);
    press("#cb0");
    press("#cb6");
    returnResult("tap:#tv_save");
    BoundWatch.await("the alarm on", () -> alarmOnWatch(watch, 7, 30) != null && alarmOnWatch(watch, 7, 30)[5] == (byte) 0xc1);

    pressIn("07:30", "#sc_enable");
    BoundWatch.await("the alarm off", () -> alarmOnWatch(watch, 7, 30)[5] == (byte) 0xc0);
    assertEquals(0xc0, serverAlarms().get(0).getAsJsonObject().get("repeat").getAsInt());

    app.step("tap:07:30");
    assertTrue(((android.widget.CheckBox) StartApp.find(app.window(), "#cb0")).isChecked());
    assertTrue(((android.widget.CheckBox) StartApp.find(app.window(), "#cb6")).isChecked());
    assertFalse(((android.widget.CheckBox) StartApp.find(app.window(), "#cb1")).isChecked());
    press("#cb6");
    returnResult("tap:#tv_save");
    BoundWatch.await("Saturday dropped", () -> alarmOnWatch(watch, 7, 30)[5] == (byte) 0x80);

    app.step("tap:" + app.top().getString(R.string.device_alarm_list_edit));
    tapIn("07:30", "#iv_delete");
    app.step("tap:" + app.top().getString(R.string.device_alarm_list_done));
    BoundWatch.await("the slot freed", () -> alarmOnWatch(watch, 7, 30)[1] == (byte) 0xaa);
    assertEquals(0, serverAlarms().size());
  }

  /**
   * Quick replies: a swipe left opens a row's Delete and closes the one open before; a reply deleted leaves the
   * watch's list (the slots close up); an empty reply is
   * refused and a reply added in the freed place is the watch's fifth.
   */
  @Test
  public void quickReplyDeletedThenAddedOnTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "ws-rule-replies@example.com");
    app.step("tap:#tv_quick_reply");
    String first = app.top().getString(R.string.quick_reply_default_1);
    BoundWatch.await("the replies on the watch", () -> watch.getQuickReplies().size() == 5);
    app.step("swipe:" + app.top().getString(R.string.quick_reply_default_2) + "=left");
    app.step("wait:500");
    app.step("swipe:" + first + "=left");
    app.step("wait:500");
    assertNull(app.screen(), StartApp.nth(app.window(), "#tv_del:2"));
    app.step("tap:#tv_del");
    BoundWatch.await("four replies on the watch", () -> watch.getQuickReplies().size() == 4);
    assertFalse(watch.getQuickReplies().contains(first));

    row("#tv_add_reply");
    app.step("tap:#tv_add_reply");
    app.step("type:#et_content=");
    app.step("tap:#tv_ok");
    assertNotNull(app.screen(), StartApp.find(app.window(), "#et_content"));
    app.step("type:#et_content=Call me back");
    app.step("tap:#tv_ok");
    BoundWatch.await("the new reply on the watch", () -> watch.getQuickReplies().size() == 5);
    assertEquals("Call me back", watch.getQuickReplies().get(4));
  }

  // ---- helpers

  void openMoreSettings() {
    app.step("tap:#tv_more_settings");
    assertEquals(app.screen(), "com.valrevo.device.moresettings.MoreSettingsActivity", app.top().getClass().getName());
  }

  String text(String id) {
    View view = StartApp.find(app.window(), id);
    assertTrue(app.screen() + "\nno text " + id, view instanceof android.widget.TextView);
    return ((android.widget.TextView) view).getText().toString();
  }

  /** Waits (30 s at most) until the watch's setting starts with these bytes. */
  static void assertSetting(TgWatch watch, int command, int... prefix) {
    assertSetting(watch::getSetting, command, prefix);
  }

  /** The same for any stand-in watch: {@code setting} is its setting by command. */
  static void assertSetting(java.util.function.IntFunction<byte[]> setting, int command, int... prefix) {
    byte[] want = new byte[prefix.length];
    for (int i = 0; i < prefix.length; i++) {
      want[i] = (byte) prefix[i];
    }
    try {
      BoundWatch.await("setting " + command, () -> setting.apply(command) != null
          && Arrays.equals(want, Arrays.copyOf(setting.apply(command), want.length)));
    } catch (AssertionError timedOut) {
      byte[] set = setting.apply(command);
      assertArrayEquals("the watch's setting " + Integer.toHexString(command), want, set == null ? null : Arrays.copyOf(set, want.length));
    }
  }

  /** Does the step that ends the top screen with a result, and hands the result to the screen that asked for it. */
  void returnResult(String step) {
    android.app.Activity child = app.top();
    app.step(step);
    app.handBack(app.top(), child);
  }

  /** The 13-byte slot of the watch's alarm at that time, or null. */
  static byte[] alarmOnWatch(TgWatch watch, int hour, int minute) {
    byte[] alarms = watch.getFrame(14);
    for (int i = 2; alarms != null && i + 13 <= alarms.length; i += 13) {
      if (alarms[i + 3] == hour && alarms[i + 4] == minute) {
        return Arrays.copyOfRange(alarms, i, i + 13);
      }
    }
    return null;
  }

  /** The server's alarms of the signed-in account's watch. */
  static com.google.gson.JsonArray serverAlarms() throws IOException {
    long deviceId = BoundWatch.serverDevices().get(0).getAsJsonObject().get("id").getAsLong();
    HttpURLConnection http = (HttpURLConnection) new URL(StartApp.SERVER.baseUrl() + "api/device/getAramsList/"
        + UserSession.INSTANCE.getUserId() + "/" + deviceId).openConnection();
    http.setRequestProperty("token", UserSession.INSTANCE.getAccessToken());
    try (InputStream in = http.getInputStream()) {
      JsonObject answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
      assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
      return answer.getAsJsonArray("data");
    }
  }

  /** The step goal the watch holds (its goals setting: a kind byte, then the steps). */
  static int stepGoal(TgWatch watch) {
    byte[] goals = watch.getSetting(0x03);
    return goals == null ? -1 : java.nio.ByteBuffer.wrap(goals, 1, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
  }

  /** The person granted the app notification access in the system settings. */
  static void grantNotificationAccess() {
    android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        "enabled_notification_listeners", RuntimeEnvironment.getApplication().getPackageName() + "/" + NotificationMonitorService.class.getName());
  }

  /** The app ids whose notifications the server has saved as sent to the watch. */
  static java.util.Set<Long> savedMessageApps() {
    java.util.Set<Long> ids = new java.util.HashSet<>();
    JsonObject config;
    try {
      config = serverConfig();
    } catch (IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
    if (config.has("new_message_notify")) {
      config.getAsJsonArray("new_message_notify").forEach(e -> ids.add(e.getAsJsonObject().get("app_notify_id").getAsLong()));
    }
    return ids;
  }

  /** The list row showing that text (or view id), scrolling the list down to it as a finger does. */
  View row(String text) {
    View row = StartApp.find(app.window(), text);
    for (int i = 0; row == null && i < 10; i++) {
      androidx.recyclerview.widget.RecyclerView list = list(app.window());
      assertNotNull(app.screen() + "\nno list to scroll", list);
      list.scrollBy(0, list.getHeight() / 2);
      app.settle();
      row = StartApp.find(app.window(), text);
    }
    assertNotNull(app.screen() + "\nno row shows '" + text + "'", row);
    while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
      row = (View) row.getParent();
    }
    return row;
  }

  static androidx.recyclerview.widget.RecyclerView list(View view) {
    if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()) {
      return (androidx.recyclerview.widget.RecyclerView) view;
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        androidx.recyclerview.widget.RecyclerView found = list(((android.view.ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Taps a view (by id) in the list row showing that text. */
  void tapIn(String text, String id) {
    View view = StartApp.find(row(text), id);
    assertNotNull(app.screen() + "\nno " + id + " in the row '" + text + "'", view);
    view.performClick();
    app.settle();
  }

  /** Presses a switch (by id) in the list row showing that text. */
  void pressIn(String text, String id) {
    View view = StartApp.find(row(text), id);
    assertNotNull(app.screen() + "\nno " + id + " in the row '" + text + "'", view);
    view.setPressed(true);
    view.performClick();
    view.setPressed(false);
    app.settle();
  }

  /** The phone's contacts app as the picker sees it: one contact with one number. */
  public static class PhoneContacts extends android.content.ContentProvider {
    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      if (uri.getPath().startsWith("/contacts/")) {
        android.database.MatrixCursor contact = new android.database.MatrixCursor(
            new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        contact.addRow(new Object[] {uri.getLastPathSegment(), "Alice Chen"});
        return contact;
      }
      android.database.MatrixCursor phones = new android.database.MatrixCursor(
          new String[] {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER});
      if (args != null && "7".equals(args[0])) {
        phones.addRow(new Object[] {"7", "138-0013 8000"});
      }
      return phones;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, android.content.ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /** Without the contacts permission, the add of the frequent contacts asks for it, and the person answers. */
  void askForContacts(boolean allow) {
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.READ_CONTACTS);
    if (!(app.top() instanceof com.valrevo.device.zenvevo.ZenveVoActivity)) {
      app.step("tap:#tv_top_contacts");
    }
    app.step("tap:#tv_add_contacts");
    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(app.top()).getLastRequestedPermission();
    // as the system's permission dialog answers (which ends the request, so that the app may ask again)
    StartTest.decide(app, app.top(), asked, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
  }

  /** Drags a ruler to the left by that many ticks (10 dp each), as a finger does. */
  void drag(String id, int ticks) {
    View ruler = StartApp.find(app.window(), id);
    assertNotNull(app.screen() + "\nno ruler " + id, ruler);
    float tick = 10 * ruler.getResources().getDisplayMetrics().density;
    float x = ruler.getWidth() / 2f;
    long t = android.os.SystemClock.uptimeMillis();
    ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
    for (int i = 1; i <= ticks; i++) {
      ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x - i * tick, 10, 0));
    }
    ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * ticks + 20, android.view.MotionEvent.ACTION_UP, x - ticks * tick, 10, 0));
    app.settle();
  }

  /** A tap with the finger down, as switches that act only on a pressed tap see it. */
  void press(String what) {
    View view = StartApp.find(app.window(), what);
    assertNotNull(app.screen() + "\nnothing to press shows '" + what + "'", view);
    view.setPressed(true);
    view.performClick();
    view.setPressed(false);
    app.settle();
  }

  /** Opens the time picker of a row, turns its wheels to the time and confirms. */
  void pickTime(String row, int hour, int minute) {
    app.step("tap:" + row);
    app.wheel("#wheelHour").setCurrentItem(hour);
    app.wheel("#wheelMinute").setCurrentItem(minute);
    app.step("tap:#tvConfirm");
  }

  /** Opens a one-wheel picker and turns it to the item showing that text. */
  void pickItem(String row, String item) {
    app.step("tap:" + row);
    WheelView wheel = app.wheel("#wheelView");
    for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
      if (String.valueOf(wheel.getAdapter().getItem(i)).equals(item)) {
        wheel.setCurrentItem(i);
        app.step("tap:#tvConfirm");
        return;
      }
    }
    throw new AssertionError("the picker offers no '" + item + "'");
  }

  /** The server's saved config of the signed-in account's watch. */
  static JsonObject serverConfig() throws IOException {
    long deviceId = BoundWatch.serverDevices().get(0).getAsJsonObject().get("id").getAsLong();
    HttpURLConnection http = (HttpURLConnection) new URL(StartApp.SERVER.baseUrl() + "api/device/getDeviceConfig/"
        + UserSession.INSTANCE.getUserId() + "/" + deviceId).openConnection();
    http.setRequestProperty("token", UserSession.INSTANCE.getAccessToken());
    try (InputStream in = http.getInputStream()) {
      JsonObject answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
      assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
      return answer.getAsJsonObject("data");
    }
  }
}
