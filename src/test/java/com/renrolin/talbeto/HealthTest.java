/*
 * Drives the app under Robolectric on a tall screen, seeding health data and checking what the
 * home tab and the details screens show. Each test signs in a new account, either through server
 * requests or by binding a watch. It then seeds data by posting day uploads to the server or by
 * inserting Room rows off the main thread, opens screens by route or by tapping, and reads views
 * by their resource id names. The expected values are fixed numbers or are read back from the same
 * database rows. `signIn` must run before `upload`, `send` or `day`, because those use the `token`
 * it sets and the user id held in `UserSession`. `serverLog` replaces `System.out`, and `close`
 * puts it back.
 */
package com.renrolin.talbeto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.date.PrefKeys;
import app.sleep.color.SleepStageEntry;
import app.user.session.UserSession;

import com.blankj.utilcode.util.SPUtils;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrevo.calendarview.DayPickerView;
import com.valrevo.calorie.fragment.CalorieDayFragment;
import com.valrevo.calorie.fragment.CalorieWeekFragment;
import com.valrevo.database.AppDatabase;
import com.valrevo.database.entities.DBHeartBean;
import com.valrevo.database.entities.DBSleepBean;
import com.valrevo.database.entities.DBSpoBean;
import com.valrevo.database.entities.DBStepsBean;
import com.valrevo.device.NotificationMonitorService;
import com.valrevo.device.jallario.bean.WomenHealData;
import com.valrevo.editcard.bean.EditCardBean;
import com.valrevo.frame.App;
import com.valrevo.frame.AppComponent;
import com.valrevo.guide.LauchActivity;
import com.valrevo.heartrate.fragment.HeartrateDayFragment;
import com.valrevo.heartrate.fragment.HeartrateWeekFragment;
import com.valrevo.login.enty.LoginResultDataEnty;
import com.valrevo.loginregist.LoginRegistViewModel;
import com.valrevo.main.MainActivity;
import com.valrevo.sleep.fragment.SleepDayFragment;
import com.valrevo.sleep.fragment.SleepWeekFragment;
import com.valrevo.spo.fragment.SpoDayFragment;
import com.valrevo.spo.fragment.SpoWeekFragment;
import com.valrevo.state.bean.HeartRateDbItem;
import com.valrevo.state.bean.SpoDbItem;
import com.valrevo.state.bean.StepsRecord;
import com.valrevo.state.bean.StressDbItem;
import com.valrevo.state.sleep.SleepView;
import com.valrevo.step.fragment.StepsDayFragment;
import com.valrevo.step.fragment.StepsWeekFragment;
import com.valrevo.stress.fragment.StressFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import router.RouterHelper;

import standin.tgwatch.TgWatch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The home ("state") tab and the health details screens it opens, on a tall screen so that every home card is laid
 * out. Health rows are put where the app reads them: in its Room database, or on the stand-in server for the
 * signed-in account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class HealthTest {
  /**
   * JUnit makes a new instance for every test, so each test drives its own app, and `close()`
   * shuts it down after the test.
   */
  final StartApp app = new StartApp();
  /**
   * Set by `signIn` from the register response and passed on every `send`, so server calls made as
   * the account must come after `signIn`.
   */
  String token;

  @After
  public void close() {
    // `System.out` is only swapped once `serverLog` has run, so it is restored only when a saved
    // stream exists.
    app.close();
    if (stdout != null) {
      System.setOut(stdout);
    }
  }

  @Test
  public void stepDetailsShowTheDayAndTheWeekFromTheServer() throws IOException {
    // The two hours sum to today's 3000 steps, and the 2000-step hour is the day's tallest. The
    // row dated seven days back always falls in the previous Monday-to-Sunday week, so it adds
    // nothing to this week.
    signIn("steps-d1@example.com", "M");
    LocalDate today = LocalDate.now();
    upload("api/step/saveStep", day(today, meta("total_step", 3000), hour(8, 1000), hour(9, 2000)),
        day(today.minusDays(7), meta("total_step", 999)));

    open("/step/activity");
    assertEquals("3000 steps", text(fragment(StepsDayFragment.class), "total_text"));
    assertEquals("2000 steps", text(fragment(StepsDayFragment.class), "max_text"));
    // `last_img` steps back one week, where the only upload is the 999-step day.
    app.step("tap:Week");
    assertEquals("3000 steps", text(fragment(StepsWeekFragment.class), "total_steps_text"));
    click(fragment(StepsWeekFragment.class), "last_img");
    assertEquals("999 steps", text(fragment(StepsWeekFragment.class), "total_steps_text"));
  }

  @Test
  public void sleepDetailsShowTheNightAndTheWeeksAverage() throws IOException {
    signIn("sleep-d2@example.com", "M");
    LocalDate today = LocalDate.now();
    // 450 minutes is 7 h 30 min, hence `sleep_item_time` with 7 and 30. The week score is 85
    // because the 60-point night lies in the previous week.
    upload("api/slumber/v2/saveSlumberSync", night(today, 450, 85), night(today.minusDays(7), 330, 60));

    open("/sleep/activity");
    Fragment night = fragment(SleepDayFragment.class);
    assertEquals(app.top().getString(R.string.sleep_item_time, 7, 30), text(night, "tv_sleep_total"));
    assertEquals("85", text(night, "tv_sleep_score_value"));
    app.step("tap:Week");
    assertEquals("85", text(fragment(SleepWeekFragment.class), "tv_sleep_score_value"));
  }

  @Test
  public void explanationPagesOpenTheirPages() throws IOException {
    signIn("explain-d3@example.com", "M");
    upload("api/slumber/v2/saveSlumberSync", night(LocalDate.now(), 450, 85));
    open("/sleep/activity");
    click(fragment(SleepDayFragment.class), "iv_sleep_score_rem");
    assertEquals("file:///android_asset/web/en/sleep_score.html", loadedUrl());
    // Opening the asset throws `IOException` if the page the web view loaded is not packaged, so
    // the test also proves the file exists.
    app.top().getAssets().open("web/en/sleep_score.html").close();

    open("/stress_explain/activity");
    assertEquals("file:///android_asset/web/en/pressure.html", loadedUrl());
    app.top().getAssets().open("web/en/pressure.html").close();
  }

  @Test
  public void heartRateDetailsShowTheDayAndTheWeek() throws IOException {
    signIn("heart-d4@example.com", "M");
    LocalDate today = LocalDate.now();
    // Today's two samples at minute 480 (08:00) and 490 average (70 + 90) / 2 = 80. The 150 bpm
    // sample sits in last week, so the week range stays 70-90.
    upload("api/heart/saveHeartRatesSync", day(today, meta(), pulse(480, 70), pulse(490, 90)),
        day(today.minusDays(7), meta(), pulse(480, 150)));

    open("/heartrate/activity");
    assertEquals("80 bpm", text(fragment(HeartrateDayFragment.class), "avg_text"));
    assertEquals("70-90 bpm", text(fragment(HeartrateDayFragment.class), "range_text"));
    app.step("tap:Week");
    assertEquals("70-90 bpm", text(fragment(HeartrateWeekFragment.class), "range_txt"));
  }

  @Test
  public void spoDetailsShowTheDayWithItsLowReadings() throws IOException {
    signIn("spo-d5@example.com", "M");
    LocalDate today = LocalDate.now();
    // 97 and 88 average 92.5, shown as 93%, so the half rounds up. Only the 88 reading is counted
    // as low.
    upload("api/bloodOxygen/v2/saveBloodOxygen", day(today, meta(), spo(today, 8, 97), spo(today, 9, 88)));

    open("/spo/activity");
    Fragment day = fragment(SpoDayFragment.class);
    assertEquals("93%", text(day, "avg_spo_txt"));
    assertEquals("88% - 97%", text(day, "spo_range"));
    assertEquals("1 times", text(day, "abnormal_count_txt"));
  }

  /** The home SpO2 card draws a minute of differing readings as a bar from its own lowest to highest, each time. */
  @Test
  public void spoCardBarsSpanTheirOwnReadings() throws IOException {
    BoundWatch.signInAndBind(app, "spo-bars@example.com");
    app.step("tap:#stateRb");
    // The row below is inserted only after the sync started by binding has finished.
    await("the sync after binding to end", () -> !BoundWatch.deviceManager().isSyncing());
    LocalDate today = LocalDate.now();
    long midnight = epoch(today, 0);
    // The first constructor argument is 0, as for a new row.
    DBSpoBean day = new DBSpoBean(0, UserSession.INSTANCE.getUserId(), UserSession.INSTANCE.getDeviceId(), today.getYear(),
        today.getMonthValue(), today.getDayOfMonth());
    // two minutes of the same average: 90 and 100 at midnight, 94 and 96 at ten
    day.setRecords(new Gson().toJson(List.of(new SpoDbItem(midnight, 90, null), new SpoDbItem(midnight, 100, null),
        new SpoDbItem(midnight + 36000, 94, null), new SpoDbItem(midnight + 36000, 96, null))));
    // `midnight + 36000` is ten hours later in epoch seconds. Both minutes average 95, and only
    // their spreads differ (10 and 2).
    inDb(() -> db().getSpoDao().insert(day));
    ((SmartRefreshLayout) view(app.top(), "refreshLayout")).autoRefresh();
    // The chart is polled until its data set at index 2 has entries, since the bar heights are
    // measured only after that.
    await("the card's bars", () -> ((ScatterChart) view(app.top(), "spo_chart")).getData() != null
        && ((ScatterChart) view(app.top(), "spo_chart")).getData().getDataSetByIndex(2).getEntryCount() > 0);
    app.settle();
    ScatterChart chart = (ScatterChart) view(app.top(), "spo_chart");
    // The chart is drawn twice, and the first bar must measure the same both times. The expected
    // height is the midnight spread, 100 - 90 = 10, scaled by the right axis maximum to the
    // content height in pixels.
    for (int i = 0; i < 2; i++) {
      float bar = bars(chart).get(0);
      assertEquals(10 / chart.getAxisRight().getAxisMaximum() * chart.getViewPortHandler().contentHeight(), bar, 0.01f);
    }
  }

  /** The heights of the SpO2 bars a drawing of the chart makes. */
  static List<Float> bars(ScatterChart chart) {
    // Only rectangles painted in this color are recorded, so other shapes the chart draws are
    // ignored. The heights come back in drawing order.
    int color = chart.getContext().getColor(R.color.spo_chart_line);
    List<Float> out = new ArrayList<>();
    // Drawing onto a bitmap the size of the chart runs the full draw path, while the overridden
    // `drawRect` captures each bar instead of painting it.
    chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        if (paint.getColor() == color) {
          out.add(bottom - top);
        }
      }
    });
    return out;
  }

  @Test
  public void spoLowReadingsRowOpensItsHelpPage() throws IOException {
    signIn("spo-d6@example.com", "M");
    LocalDate today = LocalDate.now();
    // A single 88% reading is enough to make the low-readings row lead to the blood oxygen help
    // page.
    upload("api/bloodOxygen/v2/saveBloodOxygen", day(today, meta(), spo(today, 8, 88)));
    open("/spo/activity");
    click(fragment(SpoDayFragment.class), "ll_spo_abnormal");
    assertEquals("com.valrevo.web.InternalWebActivity", app.top().getClass().getName());
    assertEquals("file:///android_asset/web/en/blood_oxygen.html", loadedUrl());
  }

  @Test
  public void calorieDetailsShowTheDayAndTheWeeksAverage() throws IOException {
    signIn("calorie-d7@example.com", "M");
    LocalDate today = LocalDate.now();
    // Today's row carries 150 kcal. The 999 kcal day is in last week, so the week average is
    // today's 150, the only day this week with data.
    upload("api/step/saveStep", day(today, meta("total_step", 3000, "total_cal", 150)),
        day(today.minusDays(7), meta("total_step", 100, "total_cal", 999)));

    open("/calorie/activity");
    assertEquals("150 kcal", text(fragment(CalorieDayFragment.class), "calorieTxt"));
    app.step("tap:Week");
    assertEquals("150 kcal", text(fragment(CalorieWeekFragment.class), "avgCalorieTxt"));
  }

  @Test
  public void stressDetailsShowTheDaysAverage() throws IOException {
    signIn("stress-d8@example.com", "M");
    LocalDate today = LocalDate.now();
    // Readings of 30 and 60 at 08:00 and 09:00 average 45. Only the text's start is checked
    // because more follows the number.
    upload("api/stress/v2/saveStress", day(today, meta(), stress(today, 8, 30), stress(today, 9, 60)));

    open("/stress/activity");
    assertTrue(app.screen(), text(fragment(StressFragment.class), "avg_stress_txt").startsWith("45"));
  }

  @Test
  public void historyButtonListsTheAccountsWorkouts() throws IOException {
    signIn("history-c5@example.com", "M");
    LocalDate today = LocalDate.now();
    // Two workouts today take 1800 s + 1200 s = 3000 s, which the list totals as 50 minutes. Their
    // calories sum to 300 + 100 = 400.
    JsonArray records = new JsonArray();
    records.add(meta("type", 48, "year", today.getYear(), "month", today.getMonthValue(), "day", today.getDayOfMonth(),
        "duration", 1800, "distance", 5000, "calories", 300));
    records.add(meta("type", 52, "year", today.getYear(), "month", today.getMonthValue(), "day", today.getDayOfMonth(),
        "duration", 1200, "distance", 2000, "calories", 100));
    JsonArray body = new JsonArray();
    // The records are wrapped in one entry whose meta holds `device_id` 0, and that entry is
    // posted inside an array.
    body.add(meta("meta", meta("device_id", 0), "records", records));
    send("POST", "api/sport/saveDortaNix", body);

    app.step("tap:History");
    assertEquals(app.screen(), "com.valrevo.sport.list.DortaNixListActivity", app.top().getClass().getName());
    assertEquals("2", text(app.top(), "tvTotalCount"));
    assertEquals("50", text(app.top(), "tvTotalDuration"));
    assertEquals("400", text(app.top(), "tvTotalCalories"));
    // The list holds one more item than the two records.
    assertEquals(3, ((RecyclerView) view(app.top(), "rvSportRecord")).getAdapter().getItemCount());
  }

  @Test
  public void notificationBannerOpensTheListenerSettingsAndGoesOnceAccessIsOn() throws IOException {
    // Clearing `enabled_notification_listeners` before the relaunch means the new main screen
    // finds notification access off and shows its Enable banner.
    BoundWatch.signInAndBind(app, "banner-c4@example.com");
    // notification access is off when the app is next opened
    Settings.Secure.putString(app.top().getContentResolver(), "enabled_notification_listeners", "");
    app.step("relaunch");
    await("the main screen", () -> app.top() instanceof MainActivity);
    Activity main = app.top();
    app.step("tap:Enable");
    // Tapping Enable starts the system listener settings for a result; that started intent is
    // taken from the main activity's shadow.
    Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());

    // Access counts as granted once the setting lists this package's `NotificationMonitorService`
    // as a `package/class` name. The result is then delivered to the main activity as if the user
    // came back from settings.
    Settings.Secure.putString(main.getContentResolver(), "enabled_notification_listeners",
        main.getPackageName() + "/" + NotificationMonitorService.class.getName());
    shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
    app.settle();
    assertFalse(app.screen(), app.screen().contains("Enable"));
  }

  @Test
  public void datePickerReturnsThePickedDayToTheSleepPage() throws IOException {
    signIn("picker-d12@example.com", "M");
    // Yesterday's 400-minute night is 6 h 40 min, so the page shows it only if the picked day
    // reaches it, not today.
    LocalDate day = LocalDate.now().minusDays(1);
    upload("api/slumber/v2/saveSlumberSync", night(day, 400, 70));
    open("/sleep/activity");
    Activity sleep = app.top();
    app.step("tap:" + sleep.getString(R.string.demo_calendar));
    Activity calendar = app.top();
    assertEquals(app.screen(), "com.valrevo.frame.calendar.CalendarActivity", calendar.getClass().getName());

    // The day is tapped in the calendar, and `handBack` then carries the choice back from the
    // calendar to the sleep page.
    pick(day);
    app.handBack(sleep, calendar);
    Fragment night = fragment(SleepDayFragment.class);
    assertEquals(day.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), text(night, "tv_date"));
    assertEquals(app.top().getString(R.string.sleep_item_time, 6, 40), text(night, "tv_sleep_total"));
  }

  @Test
  public void womensHealthCalendarRecordsAPeriodStartOnTheServer() throws IOException {
    signIn("calendar-d10@example.com", "F");
    LocalDate today = LocalDate.now();
    // The last period started 20 days ago on a 28-day cycle. The right-hand dialog button should
    // then record a new start today.
    send("POST", "api/user/saveWomenHealth", meta("menstrualDuration", 5, "cycleTime", 28, "lastDate", today.minusDays(20).toString()));

    open("/woman_health/activity/v2");
    app.step("tap:" + app.top().getString(R.string.feedback_activity_right_dialog));
    JsonObject saved = womenHealth();
    assertEquals(today.toString(), saved.get("lastDate").getAsString());
    // The saved periods list now holds today's start at index 1.
    assertEquals(today.toString(), saved.getAsJsonArray("periods").get(1).getAsJsonObject().get("startDate").getAsString());

    // the only period taken back stays gone
    app.step("back");
    // Here the last start is today, and the left-hand dialog button takes it back. The server must
    // then hold no `lastDate` at all, either absent or JSON null.
    send("POST", "api/user/saveWomenHealth", meta("menstrualDuration", 5, "cycleTime", 28, "lastDate", today.toString()));
    open("/woman_health/activity/v2");
    app.step("tap:" + app.top().getString(R.string.feedback_activity_left_dialog));
    saved = womenHealth();
    assertTrue(saved.toString(), saved.get("lastDate") == null || saved.get("lastDate").isJsonNull());
  }

  @Test
  public void womensHealthSettingsSaveThePeriodLength() throws IOException {
    signIn("settings-d11@example.com", "F");
    send("POST", "api/user/saveWomenHealth", meta("menstrualDuration", 5, "cycleTime", 28, "lastDate", LocalDate.now().minusDays(3).toString()));
    open("/woman_health/activity/v2");
    Activity calendar = app.top();
    app.step("tap:#tv_setting");
    Activity settings = app.top();
    assertEquals(app.screen(), "com.valrevo.device.jallario.v2.WomenHealthSetActivity", settings.getClass().getName());

    app.step("tap:#tv_menstrual_len_value");
    // One wheel step turns the saved period length from 5 to 6 days.
    spin(1);
    app.step("tap:#tvConfirm");
    app.step("back");
    app.handBack(calendar, settings);
    assertEquals("com.valrevo.device.jallario.v2.WomenHealthActivity_v2", app.top().getClass().getName());
    assertEquals(6, womenHealth().get("menstrualDuration").getAsInt());
  }

  @Test
  public void oldWomensHealthSettingsSaveTheCycle() throws IOException {
    signIn("old-d9@example.com", "F");
    send("POST", "api/user/saveWomenHealth", meta("menstrualDuration", 5, "cycleTime", 28, "lastDate", LocalDate.now().minusDays(3).toString()));
    open("/woman_health/activity");
    Activity calendar = app.top();
    app.step("tap:#tv_setting");
    Activity settings = app.top();
    assertEquals(app.screen(), "com.valrevo.device.jallario.MenstrualSetActivity", settings.getClass().getName());

    app.step("tap:#tv_menstrual_cycle_time");
    // One wheel step turns the cycle from 28 to 29 days.
    spin(1);
    app.step("tap:#tvConfirm");
    app.step("back");
    app.handBack(calendar, settings);
    assertEquals(29, womenHealth().get("cycleTime").getAsInt());

    // The reminder screen (no caller yet) hands the settings back with the days ahead picked.
    WomenHealData data = new WomenHealData();
    data.setMenstrualDuration(5);
    data.setLastDate(LocalDate.now().minusDays(20).toString());
    // The data travels as a parcelable extra under `woman_health_data`. Navigating from the
    // calendar activity makes it the caller whose result is read after `back`.
    RouterHelper.getInstance().build("/menstrual_remind_set/activity").withParcelable("woman_health_data", data).navigation(calendar);
    app.settle();
    Activity remind = app.top();
    app.step("tap:#tv_menstrual_remind_days");
    // Turning the wheel two items back leaves 2 days ahead, which the returned data must hold.
    spin(-2);
    app.step("tap:#tvConfirm");
    // The next period (28-day cycle) starts in 8 days, so its reminder 2 days ahead comes in 6.
    assertEquals(remind.getString(R.string.menstrual_remind_time, LocalDate.now().plusDays(6) + " 09:00"),
        text(remind, "tv_menstrual_remind"));
    app.step("back");
    // The result intent must still carry the 5-day duration given above, next to the picked remind
    // days.
    WomenHealData back = shadowOf(remind).getResultIntent().getParcelableExtra("woman_health_data");
    assertEquals(2, back.getMenstrualRemindDays());
    assertEquals(5, back.getMenstrualDuration());
  }

  @Test
  public void homeCardsShowTheWatchsDataAndOpenTheirDetails() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "cards-c1@example.com");
    app.step("tap:#stateRb");
    // The watch's name is looked for as its own indented line of the screen text, so a longer name
    // that contains it does not match.
    assertTrue(app.screen(), app.screen().contains("\n  " + watch.getName() + "\n"));
    // the heart-rate card shows the last rate the sync stored today
    await("the stored rate on the heart-rate card", () -> app.screen().contains(storedHeartRate()));

    // Each card's title, paired with the details class it opens under `com.valrevo`. Going back
    // after each tap keeps the home tab on top for the next card.
    String[][] cards = {{"Steps", "step.StepDetailsActivity"}, {"Heart rate", "heartrate.HeartrateDetailsActivity"},
        {"Calories", "calorie.CalorieDetailsActivity"}, {"Sleep", "sleep.SleepDetailsActivity"}, {"Blood oxygen", "spo.SpoDetailsActivity"},
        {"Stress", "stress.StressDetailsActivity"}, {"Women's health", "device.jallario.v2.WomenHealthActivity_v2"}};
    for (String[] card : cards) {
      app.step("tap:" + card[0]);
      assertEquals(card[0], "com.valrevo." + card[1], app.top().getClass().getName());
      app.step("back");
    }

    // After an edit (Stress moved to the top, Blood oxygen hidden) and a relaunch, the day's values in the saved order
    String steps = text(app.top(), "steps_text");
    app.step("tap:Edit");
    RecyclerView edit = (RecyclerView) view(app.top(), "recycler_view");
    // Dropping Stress onto the `Shown` row moves it to the top of the shown cards. Dropping Blood
    // oxygen onto the last row moves it into the hidden group.
    drag(edit, row(edit, "Stress"), row(edit, "Shown"));
    drag(edit, row(edit, "Blood oxygen"), edit.getChildAt(edit.getChildCount() - 1));
    app.step("back");
    app.step("relaunch");
    await("the stored rate after the relaunch", () -> app.screen().contains(storedHeartRate()));
    assertEquals(steps, text(app.top(), "steps_text"));
    String home = app.screen();
    assertFalse(home, home.contains("\n  Blood oxygen\n"));
    // The order check compares where the two titles start in the screen text, so Stress must be
    // drawn above Sleep.
    assertTrue(home, home.indexOf("\n  Stress\n") < home.indexOf("\n  Sleep\n"));
  }

  @Test
  public void pullToSyncBringsTheWatchsStepsToTheStepsCard() throws IOException {
    TgWatch watch = BoundWatch.signInAndBind(app, "sync-c2@example.com");
    app.step("tap:#stateRb");
    // Steps are walked only after the binding sync ends, so the pull-to-refresh sync must bring
    // them.
    await("the sync after binding to end", () -> !BoundWatch.deviceManager().isSyncing());
    watch.walk(1234);
    ((SmartRefreshLayout) view(app.top(), "refreshLayout")).autoRefresh();
    // Waits for at least 1234 steps, since the card also counts whatever the watch held before.
    // The card must then equal the stored row exactly.
    await("the walked steps on the card", () -> Integer.parseInt(text(app.top(), "steps_text")) >= 1234);
    LocalDate today = LocalDate.now();
    DBStepsBean[] steps = new DBStepsBean[1];
    inDb(() -> steps[0] = db().getStepsDao().getData(UserSession.INSTANCE.getUserId(), UserSession.INSTANCE.getDeviceId(),
        today.getYear(), today.getMonthValue(), today.getDayOfMonth()));
    assertTrue(String.valueOf(steps[0].getStep()), steps[0].getStep() >= 1234);
    assertEquals(String.valueOf(steps[0].getStep()), text(app.top(), "steps_text"));
  }

  // A completed sync puts each kind of record the watch hands over on the server, once a sync; the step, sleep,
  // heart-rate, calorie and stress details read the synced days back from it, and the home
  // stress card shows today's readings.
  @Test
  public void syncUploadsTheWatchsRecordsOnceAndTheDetailsShowThem() throws IOException {
    // The log is captured before binding, so uploads from both the binding sync and the
    // pull-to-refresh sync are counted.
    ByteArrayOutputStream log = serverLog();
    TgWatch watch = BoundWatch.signInAndBind(app, "upload-d1@example.com");
    app.step("tap:#stateRb");
    await("the sync after binding to end", () -> !BoundWatch.deviceManager().isSyncing());
    watch.walk(1234);
    ((SmartRefreshLayout) view(app.top(), "refreshLayout")).autoRefresh();
    // Steps are expected once per sync, which makes two. After settling, the counts are checked
    // again, so an extra late upload still fails the test.
    await("both syncs' uploads", () -> saves(log, "step/saveStep") == 2 && saves(log, "slumber/v2/saveSlumberSync") == 1
        && saves(log, "heart/saveHeartRatesSync") == 1 && saves(log, "stress/v2/saveStress") == 1);
    app.settle();
    assertEquals(2, saves(log, "step/saveStep"));
    assertEquals(1, saves(log, "slumber/v2/saveSlumberSync"));
    assertEquals(1, saves(log, "heart/saveHeartRatesSync"));
    assertEquals(1, saves(log, "stress/v2/saveStress"));

    LocalDate today = LocalDate.now();
    long userId = UserSession.INSTANCE.getUserId();
    long deviceId = UserSession.INSTANCE.getDeviceId();
    List<StressDbItem> stress = stressReadings(userId, deviceId, today);
    // The home stress card shows the first reading stored today.
    await("today's first stress reading on the home card", () -> text(app.top(), "stress_txt").startsWith(String.valueOf(stress.get(0).getValue())));
    DBStepsBean steps = BindTest.todaySteps(userId, deviceId);
    // each hour walked keeps its hour through the upload: the day views' tallest hour is the watch's
    List<StepsRecord> hours = new Gson().fromJson(steps.getStepdetailed(), new TypeToken<List<StepsRecord>>() { }.getType());
    open("/step/activity");
    assertEquals(steps.getStep() + " steps", text(fragment(StepsDayFragment.class), "total_text"));
    assertEquals(hours.stream().mapToInt(StepsRecord::getStep_count).max().getAsInt() + " steps", text(fragment(StepsDayFragment.class), "max_text"));
    open("/calorie/activity");
    assertEquals(steps.getCal() + " kcal", text(fragment(CalorieDayFragment.class), "calorieTxt"));
    assertEquals(hours.stream().mapToInt(StepsRecord::getCalories).max().getAsInt(),
        ((BarChart) view(fragment(CalorieDayFragment.class).requireView(), "calorieChart")).getData().getYMax(), 0);
    open("/sleep/activity");
    // `last_img` moves the sleep page back one night, to the last night the watch stored.
    click(fragment(SleepDayFragment.class), "last_img");
    int night = BindTest.lastNight(userId, deviceId).getTotal_minute();
    assertEquals(app.top().getString(R.string.sleep_item_time, night / 60, night % 60), text(fragment(SleepDayFragment.class), "tv_sleep_total"));
    // drawn stage by stage as the watch holds them: its light, deep and REM minutes, none awake
    DBSleepBean slept = BindTest.lastNight(userId, deviceId);
    // Indexed by stage number, from 0 to 4. The integer part of each entry's ratio is summed per
    // stage. Stages 0 and 1 must sum to nothing, and stages 2, 3 and 4 must match the row's light,
    // deep and REM minutes.
    int[] drawn = new int[5];
    for (SleepStageEntry stage : ((SleepView) view(fragment(SleepDayFragment.class).requireView(), "sleep_view")).valueList) {
      drawn[stage.stage] += (int) stage.ratio;
    }
    assertArrayEquals(new int[]{0, 0, slept.getLight_sleep_minute(), slept.getDeep_sleep_minute(), slept.getEye_move_sleep_minute()}, drawn);
    open("/heartrate/activity");
    List<HeartRateDbItem> rates = new Gson().fromJson(BindTest.read(db -> db.getHeartrateDao().getTodayData(userId, deviceId,
        today.getYear(), today.getMonthValue(), today.getDayOfMonth())).getRecords(), new TypeToken<List<HeartRateDbItem>>() { }.getType());
    // Samples of 0 are filtered out before taking the minimum and maximum, so they cannot lower
    // the displayed range.
    IntSummaryStatistics rate = rates.stream().mapToInt(HeartRateDbItem::getData).filter(bpm -> bpm > 0).summaryStatistics();
    assertEquals(rate.getMin() + "-" + rate.getMax() + " bpm", text(fragment(HeartrateDayFragment.class), "range_text"));
    open("/stress/activity");
    assertTrue(app.screen(), text(fragment(StressFragment.class), "avg_stress_txt").startsWith(average(stress) + " "));
    // After stepping back a day, the average must equal yesterday's stored readings rounded.
    click(fragment(StressFragment.class), "last_img");
    assertTrue(app.screen(), text(fragment(StressFragment.class), "avg_stress_txt")
        .startsWith(average(stressReadings(userId, deviceId, today.minusDays(1))) + " "));
  }

  /** The stress readings stored for the user's device on the day. */
  static List<StressDbItem> stressReadings(long userId, long deviceId, LocalDate day) {
    // Reads the day's stress row through `BindTest.read` and decodes its `records` JSON into
    // readings.
    return new Gson().fromJson(BindTest.read(db -> db.getStressDao().getData(userId, deviceId, day.getYear(), day.getMonthValue(),
        day.getDayOfMonth())).getRecords(), new TypeToken<List<StressDbItem>>() { }.getType());
  }

  static long average(List<StressDbItem> readings) {
    // Rounds the mean of the values, so 30 and 60 give 45. An empty list makes `getAsDouble` throw
    // `NoSuchElementException`.
    return Math.round(readings.stream().mapToInt(StressDbItem::getValue).average().getAsDouble());
  }

  // With health data off nothing a sync stores is sent; the heart-rate day chart then reads the database and places
  // each sample at its minute of the day, the running total of the stored gaps (the watch measured at 8, 12 and 18 h).
  @Test
  public void withHealthDataOffASyncSendsNothingAndTheHeartChartPlacesTheSamplesAtTheirMinutes() throws IOException {
    // Capturing starts before sign-in, so any upload after turning health data off would be
    // counted.
    ByteArrayOutputStream log = serverLog();
    signIn("upload-off@example.com", "M");
    open("/cloud_storage/activity");
    // Tapping the health-data row and then confirming with `tv_ok` switches the upload off before
    // any watch is bound.
    app.step("tap:#fl_sync_health_data");
    app.step("tap:#tv_ok");
    app.step("back");
    TgWatch watch = BoundWatch.powerOnWatch();
    app.step("tap:#deviceRb");
    app.step("tap:" + app.top().getString(R.string.lt_add_device));
    BoundWatch.bindFromSearch(app, watch);
    // The sync is known to have stored data once last night's sleep row exists and syncing has
    // stopped.
    await("the sync's end", () -> BindTest.lastNight(UserSession.INSTANCE.getUserId(), UserSession.INSTANCE.getDeviceId()) != null
        && !BoundWatch.deviceManager().isSyncing());
    app.settle();
    // The three save endpoints are summed, so any one upload fails the test.
    assertEquals(0, saves(log, "step/saveStep") + saves(log, "slumber/v2/saveSlumberSync") + saves(log, "heart/saveHeartRatesSync"));

    open("/heartrate/activity");
    click(fragment(HeartrateDayFragment.class), "last_img");
    // Collects the x of every entry across all the chart's line data sets, in set order. 480, 720
    // and 1080 are 8 × 60, 12 × 60 and 18 × 60 minutes.
    List<Float> minutes = new ArrayList<>();
    for (ILineDataSet line : ((LineChart) view(fragment(HeartrateDayFragment.class).requireView(), "heartrate_chart")).getData().getDataSets()) {
      for (int i = 0; i < line.getEntryCount(); i++) {
        minutes.add(line.getEntryForIndex(i).getX());
      }
    }
    assertEquals(List.of(480f, 720f, 1080f), minutes);

    // the SpO2 day average from the database is rounded as the server's is (97, 95 and 98 make 97%)
    open("/spo/activity");
    // `last_img` moves to yesterday, whose stored readings are decoded below to derive the
    // expected average.
    click(fragment(SpoDayFragment.class), "last_img");
    LocalDate yesterday = LocalDate.now().minusDays(1);
    List<SpoDbItem> spo = new Gson().fromJson(BindTest.read(db -> db.getSpoDao().getData(UserSession.INSTANCE.getUserId(),
        UserSession.INSTANCE.getDeviceId(), yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth())).getRecords(),
        new TypeToken<List<SpoDbItem>>() { }.getType());
    assertEquals(Math.round(spo.stream().mapToInt(SpoDbItem::getSpo2_val).average().getAsDouble()) + "%",
        text(fragment(SpoDayFragment.class), "avg_spo_txt"));
  }

  @Test
  public void editCardsHidesADraggedCardFromTheHomeTab() throws IOException {
    signIn("edit-c3@example.com", "M");
    Activity main = app.top();
    String spo = main.getString(R.string.state_spo_title);
    assertTrue(app.screen(), app.screen().contains("\n  " + spo + "\n"));
    app.step("tap:" + main.getString(R.string.action_edit));
    Activity edit = app.top();
    assertEquals(app.screen(), "com.valrevo.editcard.EditCardActivity", edit.getClass().getName());

    RecyclerView cards = (RecyclerView) view(edit, "recycler_view");
    // Dropping the card's row onto the last row of the edit list hides it.
    drag(cards, row(cards, spo), cards.getChildAt(cards.getChildCount() - 1));
    app.step("back");
    app.handBack(main, edit);
    assertFalse(app.screen(), app.screen().contains("\n  " + spo + "\n"));
    // The edit screen keeps the cards as JSON under `item_card_json_v2` in `SPUtils`. They are
    // mapped by type to group so each card's group can be checked; a repeated type keeps its last
    // group.
    EditCardBean[] saved = new Gson().fromJson(SPUtils.getInstance().getString("item_card_json_v2"), EditCardBean[].class);
    Map<Integer, Integer> groups = new HashMap<>();
    for (EditCardBean card : saved) {
      groups.put(card.getType(), card.getGroupType());
    }
    assertEquals(Integer.valueOf(EditCardBean.GroupType.HIDE_CARD), groups.get(EditCardBean.Type.SPO));
    assertEquals(Integer.valueOf(EditCardBean.GroupType.SHOW_CARD), groups.get(EditCardBean.Type.SLEEP));
  }

  // ---- the rules the screens rest on ----

  @Test
  public void weekPagesShowMondayToSundayOfTheWeekTheirDataIsFor() throws IOException {
    signIn("weeks@example.com", "M");
    // `with(DayOfWeek.MONDAY)` moves back to this week's Monday on any day from Monday to Sunday.
    // The expected range runs to that Monday plus six days.
    LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
    DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    String week = day.format(monday) + "-" + day.format(monday.plusDays(6));
    open("/step/activity");
    app.step("tap:Week");
    assertEquals(week, text(fragment(StepsWeekFragment.class), "date_range_text"));
    open("/sleep/activity");
    app.step("tap:Week");
    assertEquals(week, text(fragment(SleepWeekFragment.class), "tv_date"));
    open("/spo/activity");
    app.step("tap:Week");
    assertEquals(week, text(fragment(SpoWeekFragment.class), "date_range_txt"));
  }

  @Test
  public void periodsWithoutDataShowTheirEmptyState() throws IOException {
    // A new account with no data should show zero steps with the empty text in place of the bar
    // chart. It should show no-data text on the sleep page and the invalid text on the heart-rate
    // page with its range hidden.
    signIn("empty@example.com", "M");
    open("/step/activity");
    Fragment steps = fragment(StepsDayFragment.class);
    assertEquals("0 steps", text(steps, "total_text"));
    assertEquals(View.VISIBLE, view(steps.requireView(), "empty_text").getVisibility());
    assertEquals(View.INVISIBLE, view(steps.requireView(), "bar_chart").getVisibility());
    open("/sleep/activity");
    assertEquals(View.VISIBLE, view(fragment(SleepDayFragment.class).requireView(), "tv_no_data").getVisibility());
    assertEquals(View.GONE, view(fragment(SleepDayFragment.class).requireView(), "tv_sleep_total").getVisibility());
    open("/heartrate/activity");
    assertEquals(app.top().getString(R.string.heartrate_invalid), text(fragment(HeartrateDayFragment.class), "avg_text"));
    assertEquals(View.INVISIBLE, view(fragment(HeartrateDayFragment.class).requireView(), "range_text").getVisibility());
  }

  @Test
  public void withCloudHealthStorageOffTheDetailsCountTheWeekFromTheLocalDatabase() throws IOException {
    BoundWatch.signInAndBind(app, "local@example.com");
    open("/cloud_storage/activity");
    app.step("tap:#fl_sync_health_data");
    app.step("tap:#tv_ok");
    // Confirming the dialog must leave the health-data switch off, so the details read the local
    // database instead of the server.
    assertFalse(((CompoundButton) view(app.top(), "switch_health_data")).isChecked());
    app.step("back");

    // Weeks run Monday to Sunday: this week's Sunday is in it, last week's is not.
    LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
    // Puts 100 steps on this Monday and 10 on this Sunday, both in this week. It puts 1000 on the
    // Sunday before Monday, which falls in the previous week.
    inDb(() -> {
      db().getStepsDao().insert(stepsRow(monday, 100));
      db().getStepsDao().insert(stepsRow(monday.plusDays(6), 10));
      db().getStepsDao().insert(stepsRow(monday.minusDays(1), 1000));
    });
    open("/step/activity");
    app.step("tap:Week");
    // The expected totals are summed from the database, since the bind sync may have stored steps
    // of its own. At least 1000 last week proves the earlier Sunday was counted there.
    assertEquals(storedSteps(monday) + " steps", text(fragment(StepsWeekFragment.class), "total_steps_text"));
    click(fragment(StepsWeekFragment.class), "last_img");
    assertEquals(storedSteps(monday.minusDays(7)) + " steps", text(fragment(StepsWeekFragment.class), "total_steps_text"));
    assertTrue(storedSteps(monday.minusDays(7)) >= 1000);
  }

  @Test
  public void workoutsListShowsDistanceInTheAccountsUnitAndTimeInMinutes() throws IOException {
    // `&unit=1` is appended to the profile request, which sets the account's distance unit for
    // this test.
    signIn("workout-miles@example.com", "M", "&unit=1");
    LocalDate today = LocalDate.now();
    JsonArray records = new JsonArray();
    records.add(meta("type", 48, "year", today.getYear(), "month", today.getMonthValue(), "day", today.getDayOfMonth(),
        "duration", 1830, "distance", 5000, "calories", 300));
    JsonArray body = new JsonArray();
    body.add(meta("meta", meta("device_id", 0), "records", records));
    send("POST", "api/sport/saveDortaNix", body);
    open("/dortanix/list/activity");
    // 5000 m are 3.11 miles; 1830 s are 30 whole minutes
    View row = row((RecyclerView) view(app.top(), "rvSportRecord"), "3.11" + app.top().getString(R.string.sport_mile));
    assertEquals("30" + app.top().getString(R.string.minute), text(row, "duration_text"));
  }

  @Test
  public void womensHealthCountsThePeriodTheFertileWindowAndTheNextPeriodFromTheLastStart() throws IOException {
    signIn("cycle@example.com", "F");
    LocalDate today = LocalDate.now();
    // Days since the last start, each paired with the text expected on a 28-day cycle with 5-day
    // periods. 2 days is period day 3, 14 is ovulation day, and 25 leaves 28 - 25 = 3 days. At 28
    // a new cycle begins on day 1.
    String[][] cases = {
        {"2", app.top().getString(R.string.day_of_the_menstrual_period, "3")},
        {"14", app.top().getString(R.string.today_is_ovulation_day)},
        {"25", app.top().getString(R.string.days_until_period, "3")},
        {"28", app.top().getString(R.string.day_of_the_menstrual_period, "1")}};
    for (String[] c : cases) {
      // Each case posts a new last start date and reopens the page, then goes back so the next
      // case opens a fresh page.
      send("POST", "api/user/saveWomenHealth", meta("menstrualDuration", 5, "cycleTime", 28,
          "lastDate", today.minusDays(Integer.parseInt(c[0])).toString()));
      open("/woman_health/activity/v2");
      assertEquals("last start " + c[0] + " days ago", c[1], text(app.top(), "menstrualDayTxt"));
      app.step("back");
    }
  }

  @Test
  public void withNothingBoundTheHomeOffersToAddAWatchAndItsCardsStayClosed() throws IOException {
    signIn("unbound@example.com", "M");
    // With nothing bound, the toolbar shows its add button and no subtitle.
    assertEquals(View.VISIBLE, view(app.top(), "toolbar_right_btn").getVisibility());
    assertEquals(View.GONE, view(app.top(), "toolbar_sub_title").getVisibility());
    // Tapping a card with no watch bound keeps the main screen on top and shows the `not_device`
    // toast.
    app.step("tap:" + app.top().getString(R.string.state_steps_title));
    assertEquals("com.valrevo.main.MainActivity", app.top().getClass().getName());
    assertEquals(app.top().getString(R.string.not_device), ShadowToast.getTextOfLatestToast());
    app.step("tap:#toolbar_right_btn");
    assertEquals(app.screen(), "com.valrevo.bind.search.SearchDeviceActivity", app.top().getClass().getName());
  }

  // ---- the account and its data ----

  void signIn(String account, String gender) throws IOException {
    // Signs in with no extra profile fields.
    signIn(account, gender, "");
  }

  /** Signs in a new account with a complete profile (and the profile fields given), as a saved login, and opens the main screen. */
  void signIn(String account, String gender, String profile) throws IOException {
    // The server issues a code for the account first, because registration must carry that code.
    StartApp.freshInstall();
    // no watch of an earlier test stays current
    BoundWatch.freshProcess();
    send("GET", "api/verifyCode/" + account + "/1", null);
    JsonElement user = send("POST", "api/register",
        meta("username", account, "password", "secret12", "verify_code", StartApp.SERVER.verificationCode(account)));
    token = user.getAsJsonObject().get("accessToken").getAsString();
    // The profile is sent as query parameters, with any extra fields appended to the end. Its
    // response is saved as the login, as if the app had signed in itself.
    user = send("POST", "api/user/saveApiUserInfo?nickname=Bo&gender=" + gender + "&birthday=1990-05-01&height=180&weight=75" + profile, null);
    LoginRegistViewModel.Companion.saveLoginSession(new Gson().fromJson(user, LoginResultDataEnty.class), account);
    // Both agreement flags are set before launch so the app goes past its launch and guide pages
    // to the main screen.
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeLaunchKey(), true);
    SPUtils.getInstance().put(PrefKeys.INSTANCE.getAgreeGuideKey(), true);
    app.start(LauchActivity.class, null);
    await("the main screen", () -> app.top() instanceof MainActivity);
    // The device service starts only after the main screen is up, and settling lets its start-up
    // work run.
    BoundWatch.startDeviceService();
    app.settle();
  }

  /** One day's upload: its meta (the account's user, no device, the date) and records. */
  JsonObject day(LocalDate date, JsonObject meta, JsonObject... records) {
    // Adds the account's user id, device id 0 and the date to the given meta itself, so a meta
    // object should not be shared between days. `UserSession` must already hold the signed-in
    // user.
    meta.addProperty("user_id", UserSession.INSTANCE.getUserId());
    meta.addProperty("device_id", 0);
    meta.addProperty("year", date.getYear());
    meta.addProperty("month", date.getMonthValue());
    meta.addProperty("day", date.getDayOfMonth());
    JsonArray list = new JsonArray();
    for (JsonObject r : records) {
      list.add(r);
    }
    JsonObject out = new JsonObject();
    out.add("meta", meta);
    out.add("records", list);
    return out;
  }

  static JsonObject meta(Object... kv) {
    JsonObject o = new JsonObject();
    // Reads arguments as alternating key and value: each key must be a String, and an odd count
    // throws on the missing value. Gson turns each value into a JSON tree, so a nested
    // `JsonObject` becomes an object inside the result.
    for (int i = 0; i < kv.length; i += 2) {
      o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
    }
    return o;
  }

  static JsonObject hour(int hour, int steps) {
    // One hourly record: its hour and step count.
    return meta("hour", hour, "step_count", steps);
  }

  /** The heart-rate card's text for the last rate stored today for the signed-in account's watch. */
  String storedHeartRate() {
    LocalDate today = LocalDate.now();
    DBHeartBean[] heart = new DBHeartBean[1];
    inDb(() -> heart[0] = db().getHeartrateDao().getTodayData(UserSession.INSTANCE.getUserId(), UserSession.INSTANCE.getDeviceId(),
        today.getYear(), today.getMonthValue(), today.getDayOfMonth()));
    // With no row yet, text that the screen never shows is returned, so an `await` on it keeps
    // waiting instead of failing.
    if (heart[0] == null) {
      return "(nothing stored)";
    }
    List<HeartRateDbItem> samples = new Gson().fromJson(heart[0].getRecords(), new TypeToken<List<HeartRateDbItem>>() { }.getType());
    // The card is expected to show the sample stored last in today's records.
    return app.top().getString(R.string.state_heart_rate_last, samples.get(samples.size() - 1).getData());
  }

  /** The steps stored for the signed-in account's watch over the seven days from the date. */
  static int storedSteps(LocalDate from) {
    // A one-element array carries the sum out of the lambda.
    int[] sum = new int[1];
    inDb(() -> {
      for (int i = 0; i < 7; i++) {
        LocalDate d = from.plusDays(i);
        // Every row found for a day is added, so several rows on one date are all counted.
        for (DBStepsBean row : db().getStepsDao().getStepsByDay(UserSession.INSTANCE.getUserId(), UserSession.INSTANCE.getDeviceId(),
            d.getYear(), d.getMonthValue(), d.getDayOfMonth())) {
          sum[0] += row.getStep();
        }
      }
    });
    return sum[0];
  }

  DBStepsBean stepsRow(LocalDate date, int steps) {
    // A steps row for the signed-in user's current device on the date, with only the step total
    // set.
    DBStepsBean row = new DBStepsBean();
    row.setUserId(UserSession.INSTANCE.getUserId());
    row.setDevice_id(UserSession.INSTANCE.getDeviceId());
    row.setYear(date.getYear());
    row.setMonth(date.getMonthValue());
    row.setDay(date.getDayOfMonth());
    row.setStep(steps);
    return row;
  }

  static JsonObject pulse(int minuteOfDay, int bpm) {
    // The minute of the day, so 480 is 08:00.
    return meta("minute_offset", minuteOfDay, "heartRate", bpm);
  }

  static JsonObject spo(LocalDate date, int hour, int percent) {
    // Timestamped at the start of the hour on the date.
    return meta("utc_seconds", epoch(date, hour), "spo2_val", percent);
  }

  static JsonObject stress(LocalDate date, int hour, int value) {
    // Timestamped at the start of the hour on the date.
    return meta("utc_seconds", epoch(date, hour), "value", value);
  }

  static long epoch(LocalDate date, int hour) {
    // Uses the default time zone, so for example hour 8 gives the epoch second of 08:00 local time
    // on that date.
    return date.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
  }

  /** A night of sleep ending on the date: its minutes (a fifth deep, the rest light) and score. */
  JsonObject night(LocalDate date, int minutes, int score) {
    // For 450 minutes this gives 90 deep and 360 light. The night always runs 23:00 to 07:00, with
    // one record holding the whole duration.
    return day(date, meta("total_minute", minutes, "deep_sleep_minute", minutes / 5, "light_sleep_minute", minutes - minutes / 5,
        "eye_move_sleep_minute", 0, "sleep_score", score, "start_time", "23:00", "end_time", "07:00"),
        meta("sleep_status", 2, "duration_minutes", minutes));
  }

  void upload(String path, JsonObject... days) throws IOException {
    // All the days go up in a single POST as one JSON array.
    JsonArray list = new JsonArray();
    for (JsonObject d : days) {
      list.add(d);
    }
    send("POST", path, list);
  }

  /** From here on what the stand-in server logs (on System.out) is kept as well; close() puts System.out back. */
  static ByteArrayOutputStream serverLog() {
    // The real stream is saved so `close()` can restore it.
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    PrintStream out = System.out;
    stdout = out;
    // Tees every byte to both the real output and the log, with autoflush on. The writes are
    // synchronized, so a single write call is not interleaved with another in either stream.
    System.setOut(new PrintStream(new OutputStream() {
      @Override
      public synchronized void write(int b) {
        out.write(b);
        log.write(b);
      }

      @Override
      public synchronized void write(byte[] b, int off, int len) {
        out.write(b, off, len);
        log.write(b, off, len);
      }
    }, true));
    return log;
  }

  /**
   * Saved by `serverLog` and read by `close`.
   */
  static PrintStream stdout;

  /** How many times the app posted to the server's endpoint and it took what was sent. */
  static int saves(ByteArrayOutputStream log, String endpoint) {
    // The `-1` limit keeps trailing empty strings, so the piece count minus one equals the number
    // of matches even when the log ends with one. For example, `"a X b X"` splits on `X` into
    // three pieces, which makes 2. Only requests answered with 200 are counted.
    return log.toString().split("POST /app/api/" + endpoint + " -> 200", -1).length - 1;
  }

  /** A request to the stand-in server as the signed-in account (with a JSON body, else an empty form). */
  JsonElement send(String method, String path, JsonElement json) throws IOException {
    // Adds the signed-in account's token to every request.
    return StartTest.answer(method, path, json, token);
  }

  static AppDatabase db() {
    // Reaches the app's `AppDatabase` through the application's component and the data repository
    // provider.
    return AppComponent.getDataRepositoryProvider((AppComponent) ((App) RuntimeEnvironment.getApplication()).generatedComponent())
        .get().getDefaultDatabase(AppDatabase.class);
  }

  /** Runs the main looper, its clock going on with the time (delayed work such as the cards' reload runs), until the condition holds (30 s at most). */
  static void await(String what, java.util.function.BooleanSupplier done) {
    // The deadline is in real time, while each round advances the main looper's clock by 50 ms.
    // Delayed posts therefore run, and the 5 ms real sleep lets background threads move on. When
    // the condition already holds, nothing is idled.
    long deadline = System.currentTimeMillis() + 30000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out: " + what, System.currentTimeMillis() < deadline);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      StartApp.sleep(5);
    }
  }

  /** Runs a database call off the main thread, as Room requires. */
  static void inDb(Runnable work) {
    try {
      // Blocks until the work ends on a new single thread. Any failure, including one thrown by
      // the work, becomes an `AssertionError` so the test fails with its cause.
      Executors.newSingleThreadExecutor().submit(work).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  JsonObject womenHealth() throws IOException {
    // Reads what the server currently holds for the signed-in user.
    return send("GET", "api/user/getWomenHealth/" + UserSession.INSTANCE.getUserId(), null).getAsJsonObject();
  }

  // ---- the screens ----

  /** Taps the given day in the open calendar, as a person taps its cell. */
  void pick(LocalDate day) {
    // Each child of the day picker is one laid-out month, so a month that is not laid out cannot
    // be picked.
    RecyclerView months = find(app.top().getWindow().getDecorView(), DayPickerView.class);
    for (int i = 0; i < months.getChildCount(); i++) {
      View month = months.getChildAt(i);
      // The month views hold a 0-based month, hence the minus one.
      if (field(month, "year") == day.getYear() && field(month, "month") == day.getMonthValue() - 1) {
        // Cells are counted from the first column of the month. For example, first column 3 and
        // day 10 give index 12, which is column 5 of row 1.
        int index = field(month, "firstColumn") + day.getDayOfMonth() - 1;
        float x = month.getWidth() / 7f * (index % 7 + 0.5f);
        // The y coordinate skips the month header and the day-name row, then lands in the middle
        // of the day's row.
        float y = field(month, "headerHeight") + field(month, "dayNameHeight") + field(month, "rowHeight") * (index / 7 + 0.5f);
        // A down and an up at the same point make a tap on the cell.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
        return;
      }
    }
    throw new AssertionError("the calendar shows no " + day.getMonth());
  }

  /** The list's row showing the text. */
  static View row(RecyclerView list, String text) {
    // Only laid-out children are searched, and the first one containing the text wins.
    for (int i = 0; i < list.getChildCount(); i++) {
      if (StartApp.find(list.getChildAt(i), text) != null) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no row " + text);
  }

  /** Long-presses the row, drags it onto the target row and lets go, as a person reorders a list. */
  void drag(RecyclerView list, View row, View target) {
    // Every point is taken at the row centers, keeping x fixed so the drag is vertical.
    float x = row.getX() + row.getWidth() / 2f;
    float from = row.getY() + row.getHeight() / 2f;
    float to = target.getY() + target.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
    // Idling past the long-press timeout (plus 200 ms) lets the long press start the drag before
    // any move arrives.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
    for (int i = 1; i <= 20; i++) {
      // Twenty steps cover the distance evenly, with 50 ms of looper time after each so the list
      // can follow.
      list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 20, 0));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
    // The looper runs 500 ms more after release for the drop to finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    app.settle();
  }

  static int field(Object view, String name) {
    try {
      // `getDeclaredField` looks only at the view's own class, not its superclasses, and the field
      // must hold an int.
      java.lang.reflect.Field f = view.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return f.getInt(view);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Turns the open wheel by that many items (the wheel stand-in measures no text height here, so it can't be tapped). */
  void spin(int items) {
    WheelView wheel = find(app.window(), WheelView.class);
    assertNotNull(app.screen(), wheel);
    // Asserting the new index catches a turn past either end of the wheel, where the index would
    // not move by the full amount.
    int before = wheel.getCurrentItem();
    wheel.setCurrentItem(before + items);
    assertEquals(before + items, wheel.getCurrentItem());
    app.settle();
  }

  /** Opens a screen by its route, as the app's callers do. */
  void open(String path) {
    // Routes from the top activity, then settles so the new screen is on top.
    RouterHelper.getInstance().build(path).navigation(app.top());
    app.settle();
  }

  /** The page the top screen's web view loaded. */
  String loadedUrl() {
    // The first web view in the top screen's view tree.
    WebView web = find(app.top().getWindow().getDecorView(), WebView.class);
    assertNotNull(app.screen(), web);
    return shadowOf(web).getLastLoadedUrl();
  }

  static <T extends View> T find(View view, Class<T> type) {
    // A depth-first search that checks the view itself and then each child in order, returning the
    // first match or null.
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  <T extends Fragment> T fragment(Class<T> type) {
    // Only fragments added directly to the top activity's manager are searched.
    for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
    }
    throw new AssertionError("no " + type.getSimpleName() + " in " + app.screen());
  }

  void click(Fragment fragment, String id) {
    View view = fragment.requireView();
    // Clicks the view found by id name inside the fragment's view, then settles.
    view(view, id).performClick();
    app.settle();
  }

  static String text(Fragment fragment, String id) {
    // `String.valueOf` gives the text as a plain string, also when it is styled.
    return String.valueOf(((TextView) view(fragment.requireView(), id)).getText());
  }

  static String text(View root, String id) {
    // `String.valueOf` gives the text as a plain string, also when it is styled.
    return String.valueOf(((TextView) view(root, id)).getText());
  }

  static String text(Activity activity, String id) {
    // `String.valueOf` gives the text as a plain string, also when it is styled.
    return String.valueOf(((TextView) view(activity, id)).getText());
  }

  static View view(Activity activity, String id) {
    // Searches the whole window, dialogs of the activity excluded.
    return view(activity.getWindow().getDecorView(), id);
  }

  static View view(View root, String id) {
    View view;
    try {
      // The id is looked up by name on `R.id`. An unknown name fails with `no id`, and a known id
      // missing from the tree fails the not-null check below.
      view = root.findViewById(R.id.class.getField(id).getInt(null));
    } catch (ReflectiveOperationException e) {
      throw new AssertionError("no id " + id, e);
    }
    assertNotNull("no view #" + id, view);
    return view;
  }
}
