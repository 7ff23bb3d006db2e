package com.renrolin.talbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.user.session.UserSession;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrevo.device.bean.Dial;
import com.valrevo.device.bean.DialClassification;
import com.valrevo.device.dial.DialListFragment;
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData;
import com.valrevo.device.dial.custom.tg.slide.TGSlideDialActivity;
import com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2Activity;
import com.valrevo.device.dial.classification.DialClassificationFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.tgwatch.TgWatch;

/**
 * Watch faces: the market of the bound watch's product and its categories, a dial's download to the stand-in watch,
 * its use and deletion, and the TG photo dial editors.
 */
@RunWith(RobolectricTestRunner.class)
public class DialTest {
  final StartApp app = new StartApp();

  @After
  public void close() {
    app.close();
  }

  /**
   * Once the watch is bound the device tab recommends the product's dials (with no error shown); "More dials"
   * opens the market, which lists the server's dials for the bound product.
   */
  @Test
  public void moreDialsOpensTheMarketOfTheBoundProduct() throws IOException {
    BoundWatch.signInAndBind(app, "dial-market@example.com");
    assertNotNull(app.screen(), StartApp.find(app.window(), "Classic 1"));
    assertEquals(null, ShadowToast.getTextOfLatestToast());
    app.step("tap:#tv_more_watch_dial");
    assertEquals(app.screen(), "com.valrevo.device.dial.WatchDialActivity", app.top().getClass().getName());
    assertEquals(List.of("[Classic]", "Classic 1", "Classic 4", "Classic 7", "Classic 10", "[Sport]", "Sport 2", "Sport 5",
        "Sport 8", "Sport 11", "[Fun]", "Fun 3", "Fun 6", "Fun 9", "Fun 12"), dials(listed(DialClassificationFragment.class)));
  }

  /** A category of the market opens its own page with only that category's dials. */
  @Test
  public void aCategoryListsOnlyItsDials() throws IOException {
    BoundWatch.signInAndBind(app, "dial-category@example.com");
    app.step("tap:#tv_more_watch_dial");
    app.step("tap:Classic");
    assertEquals(app.screen(), "com.valrevo.device.dial.classification.DialClassificationDetailActivity",
        app.top().getClass().getName());
    assertEquals(List.of("Classic 1", "Classic 4", "Classic 7", "Classic 10"), dials(listed(DialListFragment.class)));
  }

  /** A market dial's "Download and apply" sends its file to the watch, which shows it. */
  @Test
  public void downloadAndApplySendsTheDialToTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "dial-get@example.com");
    app.step("tap:#tv_more_watch_dial");
    app.step("tap:Classic 1");
    assertEquals(app.screen(), "com.valrevo.device.dial.detail.DialDetailActivity", app.top().getClass().getName());
    app.step("tap:Download and apply");
    app.step("tap:OK"); // the download over mobile data is confirmed
    BoundWatch.await("the dial on the watch", () -> watch.getCurrentDial() == 100);
    assertEquals(40_000, watch.getFiles().get("dial_100.watch").length);
  }

  /**
   * Apply and delete: a downloaded dial opens with Apply and Delete; Apply makes it the watch's dial again (and
   * leaves no spinner); Delete drops the phone's record of it, and its page offers the download again.
   */
  @Test
  public void aDownloadedDialCanBeAppliedAgainAndDeleted() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "dial-apply@example.com");
    app.step("tap:#tv_more_watch_dial");
    download(watch, "Classic 1", 100);
    download(watch, "Classic 4", 103);
    assertEquals(List.of("100", "103"), ServicesTest.column("appdatabase.db", "SELECT dialId FROM DBDialBean ORDER BY dialId"));

    app.step("tap:Classic 1");
    app.step("tap:" + app.top().getString(R.string.device_dial_apply));
    BoundWatch.await("dial 100 shown again", () -> watch.getCurrentDial() == 100);
    app.settle();
    assertFalse(app.screen(), StartApp.loading());
    app.step("back");

    app.step("tap:Classic 4");
    app.step("tap:" + app.top().getString(R.string.delete));
    assertNotNull(app.screen(), StartApp.find(app.window(), app.top().getString(R.string.device_dial_download_apply)));
    assertEquals(List.of("100"), ServicesTest.column("appdatabase.db", "SELECT dialId FROM DBDialBean"));
  }

  /**
   * A photo dial of the user's dials, on a TG watch without the v2 editor: a gallery picture, cropped, goes to the
   * watch in the dial's file, and the dial is saved among the user's.
   */
  @Test
  public void photoDialIsSentToTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "dial-photo@example.com");
    app.step("tap:#tv_more_watch_dial");
    app.step("tap:My dials");
    app.step("tap:Photo dial 1");
    assertEquals(app.screen(), "com.valrevo.device.dial.custom.tg.TGDialCustomActivity", app.top().getClass().getName());
    app.step("tap:Change background");
    app.step("gallery:480x600");
    app.step("tap:Crop");
    app.step("tap:Download and apply");
    BoundWatch.await("the photo dial on the watch", () -> watch.getFiles().containsKey("dial_0.watch"));
    app.settle();
    assertEquals(0, watch.getCurrentDial());
    assertEquals(app.screen(), "com.valrevo.device.dial.WatchDialActivity", app.top().getClass().getName());
    byte[] background = watch.getDialBackground("dial_0.watch");
    assertNotNull(background);
    // the round screen's size, from its PNG header, in the bind's own run as after a relaunch
    assertEquals(466, ByteBuffer.wrap(background, 16, 4).getInt());
    assertEquals(466, ByteBuffer.wrap(background, 20, 4).getInt());
    assertSaved("OY06");
  }

  /**
   * On an OY50, whose device config offers the v2 ("oy50") editor, My dials opens a photo dial in it: a gallery
   * picture, cropped, with the time at the top centre in red, is saved on the server and sent to the watch, whose
   * dial file holds the time's place and colour.
   */
  @Test
  public void photoDialV2IsSavedAndSentToTheWatch() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "dial-oy50@example.com", new TgWatch("OY50 6006", "C0:11:22:AA:50:06"));
    app.step("tap:#tv_more_watch_dial");
    app.step("tap:My dials");
    app.step("tap:Photo dial 1");
    assertEquals(app.screen(), TGDialCustomV2Activity.class, app.top().getClass());
    int screenWidth = ((TGDialCustomV2Activity) app.top()).getViewModel().getScreenWidth();
    app.step("tap:Change background");
    app.step("gallery:480x640");
    app.step("tap:Crop");
    app.step("tap:#iv_style:2");
    app.step("tap:#iv_text_color:3");
    app.step("tap:Download and apply");
    BoundWatch.await("the photo dial on the watch", () -> watch.getFiles().containsKey("dial_0.watch"));
    app.settle();
    assertEquals(0, watch.getCurrentDial());
    assertEquals(screenWidth, ByteBuffer.wrap(watch.getDialBackground("dial_0.watch"), 16, 4).getInt()); // the crop's width
    assertEquals("[205,83] in #FF3B30", watch.getDialTime("dial_0.watch")); // style 3 (centre top) of a 410x502 screen, in red
    JsonObject saved = assertSaved("OY50");
    assertEquals("#FF3B30", saved.get("color").getAsString());
    assertEquals(3, saved.get("timePosition").getAsInt());
  }

  /**
   * The slide dial screen (nothing opens it; its route takes a slide photo dial): the slide dial needs at least two
   * photos, so Apply without them asks for more and sends nothing to the watch.
   */
  @Test
  public void slideDialAsksForTwoPhotosBeforeItIsSent() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "dial-slide@example.com");
    app.step("tap:#tv_more_watch_dial");
    GetTGDialWallpaperData slide = photoDials().get(1);
    app.start(TGSlideDialActivity.class, new Intent(app.top(), TGSlideDialActivity.class).putExtra("dial_custom", slide));
    app.step("tap:#tv_apply");
    assertEquals(app.top().getString(R.string.slide_dial_required_images_count_toast), ShadowToast.getTextOfLatestToast());
    assertTrue(watch.getFiles().isEmpty());
  }

  /** The user's first TG photo dial of the product on the server is their own saved copy, with its uploaded cover. */
  static JsonObject assertSaved(String deviceType) throws IOException {
    JsonObject saved = server("POST", "api/watch/oy06/getCustomWatchWallpaper",
        "{\"userId\":" + UserSession.INSTANCE.getUserId() + ",\"deviceType\":\"" + deviceType + "\"}").getAsJsonArray().get(0).getAsJsonObject();
    assertTrue(saved.toString(), saved.get("id").getAsLong() > 0 && saved.get("coverImg").getAsString().contains("/files/upload/"));
    return saved;
  }

  /** From the market: the dial's page, "Download and apply" (over mobile data, confirmed), until the watch shows it. */
  void download(TgWatch watch, String name, int id) {
    app.step("tap:" + name);
    app.step("tap:Download and apply");
    app.step("tap:OK");
    BoundWatch.await(name + " on the watch", () -> watch.getCurrentDial() == id);
    app.settle();
    destroyFinished();
  }

  /**
   * Takes the finished screens through their end (pause, stop, destroy), as the system does soon after finish();
   * StartApp only drops them from its stack, and a finished page would otherwise still hear the watch.
   */
  void destroyFinished() {
    for (ActivityController<? extends Activity> screen : app.started) {
      if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
        screen.pause().stop().destroy();
      }
    }
  }

  /** The data of the stand-in server's answer to a request of the signed-in user. */
  static JsonElement server(String method, String path, String json) throws IOException {
    HttpURLConnection http = (HttpURLConnection) new URL(StartApp.SERVER.baseUrl() + path).openConnection();
    http.setRequestMethod(method);
    http.setRequestProperty("token", UserSession.INSTANCE.getAccessToken());
    if (json != null) {
      http.setDoOutput(true);
      http.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = http.getOutputStream()) {
        out.write(json.getBytes(StandardCharsets.UTF_8));
      }
    }
    try (InputStream in = http.getInputStream()) {
      JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
      return answer.get("data");
    }
  }

  /** The photo dials the market lists (the server's, for the bound product). */
  List<GetTGDialWallpaperData> photoDials() {
    List<GetTGDialWallpaperData> out = new ArrayList<>();
    for (Object item : listed(DialClassificationFragment.class)) {
      if (item instanceof GetTGDialWallpaperData) {
        out.add((GetTGDialWallpaperData) item);
      }
    }
    return out;
  }

  /** What the shown screen's list of that fragment holds, in order. */
  List<Object> listed(Class<? extends Fragment> type) {
    for (Fragment fragment : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) {
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_list);
        return new ArrayList<>(((MultiTypeAdapter) list.getAdapter()).getItems());
      }
    }
    throw new AssertionError("no " + type.getSimpleName() + " on " + app.screen());
  }

  /** The market's categories ("[name]") and dials (name) among the listed items. */
  static List<String> dials(List<Object> items) {
    List<String> out = new ArrayList<>();
    for (Object item : items) {
      if (item instanceof DialClassification && ((DialClassification) item).getId() > 0) {
        out.add("[" + ((DialClassification) item).getName() + "]");
      } else if (item instanceof Dial) {
        out.add(((Dial) item).getName());
      }
    }
    return out;
  }
}
