/*
 * Adds one entry to the atlas for the "calendar" group, mapping "/calendar/activity" to
 * CalendarActivity as an ACTIVITY route with no parameter map, priority -1 and extra -2147483648,
 * which is Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.frame.calendar.CalendarActivity;

import java.util.Map;

public class ARouter$$Group$$calendar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/calendar/activity", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/calendar/activity", "calendar", null, -1, -2147483648));
  }
}
