/*
 * Adds the device_find_watch route, targeting FindWatchActivity, when the router fills its route
 * table from this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.findwatch.FindWatchActivity;

import java.util.Map;

public class ARouter$$Group$$device_find_watch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter-type map is given, so no extras are typed for this page; priority and the extra
    // value copy the other entries.
    atlas.put("/device_find_watch/activity", RouteMeta.build(RouteType.ACTIVITY, FindWatchActivity.class, "/device_find_watch/activity", "device_find_watch", null, -1, -2147483648));
  }
}
