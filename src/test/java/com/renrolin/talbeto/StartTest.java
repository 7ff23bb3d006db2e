package com.renrolin.talbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import app.date.PrefKeys;
import app.prompt.AppHelper;
import app.user.session.UserSession;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrevo.database.AppDatabase;
import com.valrevo.database.entities.DBDeviceBean;
import com.valrevo.database.entities.DBStepsBean;
import com.valrevo.frame.App;
import com.valrevo.guide.LauchActivity;
import com.valrevo.login.enty.LoginResultDataEnty;
import com.valrevo.loginregist.LoginRegistViewModel;
import com.valrevo.main.MainActivity;
import com.valrevo.persondata.NicknameActivity;
import com.valrevo.retrofit.RetrofitManager;
import com.valrevo.user.fillprofile.FillProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import standin.tgwatch.RobolectricWatchLink;
import standin.tgwatch.TgWatch;

/**
 * The app's start and onboarding under Robolectric, with StartApp's host, the stand-in server and, for
 * the watch's tests, BoundWatch's stand-in watch. Screens are compared by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  final StartApp app = new StartApp();

  @After
  public void close() {
    app.close();
  }

  @Test
  public void firstRunShowsThePrivacyDialogOverTheGuideThenTheSignInHub() {
    StartApp.freshInstall();
    app.start(LauchActivity.class, null);
    assertEquals(app.screen(), "com.valrevo.guide.GuideActivity", app.top().getClass().getName());
    assertTrue(app.screen(), app.screen().contains("with a dialog"));

    app.step("tap:Agree");
    assertFalse(app.screen(), app.screen().contains("with a dialog"));

    app.step("tap:" + app.top().getString(R.string.lt_try_first));
    assertEquals(app.screen(), "com.valrevo.loginregist.LoginRegistActivity", app.top().getClass().getName());
  }

  @Test
  public void savedLoginOpensTheMainScreenWithItsThreeTabs() throws IOException {
    StartApp.freshInstall();
    // An account with a complete profile, signed in on an earlier run: the session and the consent it left.
    String account = "saved@example.com";
    call("GET", "api/verifyCode/" + account + "/1", null, null);
    JsonObject body = new JsonObject();
    body.addProperty("username", account);
    body.addProperty("password", "secret12");
    body.addProperty("verify_code", StartApp.SERVER.verificationCode(account));
    JsonObject user = call("POST", "api/register", body, null);
    user = call("POST", "api/user/saveApiUserInfo?nickname=Bo&gender=M&birthday=1990-05-01&height=180&weight=75",
        null, user.get("accessToken").getAsString());
    LoginResultDataEnty entry = new Gson().fromJson(user, LoginResultDataEnty.class);
    LoginRegistViewModel.Companion.saveLoginSession(entry, account);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);

    app.start(LauchActivity.class, null);
    assertEquals(app.screen(), "com.valrevo.main.MainActivity", app.top().getClass().getName());
    assertEquals("com.valrevo.state.StateFragment", shownTab());
    app.step("tap:#sportRb");
    assertEquals("com.valrevo.sport.SportFragment", shownTab());
    app.step("tap:#deviceRb");
    assertEquals("com.valrevo.device.DeviceFragment", shownTab());
    app.step("tap:#stateRb");
    assertEquals("com.valrevo.state.StateFragment", shownTab());
    // One press of back only hints; two quick presses close the app
    app.step("back");
    assertEquals("Press back again to exit", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertEquals(app.screen(), MainActivity.class, app.top().getClass());
    app.steps("back;back");
    assertEquals(app.screen(), 0, app.screens.size());
  }

  // App.onCreate points the API at the server of the saved area (86: the China server), in light mode.
  @Test
  public void appStartPicksTheApiServerOfTheSavedArea() {
    StartApp.freshInstall();
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getCurrentAreaCodeKey(), "86");
    String stub = System.clearProperty("api.base.url");
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM); // a new process's mode
    try {
      ((App) RuntimeEnvironment.getApplication()).onCreate();
      assertEquals("https://cn.api.example/app/", String.valueOf(RetrofitManager.getInstance().getBaseUrl()));
      assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    } finally {
      System.setProperty("api.base.url", stub);
      AppHelper.setDomainByCountry("1");
    }
  }

  // The profile form sends what was picked to the server's profile, then opens the bind entry.
  @Test
  public void fillProfileSavesTheProfileThenOpensTheBindEntry() throws IOException {
    String token = savedLogin("start-a5@example.com", false);
    app.start(FillProfileActivity.class, new Intent().putExtra("is_login", true));
    app.step("type:#et_nickname=Ann");
    app.step("tap:#ll_gender");
    app.step("tap:#tv_woman");
    app.step("tap:#tv_ok");
    app.step("tap:#ll_birthday");
    app.step("tap:#tv_finish");
    app.step("tap:#ll_height");
    app.step("tap:#tv_ok");
    app.step("tap:#ll_weight");
    app.step("tap:#tv_ok");
    app.step("tap:#tv_next");

    JsonObject profile = profile(token);
    assertEquals("Ann", profile.get("nickname").getAsString());
    assertEquals("F", profile.get("gender").getAsString());
    assertEquals("170", profile.get("height").getAsString());
    assertEquals("65", profile.get("weight").getAsString());
    assertEquals(1, profile.get("profile_completed").getAsInt());
    assertEquals(app.screen(), "com.valrevo.bind.BindEntryActivity", app.top().getClass().getName());
    // A watch bound from this entry shows connected on the device tab once the main screen is up.
    BoundWatch.freshProcess();
    TgWatch watch = BoundWatch.powerOnWatch();
    app.step("tap:#tv_bind");
    BoundWatch.bindFromSearch(app, watch);
    app.step("tap:#deviceRb");
    assertTrue(app.screen(), app.screen().contains("Connected, battery 76%"));
  }

  // The old chain (nickname → birthday → height → weight → goals), started as its route would, saves the profile.
  @Test
  public void oldOnboardingChainSavesTheProfileAtItsGoalStep() throws IOException {
    String token = savedLogin("start-a6@example.com", false);
    app.start(NicknameActivity.class, null);
    app.step("type:#nickname_input=Max");
    app.step("tap:#man_activity_nickname");
    app.step("tap:#next_activity_nickname");
    app.step("tap:#next_activity_birthday");
    app.step("tap:#unit_metric");
    app.step("tap:#next_activity_height");
    app.step("tap:#next_activity_weight");
    assertEquals(app.screen(), "com.valrevo.device.target.TargetActivity", app.top().getClass().getName());
    app.step("tap:#tv_save");

    JsonObject profile = profile(token);
    assertEquals("Max", profile.get("nickname").getAsString());
    assertEquals("M", profile.get("gender").getAsString());
    assertEquals("1990-01-01", profile.get("birthday").getAsString());
    assertEquals("170", profile.get("height").getAsString());
    assertEquals("65", profile.get("weight").getAsString());
  }

  // With nothing granted the main screen asks for Bluetooth first; a refusal offers the app's settings page.
  @Test
  public void startPermissionChainAsksForBluetoothFirstAndARefusalLeadsToTheAppSettings() throws IOException {
    savedLogin("start-a8@example.com", true);
    Activity main = startWithoutPermissions(MainActivity.class, new Intent().putExtra("is_login", false));
    ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
    assertEquals(Arrays.asList("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"),
        Arrays.asList(asked.requestedPermissions));

    decide(app, main, asked, PackageManager.PERMISSION_DENIED);
    assertTrue(dialogText(), dialogText().contains(main.getString(R.string.prompt_permission_denied)));
    Intent settings = tapOpening(main.getString(R.string.i_know));
    assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + main.getPackageName(), String.valueOf(settings.getData()));
  }

  // The server offers a newer app: the main screen shows it, and "update" opens its download address.
  @Test
  public void newerAppVersionShowsTheUpdateDialogWhoseButtonOpensItsAddress() throws IOException {
    savedLogin("start-a9@example.com", true);
    StartApp.SERVER.setAppVersion("2.0.1: faster sync", "https://downloads.example/app-2.0.1.apk", false);
    try {
      app.start(LauchActivity.class, null);
      assertTrue(app.screen(), app.screen().contains("2.0.1: faster sync"));
      Intent opened = tapOpening(app.top().getString(R.string.app_update_now));
      assertEquals(Intent.ACTION_VIEW, opened.getAction());
      assertEquals("https://downloads.example/app-2.0.1.apk", String.valueOf(opened.getData()));
      assertFalse(app.screen(), app.screen().contains("with a dialog"));
      // offered again at the next start, back closes it (it is cancelable) and the main screen stays
      app.step("relaunch");
      assertTrue(app.screen(), app.screen().contains("2.0.1: faster sync"));
      app.step("back");
      assertFalse(app.screen(), app.screen().contains("with a dialog"));
      assertEquals(app.screen(), MainActivity.class, app.top().getClass());
    } finally {
      StartApp.SERVER.setAppVersion(null, null, false);
    }
  }

  // A guest who then signs in is offered to upload what the app kept as a guest; "Sync" puts it on the account.
  @Test
  public void guestDataIsUploadedToTheAccountSignedInAfterwards() throws IOException {
    StartApp.freshInstall();
    // What a guest run left: the visitor session, and a watch with a day of steps kept under no account (user 0).
    UserSession.INSTANCE.setLoginType("visitor");
    SPUtils.getInstance().put("guest_login_time", System.currentTimeMillis());
    LocalDate today = LocalDate.now();
    AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "appdatabase.db")
        .allowMainThreadQueries().build();
    db.getDeviceDao().insert(new DBDeviceBean(0, 0, 7, "OY06 GUEST", "C0:11:22:33:44:55", "OY06"));
    DBStepsBean steps = new DBStepsBean();
    steps.setDevice_id(7);
    steps.setYear(today.getYear());
    steps.setMonth(today.getMonthValue());
    steps.setDay(today.getDayOfMonth());
    steps.setStep(4321);
    steps.setStepdetailed("[{\"step_count\":4321,\"calories\":150,\"distance\":3000}]");
    db.getStepsDao().insert(steps);
    db.close();
    // Then the guest signs in to a new account.
    JsonObject user = register("start-a11@example.com", true);
    LoginRegistViewModel.Companion.saveLoginSession(new Gson().fromJson(user, LoginResultDataEnty.class), "start-a11@example.com");
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);
    String token = user.get("accessToken").getAsString();

    app.start(LauchActivity.class, null);
    assertTrue(dialogText(), dialogText().contains(app.top().getString(R.string.dialog_sync_guest_data_title)));
    tapInDialog(app.top().getString(R.string.dialog_need));
    assertTrue(dialogText(), dialogText().contains(app.top().getString(R.string.dialog_title_upload_success)));

    JsonElement devices = answer("GET", "api/device/getBindDeviceList/" + user.get("id").getAsLong(), null, token);
    assertEquals(devices.toString(), "C0:11:22:33:44:55", devices.getAsJsonArray().get(0).getAsJsonObject().get("mac").getAsString());
    JsonObject day = call("POST", "api/step/getStep?date=" + today, null, token);
    assertEquals(day.toString(), 4321, day.getAsJsonObject("meta").get("total_step").getAsInt());
  }

  // A visitor binds a watch on the phone (under no account, without the server); it connects and its steps show on
  // the home tab. Registered afterwards, "Sync" binds that watch to the account and uploads its records, and
  // the home tab still shows its steps.
  @Test
  public void visitorsWatchJoinsTheAccountSignedInAfterwards() throws IOException {
    StartApp.freshInstall();
    BoundWatch.freshProcess();
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);
    app.start(LauchActivity.class, null);
    app.step("tap:#cbAgreePrivacy");
    app.step("tap:#tvVisitor");
    BoundWatch.startDeviceService();
    TgWatch watch = BoundWatch.powerOnWatch();
    app.step("tap:#deviceRb");
    app.step("tap:" + app.top().getString(R.string.lt_add_device));
    BoundWatch.bindFromSearch(app, watch);
    app.step("tap:#stateRb");
    HealthTest.await("the sync after binding to end", () -> !BoundWatch.deviceManager().isSyncing());
    ((SmartRefreshLayout) HealthTest.view(app.top(), "refreshLayout")).autoRefresh();
    long localId = UserSession.INSTANCE.getDeviceId();
    HealthTest.await("the watch's steps on the home tab", () -> BindTest.todaySteps(0, localId) != null
        && String.valueOf(BindTest.todaySteps(0, localId).getStep()).equals(HealthTest.text(app.top(), "steps_text")));
    int steps = BindTest.todaySteps(0, localId).getStep();
    app.close();

    JsonObject user = register("start-visitor@example.com", true);
    LoginRegistViewModel.Companion.saveLoginSession(new Gson().fromJson(user, LoginResultDataEnty.class), "start-visitor@example.com");
    app.start(LauchActivity.class, null);
    tapInDialog(app.top().getString(R.string.dialog_need));
    HealthTest.await("the steps on the home tab after the sync", () -> String.valueOf(steps).equals(HealthTest.text(app.top(), "steps_text")));
    assertTrue(dialogText(), dialogText().contains(app.top().getString(R.string.dialog_title_upload_success)));
    String token = user.get("accessToken").getAsString();
    JsonElement devices = answer("GET", "api/device/getBindDeviceList/" + user.get("id").getAsLong(), null, token);
    assertEquals(devices.toString(), watch.getAddress(), devices.getAsJsonArray().get(0).getAsJsonObject().get("mac").getAsString());
    JsonObject day = call("POST", "api/step/getStep?date=" + LocalDate.now(), null, token);
    assertEquals(day.toString(), steps, day.getAsJsonObject("meta").get("total_step").getAsInt());
    // The watch, still connected, is shown so on the device tab, whose rows open.
    tapInDialog(app.top().getString(R.string.dialog_done_get_it));
    app.step("tap:#deviceRb");
    assertTrue(app.screen(), app.screen().contains("Connected, battery 76%"));
    app.step("tap:#tv_alarm_remind");
    assertEquals(app.screen(), "com.valrevo.device.alarm.AlarmListActivity", app.top().getClass().getName());
  }

  // The launcher's routes (LauchViewModel.init): no saved login, an unfinished profile, a login without its token.
  @Test
  public void launcherRoutesBySavedSession() throws IOException {
    StartApp.freshInstall();
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);
    SPUtils.getInstance().put("access_token", "left-from-an-old-run");
    app.start(LauchActivity.class, null);
    assertEquals(app.screen(), "com.valrevo.loginregist.LoginRegistActivity", app.top().getClass().getName());
    assertFalse(SPUtils.getInstance().contains("access_token"));
    app.close();

    savedLogin("start-route1@example.com", false);
    app.start(LauchActivity.class, null);
    assertEquals(app.screen(), "com.valrevo.user.fillprofile.FillProfileActivity", app.top().getClass().getName());
    app.close();

    savedLogin("start-route2@example.com", false);
    LoginResultDataEnty entry = UserSession.INSTANCE.getLoginResult();
    entry.setAccessToken("");
    UserSession.INSTANCE.setLoginResult(entry);
    app.start(LauchActivity.class, null);
    assertEquals(app.screen(), "com.valrevo.loginregist.LoginRegistActivity", app.top().getClass().getName());
    assertEquals(null, UserSession.INSTANCE.getLoginResult());
  }

  // The profile form: Next stays off until everything is picked; an expired session sends to sign-in, not on.
  @Test
  public void fillProfileNeedsEveryValueAndAnExpiredSessionSignsInAgain() throws IOException {
    String token = savedLogin("start-fill@example.com", false);
    app.start(FillProfileActivity.class, new Intent().putExtra("is_login", true));
    app.step("type:#et_nickname=Ann");
    app.step("tap:#tv_next");
    assertEquals("start-fill@example.com", profile(token).get("nickname").getAsString());
    assertEquals(app.screen(), "com.valrevo.user.fillprofile.FillProfileActivity", app.top().getClass().getName());

    UserSession.INSTANCE.setAccessToken("expired");
    app.step("tap:#ll_gender");
    app.step("tap:#tv_ok");
    app.step("tap:#ll_birthday");
    app.step("tap:#tv_finish");
    app.step("tap:#ll_height");
    app.step("tap:#tv_ok");
    app.step("tap:#ll_weight");
    app.step("tap:#tv_ok");
    app.step("tap:#tv_next");
    assertEquals(app.screen(), "com.valrevo.loginregist.LoginRegistActivity", app.top().getClass().getName());
  }

  // The update offer: a forced one can't be declined and stays; one without an address opens the store's page.
  @Test
  public void forcedUpdateStaysAndAnUpdateWithoutAddressOpensTheStore() throws IOException {
    savedLogin("start-update@example.com", true);
    StartApp.SERVER.setAppVersion("3.0.0", "", true);
    try {
      app.start(LauchActivity.class, null);
      assertFalse(app.screen(), app.screen().contains(app.top().getString(R.string.cancel)));
      Intent opened = tapOpening(app.top().getString(R.string.app_update_now));
      assertEquals("market://details?id=" + app.top().getPackageName(), String.valueOf(opened.getData()));
      assertTrue(app.screen(), app.screen().contains("3.0.0"));
      int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
      app.step("back"); // not cancelable: back leaves it open, and the screen under it gets nothing
      assertTrue(app.screen(), app.screen().contains("3.0.0"));
      assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
      assertEquals(app.screen(), MainActivity.class, app.top().getClass());
    } finally {
      StartApp.SERVER.setAppVersion(null, null, false);
    }
  }

  // A guest of more than 3 days is asked to log in, once a day; "Log in" opens the sign-in hub.
  @Test
  public void longTimeGuestIsAskedToLogInOnceADay() {
    StartApp.freshInstall();
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);
    SPUtils.getInstance().put("guest_login_time", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L);
    app.start(LauchActivity.class, null);
    app.step("tap:#cbAgreePrivacy");
    app.step("tap:#tvVisitor");
    assertEquals(app.screen(), "com.valrevo.main.MainActivity", app.top().getClass().getName());
    assertTrue(dialogText(), dialogText().contains(app.top().getString(R.string.dialog_message_hint_login_content)));
    tapInDialog("#tv_ok");
    assertEquals(app.screen(), "com.valrevo.loginregist.LoginRegistActivity", app.top().getClass().getName());

    app.close();
    app.start(MainActivity.class, new Intent().putExtra("is_login", false));
    assertFalse(dialogText(), dialogText().contains(app.top().getString(R.string.dialog_message_hint_login_content)));
  }

  // "Not now" on the guest-data offer is an answer: it isn't offered again at the next start.
  @Test
  public void declinedGuestDataOfferIsNotRepeated() throws IOException {
    savedLogin("start-decline@example.com", true);
    SPUtils.getInstance().put("sync_guest_data", true);
    app.start(LauchActivity.class, null);
    tapInDialog(app.top().getString(R.string.dialog_unnecessary));
    app.close();
    app.start(LauchActivity.class, null);
    assertEquals(app.screen(), "com.valrevo.main.MainActivity", app.top().getClass().getName());
    assertFalse(dialogText(), dialogText().contains(app.top().getString(R.string.dialog_sync_guest_data_title)));
  }

  // Refused permissions can each be passed by (Bluetooth, location, calls), and the chain still reaches the login
  // checks: here the offer to upload the guest data.
  @Test
  public void refusedStartPermissionsCanBePassedBy() throws IOException {
    savedLogin("start-refuse@example.com", true);
    SPUtils.getInstance().put("sync_guest_data", true);
    Activity main = startWithoutPermissions(MainActivity.class, new Intent().putExtra("is_login", false));
    decide(app, main, shadowOf(main).getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);
    tapInDialog(main.getString(R.string.cancel));
    // Location (on, but not allowed) gets the same prompt.
    assertTrue(dialogText(), dialogText().contains(main.getString(R.string.prompt_permission_denied)));
    tapInDialog(main.getString(R.string.cancel));
    assertTrue(dialogText(), dialogText().contains(main.getString(R.string.prompt_incoming_call_title)));
    tapInDialog(main.getString(R.string.skip));
    assertTrue(dialogText(), dialogText().contains(main.getString(R.string.dialog_sync_guest_data_title)));
  }

  // Back from the app's settings page the chain starts again at storage; refused there, "I see" offers the
  // settings page again (as at every other step) and doesn't close the main screen.
  @Test
  public void backFromTheSettingsPageStorageIsAskedAgain() throws IOException {
    savedLogin("start-storage@example.com", true);
    Activity main = startWithoutPermissions(MainActivity.class, new Intent().putExtra("is_login", false));
    decide(app, main, shadowOf(main).getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);
    Intent settings = tapOpening(main.getString(R.string.i_know));
    shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
    app.settle();
    assertTrue(dialogText(), dialogText().contains(main.getString(R.string.prompt_storage_permission_title)));
    tapInDialog(main.getString(R.string.allow));
    ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
    assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
        Arrays.asList(asked.requestedPermissions));
    decide(app, main, asked, PackageManager.PERMISSION_DENIED);
    Intent again = tapOpening(main.getString(R.string.i_know));
    assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, again.getAction());
    assertFalse(main.isFinishing());
  }

  // The server has newer firmware for the watch: when the watch is bound and its settings are synced, the main
  // screen under the bind's screens offers it, shown when they close, and "Update now" opens the firmware update screen.
  @Test
  public void newerFirmwareIsOfferedAndOpensTheUpdateScreen() throws IOException {
    StartApp.SERVER.setFirmware("OY06", "99.0.0");
    try {
      BoundWatch.signInAndBind(app, "start-a10@example.com");
      BoundWatch.await("the firmware offer", () -> dialogText().contains(app.top().getString(R.string.main_ota_new_version_hint)));
      assertTrue(dialogText(), dialogText().contains("99.0.0"));
      tapInDialog(app.top().getString(R.string.main_ota_update_now));
      assertEquals(app.screen(), "com.valrevo.device.ota.OtaActivity", app.top().getClass().getName());
    } finally {
      StartApp.SERVER.setFirmware("OY06", null);
    }
  }

  // The watch no longer takes this phone's bind (another phone bound it since): when it reconnects, the main
  // screen says the authorisation failed.
  @Test
  public void watchRefusingTheBindShowsTheAuthorisationFailure() throws Exception {
    TgWatch watch = BoundWatch.signInAndBind(app, "start-a12@example.com");
    RobolectricWatchLink.dropLink(watch);
    BoundWatch.await("the watch gone", () -> !BoundWatch.deviceManager().isConnected());
    // The watch's side of another phone's bind: it keeps that phone's code only.
    for (String code : new String[] {"issuedCode", "boundCode"}) {
      Field field = TgWatch.class.getDeclaredField(code);
      field.setAccessible(true);
      field.set(watch, "0a0b0c0d0e0f");
    }
    RobolectricWatchLink.backInRange(watch);
    BoundWatch.await("the authorisation failure", () -> dialogText().contains(app.top().getString(R.string.dialog_hint_auth_failure)));
  }

  // The firmware offer comes once a day per watch: declined, a reconnect the same day doesn't offer it again.
  @Test
  public void declinedFirmwareIsNotOfferedAgainTheSameDay() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "start-ota-day@example.com");
    StartApp.SERVER.setFirmware("OY06", "99.0.1");
    try {
      reconnect(watch);
      BoundWatch.await("the firmware offer", () -> dialogText().contains(app.top().getString(R.string.main_ota_new_version_hint)));
      tapInDialog(app.top().getString(R.string.cancel));
      reconnect(watch);
      BoundWatch.await("the watch back", () -> BoundWatch.deviceManager().isConnected());
      app.settle();
      assertFalse(dialogText(), dialogText().contains(app.top().getString(R.string.main_ota_new_version_hint)));
    } finally {
      StartApp.SERVER.setFirmware("OY06", null);
    }
  }

  // The API server by area code: 91 has its own, other codes and none saved (a first start) use the global one.
  @Test
  public void areaCodesPickTheirApiServers() {
    StartApp.freshInstall();
    String stub = System.clearProperty("api.base.url");
    try {
      SPUtils.getInstance().put(PrefKeys.INSTANCE.getCurrentAreaCodeKey(), "91");
      ((App) RuntimeEnvironment.getApplication()).onCreate();
      assertEquals("https://in.api.example/app/", String.valueOf(RetrofitManager.getInstance().getBaseUrl()));
      SPUtils.getInstance().put(PrefKeys.INSTANCE.getCurrentAreaCodeKey(), "44");
      ((App) RuntimeEnvironment.getApplication()).onCreate();
      assertEquals("https://global.api.example/app/", String.valueOf(RetrofitManager.getInstance().getBaseUrl()));
      SPUtils.getInstance().put(PrefKeys.INSTANCE.getCurrentAreaCodeKey(), "86");
      ((App) RuntimeEnvironment.getApplication()).onCreate(); // away from the global server, to see it come back
      SPUtils.getInstance().remove(PrefKeys.INSTANCE.getCurrentAreaCodeKey());
      ((App) RuntimeEnvironment.getApplication()).onCreate();
      assertEquals("https://global.api.example/app/", String.valueOf(RetrofitManager.getInstance().getBaseUrl()));
    } finally {
      System.setProperty("api.base.url", stub);
      AppHelper.setDomainByCountry("1");
    }
  }

  /** The watch goes out of range and comes back: the app connects it again by itself. */
  void reconnect(TgWatch watch) {
    RobolectricWatchLink.dropLink(watch);
    BoundWatch.await("the watch gone", () -> !BoundWatch.deviceManager().isConnected());
    RobolectricWatchLink.backInRange(watch);
  }

  /** The tab fragment the main screen shows. */
  String shownTab() {
    for (Fragment fragment : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
      if (fragment.isVisible()) {
        return fragment.getClass().getName();
      }
    }
    return null;
  }

  /**
   * A new account signed in on an earlier run (the session and consent it left), with a complete profile or
   * none; answers its token.
   */
  static String savedLogin(String account, boolean completeProfile) throws IOException {
    StartApp.freshInstall();
    JsonObject user = register(account, completeProfile);
    LoginRegistViewModel.Companion.saveLoginSession(new Gson().fromJson(user, LoginResultDataEnty.class), account);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);
    return user.get("accessToken").getAsString();
  }

  /** Registers a new account with the server's code, with a complete profile or none; answers its login data. */
  static JsonObject register(String account, boolean completeProfile) throws IOException {
    call("GET", "api/verifyCode/" + account + "/1", null, null);
    JsonObject body = new JsonObject();
    body.addProperty("username", account);
    body.addProperty("password", "secret12");
    body.addProperty("verify_code", StartApp.SERVER.verificationCode(account));
    JsonObject user = call("POST", "api/register", body, null);
    if (completeProfile) {
      user = call("POST", "api/user/saveApiUserInfo?nickname=Bo&gender=M&birthday=1990-05-01&height=180&weight=75", null,
          user.get("accessToken").getAsString());
    }
    return user;
  }

  /** The account's profile as the server keeps it. */
  static JsonObject profile(String token) throws IOException {
    return call("POST", "api/user/saveApiUserInfo", null, token);
  }

  /** Starts a screen as StartApp.start does, but with none of the app's runtime permissions granted yet. */
  <T extends Activity> T startWithoutPermissions(Class<T> type, Intent intent) {
    ActivityController<T> controller = Robolectric.buildActivity(type, intent);
    app.screens.add(controller);
    app.started.add(controller);
    controller.setup();
    app.settle();
    return controller.get();
  }

  /** The person's answer in the system's permission dialog, for every permission asked, delivered as the system does. */
  static void decide(StartApp app, Activity activity, ShadowActivity.PermissionsRequest asked, int result) {
    int[] results = new int[asked.requestedPermissions.length];
    Arrays.fill(results, result);
    if (result == PackageManager.PERMISSION_GRANTED) {
      shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
    }
    Intent answer = new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
    try {
      Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class, int.class, Intent.class,
          String.class);
      dispatch.setAccessible(true);
      dispatch.invoke(activity, "@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer, "ACTIVITY_RESULT");
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    app.settle();
  }

  /**
   * The texts of the newest dialog still showing. (StartApp.screen() looks at the newest dialog only, and that may
   * be a loading spinner that closed after a dialog opened before it.)
   */
  static String dialogText() {
    Dialog dialog = shownDialog();
    StringBuilder out = new StringBuilder();
    if (dialog != null) {
      StartApp.texts(dialog.getWindow().getDecorView(), out);
    }
    return out.toString();
  }

  static Dialog shownDialog() {
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      if (shown.get(i).isShowing()) {
        return shown.get(i);
      }
    }
    return null;
  }

  /** The newest dialog still showing, else the top screen. */
  View shownWindow() {
    Dialog dialog = shownDialog();
    return dialog != null ? dialog.getWindow().getDecorView() : app.top().getWindow().getDecorView();
  }

  /** A tap, as StartApp.step does, on a view of the newest dialog still showing (else of the top screen). */
  void tapInDialog(String what) {
    View target = StartApp.find(shownWindow(), what);
    assertTrue("nothing shows '" + what + "'", target != null);
    while (!target.isClickable() && target.getParent() instanceof View) {
      target = (View) target.getParent();
    }
    target.performClick();
    app.settle();
  }

  /** Does the tap as tapInDialog does, and answers the (outside) screen it opened, which StartApp only prints. */
  Intent tapOpening(String what) {
    View target = StartApp.find(shownWindow(), what);
    assertTrue("nothing to tap shows '" + what + "'", target != null);
    while (!target.isClickable() && target.getParent() instanceof View) {
      target = (View) target.getParent();
    }
    target.performClick();
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    app.settle();
    assertTrue("the tap opened nothing", opened != null);
    return opened;
  }

  /** One request to the stand-in server, as a client would send it; answers the envelope's data (an object). */
  static JsonObject call(String method, String path, JsonElement json, String token) throws IOException {
    JsonElement data = answer(method, path, json, token);
    return data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
  }

  /** One request to the stand-in server, as a client would send it; answers the envelope's data. */
  static JsonElement answer(String method, String path, JsonElement json, String token) throws IOException {
    JsonObject answer = envelope(method, path, json, token);
    assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
    return answer.get("data");
  }

  /** One request to the stand-in server, as a client would send it; answers the whole envelope (code, message, data). */
  static JsonObject envelope(String method, String path, JsonElement json, String token) throws IOException {
    HttpURLConnection http = (HttpURLConnection) new URL(StartApp.SERVER.baseUrl() + path).openConnection();
    http.setRequestMethod(method);
    if (token != null) {
      http.setRequestProperty("token", token);
    }
    if (json != null) {
      http.setDoOutput(true);
      http.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = http.getOutputStream()) {
        out.write(json.toString().getBytes(StandardCharsets.UTF_8));
      }
    } else if ("POST".equals(method)) {
      http.setDoOutput(true);
      http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      http.getOutputStream().close();
    }
    try (InputStream in = http.getInputStream()) {
      return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }
  }
}
