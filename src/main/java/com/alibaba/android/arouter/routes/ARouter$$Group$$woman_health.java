/*
 * Adds both woman_health routes, the first activity and its v2 activity, to the caller's route map
 * in one loadInto call; neither declares extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.jallario.JallaRioActivity;
import com.valrevo.device.jallario.v2.WomenHealthActivity_v2;

import java.util.Map;

public class ARouter$$Group$$woman_health implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/woman_health/activity", RouteMeta.build(RouteType.ACTIVITY, JallaRioActivity.class, "/woman_health/activity", "woman_health", null, -1, -2147483648));
    // The extra /v2 segment does not change the group, which stays woman_health.
    atlas.put("/woman_health/activity/v2", RouteMeta.build(RouteType.ACTIVITY, WomenHealthActivity_v2.class, "/woman_health/activity/v2", "woman_health", null, -1, -2147483648));
  }
}
