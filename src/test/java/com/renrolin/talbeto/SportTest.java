package com.renrolin.talbeto;

import static com.renrolin.talbeto.StartTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import app.date.PrefKeys;
import app.prompt.AppHelper;
import app.user.session.UserSession;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevo.database.AppDatabase;
import com.valrevo.database.entities.DBDortaNixBean;
import com.valrevo.guide.LauchActivity;
import com.valrevo.login.enty.LoginResultDataEnty;
import com.valrevo.loginregist.LoginRegistViewModel;
import com.valrevo.main.MainActivity;
import com.valrevo.sport.record.DortaNixActivity;
import com.valrevo.sport.record.detail.TalteNiaActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.tgwatch.TgWatch;

/**
 * The sport tab and the phone's own GPS workouts: the app is started signed in, the workout screen binds
 * its SportService as Android would (StartApp binds the real service), and GPS fixes come through the
 * LocationManager the service listens to (outside China the service uses Android's location, not AMap). The main
 * looper's clock is moved on by hand, so the countdown and the workout's seconds are exact.
 */
@RunWith(RobolectricTestRunner.class)
public class SportTest {
  static final int RUN = 48;
  static final int WALK = 52;
  static final int CYCLE = 50;

  final StartApp app = new StartApp();
  String token;
  /** The last GPS fix given to the phone. */
  Location lastFix;

  /** The server (and the api.base.url it sets) must exist before the first test's application starts. */
  @BeforeClass
  public static void startServer() {
    StartApp.SERVER.port();
  }

  @After
  public void close() {
    app.close();
  }

  // ---- one test per feature ----

  /** The sport tab offers outdoor run, walk and cycling, each tab a start page for its own sport type. */
  @Test
  public void sportTabOffersRunWalkAndCycling() throws IOException {
    openSportTab("e1@example.com");
    assertTrue(app.screen(), app.screen().contains("Outdoor run\n  Outdoor walk\n  Outdoor cycling"));
    assertEquals(RUN, sportTypeOf(shownPage()));
    app.step("tap:Outdoor cycling");
    assertEquals(CYCLE, sportTypeOf(shownPage()));
    app.step("tap:Outdoor walk");
    assertEquals(WALK, sportTypeOf(shownPage()));
  }

  /** "GO" with GPS on and location allowed opens the workout screen for the tab's sport. */
  @Test
  public void goStartsTheWorkoutOfTheShownTab() throws IOException {
    openSportTab("e2@example.com");
    app.step("tap:Outdoor walk");
    tapIn(shownPage(), "#sport_got_btn");
    assertEquals("com.valrevo.sport.execute.SportExecuteActivity", app.top().getClass().getName());
    assertEquals("Outdoor walk", text("#sport_type_tv"));
  }

  /** The goal chosen on the wheels is saved, in minutes, for the tab's sport only. */
  @Test
  public void goalIsSavedInMinutesForTheSport() throws IOException {
    openSportTab("e3@example.com");
    tapIn(shownPage(), "#btn_set_sport_target");
    assertEquals("com.valrevo.sport.target.SetTargetActivity", app.top().getClass().getName());
    app.wheel("#wv_hour", "1");
    app.wheel("#wv_minute", "30");
    app.step("tap:#btn_set_target_complete");
    assertEquals(90, SPUtils.getInstance().getInt("sport_target_time_" + RUN));
    assertEquals(-1, SPUtils.getInstance().getInt("sport_target_time_" + WALK));
    assertEquals("com.valrevo.main.MainActivity", app.top().getClass().getName());
  }

  /**
   * A run from the countdown to stop: the fixes make the distance, the ticks the duration; stop uploads the record,
   * keeps it in the database as uploaded and opens its detail.
   */
  @Test
  public void runIsTrackedThenSavedUploadedAndShown() throws IOException {
    openSportTab("e4@example.com");
    tapIn(shownPage(), "#sport_got_btn");
    pass(Duration.ofSeconds(4)); // the countdown 3, 2, 1
    double metres = walkNorth(4, 111);
    pass(Duration.ofSeconds(60));
    assertEquals(km(metres), text("#sport_distance_tv"));
    String duration = text("#sport_status_tv");

    StartApp.sleep(2000); // the wall clock moves on too
    long stopping = System.currentTimeMillis();
    app.step("tap:#sport_tast_pause_btn");
    app.step("tap:#sport_tast_stop_btn");
    assertEquals("com.valrevo.sport.record.detail.TalteNiaActivity", app.top().getClass().getName());

    DBDortaNixBean record = onlyPhoneRecord();
    assertEquals(RUN, record.getType());
    assertEquals((long) metres, record.getDistance());
    assertEquals(duration, hms(record.getDuration()));
    assertTrue("the record's time is its start", record.timestamp() <= stopping - 2000);
    assertEquals(1, record.getUpdateTag());

    JsonObject uploaded = onlyServerRecord();
    assertEquals((long) metres, uploaded.get("distance").getAsLong());
    assertEquals(record.getDuration(), uploaded.get("duration").getAsLong());

    assertEquals(km(record.getDistance()), text("#tvDistance"));
    assertTrue(app.screen(), app.screen().contains(duration));
  }

  /** "Route" opens the live map, which follows the workout's distance and duration as fixes come in. */
  @Test
  public void liveMapFollowsTheWorkout() throws IOException {
    openSportTab("e5@example.com");
    tapIn(shownPage(), "#sport_got_btn");
    pass(Duration.ofSeconds(4));
    app.step("tap:Route");
    assertEquals("com.valrevo.sport.map.SportMapActivity", app.top().getClass().getName());
    double metres = walkNorth(3, 222);
    pass(Duration.ofSeconds(30));
    assertEquals(km(metres), valueAbove("#unit_text"));
    assertEquals(hms(35), text("#duration_text")); // 2 s counted by the countdown's end, 3 walking, 30 more
  }

  /** A record of the server (from the home card or the list) is read from the server and shown with its values. */
  @Test
  public void recordDetailShowsTheServerRecord() throws IOException {
    signIn("e6@example.com");
    DBDortaNixBean opened = serverRecord(RUN, 5230, 1800);
    app.start(TalteNiaActivity.class, new Intent().putExtra("sport_type", RUN).putExtra("sport_record", opened));
    assertEquals("5.23", text("#tvDistance"));
    assertEquals("2024.05.01 07:30", text("#tvSportTime"));
    assertTrue(app.screen(), app.screen().contains(hms(1800)));
    assertTrue(app.screen(), app.screen().contains("5'44\"/km"));
    // a row a kilometre, as the splits' header says, only the fastest tagged
    assertTrue(app.screen(), app.screen().contains("Average pace\n  /km\n  1\n  Fastest\n  5'01\"\n  2\n  5'02\"\n  3\n  5'03\""));
    // each row's bar is its pace against the slowest
    assertEquals(301, ((ProgressBar) StartApp.find(app.top().getWindow().getDecorView(), "#progress_bar")).getProgress());
  }

  /** The old record screen (no caller; opened by its route) reads the record from the server into its data tab. */
  @Test
  public void oldRecordScreenShowsTheServerRecord() throws IOException {
    signIn("e7@example.com");
    serverRecord(CYCLE, 12400, 2700);
    // as the record list gave its rows: the record listed, its detail to be read from the server
    DBDortaNixBean listed = new Gson().fromJson(onlyServerRecord(), DBDortaNixBean.class);
    listed.setQueryDetail(true);
    app.start(DortaNixActivity.class, new Intent().putExtra("sport_type", CYCLE).putExtra("sport_record", listed));
    app.step("tap:OK"); // Google Play services are missing on this phone: the map's notice
    assertTrue(app.screen(), app.screen().contains("Outdoor cycling\n  2024.05.01 07:30\n  Route\n  Data"));
    app.step("tap:Data");
    assertTrue(app.screen(), app.screen().contains(hms(2700)));
    assertTrue(app.screen(), app.screen().contains("3'37\"/km"));
    assertTrue(app.screen(), app.screen().contains("1\n  Fastest\n  5'01\"\n  2\n  5'02\""));
  }

  /**
   * With no watch bound, the main screen uploads the workouts the phone kept (here one whose upload failed), once,
   * and marks them uploaded. The app has run before: it keeps what the account allows to upload from its first start.
   */
  @Test
  public void mainScreenUploadsThePhonesWorkouts() throws IOException {
    signIn("e8@example.com");
    startApp();
    app.close();
    DBDortaNixBean kept = new DBDortaNixBean(0);
    kept.setUserId(UserSession.INSTANCE.getUserId());
    kept.setType(WALK);
    kept.setDistance(2400);
    kept.setDuration(1500);
    kept.setTime();
    AppDatabase database = database();
    database.getDortaNixDao().insert(kept);
    database.close();

    assertEquals(1, posts("api/sport/saveDortaNix", this::startApp)); // the workout is sent once
    assertEquals(2400, onlyServerRecord().get("distance").getAsLong());
    assertEquals(1, onlyPhoneRecord().getUpdateTag());
  }

  /**
   * A workout started on the watch runs on the phone's GPS: each fix of the phone goes to the watch until the
   * watch stops the workout. The watch keeps it, the fixes its track: the next sync sends it to the server once, and
   * History lists it and opens its record.
   */
  @Test
  @Config(qualifiers = "h3000dp") // the home's workouts card shows below the steps card
  public void watchWorkoutGetsThePhonesGps() throws IOException {
    TgWatch watch = BoundWatch.newWatch();
    watch.setUsesPhoneGps(true); // a model without GPS of its own
    BoundWatch.signIn(app, "e9@example.com");
    awaitMainScreen();
    app.powerOn(watch);
    app.step("tap:#deviceRb");
    app.step("tap:" + app.top().getString(R.string.lt_add_device));
    BoundWatch.bindFromSearch(app, watch);
    watch.sportOnWatch(RUN, 1); // an outdoor run started on the watch
    BoundWatch.await("the phone's GPS for the watch", () -> !gpsListeners().isEmpty());
    walkNorth(3, 111);
    // the SDK's queue keeps no order among waiting commands, so the fixes may arrive in any order
    BoundWatch.await("the last fix on the watch", () -> watch.getPhoneLocations().size() >= 3
        && watch.getPhoneLocations().stream().anyMatch(fix -> fix[0] == lastFix.getLatitude()));
    List<double[]> sent = watch.getPhoneLocations();
    assertEquals(121.0, sent.get(sent.size() - 1)[1], 1e-9);

    watch.sportOnWatch(RUN, 4); // stopped
    BoundWatch.await("the phone's GPS off", () -> gpsListeners().isEmpty());
    walkNorth(1, 111);
    assertEquals(sent.size(), watch.getPhoneLocations().size());

    token = UserSession.INSTANCE.getAccessToken();
    assertEquals(1, posts("api/sport/saveDortaNix", () -> {
      app.step("tap:#iv_refresh");
      BoundWatch.await("the run on the server", () -> !ZhWatchTest.sports(token).isEmpty());
      app.settle();
    }));
    double metres = 0; // along the fixes in the order the watch took them
    float[] leg = new float[1];
    for (int i = 1; i < sent.size(); i++) {
      Location.distanceBetween(sent.get(i - 1)[0], sent.get(i - 1)[1], sent.get(i)[0], sent.get(i)[1], leg);
      metres += leg[0];
    }
    JsonObject run = onlyServerRecord();
    assertEquals(RUN, run.get("type").getAsInt());
    assertEquals(metres, run.get("distance").getAsLong(), 1);
    String km = km(run.get("distance").getAsLong());
    long seconds = run.get("duration").getAsLong();
    assertTrue("a fix a second: " + seconds, seconds >= 3);
    app.step("tap:Today");
    app.step("tap:History");
    assertTrue(app.screen(), app.screen().contains("Outdoor run\n  "));
    assertTrue(app.screen(), app.screen().contains(seconds / 60 + "min\n  " + km + "km"));
    app.step("tap:Outdoor run");
    app.step("tap:OK"); // Google Play services are missing on this phone: the map's notice
    assertEquals(km, text("#tvDistance"));
    assertTrue(app.screen(), app.screen().contains(hms(seconds)));
    assertTrue(app.screen(), app.screen().contains("Max heart rate")); // the heart rates the watch took
  }

  /**
   * The workout's service goes foreground (notification 10000) and keeps tracking while the workout screen is in
   * the background; back on the screen, the distance and time walked meanwhile show.
   */
  @Test
  public void trackingGoesOnInTheForegroundServiceWhileTheScreenIsAway() throws IOException {
    openSportTab("e10@example.com");
    tapIn(shownPage(), "#sport_got_btn");
    pass(Duration.ofSeconds(4));
    NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    Notification shown = shadowOf(notifications).getNotification(10000);
    assertNotNull("no workout notification", shown);
    assertEquals("Workout in progress", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

    ActivityController<? extends Activity> workout = app.screens.get(app.screens.size() - 1);
    workout.pause().stop(); // the phone shows something else
    double metres = walkNorth(3, 111);
    pass(Duration.ofSeconds(20));
    workout.start().resume();
    app.settle();
    assertEquals(km(metres), text("#sport_distance_tv"));
    assertEquals(hms(25), text("#sport_status_tv")); // 2 s counted by the countdown's end, 3 walking, 20 more
  }

  // ---- the rules these features rest on ----

  /**
   * GO checks location before anything: with GPS off it asks to turn it on (and opens the location settings); without
   * background location it asks for the permission; neither opens the workout.
   */
  @Test
  public void goAsksForLocationFirst() throws IOException {
    openSportTab("go-location@example.com");
    LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    tapIn(shownPage(), "#sport_got_btn");
    assertTrue(app.screen(), app.screen().contains("with a dialog\n  Turn on location"));
    app.step("tap:Enable");
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, outsideIntent());
    assertEquals("com.valrevo.main.MainActivity", app.top().getClass().getName());

    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    pass(Duration.ofSeconds(1)); // a second tap on GO
    tapIn(shownPage(), "#sport_got_btn");
    assertTrue(app.screen(), app.screen().contains("with a dialog\n  Location permission"));
    app.step("tap:Skip");
    assertEquals("com.valrevo.main.MainActivity", app.top().getClass().getName());
  }

  /**
   * A workout left unfinished is offered back: for the same sport, OK resumes it where it was and Cancel drops it; for
   * another sport the offer names that sport and OK drops it for the new one.
   */
  @Test
  public void unfinishedWorkoutIsOfferedBack() throws IOException {
    openSportTab("resume@example.com");
    String unfinished = "{\"sportType\":48,\"seconds\":120,\"distance\":1500,\"gps\":[]}";
    SPUtils.getInstance().put("temp_sport_data", unfinished);
    tapIn(shownPage(), "#sport_got_btn");
    assertTrue(app.screen(), app.screen().contains("Your last workout was not finished. Continue it?"));
    app.step("tap:OK");
    assertEquals("1.50", text("#sport_distance_tv"));
    assertEquals(hms(121), text("#sport_status_tv"));

    reopenSportTab();
    SPUtils.getInstance().put("temp_sport_data", unfinished);
    tapIn(shownPage(), "#sport_got_btn");
    app.step("tap:Cancel");
    assertEquals("3", text("#sport_start_countdown"));
    assertNull(SPUtils.getInstance().getString("temp_sport_data", null));

    reopenSportTab();
    SPUtils.getInstance().put("temp_sport_data", unfinished);
    app.step("tap:Outdoor walk");
    tapIn(shownPage(), "#sport_got_btn");
    assertTrue(app.screen(), app.screen().contains("Your last Outdoor run workout was not finished. Continue it?"));
    app.step("tap:OK");
    assertEquals("Outdoor walk", text("#sport_type_tv"));
    assertEquals("3", text("#sport_start_countdown"));
    assertNull(SPUtils.getInstance().getString("temp_sport_data", null));
  }

  /**
   * A short, slow walk: the pace shown stops at 99'59" a km; stop under 200 m asks first: Cancel goes on with the
   * workout, OK ends it with nothing saved or uploaded and no unfinished workout left.
   */
  @Test
  public void shortWorkoutAsksBeforeEndingAndIsNotKept() throws IOException {
    openSportTab("short@example.com");
    tapIn(shownPage(), "#sport_got_btn");
    pass(Duration.ofSeconds(4));
    walkNorth(2, 11);
    pass(Duration.ofSeconds(100));
    assertEquals("99'59\"", text("#sport_pace_tv"));

    app.step("tap:#sport_tast_pause_btn");
    app.step("tap:#sport_tast_stop_btn");
    assertTrue(app.screen(), app.screen().contains("The distance is under 200 m, so this workout will not be saved."));
    app.step("tap:Cancel");
    assertEquals("com.valrevo.sport.execute.SportExecuteActivity", app.top().getClass().getName());

    pass(Duration.ofSeconds(1)); // a second tap on stop
    app.step("tap:#sport_tast_stop_btn");
    app.step("tap:OK");
    assertEquals("com.valrevo.main.MainActivity", app.top().getClass().getName());
    AppDatabase database = database();
    assertEquals(0, database.getDortaNixDao().getData(UserSession.INSTANCE.getUserId(), 0).size());
    database.close();
    assertEquals(0, call("POST", "api/sport/findByPage", null, token).getAsJsonArray("list").size());
    assertNull(SPUtils.getInstance().getString("temp_sport_data", null));
  }

  /** A paused workout goes on from its own time: tapping start again adds no second of its own. */
  @Test
  public void resumedWorkoutCountsOnlyItsOwnTime() throws IOException {
    openSportTab("paused@example.com");
    tapIn(shownPage(), "#sport_got_btn");
    pass(Duration.ofSeconds(4));
    app.step("tap:#sport_tast_pause_btn");
    pass(Duration.ofSeconds(10));
    app.step("tap:#sport_tast_start_btn");
    pass(Duration.ofSeconds(3));
    assertEquals(hms(5), text("#sport_status_tv")); // 2 s counted by the countdown's end, 3 after the resume
  }

  /** With a 10-minute goal for running, the 600th second of a run tells the goal reached, naming the goal. */
  @Test
  public void goalReachedIsTold() throws IOException {
    openSportTab("goal@example.com");
    SPUtils.getInstance().put("sport_target_time_" + RUN, 10); // as the goal screen saves it
    tapIn(shownPage(), "#sport_got_btn");
    pass(Duration.ofSeconds(4));
    pass(Duration.ofSeconds(597));
    assertFalse(app.screen(), app.screen().contains("Goal reached"));
    pass(Duration.ofSeconds(1));
    assertTrue(app.screen(), app.screen().contains("with a dialog\n  Goal reached\n  10min"));
  }

  /**
   * The pace of each kilometre goes up with the record: 1 km at 4 m/s, then 1.5 km at 2.5 m/s make rows of 250, 400
   * and 400 seconds; then no fix for 320 s and one 1.6 km on (5 m/s), as after a GPS gap, and 100 m more: the 3rd and
   * 4th kilometre, ended in the gap, each get the time their end was passed in, 300 and 200, and the 5th 200.
   */
  @Test
  public void eachKilometresPaceIsRecorded() throws IOException {
    openSportTab("splits@example.com");
    tapIn(shownPage(), "#sport_got_btn");
    pass(Duration.ofSeconds(3));
    walkNorth(1, 0);
    walkNorth(250, 4);
    walkNorth(600, 2.5);
    pass(Duration.ofSeconds(319));
    walkNorth(1, 1600);
    walkNorth(20, 5);
    app.step("tap:#sport_tast_pause_btn");
    app.step("tap:#sport_tast_stop_btn");
    JsonObject paces = onlyServerRecord().getAsJsonObject("paceMap");
    assertEquals(paces.toString(), 5, paces.size());
    assertEquals(paces.toString(), 250, paces.get("1").getAsInt(), 3);
    assertEquals(paces.toString(), 400, paces.get("2").getAsInt(), 3);
    assertEquals(paces.toString(), 300, paces.get("3").getAsInt(), 3);
    assertEquals(paces.toString(), 200, paces.get("4").getAsInt(), 3);
    assertEquals(paces.toString(), 200, paces.get("5").getAsInt(), 5);
  }

  /** An account in miles sees miles and the pace of a mile, on the workout and on its record. */
  @Test
  public void milesAccountSeesMilesAndPacePerMile() throws IOException {
    openSportTab("miles@example.com", 1);
    tapIn(shownPage(), "#sport_got_btn");
    pass(Duration.ofSeconds(4));
    double metres = walkNorth(9, 200);
    pass(Duration.ofSeconds(50));
    assertEquals("mi", text("#sport_unit_tv"));
    assertEquals(String.format(Locale.ENGLISH, "%.2f", Math.floor(metres) / 1609.344), text("#sport_distance_tv"));
    long pace = (long) (61 / (Math.floor(metres) / 1609.344)); // 2 s counted by the countdown's end, 9 walking, 50 more
    String perMile = String.format(Locale.ENGLISH, "%d'%02d\"", pace / 60, pace % 60);
    assertEquals(perMile, text("#sport_pace_tv"));

    app.step("tap:#sport_tast_pause_btn");
    app.step("tap:#sport_tast_stop_btn");
    assertEquals(String.format(Locale.ENGLISH, "%.2f", Math.floor(metres) / 1609.344), text("#tvDistance"));
    assertEquals("mi", text("#tvDistanceUnit"));
    assertTrue(app.screen(), app.screen().contains(perMile + "/mi"));
  }

  /**
   * A visitor's workout counts in the visitor's own unit (imperial until one is chosen) on the workout, its record,
   * the home card and History, the pace a mile's; with metric chosen, in kilometres and a pace a kilometre's.
   */
  @Test
  public void visitorsRecordCountsInTheVisitorsUnit() throws IOException {
    SettingsTest.visitor(app);
    app.step("tap:#sportRb");
    tapIn(shownPage(), "#sport_got_btn");
    pass(Duration.ofSeconds(4));
    assertEquals("mi", text("#sport_unit_tv"));
    double metres = walkNorth(4, 2985.8); // 8956 m: 5.565 mi, where a rounder mile factor gives 5.56
    pass(Duration.ofSeconds(60));
    String miles = String.format(Locale.ENGLISH, "%.2f", Math.floor(metres) / 1609.344);
    assertEquals(miles, text("#sport_distance_tv"));
    String pace = text("#sport_pace_tv");
    app.step("tap:#sport_tast_pause_btn");
    app.step("tap:#sport_tast_stop_btn");
    assertEquals("mi", text("#tvDistanceUnit"));
    assertEquals(miles, text("#tvDistance"));
    assertTrue(app.screen(), app.screen().contains(pace + "/mi"));
    app.step("tap:OK"); // Google Play services are missing on this phone: the map's notice
    app.step("back");
    app.step("tap:#stateRb");
    assertTrue(app.screen(), app.screen().contains("\n  " + miles + "mi"));
    app.step("tap:History");
    assertTrue(app.screen(), app.screen().contains("\n  " + miles + "mi"));

    app.step("back");
    app.step("tap:#iv_avatar");
    app.step("tap:#tv_setting_more");
    app.step("tap:#unit_set_app_set");
    app.step("tap:#unitframe_activity_unit_set");
    app.step("tap:" + app.top().getString(R.string.body_height_activity_metric));
    app.step("back");
    app.step("back");
    app.step("back");
    assertTrue(app.screen(), app.screen().contains("\n  " + km(metres) + "km"));
    app.step("tap:History");
    assertTrue(app.screen(), app.screen().contains("\n  " + km(metres) + "km"));
    app.step("tap:" + km(metres) + "km");
    assertEquals(km(metres), text("#tvDistance"));
    assertTrue(app.screen(), app.screen().contains("\"/km"));
  }

  /**
   * The service's receivers: locked, the screen going off brings the workout back to the front; unlocked (long press)
   * it does not. Location turned off hides the GPS signal.
   */
  @Test
  public void screenOffBringsTheLockedWorkoutBackAndLostGpsIsShown() throws IOException {
    openSportTab("receivers@example.com");
    tapIn(shownPage(), "#sport_got_btn");
    pass(Duration.ofSeconds(4));
    app.step("tap:#sport_lock_btn");
    assertTrue(app.screen(), app.screen().contains("Press and hold to unlock"));
    app.step("tap:Route");
    assertEquals("com.valrevo.sport.execute.SportExecuteActivity", app.top().getClass().getName());
    Application context = RuntimeEnvironment.getApplication();
    context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    shadowOf(Looper.getMainLooper()).idle();
    Intent front = shadowOf(context).getNextStartedActivity();
    assertNotNull("the screen going off brought nothing to the front", front);
    assertEquals("com.valrevo.sport.execute.SportExecuteActivity", front.getComponent().getClassName());

    StartApp.find(app.top().getWindow().getDecorView(), "#sport_lock_btn").performLongClick();
    app.settle();
    assertFalse(app.screen(), app.screen().contains("Press and hold to unlock"));
    context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(context).getNextStartedActivity());

    assertEquals(View.VISIBLE, app.top().findViewById(R.id.sport_gps_status_iv).getVisibility());
    shadowOf(context.getSystemService(LocationManager.class)).setLocationEnabled(false);
    context.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION)); // as Android tells it
    app.settle();
    assertEquals(View.INVISIBLE, app.top().findViewById(R.id.sport_gps_status_iv).getVisibility());
  }

  // ---- helpers ----

  /** Signs in a new account with a complete profile, as StartTest does (the session a sign-in leaves). */
  void signIn(String account) throws IOException {
    signIn(account, 0);
  }

  /** As {@link #signIn(String)}, for an account in kilometres (unit 0) or miles (1). */
  void signIn(String account, int unit) throws IOException {
    StartApp.freshInstall();
    AppHelper.setDomainByCountry("1"); // the launcher's pick; some screens here are opened directly
    call("GET", "api/verifyCode/" + account + "/1", null, null);
    JsonObject body = new JsonObject();
    body.addProperty("username", account);
    body.addProperty("password", "secret12");
    body.addProperty("verify_code", StartApp.SERVER.verificationCode(account));
    JsonObject user = call("POST", "api/register", body, null);
    token = user.get("accessToken").getAsString();
    user = call("POST", "api/user/saveApiUserInfo?nickname=Bo&gender=M&birthday=1990-05-01&height=180&weight=75&unit="
        + unit, null, token);
    LoginRegistViewModel.Companion.saveLoginSession(new Gson().fromJson(user, LoginResultDataEnty.class), account);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);
  }

  /** Signs in and opens the main screen's sport tab. */
  void openSportTab(String account) throws IOException {
    openSportTab(account, 0);
  }

  void openSportTab(String account, int unit) throws IOException {
    signIn(account, unit);
    startApp();
    app.step("tap:#sportRb");
  }

  /** The app started again (its screens closed), on the sport tab. */
  void reopenSportTab() {
    app.close();
    startApp();
    app.step("tap:#sportRb");
  }

  /** Starts the app from its launcher, signed in: it opens the main screen once the splash is done. */
  void startApp() {
    app.start(LauchActivity.class, null);
    awaitMainScreen();
  }

  /** Settles until the main screen is on top (the splash waits for the saved login to be checked). */
  void awaitMainScreen() {
    for (int i = 0; i < 20 && !(app.top() instanceof MainActivity); i++) {
      app.settle();
    }
    assertEquals(app.screen(), MainActivity.class, app.top().getClass());
  }

  /** The action of the last screen the app opened outside itself (such as the system settings). */
  String outsideIntent() {
    String shown = app.log.toString();
    int at = shown.lastIndexOf("(opens outside the app: Intent { act=");
    assertTrue(shown, at >= 0);
    return shown.substring(at + "(opens outside the app: Intent { act=".length()).split("[ }]")[0];
  }

  /**
   * A record the watch synced to the server for this account (a morning workout with a pace per km); answers it as the
   * home card and the record list hand it to the detail screens.
   */
  DBDortaNixBean serverRecord(int type, long metres, long seconds) throws IOException {
    JsonObject record = new JsonObject();
    record.addProperty("type", type);
    record.addProperty("distance", metres);
    record.addProperty("duration", seconds);
    record.addProperty("calories", 321.0);
    record.addProperty("avg_pace_secs", (int) (seconds * 1000 / metres));
    record.addProperty("dateTime", "2024-05-01 07:30:00");
    JsonObject paces = new JsonObject();
    for (int i = 1; i <= metres / 1000; i++) {
      paces.addProperty(String.valueOf(i), 300 + i);
    }
    record.add("paceMap", paces);
    JsonArray records = new JsonArray();
    records.add(record);
    JsonObject body = new JsonObject();
    body.add("meta", new JsonObject());
    body.add("records", records);
    JsonArray upload = new JsonArray();
    upload.add(body);
    call("POST", "api/sport/saveDortaNix", upload, token);
    DBDortaNixBean opened = new DBDortaNixBean(onlyServerRecord().get("id").getAsLong());
    opened.setType(type);
    opened.setQueryDetail(true);
    return opened;
  }

  /** How many times the app posts to the server's {@code path} while {@code steps} run (the server logs each request). */
  static int posts(String path, Runnable steps) {
    int[] sends = {0};
    java.io.PrintStream out = System.out;
    System.setOut(new java.io.PrintStream(out, true) {
      @Override
      public void println(String line) {
        sends[0] += line.contains("POST /app/" + path + " ") ? 1 : 0;
        super.println(line);
      }
    });
    try {
      steps.run();
    } finally {
      System.setOut(out);
    }
    return sends[0];
  }

  /** The account's only record on the server. */
  JsonObject onlyServerRecord() throws IOException {
    JsonArray list = call("POST", "api/sport/findByPage", null, token).getAsJsonArray("list");
    assertEquals(list.toString(), 1, list.size());
    return list.get(0).getAsJsonObject();
  }

  /** The account's only workout recorded by the phone, in the app's database. */
  static DBDortaNixBean onlyPhoneRecord() {
    AppDatabase database = database();
    List<DBDortaNixBean> saved = database.getDortaNixDao().getData(UserSession.INSTANCE.getUserId(), 0);
    database.close();
    assertEquals(1, saved.size());
    return saved.get(0);
  }

  /** The sport tab's page on show. */
  Fragment shownPage() {
    for (Fragment tab : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
      if (tab.isVisible()) {
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
          if (page.isResumed() && page.getView() != null && page.getView().isShown()) {
            return page;
          }
        }
      }
    }
    throw new AssertionError("no sport page shows: " + app.screen());
  }

  static int sportTypeOf(Fragment page) {
    return page.requireArguments().getInt("sport_type");
  }

  /** Taps the view of {@code what} (text or #id) within one page, as a person taps what the page shows. */
  void tapIn(Fragment page, String what) {
    View target = StartApp.find(page.requireView(), what);
    assertNotNull("the page shows no " + what, target);
    target.performClick();
    app.settle();
  }

  /** The text of the shown view {@code #id}. */
  String text(String id) {
    View view = StartApp.find(app.top().getWindow().getDecorView(), id);
    assertNotNull(app.screen(), view);
    return String.valueOf(((TextView) view).getText());
  }

  /** The value shown above the label {@code #id} (its first sibling). */
  String valueAbove(String id) {
    View label = StartApp.find(app.top().getWindow().getDecorView(), id);
    assertNotNull(app.screen(), label);
    return String.valueOf(((TextView) ((ViewGroup) label.getParent()).getChildAt(0)).getText());
  }

  static String km(double metres) {
    return String.format(Locale.ENGLISH, "%.2f", Math.floor(metres) / 1000);
  }

  static String hms(long seconds) {
    return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
  }

  /** Lets {@code time} pass on the main looper's clock (the countdown, the workout's ticks), then settles. */
  void pass(Duration time) {
    shadowOf(Looper.getMainLooper()).idleFor(time);
    app.settle();
  }

  /**
   * Walks on due north from the last fix (the first from 31N 121E) in {@code fixes} GPS fixes {@code metres} apart, one
   * a second; answers the length walked in metres, as Android measures it.
   */
  double walkNorth(int fixes, double metres) {
    LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    double walked = 0;
    float[] leg = new float[1];
    for (int i = 0; i < fixes; i++) {
      Location fix = new Location(LocationManager.GPS_PROVIDER);
      fix.setLatitude(lastFix == null ? 31.0 : lastFix.getLatitude() + metres / 110880.0);
      fix.setLongitude(121.0);
      fix.setSpeed((float) metres);
      fix.setAccuracy(5f);
      fix.setTime(System.currentTimeMillis());
      fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
      shadowOf(manager).simulateLocation(fix);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      if (lastFix != null) {
        Location.distanceBetween(lastFix.getLatitude(), 121.0, fix.getLatitude(), 121.0, leg);
        walked += leg[0];
      }
      lastFix = fix;
    }
    app.settle();
    return walked;
  }


  /** Who listens to the phone's GPS. */
  static List<LocationListener> gpsListeners() {
    LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    return shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER);
  }

  /** The app's Room database, as the app opens it (close it after use). */
  static AppDatabase database() {
    Application context = RuntimeEnvironment.getApplication();
    return Room.databaseBuilder(context, AppDatabase.class, "appdatabase.db").allowMainThreadQueries().build();
  }
}
