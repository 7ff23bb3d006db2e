/*
 * Puts one activity route into the atlas, the device_add_event_reminder group's path leading to
 * AddEventReminderActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.eventreminder.AddEventReminderActivity;

import java.util.Map;

public class ARouter$$Group$$device_add_event_reminder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // If the atlas already holds this key, put replaces the earlier entry, so the path has to stay
    // unique among the routes loaded into the same map.
    atlas.put("/device_add_event_reminder/activity", RouteMeta.build(RouteType.ACTIVITY, AddEventReminderActivity.class, "/device_add_event_reminder/activity", "device_add_event_reminder", null, -1, -2147483648));
  }
}
