/*
 * Registers the "device" group's twenty-eight activity routes in the atlas handed to loadInto.
 * Each put binds a path key to an activity class with priority -1 and extra -2147483648
 * (Integer.MIN_VALUE). Only the target route and the dial classification route declare parameter
 * maps; every other entry passes null. Puts are independent, and a repeated key would silently
 * replace the earlier entry, so new paths must stay distinct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.about.AboutActivity;
import com.valrevo.device.alarm.AlarmListActivity;
import com.valrevo.device.alarm.EditAlarmActivity;
import com.valrevo.device.dial.WatchDialActivity;
import com.valrevo.device.dial.classification.DialClassificationDetailActivity;
import com.valrevo.device.dial.custom.my.WallpaperDialAcitvity;
import com.valrevo.device.dial.custom.my.style.WallpaperDialStyleActivity;
import com.valrevo.device.dial.custom.tg.TGDialCustomActivity;
import com.valrevo.device.dial.custom.tg.slide.TGSlideDialActivity;
import com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2Activity;
import com.valrevo.device.dial.custom.zh.DialCustomActivity;
import com.valrevo.device.dial.custom.zh.style.DialCustomStyleActivity;
import com.valrevo.device.dial.detail.DialDetailActivity;
import com.valrevo.device.drinking.DrinkingActivity;
import com.valrevo.device.heartrate.HeartRateActivity;
import com.valrevo.device.manage.ManageActivity;
import com.valrevo.device.managerdevice.ManageDeviceActivity;
import com.valrevo.device.message.MessageActivity;
import com.valrevo.device.moresettings.MoreSettingsActivity;
import com.valrevo.device.notdisturb.NotDisturbActivity;
import com.valrevo.device.ota.OtaActivity;
import com.valrevo.device.quickreply.QuickReplyActivity;
import com.valrevo.device.zaltenix.ZalteNixActivity;
import com.valrevo.device.remotepicture.RemotePictureActivity;
import com.valrevo.device.sedentary.SedentaryActivity;
import com.valrevo.device.target.TargetActivity;
import com.valrevo.device.target.TargetV2Activity;
import com.valrevo.device.weather.WeatherActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only key in the group with capital letters; the stored path is
    // "/device/managedeviceactivity". It targets ManageDeviceActivity, a different class from the
    // ManageActivity behind "/device/manage/activity".
    atlas.put("/device/ManageDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, ManageDeviceActivity.class, "/device/managedeviceactivity", "device", null, -1, -2147483648));
    atlas.put("/device/about/activity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/device/about/activity", "device", null, -1, -2147483648));
    atlas.put("/device/alarm/activity", RouteMeta.build(RouteType.ACTIVITY, AlarmListActivity.class, "/device/alarm/activity", "device", null, -1, -2147483648));
    // The "add" path resolves to EditAlarmActivity, with no extras declared.
    atlas.put("/device/alarm/add/activity", RouteMeta.build(RouteType.ACTIVITY, EditAlarmActivity.class, "/device/alarm/add/activity", "device", null, -1, -2147483648));
    atlas.put("/device/drinking/activity", RouteMeta.build(RouteType.ACTIVITY, DrinkingActivity.class, "/device/drinking/activity", "device", null, -1, -2147483648));
    atlas.put("/device/heartrate/activity", RouteMeta.build(RouteType.ACTIVITY, HeartRateActivity.class, "/device/heartrate/activity", "device", null, -1, -2147483648));
    atlas.put("/device/manage/activity", RouteMeta.build(RouteType.ACTIVITY, ManageActivity.class, "/device/manage/activity", "device", null, -1, -2147483648));
    atlas.put("/device/message/remind/activity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/device/message/remind/activity", "device", null, -1, -2147483648));
    // This path and the not-disturb, ota and weather paths all contain a "dial" segment although
    // their classes are not in the dial packages. Callers must use these exact strings.
    atlas.put("/device/more/settings/dial/activity", RouteMeta.build(RouteType.ACTIVITY, MoreSettingsActivity.class, "/device/more/settings/dial/activity", "device", null, -1, -2147483648));
    atlas.put("/device/not/disturb/dial/activity", RouteMeta.build(RouteType.ACTIVITY, NotDisturbActivity.class, "/device/not/disturb/dial/activity", "device", null, -1, -2147483648));
    atlas.put("/device/ota/dial/activity", RouteMeta.build(RouteType.ACTIVITY, OtaActivity.class, "/device/ota/dial/activity", "device", null, -1, -2147483648));
    atlas.put("/device/quick/reply/activity", RouteMeta.build(RouteType.ACTIVITY, QuickReplyActivity.class, "/device/quick/reply/activity", "device", null, -1, -2147483648));
    atlas.put("/device/zaltenix/activity", RouteMeta.build(RouteType.ACTIVITY, ZalteNixActivity.class, "/device/zaltenix/activity", "device", null, -1, -2147483648));
    atlas.put("/device/remotepicture/activity", RouteMeta.build(RouteType.ACTIVITY, RemotePictureActivity.class, "/device/remotepicture/activity", "device", null, -1, -2147483648));
    atlas.put("/device/sedentary/activity", RouteMeta.build(RouteType.ACTIVITY, SedentaryActivity.class, "/device/sedentary/activity", "device", null, -1, -2147483648));
    // Declares nine extras. "birthday", "height_data", "last_activity", "weight_data", "sex" and
    // "nickname" use code 8, while "set_device", "height_unit" and "weight_unit" use code 0. The
    // double-brace map is an anonymous HashMap subclass created in this instance method, so it
    // holds a reference to the enclosing group object.
    atlas.put("/device/target/activity", RouteMeta.build(RouteType.ACTIVITY, TargetActivity.class, "/device/target/activity", "device", new HashMap<String, Integer>() {{put("birthday", 8); put("height_data", 8); put("set_device", 0); put("last_activity", 8); put("height_unit", 0); put("weight_unit", 0); put("weight_data", 8); put("sex", 8); put("nickname", 8); }}, -1, -2147483648));
    // The v2 target route passes a null parameter map, unlike the nine-entry map of the route
    // above.
    atlas.put("/device/target/v2/activity", RouteMeta.build(RouteType.ACTIVITY, TargetV2Activity.class, "/device/target/v2/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/activity", RouteMeta.build(RouteType.ACTIVITY, WatchDialActivity.class, "/device/watch/dial/activity", "device", null, -1, -2147483648));
    // Classification detail takes "name" with code 8 and "id" with code 4.
    atlas.put("/device/watch/dial/classification/activity", RouteMeta.build(RouteType.ACTIVITY, DialClassificationDetailActivity.class, "/device/watch/dial/classification/activity", "device", new HashMap<String, Integer>() {{put("name", 8); put("id", 4); }}, -1, -2147483648));
    // The "custom/my" routes resolve to WallpaperDialAcitvity and WallpaperDialStyleActivity, with
    // class names used as declared.
    atlas.put("/device/watch/dial/custom/my/activity", RouteMeta.build(RouteType.ACTIVITY, WallpaperDialAcitvity.class, "/device/watch/dial/custom/my/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/my/style/activity", RouteMeta.build(RouteType.ACTIVITY, WallpaperDialStyleActivity.class, "/device/watch/dial/custom/my/style/activity", "device", null, -1, -2147483648));
    // The "oy50" segment maps to TGDialCustomV2Activity. "tg" maps to TGDialCustomActivity and
    // "slide" to TGSlideDialActivity, so the segment alone does not name the class.
    atlas.put("/device/watch/dial/custom/oy50/activity", RouteMeta.build(RouteType.ACTIVITY, TGDialCustomV2Activity.class, "/device/watch/dial/custom/oy50/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/slide/activity", RouteMeta.build(RouteType.ACTIVITY, TGSlideDialActivity.class, "/device/watch/dial/custom/slide/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/tg/activity", RouteMeta.build(RouteType.ACTIVITY, TGDialCustomActivity.class, "/device/watch/dial/custom/tg/activity", "device", null, -1, -2147483648));
    // The "zh" routes resolve to DialCustomActivity and its style screen DialCustomStyleActivity,
    // neither with extras.
    atlas.put("/device/watch/dial/custom/zh/activity", RouteMeta.build(RouteType.ACTIVITY, DialCustomActivity.class, "/device/watch/dial/custom/zh/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/custom/zh/style/activity", RouteMeta.build(RouteType.ACTIVITY, DialCustomStyleActivity.class, "/device/watch/dial/custom/zh/style/activity", "device", null, -1, -2147483648));
    atlas.put("/device/watch/dial/detail/activity", RouteMeta.build(RouteType.ACTIVITY, DialDetailActivity.class, "/device/watch/dial/detail/activity", "device", null, -1, -2147483648));
    // The weather route ends the group. Its key equals its stored path, and it has no parameter
    // map.
    atlas.put("/device/weather/dial/activity", RouteMeta.build(RouteType.ACTIVITY, WeatherActivity.class, "/device/weather/dial/activity", "device", null, -1, -2147483648));
  }
}
