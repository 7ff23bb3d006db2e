/*
 * Adds the one route of the device_activity_center group to the router's table, pointing its path
 * at ActivityCenterActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.activtycenter.ActivityCenterActivity;

import java.util.Map;

public class ARouter$$Group$$device_activity_center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The atlas key and the stored path are the same string, and the group name equals the path's
    // first segment; the null parameter map declares no typed extras for this route.
    atlas.put("/device_activity_center/activity", RouteMeta.build(RouteType.ACTIVITY, ActivityCenterActivity.class, "/device_activity_center/activity", "device_activity_center", null, -1, -2147483648));
  }
}
