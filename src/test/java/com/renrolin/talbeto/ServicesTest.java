package com.renrolin.talbeto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.widget.TextView;

import app.device2.RingtonePlayer;
import app.prompt.AppHelper;

import com.valrevo.device.NotificationMonitorService;
import com.valrevo.device.weather.WeatherService;
import com.valrevo.frame.DemoActivity;
import com.valrevo.frame.image.ImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.tgwatch.TgWatch;

/**
 * The app's background jobs between the phone and the watch (notifications, music, weather, settings and device
 * info after connect, find phone, incoming calls) and the developer screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
  final StartApp app = new StartApp();

  @After
  public void close() {
    app.close();
  }

  /** The demo launcher shows its welcome message and opens the image viewer. */
  @Test
  public void demoLauncherShowsTheWelcomeAndOpensTheImageViewer() {
    fresh();
    app.start(DemoActivity.class, null);
    app.step("tap:#demo_button");
    assertEquals("你好，MVVM!", ((TextView) StartApp.find(app.window(), "#word_text")).getText().toString());
    app.step("tap:#image_button");
    assertEquals(app.screen(), "com.valrevo.frame.image.ImageActivity", app.top().getClass().getName());
  }

  /** The image viewer keeps the server's newest picture in its local list (the rewritten https link). */
  @Test
  public void imageViewerKeepsTheNewestPictureLocally() {
    fresh();
    app.start(ImageActivity.class, null);
    assertEquals(List.of(StartApp.SERVER.baseUrl().replace("http://", "https://") + "files/image/picture-3.png"),
        column("imagedatabase.db", "SELECT url FROM image_data_table"));
  }

  /**
   * With listener access granted and the message apps switched on, a chat app's notification reaches the
   * watch (title and text), once: an update of the same notification (no newer time) is not sent again.
   */
  @Test
  public void postedNotificationReachesTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "notify@example.com");
    grantListenerAccess();
    switchOnMessageApps();

    NotificationMonitorService listener = connectListener();
    long when = System.currentTimeMillis();
    listener.onNotificationPosted(posted("com.whatsapp", "Ann", "See you at 8", when));
    listener.onNotificationPosted(posted("com.whatsapp", "Ann", "See you at 8", when));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the listener's wait for updates of it
    BoundWatch.await("the notification on the watch", () -> !watch.getNotifications().isEmpty());
    app.settle();
    assertEquals(List.of("Ann: See you at 8"), watch.getNotifications());
  }

  /**
   * The filter: notifications of apps the watch does not list, of this app itself and progress notifications are not
   * sent; a second message of an app with another sender, posted before the first one went out, is sent too.
   */
  @Test
  public void notificationFilterSendsOnlyNewMessagesOfListedApps() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "notify-filter@example.com");
    grantListenerAccess();
    switchOnMessageApps();

    NotificationMonitorService listener = connectListener();
    long when = System.currentTimeMillis();
    listener.onNotificationPosted(posted("com.example.game", "Level up", "You reached level 3", when));
    listener.onNotificationPosted(posted(RuntimeEnvironment.getApplication().getPackageName(), "Syncing", "50%", when));
    StatusBarNotification upload = posted("com.whatsapp", "Sending photo", "40%", when);
    upload.getNotification().category = Notification.CATEGORY_PROGRESS;
    listener.onNotificationPosted(upload);
    listener.onNotificationPosted(posted("com.whatsapp", "Ann", "Lunch?", when + 1));
    listener.onNotificationPosted(posted("com.whatsapp", "Bob", "On my way", when + 2));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    BoundWatch.await("two messages on the watch", () -> watch.getNotifications().size() >= 2);
    app.settle();
    assertEquals(List.of("Ann: Lunch?", "Bob: On my way"), watch.getNotifications());
  }

  /**
   * With music control switched on, the phone's player's track reaches the watch's music screen, and the next
   * track follows it.
   */
  @Test
  public void playingTrackReachesTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "music@example.com");
    grantListenerAccess();
    app.step("media:Blue Train");
    connectListener();

    press("#sc_music_switch");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the listener's wait for more changes
    BoundWatch.await("the track on the watch", () -> musicScreen(watch).contains("Blue Train"));

    app.step("media:Moment's Notice");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    BoundWatch.await("the next track on the watch", () -> musicScreen(watch).contains("Moment's Notice"));
  }

  /**
   * The scheduled weather job (its worker asks the weather service to sync) locates the phone, fetches the
   * weather of that place from the server and sends the city and the forecast to the watch.
   */
  @Test
  public void scheduledWeatherSyncSendsTheWeatherToTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "weather@example.com");
    syncWeatherInLondon(app);
    BoundWatch.await("the weather on the watch", () -> watch.getSetting(0x104) != null && watch.getSetting(0x105) != null);
    byte[] city = watch.getSetting(0x105);
    assertEquals("London", new String(city, 1, city[0], StandardCharsets.UTF_8));
  }
  /** The scheduled weather job runs with the phone located in London (its worker asks the weather service to sync). */
  static void syncWeatherInLondon(StartApp app) {
    Application context = RuntimeEnvironment.getApplication();
    LocationManager locations = context.getSystemService(LocationManager.class);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    WeatherService.Companion.requestSync(context);
    app.settle();
    app.step("location:51.51,-0.13");
  }


  /** Once connected, the watch gets the account's profile (height, weight, gender, birthday) from the phone. */
  @Test
  public void connectedWatchGetsTheProfile() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "settings-sync@example.com");
    BoundWatch.await("the profile on the watch", () -> watch.getSetting(0x10) != null);
    ByteBuffer profile = ByteBuffer.wrap(watch.getSetting(0x10)).order(ByteOrder.LITTLE_ENDIAN);
    assertEquals(180, profile.get() & 0xff);
    assertEquals(75, profile.getShort());
    profile.get();
    assertEquals(1990, profile.getShort());
    assertEquals(5, profile.get());
    assertEquals(1, profile.get());
  }

  /** Once connected, the watch's firmware version is recorded on the server's device. */
  @Test
  public void connectedWatchVersionReachesTheServer() throws IOException {
    BoundWatch.signInAndBind(app, "device-info@example.com");
    BoundWatch.await("the version on the server", () -> {
      try {
        return BoundWatch.serverDevices().get(0).getAsJsonObject().has("firmware_version");
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    });
    assertEquals("7.9.0.1", BoundWatch.serverDevices().get(0).getAsJsonObject().get("firmware_version").getAsString());
  }

  /** Once connected, a watch with GPS gets the AGPS file the server serves for its type (OY06). */
  @Test
  public void connectedGpsWatchGetsTheAgpsFile() throws IOException {
    TgWatch watch = BoundWatch.newWatch();
    watch.setHasGps(true);
    BoundWatch.signInAndBind(app, "agps@example.com", watch);
    BoundWatch.await("the AGPS file on the watch", () -> watch.getAgps() != null);
    String link = StartTest.answer("GET", "api/download/downlGps/OY06", null, null).getAsString();
    try (InputStream in = new URL(link).openStream()) {
      assertArrayEquals(in.readAllBytes(), watch.getAgps());
    }
  }

  /** "find phone" on the watch rings the phone with its alarm sound, in a loop. */
  @Test
  public void findPhoneOnTheWatchRingsThePhone() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "find-phone@example.com");
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0)); // the phone's alarm sound
    watch.findPhone(true);
    BoundWatch.await("the phone ringing", () -> ringtone() != null && ringtone().isPlaying());
    assertTrue(ringtone().isLooping());
  }

  /** An incoming call from a number in the contacts is announced on the watch with the contact's name. */
  @Test
  public void incomingCallIsAnnouncedOnTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "calls@example.com");
    Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
    app.step("call:+442071234567");
    BoundWatch.await("the call on the watch", () -> !watch.getNotifications().isEmpty());
    assertEquals(List.of("call Ann Lee +442071234567"), watch.getNotifications());
  }

  /**
   * As on a fresh install, with the API server the launcher picks for the area (the screens here are opened
   * directly, not through the launcher).
   */
  static void fresh() {
    StartApp.freshInstall();
    AppHelper.setDomainByCountry("1");
  }

  /** The first column of a query on one of the app's databases. */
  static List<String> column(String database, String sql, String... args) {
    File file = RuntimeEnvironment.getApplication().getDatabasePath(database);
    List<String> out = new ArrayList<>();
    if (!file.exists()) {
      return out;
    }
    try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery(sql, args)) {
      while (c.moveToNext()) {
        out.add(c.getString(0));
      }
    }
    return out;
  }

  /** A notification as the system hands it to the listener. */
  static StatusBarNotification posted(String packageName, String title, String text, long when) {
    Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
        .setContentTitle(title).setContentText(text).setWhen(when).build();
    return new StatusBarNotification(packageName, packageName, 1, null, 10123, 0, n, Process.myUserHandle(), null, when);
  }

  /** What the watch's music screen shows (the phone's last music frame), as text. */
  static String musicScreen(TgWatch watch) {
    byte[] frame = watch.getFrame(10);
    return frame == null ? "" : new String(frame, StandardCharsets.UTF_8);
  }

  /** Device tab → "Message notifications" → the switch for all the apps the watch lists, then back. */
  void switchOnMessageApps() {
    app.step("tap:" + app.top().getString(R.string.device_message_title));
    press("#switch_notification");
    app.step("back");
  }

  /** A finger's tap on a switch: these switches act only on a press (not on a change made by the code). */
  void press(String id) {
    StartApp.find(app.window(), id).setPressed(true);
    app.step("tap:" + id);
  }

  /** The user grants the app notification access in the system settings. */
  static void grantListenerAccess() {
    Application context = RuntimeEnvironment.getApplication();
    Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
        new ComponentName(context, NotificationMonitorService.class).flattenToString());
  }

  /** The system binds the app's notification listener (access is granted): the one service StartApp keeps. */
  NotificationMonitorService connectListener() {
    NotificationMonitorService listener = app.service(NotificationMonitorService.class);
    listener.onListenerConnected();
    return listener;
  }

  /** The player of the app's ringtone, or null. */
  static MediaPlayer ringtone() {
    try {
      Field player = RingtonePlayer.class.getDeclaredField("mediaPlayer");
      player.setAccessible(true);
      return (MediaPlayer) player.get(RingtonePlayer.Companion.getInstance());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The phone's contacts: one person, Ann Lee, at +44 20 7123 4567 (answers the phone-number lookup). */
  public static class Contacts extends ContentProvider {
    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME});
      if (uri.getLastPathSegment().replaceAll("[^0-9]", "").endsWith("2071234567")) {
        cursor.addRow(new Object[] {"Ann Lee"});
      }
      return cursor;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }
}
