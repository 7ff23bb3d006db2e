/*
 * Registers the keep_alive_guide group's single route, which opens KeepAliveGuideActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideActivity;

import java.util.Map;

public class ARouter$$Group$$keep_alive_guide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This group and keep_alive_guide_web are filed separately in the root table, so each of the
    // two guide pages loads its own group.
    atlas.put("/keep_alive_guide/activity", RouteMeta.build(RouteType.ACTIVITY, KeepAliveGuideActivity.class, "/keep_alive_guide/activity", "keep_alive_guide", null, -1, -2147483648));
  }
}
