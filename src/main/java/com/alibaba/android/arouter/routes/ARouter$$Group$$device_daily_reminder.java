/*
 * Maps the device_daily_reminder group's single path to DailyReminderActivity in the router's
 * route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.dailyreminder.DailyReminderActivity;

import java.util.Map;

public class ARouter$$Group$$device_daily_reminder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path passed to build matches the atlas key exactly, and this is the only route the group
    // declares, so loading the group yields one entry.
    atlas.put("/device_daily_reminder/activity", RouteMeta.build(RouteType.ACTIVITY, DailyReminderActivity.class, "/device_daily_reminder/activity", "device_daily_reminder", null, -1, -2147483648));
  }
}
