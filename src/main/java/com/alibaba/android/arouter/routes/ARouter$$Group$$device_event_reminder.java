/*
 * Loads the lone device_event_reminder route, whose path opens EventReminderActivity, into the
 * table the router passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.eventreminder.EventReminderActivity;

import java.util.Map;

public class ARouter$$Group$$device_event_reminder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Route type ACTIVITY has the router start the class as an Android activity; null parameter
    // types and priority -1 match the other single-route groups.
    atlas.put("/device_event_reminder/activity", RouteMeta.build(RouteType.ACTIVITY, EventReminderActivity.class, "/device_event_reminder/activity", "device_event_reminder", null, -1, -2147483648));
  }
}
