/*
 * Adds the one route of the keep_alive_guide_web group, targeting KeepAliveGuideWebActivity, to
 * the router's table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideWebActivity;

import java.util.Map;

public class ARouter$$Group$$keep_alive_guide_web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's first segment keep_alive_guide_web is a whole group name, not a sub-path of
    // keep_alive_guide, so it resolves through this class alone.
    atlas.put("/keep_alive_guide_web/activity", RouteMeta.build(RouteType.ACTIVITY, KeepAliveGuideWebActivity.class, "/keep_alive_guide_web/activity", "keep_alive_guide_web", null, -1, -2147483648));
  }
}
