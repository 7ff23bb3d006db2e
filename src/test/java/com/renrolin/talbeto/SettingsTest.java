/*
 * Drives the "Me" screen and the screens it leads to through the shared StartApp, then checks what
 * each step left behind: the top screen's class, the shown text, the latest toast, saved
 * preferences or the test server's stored state, which StartTest.answer reads back with the
 * account's token. Most tests begin with signIn, which makes a fresh install, registers a new
 * account on StartApp.SERVER, saves a complete metric profile and stores the login session; openMe
 * then launches the app and taps the avatar. Screens are looked up by class name through screen(),
 * and views by "#id" or shown text through StartApp.find. Helpers walk view trees to the row or
 * title-bar action to click and read the address the WebView last loaded.
 */
package com.renrolin.talbeto;

import static com.renrolin.talbeto.StartTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import app.date.LanguageManager;
import app.date.PrefKeys;
import app.user.session.UserSession;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevo.guide.LauchActivity;
import com.valrevo.login.enty.LoginResultDataEnty;
import com.valrevo.loginregist.LoginRegistViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.tgwatch.RobolectricWatchLink;
import standin.tgwatch.TgWatch;

/**
 * The "Me" screen and what it opens: messages, help pages, feedback, Google Fit, the settings hub,
 * language, units, privacy and cloud storage, about, and the web page. Screens are named, not imported.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  /**
   * JUnit builds a new test instance for each test method, so each test drives its own StartApp.
   */
  final StartApp app = new StartApp();

  /**
   * JUnit runs this after every test, failed ones included, so a test's open screens never carry
   * into the next test.
   */
  @After
  public void close() {
    app.close();
  }

  // ---- one test per feature ----

  @Test
  public void meScreenShowsTheProfileAndItsHeaderOpensTheProfileEditor() throws IOException {
    openMe("me@example.com");
    // The name, height and weight are the ones signIn saved on the server (Bo, 180, 75, unit 0 for
    // metric), so this shows the Me screen reads the account's profile.
    assertTrue(app.screen(), app.screen().contains("Bo") && app.screen().contains("180 cm") && app.screen().contains("75 kg"));
    // find yields null when no such view exists; a signed-in user gets no "log in now" entry,
    // unlike the visitor test below.
    assertEquals(null, StartApp.find(app.window(), "#tv_login_immediately"));
    app.step("tap:#header");
    assertEquals("com.valrevo.user.profile.ProfileActivity", app.top().getClass().getName());
  }

  @Test
  public void theBellOpensTheMessageInbox() throws IOException {
    openMe("bell@example.com");
    // rightAction picks the first shown, clickable child it reaches in the title bar, which here
    // is the bell.
    tapToolbarRight("#title_layout");
    assertEquals("com.valrevo.message.MessageActivity", app.top().getClass().getName());
  }

  @Test
  public void faqAndTroubleshootingOpenThePagesTheServerNames() throws IOException {
    openMe("faq@example.com");
    app.step("tap:#tv_faq");
    assertEquals(StartApp.SERVER.baseUrl() + "page/faq", loadedUrl());
    app.step("back");
    app.step("tap:#tv_troubleshooting");
    // The troubleshooting address carries the device brand, lowercased, as its query, so the page
    // can differ per brand.
    assertEquals(StartApp.SERVER.baseUrl() + "page/background-protect?brand=" + Build.BRAND.toLowerCase(), loadedUrl());
  }

  @Test
  public void settingsHubClearsTheCache() throws IOException {
    openMe("cache@example.com");
    File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk/old.bin");
    junk.getParentFile().mkdirs();
    // 1572864 bytes is 1.5 × 1024 × 1024, so the shown size is at least 1.5 whether the screen
    // counts an MB as 1024 × 1024 or as 1000 × 1000 bytes (1.57).
    Files.write(junk.toPath(), new byte[1572864]);
    app.step("tap:#tv_setting_more");
    // The size reads as a number followed directly by "MB", for example "1.50MB", so stripping
    // "MB" leaves a parseable double.
    String size = ((android.widget.TextView) StartApp.find(app.window(), "#cache")).getText().toString();
    assertTrue(size, size.endsWith("MB") && Double.parseDouble(size.replace("MB", "")) >= 1.5);
    app.step("tap:#cache");
    assertFalse(junk.exists());
    // After clearing, the size is read again from the same view and shows two decimals.
    assertEquals("0.00MB", ((android.widget.TextView) StartApp.find(app.window(), "#cache")).getText().toString());
  }

  @Test
  public void appLanguageIsSavedAndApplied() throws IOException {
    openMe("lang@example.com");
    app.step("tap:#tv_setting_more");
    app.step("tap:#language_set_app_set");
    app.step("tap:Deutsch");
    // The saved value is the language code followed by "_", while the applied configuration
    // carries only the language "de".
    assertEquals("de_", LanguageManager.INSTANCE.getSavedLanguage());
    assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
    // the change recreated the screens: each is resumed when it shows again, and the main screen's tabs switch
    for (String shown : new String[] {"com.valrevo.appset.AppSetActivity", "com.valrevo.mine.MineActivity", "com.valrevo.main.MainActivity"}) {
      // Each back press pops one screen, so the array lists the screens from the top of the stack
      // down to the main screen.
      app.step("back");
      assertEquals(app.screen(), shown, app.top().getClass().getName());
      assertEquals(shown, androidx.lifecycle.Lifecycle.State.RESUMED, ((androidx.lifecycle.LifecycleOwner) app.top()).getLifecycle().getCurrentState());
    }
    // On the main screen the sport tab shows #sport_got_btn and the state tab hides it, so these
    // taps prove the tabs still switch after the screens were recreated.
    app.step("tap:#sportRb");
    assertNotNull(app.screen(), StartApp.find(app.window(), "#sport_got_btn"));
    app.step("tap:#stateRb");
    assertEquals(app.screen(), null, StartApp.find(app.window(), "#sport_got_btn"));
  }

  /**
   * The screens a language change recreates check the watch's firmware, the watch maybe not yet connected again: with
   * no version read, no check is sent (the server refuses one without a version) and nothing is shown.
   */
  @Test
  public void firmwareCheckWithoutTheWatchsVersionIsNotSent() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "lang-ota@example.com");
    // Cutting the link and waiting for the device manager to report it disconnected means the
    // firmware screen opens with no version read from the watch.
    RobolectricWatchLink.dropLink(watch);
    BoundWatch.await("the watch gone", () -> !BoundWatch.deviceManager().isConnected());
    // The toast count before the screen opens, so any toast it shows, such as an error from a
    // refused check, raises the count and fails the assertion, whose message is the latest toast's
    // text.
    int toasts = ShadowToast.shownToastCount();
    app.start(com.valrevo.device.ota.OtaActivity.class, null);
    assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
  }

  @Test
  public void unitsAreSavedToTheAccountAndShownInThem() throws IOException {
    String token = openMe("units@example.com");
    app.step("tap:#tv_setting_more");
    app.step("tap:#unit_set_app_set");
    // Opens the unit list dialog; pick then clicks the imperial row in it.
    app.step("tap:#unitframe_activity_unit_set");
    pick(app.top().getString(R.string.body_height_activity_imperial));
    // signIn saved unit 0, so 1 here shows the choice reached the account on the server, not just
    // the phone.
    assertEquals(1, profile(token).get("unit").getAsInt());
    assertTrue(app.screen(), app.screen().contains(app.top().getString(R.string.body_height_activity_imperial)));
    // Two back presses return from the unit screen through the settings hub to the Me screen,
    // which then shows the profile in the new units.
    app.step("back");
    app.step("back");
    // the profile's 180 cm and 75 kg, which the server keeps in inches and pounds too
    assertTrue(app.screen(), app.screen().contains("5 ft 11 in") && app.screen().contains("165 lb"));
  }

  @Test
  public void privacySettingsOpenCloudStorageAndTheExperienceProgramme() throws IOException {
    openMe("privacy@example.com");
    app.step("tap:#tv_setting_more");
    app.step("tap:#tv_privacy_setting");
    app.step("tap:#tv_cloud_storage");
    assertEquals("com.valrevo.privacysetting.cloudstorage.CloudStorageActivity", app.top().getClass().getName());
    app.step("back");
    app.step("tap:#tv_user_expr_imp_plan");
    assertEquals("com.valrevo.privacysetting.userexper.UserExpImpPlanActivity", app.top().getClass().getName());
  }

  @Test
  public void cloudStorageSwitchIsSavedAndCloudDataIsCleared() throws IOException {
    String token = openMe("cloud@example.com");
    JsonObject sport = new JsonObject();
    // One sport record is stored on the server first, so the total of 0 at the end shows the clear
    // removed real data rather than finding none.
    sport.add("records", new Gson().fromJson("[{\"type\":\"48\",\"year\":2024,\"month\":5,\"day\":1}]", JsonArray.class));
    JsonArray sports = new JsonArray();
    sports.add(sport);
    answer("POST", "api/sport/saveDortaNix", sports, token);
    app.step("tap:#tv_setting_more");
    app.step("tap:#tv_privacy_setting");
    app.step("tap:#tv_cloud_storage");
    // Turning the sport sync off asks for confirmation; #tv_ok confirms it, and only then is the
    // off state saved to the server's upload config.
    app.step("tap:#fl_sync_sport_data");
    app.step("tap:#tv_ok");
    assertFalse(cloudConfig(token).get("isExerciseDataOn").getAsBoolean());
    app.step("tap:#tv_clear_cloud_data");
    // The clear dialog offers sport data or all data; #tvSportData picks the sport kind and
    // #tvPositive confirms.
    app.step("tap:#tvSportData");
    app.step("tap:#tvPositive");
    assertEquals(0, answer("POST", "api/sport/findByPage", null, token).getAsJsonObject().get("total").getAsInt());
  }

  @Test
  public void experienceProgrammeChoiceIsSavedOnTheServer() throws IOException {
    String token = openMe("plan@example.com");
    app.step("tap:#tv_setting_more");
    app.step("tap:#tv_privacy_setting");
    app.step("tap:#tv_user_expr_imp_plan");
    // A single tap on the switch saves the choice on the server at once, with no confirmation
    // step.
    app.step("tap:#scUserExprImpPlan");
    assertTrue(cloudConfig(token).get("isExperiencePlanOn").getAsBoolean());
  }

  @Test
  public void aboutShowsTheVersionAndOpensTheAgreementAndPrivacyPages() throws IOException {
    openMe("about@example.com");
    app.step("tap:#tv_about");
    // The about screen shows the installed version name with a "v" in front of it.
    assertTrue(app.screen(), app.screen().contains("v" + AppUtils.getAppVersionName()));
    app.step("tap:#agreement_activity_app_version");
    assertEquals(StartApp.SERVER.baseUrl() + "page/agreement", loadedUrl());
    app.step("back");
    app.step("tap:#privacy_activity_app_version");
    assertEquals(StartApp.SERVER.baseUrl() + "page/privacy", loadedUrl());
  }

  @Test
  public void webPageLoadsTheAddressItIsGivenUnderItsTitle() throws IOException {
    signIn("web@example.com");
    // The web screen takes the address from the "web_url" extra and its title from "web_title".
    Intent intent = new Intent().putExtra("web_url", StartApp.SERVER.baseUrl() + "page/faq").putExtra("web_title", "Help");
    app.start(screen("com.valrevo.web.WebActivity"), intent);
    assertEquals(StartApp.SERVER.baseUrl() + "page/faq", loadedUrl());
    assertTrue(app.screen(), app.screen().contains("Help"));
  }

  @Test
  public void feedbackFromTheMenuIsStoredOnTheServer() throws IOException {
    openMe("feedback@example.com");
    // The server's feedback count from before, so the test can check that exactly one new entry
    // arrives.
    int before = StartApp.SERVER.feedback().size();
    app.step("tap:#tv_feedback");
    // Picking the "Data sync" category is what is sent as feedback_type 2 below.
    app.step("tap:Data sync");
    // Ticks the first choice, the log box, which the rules test shows a submit needs.
    app.step("tap:#feekback_choice0_acticity_feedback");
    app.step("type:#upload_log_activity_feedback=The watch stops syncing");
    app.step("type:#email_activity_feedback=me@example.com");
    app.step("tap:#submit_acticity_feedback");
    assertEquals(before + 1, StartApp.SERVER.feedback().size());
    JsonObject sent = last(StartApp.SERVER.feedback());
    assertEquals("The watch stops syncing", sent.get("description").getAsString());
    assertEquals(2, sent.get("feedback_type").getAsInt());
    assertEquals("me@example.com", sent.get("email").getAsString());
    assertEquals(UserSession.INSTANCE.getUserId(), sent.get("fromUser").getAsLong());
    // A successful submit closes the feedback form and returns to the Me screen.
    assertEquals("com.valrevo.mine.MineActivity", app.top().getClass().getName());
  }

  @Test
  public void faqBotAnswersThenFeedbackIsSentAndTheHistoryShows() throws IOException {
    signIn("bot@example.com");
    app.start(screen("com.valrevo.faq.FAQActivity"), null);
    // Taps a topic and then a question in the bot's list; the bot's answer text then appears on
    // the screen.
    app.step("tap:连接绑定");
    app.step("tap:蓝牙连接不到手表");
    assertTrue(app.screen(), app.screen().contains("设备和手机距离是否过远"));
    // The FAQ title bar's action on its right opens the feedback form, where a category is picked
    // next.
    tapToolbarRight("#back_activity_faq");
    app.step("tap:账号安全");
    app.step("type:#upload_log_activity_feedback=I cannot log in");
    app.step("tap:#submit_acticity_feedback");
    JsonObject sent = last(StartApp.SERVER.feedback());
    // No email was typed, yet the email in the feedback is the account's, so the form fills it in
    // from the signed-in user.
    assertEquals("I cannot log in", sent.get("description").getAsString());
    assertEquals("bot@example.com", sent.get("email").getAsString());
    assertEquals("com.valrevo.faq.FeedbackActivity", app.top().getClass().getName());
    // After sending, the feedback screen's title-bar action opens the history of earlier feedback.
    tapToolbarRight("#back_activity_feedback");
    assertEquals("com.valrevo.faq.FeedbackHistoryActivity", app.top().getClass().getName());
  }

  @Test
  public void scrollingTheFeedbackFormKeepsItOpen() throws IOException {
    signIn("scroll@example.com");
    app.start(screen("com.valrevo.faq.FAQActivity"), null);
    tapToolbarRight("#back_activity_faq");
    app.step("tap:账号安全");
    // The view is captured before the swipe so the same view's scroll offset is measured
    // afterwards.
    View form = StartApp.find(app.window(), "#scroll_view");
    app.step("swipe:#scroll_view=up");
    assertTrue(form.getScrollY() > 0);
    // The swipe scrolled the form (offset above 0) and left the same screen on top.
    assertEquals("com.valrevo.faq.CustomizeFeedbackActivity", app.top().getClass().getName());
  }

  @Test
  public void googleFitConnectWithoutGoogleSignInStaysDisconnected() throws IOException {
    signIn("fit@example.com");
    Activity fit = app.start(screen("com.valrevo.googlefit.ConnectGoogleFitActivity"), null);
    app.step("tap:" + fit.getString(R.string.google_fit_connect));
    app.step("tap:#btnLogin");
    // Google's sign-in screen answers "not signed in" (no Play services here); its result goes back to the Fit screen.
    app.handBack(fit, app.last("com.google.android.gms.auth.api.signin.internal.SignInHubActivity"));
    assertEquals(fit.getString(R.string.google_fit_conntect_error), ShadowToast.getTextOfLatestToast());
    assertTrue(app.screen(), app.screen().contains(fit.getString(R.string.google_fit_connect)));
    // The upload tip flag was never set, and an unset key reads as false, so a failed connect does
    // not switch the upload on.
    assertFalse(SPUtils.getInstance().getBoolean("upload_data_to_google_fit_tip"));
  }

  @Test
  public void fitUploadAfterASyncSendsNothingWithoutGoogleSignIn() throws IOException {
    signIn("upload@example.com");
    // The flag says uploads to Fit are on, as after a connect.
    SPUtils.getInstance().put("upload_data_to_google_fit_tip", true);
    app.start(LauchActivity.class, null);
    Activity main = app.top();
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
      // the services the start-up began
    }
    // The watch's sync completes (what the sync callback tells the main screen).
    ((com.valrevo.mvvm.base.BaseActivity<?, ?>) main).getViewModel().sendEvent(3, false);
    app.settle();
    // After the sync event, the next started service is the Fit upload, yet no upload start time
    // was saved, so the upload stopped before sending anything.
    Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals("com.valrevo.googlefit.UploadGoogleFitService", upload.getComponent().getClassName());
    assertFalse(SPUtils.getInstance().contains("upload_google_fit_steps_start_time"));
  }

  // ---- the rules and branches the features rest on ----

  @Test
  public void visitorsAreOfferedTheLogInOnTheMeScreen() {
    visitor(app);
    // For a visitor, the avatar leads to a screen offering "log in now", which opens the sign-in
    // hub.
    app.step("tap:#iv_avatar");
    app.step("tap:#tv_login_immediately");
    assertEquals("com.valrevo.loginregist.LoginRegistActivity", app.top().getClass().getName());
  }

  @Test
  public void incompleteFeedbackIsNotSentAndAPickedImageGoesWithIt() throws IOException {
    openMe("feedback-rules@example.com");
    int before = StartApp.SERVER.feedback().size();
    app.step("tap:#tv_feedback");
    Activity feedback = app.top();
    app.step("type:#upload_log_activity_feedback=Crash on start");
    app.step("type:#email_activity_feedback=me@example.com");
    app.step("tap:#submit_acticity_feedback");  // the log box is not ticked
    app.step("tap:#feekback_choice0_acticity_feedback");
    // With the log box now ticked, a malformed email is refused with the format error toast.
    app.step("type:#email_activity_feedback=not-an-email");
    app.step("tap:#submit_acticity_feedback");
    assertEquals(feedback.getString(R.string.login_regist_format_error), ShadowToast.getTextOfLatestToast());
    // With no email and no phone number, the phone-number-missing toast is shown.
    app.step("type:#email_activity_feedback=");
    app.step("tap:#submit_acticity_feedback");
    assertEquals(feedback.getString(R.string.feedback_activity_phone_num_null), ShadowToast.getTextOfLatestToast());
    // A description of only spaces counts as empty and is refused, even with a phone number given.
    app.step("type:#upload_log_activity_feedback=   ");
    app.step("type:#phone_number_activity_feedback=5550100");
    app.step("tap:#submit_acticity_feedback");
    assertEquals(feedback.getString(R.string.feedback_activity_sugeest_null), ShadowToast.getTextOfLatestToast());
    // None of the refused submits reached the server.
    assertEquals(before, StartApp.SERVER.feedback().size());

    app.step("type:#upload_log_activity_feedback=Crash on start");
    app.step("tap:#feedback_plus_activity_feedback_child");
    // Robolectric hands a result to the request started with an equal intent, so this must match
    // the gallery pick the screen started; the returned data is the picture file's address.
    shadowOf(feedback).receiveResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
        Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture())));
    app.settle();
    app.step("tap:#submit_acticity_feedback");
    JsonObject sent = last(StartApp.SERVER.feedback());
    // The phone number typed earlier is sent as "mobile", and the picked image is uploaded first,
    // so its address lies under the server's upload folder.
    assertEquals("5550100", sent.get("mobile").getAsString());
    String image = sent.get("img_url").getAsString();
    assertTrue(image, image.startsWith(StartApp.SERVER.baseUrl() + "files/upload/"));
  }

  @Test
  public void helpPagesNeedTheNetwork() throws IOException {
    openMe("offline@example.com");
    // A null active network makes the phone look offline to the app.
    shadowOf((android.net.ConnectivityManager) app.top().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(null);
    app.step("tap:#tv_troubleshooting");
    assertEquals(app.top().getString(R.string.please_check_network_connection), ShadowToast.getTextOfLatestToast());
    app.step("tap:#tv_about");
    app.step("tap:#privacy_activity_app_version");
    assertEquals(app.top().getString(R.string.please_check_network_connection), ShadowToast.getTextOfLatestToast());
    // The privacy page did not open without a network, so the version screen stays on top.
    assertEquals("com.valrevo.appset.AppVersionActivity", app.top().getClass().getName());
  }

  @Test
  public void cloudStorageSwitchesReachTheUploadsAndAFailedSaveKeepsTheOldState() throws IOException {
    String token = openMe("cloud-rules@example.com");
    // The Me screen's user model, kept so the test can check that switch changes reach the same
    // object the uploads read.
    com.valrevo.user.UserModel user = ((com.valrevo.mine.MineActivity) app.top()).userModel;
    assertTrue(user.isExerciseDataAllowed());  // read once, as the sport list does
    app.step("tap:#tv_setting_more");
    app.step("tap:#tv_privacy_setting");
    app.step("tap:#tv_cloud_storage");
    app.step("tap:#fl_sync_sport_data");
    app.step("tap:#tv_ok");
    assertFalse(user.isExerciseDataAllowed());
    // Turning the sync back on is saved without a confirmation dialog.
    app.step("tap:#fl_sync_sport_data");  // on again: no question asked
    assertTrue(cloudConfig(token).get("isExerciseDataOn").getAsBoolean());
    assertTrue(user.isExerciseDataAllowed());

    // With an expired token the server refuses the save, so the switch stays checked and the
    // server still holds true: a failed save keeps the old state.
    UserSession.INSTANCE.setAccessToken("expired");
    app.step("tap:#fl_sync_health_data");
    app.step("tap:#tv_ok");
    assertTrue(((android.widget.Checkable) StartApp.find(app.window(), "#switch_health_data")).isChecked());
    assertTrue(cloudConfig(token).get("isHealthDataOn").getAsBoolean());
  }

  @Test
  public void clearingAllCloudDataAsksFirstAndClearsEveryKind() throws IOException {
    String token = openMe("clear-all@example.com");
    // Women's health data stored first, a kind that only the "all data" clear removes.
    answer("POST", "api/user/saveWomenHealth", new Gson().fromJson("{\"cycle\":28}", JsonObject.class), token);
    app.step("tap:#tv_setting_more");
    app.step("tap:#tv_privacy_setting");
    app.step("tap:#tv_cloud_storage");
    app.step("tap:#tv_clear_cloud_data");
    app.step("tap:#tvAllData");
    assertTrue(app.screen(), app.screen().contains(app.top().getString(R.string.clear_close_motion_data_attention)));
    // Declining the warning keeps the data, so the server still answers an object for it.
    app.step("tap:#tvNegative");
    assertTrue(answer("GET", "api/user/getWomenHealth/" + UserSession.INSTANCE.getUserId(), null, token).isJsonObject());
    app.step("tap:#tv_clear_cloud_data");
    app.step("tap:#tvAllData");
    app.step("tap:#tvPositive");
    // After confirming, the server answers JSON null for the cleared data.
    assertTrue(answer("GET", "api/user/getWomenHealth/" + UserSession.INSTANCE.getUserId(), null, token).isJsonNull());
  }

  @Test
  public void aVisitorsUnitStaysOnThePhone() throws IOException {
    visitor(app);
    app.step("tap:#iv_avatar");
    app.step("tap:#tv_setting_more");
    app.step("tap:#unit_set_app_set");
    app.step("tap:#unitframe_activity_unit_set");
    // A visitor has no server account, so the choice is kept on the phone, and reopening the unit
    // screen shows it.
    pick(app.top().getString(R.string.body_height_activity_metric));
    app.step("back");
    app.step("tap:#unit_set_app_set");
    assertTrue(app.screen(), app.screen().contains(app.top().getString(R.string.body_height_activity_metric)));
  }

  @Test
  public void languageCanFollowTheSystemAgain() throws IOException {
    openMe("auto-lang@example.com");
    app.step("tap:#tv_setting_more");
    app.step("tap:#language_set_app_set");
    app.step("tap:English");
    assertEquals("en_", LanguageManager.INSTANCE.getSavedLanguage());
    // The "follow the system" row saves "auto" in place of a language code.
    app.step("tap:" + app.top().getString(R.string.language_auto));
    assertEquals("auto", LanguageManager.INSTANCE.getSavedLanguage());
  }

  @Test
  public void webPageSendsDownloadsToTheBrowserBlocksOtherSchemesAndOffersAReload() throws IOException {
    signIn("web-rules@example.com");
    String url = StartApp.SERVER.baseUrl() + "page/faq";
    app.start(screen("com.valrevo.web.WebActivity"), new Intent().putExtra("web_url", url));
    WebView web = webView();
    // A download started on the page is handed to another app as an ACTION_VIEW intent carrying
    // the file's address.
    shadowOf(web).getDownloadListener().onDownloadStart(StartApp.SERVER.baseUrl() + "files/agps/a.bin", "", "", "", 0);
    Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(StartApp.SERVER.baseUrl() + "files/agps/a.bin", browser.getDataString());
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "intent://pay"));
    assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));

    // Error code -2 is the platform's host-lookup error, reported for the main frame, which is the
    // case that brings up the reload button.
    shadowOf(web).getWebViewClient().onReceivedError(web, mainFrame(url), new android.webkit.WebResourceError() {
      @Override
      public int getErrorCode() {
        return -2;
      }

      @Override
      public CharSequence getDescription() {
        return "host lookup";
      }
    });
    app.settle();
    // The page is moved away first so that after the tap, the last loaded address can only be the
    // original one if the reload button loaded it again.
    web.loadUrl("about:blank");
    app.step("tap:#btn_reload");
    assertEquals(url, shadowOf(web).getLastLoadedUrl());

    // A download that no app on the phone opens leaves the page open.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    shadowOf(web).getDownloadListener().onDownloadStart("blob:" + url, "", "", "", 0);
    assertEquals("com.valrevo.web.WebActivity", app.top().getClass().getName());
  }

  @Test
  public void fitScreenAsksAgainWhenThePermissionIsGoneAndNoUploadWithoutTheSwitch() throws IOException {
    signIn("fit-rules@example.com");
    SPUtils.getInstance().put("upload_data_to_google_fit_tip", true);
    Activity fit = app.start(screen("com.valrevo.googlefit.ConnectGoogleFitActivity"), null);
    // Even with the upload flag saved as on, the Fit screen offers to connect again, since the Fit
    // permission is not granted here.
    assertTrue(app.screen(), app.screen().contains(fit.getString(R.string.google_fit_connect)));
    // Closes this run so the app can be launched again from its launcher with the flag off.
    app.close();

    SPUtils.getInstance().put("upload_data_to_google_fit_tip", false);
    app.start(LauchActivity.class, null);
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
      // the services the start-up began
    }
    ((com.valrevo.mvvm.base.BaseActivity<?, ?>) app.top()).getViewModel().sendEvent(3, false);
    app.settle();
    // With the flag off, no upload service starts after the sync event.
    assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
  }

  // ---- helpers ----

  static JsonObject last(java.util.List<JsonObject> list) {
    // The newest entry of a list; an empty list throws IndexOutOfBoundsException.
    return list.get(list.size() - 1);
  }

  static Class<? extends Activity> screen(String name) {
    try {
      // Screens are loaded by name at run time, and a missing class fails the test as an
      // AssertionError.
      return Class.forName(name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Signs in a new account and opens the "Me" screen from the avatar on the main screen; answers the token. */
  String openMe(String account) throws IOException {
    String token = signIn(account);
    app.start(LauchActivity.class, null);
    app.step("tap:#iv_avatar");
    // The top screen's text is the failure message, so a wrong screen shows what was on it.
    assertEquals(app.screen(), "com.valrevo.mine.MineActivity", app.top().getClass().getName());
    return token;
  }

  /** Picks the row showing TEXT in the open list dialog. */
  void pick(String text) {
    View row = StartApp.find(app.window(), text);
    assertNotNull(app.screen(), row);
    // Climbs from the matched text view up to the row that is a direct child of the list, since
    // the list takes clicks only at row level.
    while (!(row.getParent() instanceof AdapterView)) {
      row = (View) row.getParent();
    }
    AdapterView<?> list = (AdapterView<?>) row.getParent();
    // The click goes through the list itself, with the row's position and id, so the list's
    // item-click listener runs as it would for a finger's tap.
    list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
    app.settle();
  }

  /** Taps what the title bar shows on its right (an icon or a text). */
  void tapToolbarRight(String toolbar) {
    // The title bar is found by id; rightAction picks its action, and the test fails if it finds
    // none.
    View right = rightAction(StartApp.find(app.window(), toolbar));
    assertNotNull("the title bar shows nothing to tap on its right", right);
    right.performClick();
    app.settle();
  }

  /**
   * A depth-first search: in a LinearLayout only its direct children are checked, and the first
   * shown child with a click listener wins, with no search inside them; any other ViewGroup is
   * searched child by child. For example, a FrameLayout holding a LinearLayout of a hidden icon
   * and a shown clickable text returns the text.
   */
  static View rightAction(View view) {
    if (view instanceof LinearLayout) {
      LinearLayout group = (LinearLayout) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (group.getChildAt(i).isShown() && group.getChildAt(i).hasOnClickListeners()) {
          return group.getChildAt(i);
        }
      }
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = rightAction(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The address the web screen on top loaded. */
  String loadedUrl() {
    // Reads the address from Robolectric's shadow of the web view, since nothing is really
    // fetched.
    return shadowOf(webView()).getLastLoadedUrl();
  }

  WebView webView() {
    assertEquals(app.screen(), "com.valrevo.web.WebActivity", app.top().getClass().getName());
    // The web screen adds its WebView as the first child of #web_view_container, so the lookup
    // goes through the container.
    ViewGroup container = (ViewGroup) StartApp.find(app.top().getWindow().getDecorView(), "#web_view_container");
    return (WebView) container.getChildAt(0);
  }

  static android.webkit.WebResourceRequest mainFrame(String url) {
    // A minimal request for the page's own top-level GET load: main frame true, not a redirect, no
    // gesture and no headers.
    return new android.webkit.WebResourceRequest() {
      public android.net.Uri getUrl() {
        return android.net.Uri.parse(url);
      }

      public boolean isForMainFrame() {
        return true;
      }

      public boolean isRedirect() {
        return false;
      }

      public boolean hasGesture() {
        return false;
      }

      public String getMethod() {
        return "GET";
      }

      public java.util.Map<String, String> getRequestHeaders() {
        return java.util.Collections.emptyMap();
      }
    };
  }

  /** A small photo in the phone's storage, as a gallery would hand it over. */
  static File picture() throws IOException {
    // A 40 × 30 image, all black since no pixels are set, written as a PNG with the JVM's ImageIO
    // into the app's files folder.
    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
    File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
    javax.imageio.ImageIO.write(image, "png", file);
    return file;
  }

  static JsonObject profile(String token) throws IOException {
    // A save call with no fields, used here to read the account's stored profile back from the
    // server.
    return answer("POST", "api/user/saveApiUserInfo", null, token).getAsJsonObject();
  }

  static JsonObject cloudConfig(String token) throws IOException {
    return answer("GET", "api/appdata/upload/config/getAppDataUploadConfig", null, token).getAsJsonObject();
  }

  /** A fresh install that goes on as a visitor (no account) from the sign-in hub, to the main screen. */
  static void visitor(StartApp app) {
    StartApp.freshInstall();
    // The launch and guide agreement flags are set in advance, so the start goes straight to the
    // sign-in hub.
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);
    app.start(LauchActivity.class, null);
    // The privacy box must be ticked before the visitor entry is tapped.
    app.step("tap:#cbAgreePrivacy");
    app.step("tap:" + app.top().getString(R.string.lt_visitor));
    assertEquals(app.screen(), "com.valrevo.main.MainActivity", app.top().getClass().getName());
  }

  /** A fresh install signed in to a new account with a complete metric profile, as StartTest does; answers its token. */
  static String signIn(String account) throws IOException {
    StartApp.freshInstall();
    // Asks the server for a verification code for the account, then reads that code from the test
    // server to register with it.
    answer("GET", "api/verifyCode/" + account + "/1", null, null);
    JsonObject body = new JsonObject();
    body.addProperty("username", account);
    body.addProperty("password", "secret12");
    body.addProperty("verify_code", StartApp.SERVER.verificationCode(account));
    JsonObject user = answer("POST", "api/register", body, null).getAsJsonObject();
    // The token from registration authorizes the profile save and every later server call the test
    // makes.
    String token = user.get("accessToken").getAsString();
    user = answer("POST", "api/user/saveApiUserInfo?nickname=Bo&gender=M&birthday=1990-05-01&height=180&weight=75&unit=0",
        null, token).getAsJsonObject();
    // Stores the login session from the profile answer, so the app starts as this signed-in user.
    LoginRegistViewModel.Companion.saveLoginSession(new Gson().fromJson(user, LoginResultDataEnty.class), account);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);
    return token;
  }
}
