package com.renrolin.talbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.date.PrefKeys;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valrevo.guide.LauchActivity;
import com.valrevo.login.enty.LoginResultDataEnty;
import com.valrevo.loginregist.LoginRegistViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app starts from its launcher under Robolectric, with StartApp's host and the stand-in server. The screens are
 * named, not imported, so that this compiles while a screen is still left out of the build.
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

  /** One request to the stand-in server, as a client would send it; answers the envelope's data. */
  static JsonObject call(String method, String path, JsonObject json, String token) throws IOException {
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
      JsonObject answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
      assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
      return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
    }
  }
}
