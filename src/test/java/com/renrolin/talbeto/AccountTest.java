/*
 * Each test drives real screens under Robolectric through StartApp. start opens an activity, and
 * step either types into a view or taps a view picked by "#id" or by its shown text. handBack
 * takes the last screen of a class back to the screen that opened it. The test then checks the top
 * activity, UserSession, the SPUtils store and the server's own answers fetched through
 * StartTest.envelope. The static helpers at the end create server accounts and sessions directly,
 * without the UI. Because SERVER is static and shared by all tests, the accounts one test makes
 * stay on the server, so each test builds its own uniquely named account.
 */
package com.renrolin.talbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import app.date.PrefKeys;
import app.user.session.UserSession;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrolin.touchexl.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valrevo.appset.AccountSettingsActivity;
import com.valrevo.login.BindAccountAuActivity;
import com.valrevo.login.LoginActivity;
import com.valrevo.login.enty.LoginResultDataEnty;
import com.valrevo.loginregist.LoginRegistActivity;
import com.valrevo.loginregist.LoginRegistViewModel;
import com.valrevo.privacysetting.cloudstorage.bean.CloudStorageConfig;
import com.valrevo.regioncode.RegionCodeActivity;
import com.valrevo.user.profile.ProfileActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import standin.tgwatch.TgWatch;

/**
 * Account and sign-in: the sign-in screens, registration, password reset and change, account
 * settings, third-party sign-in (whose platforms sign nobody in here), region, contact numbers and the profile.
 * Effects are read from the stand-in server (over HTTP, as a client) and from the session the app keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
  private static final AtomicInteger NEXT = new AtomicInteger();

  /**
   * A new StartApp for each test instance, closed in close() after the test.
   */
  final StartApp app = new StartApp();

  /** The server (and the api.base.url it sets) must exist before the first test's application starts. */
  @BeforeClass
  public static void startServer() {
    // port() is called only to touch SERVER so it gets created. Its value is thrown away.
    StartApp.SERVER.port();
  }

  @After
  public void close() {
    // Closing here keeps one test's screens from reaching the next test.
    app.close();
  }

  // ---- one test per feature ----

  @Test
  public void hubLogsInWithThePasswordAndOpensTheMainScreen() throws IOException {
    // A complete profile is what sends the user to the main screen. Compare the second test, where
    // an incomplete one opens the profile form.
    String account = newAccount("b1", "secret12", true);
    StartApp.freshInstall();
    app.start(LoginRegistActivity.class, null);
    app.step("type:#etUsername=" + account);
    app.step("type:#etPassword=secret12");
    // Without this consent tick the hub refuses the login and shows a toast, as the login-rules
    // test checks.
    app.step("tap:#cbAgreePrivacy");
    app.step("tap:#btnLogin");

    // app.screen() is the failure message, so a wrong screen is reported with a description of
    // what is showing.
    assertEquals(app.screen(), "com.valrevo.main.MainActivity", app.top().getClass().getName());
    assertEquals(account, UserSession.INSTANCE.getLoginResult().getUsername());
    // A profile call answering 200 shows the saved access token is accepted by the server.
    assertEquals(200, profile(UserSession.INSTANCE.getAccessToken()).get("code").getAsInt());
    // The username is also kept in the preferences, under the key PrefKeys gives.
    assertEquals(account, SPUtils.getInstance().getString(PrefKeys.INSTANCE.getUsernameKey()));
  }

  @Test
  public void oldLoginScreenLogsInAndOpensTheProfileFormForAnIncompleteProfile() throws IOException {
    // false leaves the new account's profile unfilled, which is why this login ends on the
    // fill-profile screen.
    String account = newAccount("b2", "secret12", false);
    StartApp.freshInstall();
    app.start(LoginActivity.class, null);
    app.step("type:#username_activity_login=" + account);
    app.step("type:#password_activity_login=secret12");
    app.step("tap:#login_activity_login");

    assertEquals(app.screen(), "com.valrevo.user.fillprofile.FillProfileActivity", app.top().getClass().getName());
    JsonObject server = profile(UserSession.INSTANCE.getAccessToken()).getAsJsonObject("data");
    // The session's user id must match the id the server gives for the same token.
    assertEquals(server.get("id").getAsLong(), UserSession.INSTANCE.getUserId());
  }

  @Test
  public void visitorLoginTakesAVisitorTokenAndOpensTheMainScreen() {
    StartApp.freshInstall();
    app.start(LoginActivity.class, null);
    app.step("tap:#tv_login_by_visitor");

    assertEquals(app.screen(), "com.valrevo.main.MainActivity", app.top().getClass().getName());
    // A visitor has a type and a non-empty token but no login result, which is what the next two
    // assertions check.
    assertEquals("visitor", UserSession.INSTANCE.getLoginType());
    assertFalse(UserSession.INSTANCE.getAccessToken().isEmpty());
    assertNull(UserSession.INSTANCE.getLoginResult());
  }

  @Test
  public void facebookSignInThatSignsNobodyInLeavesTheAppSignedOut() {
    StartApp.freshInstall();
    app.start(LoginActivity.class, null);
    app.step("tap:#third_party_login_activity_login");
    // The first tap opens the list of platforms and the second picks one. Without a sign-in, the
    // login screen stays on top.
    app.step("tap:#facebook_view_login_activity_pop_dialog");

    assertEquals(app.screen(), "com.valrevo.login.LoginActivity", app.top().getClass().getName());
    assertNull(UserSession.INSTANCE.getLoginResult());
  }

  @Test
  public void lineSignInThatIsCancelledLeavesTheAppSignedOut() {
    StartApp.freshInstall();
    Activity login = app.start(LoginActivity.class, null);
    app.step("tap:#third_party_login_activity_login");
    app.step("tap:#line_view_login_activity_pop_dialog");
    // Hands the platform's sign-in screen back to the login screen. After that, there must be
    // neither a login result nor a token.
    app.handBack(login, app.last("com.linecorp.linesdk.auth.internal.LineAuthenticationActivity"));

    assertEquals(app.screen(), "com.valrevo.login.LoginActivity", app.top().getClass().getName());
    assertNull(UserSession.INSTANCE.getLoginResult());
    assertTrue(UserSession.INSTANCE.getAccessToken().isEmpty());
  }

  @Test
  public void weChatAnswerThatSignsNobodyInClosesItsScreen() {
    StartApp.freshInstall();
    // WeChat opens its entry screen with its answer, which the WeChat SDK hands to the screen: no sign-in.
    WXEntryActivity entry = app.start(WXEntryActivity.class, null);
    SendAuth.Resp answer = new SendAuth.Resp();
    answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
    entry.onResp(answer);
    // settle() lets the screen's queued work run before the checks.
    app.settle();

    assertTrue(entry.isFinishing());
    // With the entry screen finishing, no activity is left on top.
    assertNull(app.screen(), app.top());
    assertNull(UserSession.INSTANCE.getLoginResult());
  }

  @Test
  public void registerWithTheMailedCodeCreatesTheAccountAndSignsIn() throws IOException {
    // The account is made here rather than with newAccount, because the screens themselves must
    // register it.
    String account = "b7-" + NEXT.incrementAndGet() + "@example.com";
    StartApp.freshInstall();
    app.start(LoginActivity.class, null);
    app.step("tap:#regist_activity_login");
    app.step("type:#number_email_activity_register=" + account);
    app.step("tap:#get_security_code_activity_register");
    app.step("type:#security_code_activity_register={code:" + account + "}");
    app.step("type:#password_activity_register=secret12");
    app.step("tap:#register_activity_register");

    // A server login with the new password succeeding proves the account exists.
    assertEquals(200, login(account, "secret12"));
    // A freshly registered account has no profile, so registration ends on the fill-profile
    // screen.
    assertEquals(app.screen(), "com.valrevo.user.fillprofile.FillProfileActivity", app.top().getClass().getName());
    assertEquals(account, UserSession.INSTANCE.getLoginResult().getUsername());
  }

  @Test
  public void forgotPasswordSetsTheNewOneWithTheCodeAndSignsIn() throws IOException {
    String account = newAccount("b8", "secret12", true);
    StartApp.freshInstall();
    app.start(LoginRegistActivity.class, null);
    app.step("tap:#tvFindPassword");
    app.step("type:#number_or_email_activity_forget_password=" + account);
    app.step("tap:#get_security_code_activity_forget_password");
    app.step("type:#security_code_activity_forget_password={code:" + account + "}");
    app.step("type:#password_activity_forget_password=newpass34");
    app.step("type:#password2_activity_forget_password=newpass34");
    app.step("tap:#compresss_activity_forget_password");

    assertEquals(200, login(account, "newpass34"));
    // 4003 means the server now refuses the old password.
    assertEquals(4003, login(account, "secret12"));
    assertEquals(app.screen(), "com.valrevo.main.MainActivity", app.top().getClass().getName());
    assertEquals(account, UserSession.INSTANCE.getLoginResult().getUsername());
  }

  @Test
  public void bindAccountLinksTheThirdPartyLoginToTheAccount() throws IOException {
    String account = newAccount("b9", "secret12", true);
    StartApp.freshInstall();
    // What the third-party login that leads here leaves behind: the platform and its user id.
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getSourceKey(), "facebook");
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getUuidKey(), "fb-" + account);
    app.start(BindAccountAuActivity.class, null);
    app.step("type:#number_email_activity_bind_account=" + account);
    app.step("type:#password_activity_bind_account=secret12");
    app.step("tap:#register_activity_bind_account");

    assertEquals(app.screen(), "com.valrevo.main.MainActivity", app.top().getClass().getName());
    JsonArray bound = bindings(UserSession.INSTANCE.getAccessToken(), UserSession.INSTANCE.getUserId());
    // The first binding's uuid must be the one planted above. The whole array is the failure
    // message.
    assertEquals(bound.toString(), "fb-" + account, bound.get(0).getAsJsonObject().get("uuid").getAsString());
    assertEquals(account, UserSession.INSTANCE.getLoginResult().getUsername());
  }

  @Test
  public void logoutClearsTheSessionAndOpensTheSignInHub() throws IOException {
    signIn("b10", "secret12");
    app.start(AccountSettingsActivity.class, null);
    // The first tap opens the confirm dialog, and tv_ok confirms it.
    app.step("tap:#cancel_login_acticity_account_set");
    app.step("tap:#tv_ok");

    assertEquals(app.screen(), "com.valrevo.loginregist.LoginRegistActivity", app.top().getClass().getName());
    assertNull(UserSession.INSTANCE.getLoginResult());
    assertEquals(0, UserSession.INSTANCE.getUserId());
    // Signing out empties the stored user info and the token and sets the user id back to 0.
    assertEquals("", SPUtils.getInstance().getString(PrefKeys.INSTANCE.getUserInfoKey()));
    assertEquals("", UserSession.INSTANCE.getAccessToken());
  }

  @Test
  public void unbindingFacebookInAccountSettingsRemovesItOnTheServer() throws IOException {
    JsonObject user = signIn("b11", "secret12");
    String token = user.get("accessToken").getAsString();
    JsonObject link = new JsonObject();
    link.addProperty("source", "facebook");
    link.addProperty("uuid", "fb-" + user.get("id").getAsLong());
    // The binding is added straight on the server with the user's token, so the screen starts with
    // Facebook bound.
    assertEquals(200, StartTest.envelope("POST", "api/thirdPartyBinding", link, token).get("code").getAsInt());

    app.start(AccountSettingsActivity.class, null);
    app.step("tap:#facebook_activity_account_set");

    // Tapping a bound platform's row unbinds it, so the server lists no bindings afterwards.
    assertEquals(0, bindings(token, user.get("id").getAsLong()).size());
  }

  @Test
  public void changePasswordWithTheCodeSetsTheNewPassword() throws IOException {
    // signIn gives back the server's user JSON, and its username is the account name.
    String account = signIn("b12", "secret12").get("username").getAsString();
    Activity settings = app.start(AccountSettingsActivity.class, null);
    app.step("tap:#update_password_activity_account_set");
    app.step("tap:#get_security_activity_updata_password");
    app.step("type:#security_code_activity_update_password={code:" + account + "}");
    app.step("type:#password1_activity_update_password=newpass34");
    app.step("type:#password2_activity_update_password=newpass34");
    app.step("tap:#submit_acticity_update_password");

    assertEquals(200, login(account, "newpass34"));
    assertEquals(4003, login(account, "secret12"));
    // The same settings activity instance is back on top once the change is done.
    assertEquals(app.screen(), settings, app.top());
  }

  @Test
  public void cancelAccountWithTheCodeDeletesItAndSignsOut() throws IOException {
    String account = signIn("b13", "secret12").get("username").getAsString();
    app.start(AccountSettingsActivity.class, null);
    app.step("tap:#cancel_account_activity_account_set");
    // The same button id is pressed twice, once here before asking for the code and once more
    // below to submit it.
    app.step("tap:#register_acticity_account_set");
    app.step("tap:#get_security_code_activity_cancel_account_activity");
    app.step("type:#security_code_activity_register={code:" + account + "}");
    app.step("tap:#register_acticity_account_set");

    // 4003 for the old password shows the server no longer has the account.
    assertEquals(4003, login(account, "secret12"));
    assertEquals(app.screen(), "com.valrevo.loginregist.LoginRegistActivity", app.top().getClass().getName());
    assertNull(UserSession.INSTANCE.getLoginResult());
  }

  @Test
  public void pickingARegionOnTheHubSetsTheAreaCode() {
    StartApp.freshInstall();
    Activity hub = app.start(LoginRegistActivity.class, null);
    app.step("tap:#tvRegion");
    // Typing "Germ" filters the country list, and the row is then tapped by its text.
    app.step("type:#et_search_country=Germ");
    app.step("tap:Germany");
    app.handBack(hub, app.last(RegionCodeActivity.class.getName()));

    // The area code is written to the preferences and to the session's region, and the hub's label
    // shows name and code.
    assertEquals("49", SPUtils.getInstance().getString(PrefKeys.INSTANCE.getCurrentAreaCodeKey()));
    assertEquals("49", UserSession.INSTANCE.getRegion().getCode());
    assertEquals("Germany +49", text(hub, R.id.tvRegion));
  }

  @Test
  public void contactNumberIsSavedToTheAccount() throws IOException {
    JsonObject user = signIn("b15", "secret12");
    app.start(AccountSettingsActivity.class, null);
    app.step("tap:#account_set_contact_number");
    // Kept so the contact screen can take each edit screen's result and its shown number can be
    // read.
    Activity contacts = app.top();
    app.step("tap:#fl_phone_number");
    app.step("type:#etNumber=2025550143");
    app.step("tap:#btnCompletar");
    app.handBack(contacts, app.last("com.valrevo.contact.SetContactNumberActivity"));

    // The saved number has the form "+1-" followed by the typed digits.
    assertEquals("+1-2025550143", serverProfile(user).get("phone").getAsString());
    assertEquals("+1-2025550143", UserSession.INSTANCE.getLoginResult().getPhone());
    // On screen, the middle four digits of the local number are replaced: "+1-202****143".
    assertEquals("+1-202****143", text(contacts, R.id.tv_phone_number));

    app.step("tap:#fl_fixed_telephone");
    app.step("type:#etNumber=2025550188");
    app.step("tap:#btnCompletar");
    app.handBack(contacts, app.last("com.valrevo.contact.SetContactNumberActivity"));
    assertEquals("+1-2025550188", serverProfile(user).get("fixedPhone").getAsString());
    // Saving the fixed line leaves the mobile number on the server unchanged.
    assertEquals("+1-2025550143", serverProfile(user).get("phone").getAsString());
  }

  @Test
  public void profileGenderChangeIsSavedToTheServerWhenAllowedAndSentToTheWatch() throws IOException {
    // Signs in a new account and binds a TgWatch to it, and the test then reads the profile the
    // app sends to that watch.
    TgWatch watch = BoundWatch.signInAndBind(app, "b17-" + NEXT.incrementAndGet() + "@example.com");
    // Without this, the profile change stays on the phone, as the profile-rules test below shows.
    allowPersonalInfoInTheCloud();
    Activity profile = app.start(ProfileActivity.class, null);
    app.step("tap:#tv_gender");
    app.step("tap:#tv_woman");
    app.step("tap:#tv_ok");

    assertEquals("F", profile(UserSession.INSTANCE.getAccessToken()).getAsJsonObject("data").get("gender").getAsString());
    assertEquals(profile.getString(R.string.female), text(profile, R.id.tv_gender));
    // The watch's profile: height (cm), weight (kg, 2 bytes), gender (1 male, 0 female), birthday.
    BoundWatch.await("the profile on the watch", () -> watch.getSetting(0x10) != null && watch.getSetting(0x10)[3] == 0);
    // Byte 0 is the height, 180, which register's complete profile set.
    assertEquals(180, watch.getSetting(0x10)[0] & 0xff);
  }

  // ---- rules and error paths ----

  @Test
  public void loginRefusesMissingConsentEmptyFieldsAndAWrongPassword() throws IOException {
    String account = newAccount("login", "secret12", true);
    StartApp.freshInstall();
    Activity hub = app.start(LoginRegistActivity.class, null);
    app.step("type:#etUsername=" + account);
    app.step("type:#etPassword=secret12");
    // Without the consent tick, both the login button and the visitor row only show the
    // agree-to-privacy toast.
    app.step("tap:#btnLogin");
    assertEquals(hub.getString(R.string.login_regist_pls_agree_privacy), ShadowToast.getTextOfLatestToast());
    app.step("tap:#tvVisitor");
    assertEquals(hub.getString(R.string.login_regist_pls_agree_privacy), ShadowToast.getTextOfLatestToast());

    app.step("tap:#cbAgreePrivacy");
    // An empty password is refused on the phone, with its own message, before anything reaches the
    // server.
    app.step("type:#etPassword=");
    app.step("tap:#btnLogin");
    assertEquals(hub.getString(R.string.register_password_null), ShadowToast.getTextOfLatestToast());
    app.step("type:#etPassword=wrong999");
    app.step("tap:#btnLogin");
    // The server's own message for a wrong password is what the toast shows.
    assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
    assertEquals(hub, app.top());
    assertNull(UserSession.INSTANCE.getLoginResult());

    // The older login screen must refuse a wrong password the same way.
    Activity old = app.start(LoginActivity.class, null);
    app.step("type:#username_activity_login=" + account);
    app.step("type:#password_activity_login=wrong999");
    app.step("tap:#login_activity_login");
    assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
    assertEquals(old, app.top());
    assertNull(UserSession.INSTANCE.getLoginResult());
  }

  @Test
  public void registerChecksTheAddressTheCodeAndItsCountdown() throws IOException {
    String taken = newAccount("taken", "secret12", false);
    String account = "reg-" + NEXT.incrementAndGet() + "@example.com";
    StartApp.freshInstall();
    Activity register = app.start(com.valrevo.login.RegisterActivity.class, null);
    app.step("type:#number_email_activity_register=not-an-address");
    app.step("tap:#get_security_code_activity_register");
    assertEquals(register.getString(R.string.login_regist_format_error), ShadowToast.getTextOfLatestToast());
    // An address that fails the format check gets no code on the server.
    assertNull(StartApp.SERVER.verificationCode("not-an-address"));

    // A code starts a 60 s countdown; a second ask within it is refused and sends no new code.
    app.step("type:#number_email_activity_register=" + account);
    app.step("tap:#get_security_code_activity_register");
    String code = StartApp.SERVER.verificationCode(account);
    assertNotNull(code);
    // The button shows the countdown from 60 s once a code is sent.
    assertEquals("60s", text(register, R.id.get_security_code_activity_register));
    app.step("tap:#get_security_code_activity_register");
    assertEquals(register.getString(R.string.register_do_not_operate_frequently), ShadowToast.getTextOfLatestToast());
    // The server still holds the first code, so the refused second request sent nothing.
    assertEquals(code, StartApp.SERVER.verificationCode(account));
    // Advancing the main looper by 61 s runs past the 60 s countdown, and the button goes back to
    // its normal text.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    assertEquals(register.getString(R.string.register_activity_get_security_code),
        text(register, R.id.get_security_code_activity_register));

    app.step("type:#password_activity_register=secret12");
    app.step("tap:#register_activity_register");
    // No code typed gives the empty-code message.
    assertEquals(register.getString(R.string.register_security_code_null), ShadowToast.getTextOfLatestToast());
    app.step("type:#security_code_activity_register=" + wrongCode(account));
    app.step("tap:#register_activity_register");
    assertEquals("Verification code is wrong", ShadowToast.getTextOfLatestToast());
    // After the wrong code the account was never created, so logging in to it fails.
    assertEquals(4003, login(account, "secret12"));

    app.step("type:#number_email_activity_register=" + taken);
    app.step("tap:#get_security_code_activity_register");
    app.step("type:#security_code_activity_register={code:" + taken + "}");
    app.step("tap:#register_activity_register");
    // An address registered earlier with newAccount gets the server's already-registered message,
    // even with its right code.
    assertEquals("Account already registered", ShadowToast.getTextOfLatestToast());
    assertEquals(register, app.top());
    assertNull(UserSession.INSTANCE.getLoginResult());
  }

  @Test
  public void passwordResetAndChangeKeepTheOldPasswordOnAWrongCodeOrMismatch() throws IOException {
    String account = newAccount("reset", "secret12", true);
    StartApp.freshInstall();
    Activity forget = app.start(com.valrevo.login.ForgetPasswordActivity.class, null);
    app.step("type:#number_or_email_activity_forget_password=" + account);
    app.step("tap:#get_security_code_activity_forget_password");
    app.step("type:#security_code_activity_forget_password={code:" + account + "}");
    app.step("type:#password_activity_forget_password=newpass34");
    app.step("type:#password2_activity_forget_password=newpass35");
    app.step("tap:#compresss_activity_forget_password");
    // Passwords that differ are refused with a message from the screen.
    assertEquals(forget.getString(R.string.register_password_different), ShadowToast.getTextOfLatestToast());
    app.step("type:#password2_activity_forget_password=newpass34");
    app.step("type:#security_code_activity_forget_password=" + wrongCode(account));
    app.step("tap:#compresss_activity_forget_password");
    assertEquals("Verification code is wrong", ShadowToast.getTextOfLatestToast());
    assertEquals(forget, app.top());
    // After both failures the old password still works.
    assertEquals(200, login(account, "secret12"));

    String signedIn = signIn("change", "secret12").get("username").getAsString();
    Activity change = app.start(com.valrevo.appset.UpdatePasswordActivity.class, null);
    app.step("tap:#get_security_activity_updata_password");
    app.step("type:#security_code_activity_update_password=" + wrongCode(signedIn));
    app.step("type:#password1_activity_update_password=newpass34");
    app.step("type:#password2_activity_update_password=newpass34");
    app.step("tap:#submit_acticity_update_password");
    assertEquals("Verification code is wrong", ShadowToast.getTextOfLatestToast());
    app.step("type:#security_code_activity_update_password={code:" + signedIn + "}");
    // Now the code is right but the confirmation differs, and the screen refuses it before any
    // change.
    app.step("type:#password2_activity_update_password=other999");
    app.step("tap:#submit_acticity_update_password");
    assertEquals(change.getString(R.string.register_password_different), ShadowToast.getTextOfLatestToast());
    assertEquals(change, app.top());
    // The old password still works after both failed attempts.
    assertEquals(200, login(signedIn, "secret12"));
  }

  @Test
  public void cancelAccountNeedsTheRightCodeAndKeepsTheAccountOtherwise() throws IOException {
    String account = signIn("cancel", "secret12").get("username").getAsString();
    Activity cancel = app.start(com.valrevo.appset.CancleAccountActivity.class, null);
    app.step("tap:#register_acticity_account_set");
    app.step("tap:#get_security_code_activity_cancel_account_activity");
    // A two-digit code is refused by the screen with register_activity_security_code.
    app.step("type:#security_code_activity_register=12");
    app.step("tap:#register_acticity_account_set");
    assertEquals(cancel.getString(R.string.register_activity_security_code), ShadowToast.getTextOfLatestToast());
    app.step("type:#security_code_activity_register=" + wrongCode(account));
    app.step("tap:#register_acticity_account_set");
    assertEquals("Verification code is wrong", ShadowToast.getTextOfLatestToast());

    // The account survives, and the user stays signed in on the cancel screen.
    assertEquals(200, login(account, "secret12"));
    assertEquals(cancel, app.top());
    assertEquals(account, UserSession.INSTANCE.getLoginResult().getUsername());
  }

  @Test
  public void logoutAsksFirstAndAlsoWorksFromTheAppSettings() throws IOException {
    signIn("logout", "secret12");
    app.start(AccountSettingsActivity.class, null);
    app.step("tap:#cancel_login_acticity_account_set");
    // Cancelling the dialog keeps the session.
    app.step("tap:#tv_cancel");
    assertNotNull(UserSession.INSTANCE.getLoginResult());

    // The app settings screen has its own sign-out row, which behaves like the one in account
    // settings.
    app.start(com.valrevo.appset.AppSetActivity.class, null);
    app.step("tap:#cancel_login_acticity_app_set");
    app.step("tap:#tv_ok");
    assertEquals(app.screen(), "com.valrevo.loginregist.LoginRegistActivity", app.top().getClass().getName());
    assertNull(UserSession.INSTANCE.getLoginResult());
    assertEquals(0, UserSession.INSTANCE.getUserId());
  }

  @Test
  public void thirdPartySignInsThatSignNobodyInBindNothing() throws IOException {
    JsonObject user = signIn("bind", "secret12");
    Activity settings = app.start(AccountSettingsActivity.class, null);
    app.step("tap:#line_activity_account_set");
    app.handBack(settings, app.last("com.linecorp.linesdk.auth.internal.LineAuthenticationActivity"));
    app.step("tap:#facebook_activity_account_set");
    assertEquals(settings, app.top());
    // Neither platform attempt left a binding on the server.
    assertEquals(0, bindings(user.get("accessToken").getAsString(), user.get("id").getAsLong()).size());

    // The hub's platform rows sign nobody in either.
    StartApp.freshInstall();
    Activity hub = app.start(LoginRegistActivity.class, null);
    app.step("tap:#cbAgreePrivacy");
    // On the hub, platform rows are tapped by their shown names, after the consent tick.
    app.step("tap:LINE");
    app.handBack(hub, app.last("com.linecorp.linesdk.auth.internal.LineAuthenticationActivity"));
    app.step("tap:Facebook");
    assertEquals(hub, app.top());
    assertNull(UserSession.INSTANCE.getLoginResult());
  }

  @Test
  public void regionChangeWhenSignedInAsksThenSignsOutToTheLoginScreen() throws IOException {
    signIn("region", "secret12");
    // The app settings' area row opens the list in type 3 (change the app's region) with the current one.
    app.start(RegionCodeActivity.class, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        RegionCodeActivity.class).putExtra("region_code_type", 3));
    app.step("type:#et_search_country=Ind");
    app.step("tap:India");
    // The screen description must mention a dialog, which is the confirmation asked before the
    // change.
    assertTrue(app.screen(), app.screen().contains("with a dialog"));
    app.step("tap:#done_view_activity_area_set_dialog");

    // Confirming stores India's code and signs the user out to the login screen.
    assertEquals("91", SPUtils.getInstance().getString(PrefKeys.INSTANCE.getCurrentAreaCodeKey()));
    assertEquals(app.screen(), "com.valrevo.login.LoginActivity", app.top().getClass().getName());
    assertNull(UserSession.INSTANCE.getLoginResult());
    assertEquals("", UserSession.INSTANCE.getAccessToken());
  }

  @Test
  public void contactNumberMustBeFilledAndValid() throws IOException {
    JsonObject user = signIn("contact", "secret12");
    Activity set = app.start(com.valrevo.contact.SetContactNumberActivity.class, null);
    // Tapping with nothing typed gives the not-filled message. "12" is then refused as too few
    // digits.
    app.step("tap:#btnCompletar");
    assertEquals(set.getString(R.string.not_filled), ShadowToast.getTextOfLatestToast());
    app.step("type:#etNumber=12");
    app.step("tap:#btnCompletar");
    assertEquals(set.getString(R.string.phone_incorrect_number_of_digits), ShadowToast.getTextOfLatestToast());
    assertEquals(set, app.top());
    // Neither attempt saved a phone number, so the server's phone is still empty.
    assertEquals("", serverProfile(user).get("phone").getAsString());
  }

  @Test
  public void profileKeepsPersonalInfoOffTheServerUnlessAllowedAndEditsTheNickname() throws IOException {
    JsonObject user = signIn("profile", "secret12");
    Activity profile = app.start(ProfileActivity.class, null);
    app.step("tap:#tv_gender");
    app.step("tap:#tv_woman");
    app.step("tap:#tv_ok");
    assertEquals("F", UserSession.INSTANCE.getLoginResult().getGender());
    assertEquals(profile.getString(R.string.female), text(profile, R.id.tv_gender));
    // Without cloud permission, the gender changes only in the session and on screen. The server
    // keeps "M" from register.
    assertEquals("M", serverProfile(user).get("gender").getAsString());

    allowPersonalInfoInTheCloud();
    // The profile screen is reopened after the permission is stored, so it picks up the new
    // setting.
    profile = app.start(ProfileActivity.class, null);
    app.step("tap:#tv_nickname");
    // A nickname of only a space is refused as empty.
    app.step("type:#et_nickname= ");
    app.step("tap:#tv_done");
    assertEquals(profile.getString(R.string.nickname_is_null), ShadowToast.getTextOfLatestToast());
    app.step("type:#et_nickname=Kai");
    app.step("tap:#tv_done");
    // Brings the profile screen back after the nickname screen, so the checks read its updated
    // label.
    app.handBack(profile, app.last("com.valrevo.user.profile.EditNicknameActivity"));
    assertEquals("Kai", serverProfile(user).get("nickname").getAsString());
    assertEquals("Kai", text(profile, R.id.tv_nickname));
  }

  // ---- helpers ----

  /** A new account on the server (its profile complete or not); answers its name. */
  static String newAccount(String prefix, String password, boolean complete) throws IOException {
    return register(prefix + "-" + NEXT.incrementAndGet() + "@example.com", password, complete).get("username").getAsString();
  }

  static JsonObject register(String account, String password, boolean complete) throws IOException {
    // This has the server send the account a code, which is then read straight from SERVER for the
    // register body.
    assertEquals(200, StartTest.envelope("GET", "api/verifyCode/" + account + "/1", null, null).get("code").getAsInt());
    JsonObject body = new JsonObject();
    body.addProperty("username", account);
    body.addProperty("password", password);
    body.addProperty("verify_code", StartApp.SERVER.verificationCode(account));
    JsonObject user = StartTest.envelope("POST", "api/register", body, null).getAsJsonObject("data");
    // A complete account also gets a saved profile: nickname Bo, gender M, a birthday, height 180
    // and weight 75. The gender and height checks above rely on those values. The profile save's
    // data then replaces register's.
    if (complete) {
      user = StartTest.envelope("POST", "api/user/saveApiUserInfo?nickname=Bo&gender=M&birthday=1990-05-01&height=180&weight=75",
          null, user.get("accessToken").getAsString()).getAsJsonObject("data");
    }
    return user;
  }

  /** A fresh install signed in to a new account with a complete profile, as a login on an earlier run leaves it. */
  static JsonObject signIn(String prefix, String password) throws IOException {
    // Starts from a fresh install so the planted session lands in an empty store.
    StartApp.freshInstall();
    JsonObject user = register(prefix + "-" + NEXT.incrementAndGet() + "@example.com", password, true);
    // The session is saved through the same view-model call a login uses, from the server's own
    // user JSON.
    LoginRegistViewModel.Companion.saveLoginSession(new Gson().fromJson(user, LoginResultDataEnty.class),
        user.get("username").getAsString());
    // Both agreements are marked as given, as after a user has passed those screens.
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);
    return user;
  }

  /** The privacy settings as kept after the user lets the app store personal info in the cloud. */
  static void allowPersonalInfoInTheCloud() {
    // A CloudStorageConfig with its default values, stored under the key the privacy settings use.
    SPUtils.getInstance().put("cloud_storage_config", new Gson().toJson(new CloudStorageConfig()));
  }

  /** The answer code of a password login on the server: 200, or 4003 for a wrong account or password. */
  static int login(String account, String password) throws IOException {
    JsonObject body = new JsonObject();
    body.addProperty("username", account);
    body.addProperty("password", password);
    return StartTest.envelope("POST", "api/v2/login", body, null).get("code").getAsInt();
  }

  /** The server's answer to a profile save with no fields: the account data for that token. */
  static JsonObject profile(String token) throws IOException {
    // With no fields, the save changes nothing, and the answer carries the account's current data.
    return StartTest.envelope("POST", "api/user/saveApiUserInfo", null, token);
  }

  static JsonObject serverProfile(JsonObject user) throws IOException {
    JsonObject answer = profile(user.get("accessToken").getAsString());
    // The whole answer is the failure message when the code is not 200.
    assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
    return answer.getAsJsonObject("data");
  }

  /** The third-party accounts bound to the user on the server. */
  static JsonArray bindings(String token, long userId) throws IOException {
    JsonObject answer = StartTest.envelope("GET", "api/user/getThirdPartyBindingInfo/" + userId, null, token);
    assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
    return answer.getAsJsonArray("data");
  }

  /** A verification code that is not the one the server sent to the account. */
  static String wrongCode(String account) {
    // "000000" is used unless it is the real code, in which case "111111" is used instead.
    return "000000".equals(StartApp.SERVER.verificationCode(account)) ? "111111" : "000000";
  }

  static String text(Activity activity, int id) {
    // String.valueOf turns the view's CharSequence into a String for the equality checks.
    return String.valueOf(((TextView) activity.findViewById(id)).getText());
  }
}
