/*
 * Registers the "camerax" group's only route, "/camerax/activity", as an ACTIVITY entry for
 * CameraXActivity, with a null parameter map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.camerax.CameraXActivity;

import java.util.Map;

public class ARouter$$Group$$camerax implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/camerax/activity", RouteMeta.build(RouteType.ACTIVITY, CameraXActivity.class, "/camerax/activity", "camerax", null, -1, -2147483648));
  }
}
