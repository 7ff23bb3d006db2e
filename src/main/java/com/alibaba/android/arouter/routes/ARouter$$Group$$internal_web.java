/*
 * Adds the internal_web group's one route, pointing its path at InternalWebActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.web.InternalWebActivity;

import java.util.Map;

public class ARouter$$Group$$internal_web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, stored path and group all share the internal_web text; the null map declares no typed
    // extras for this page.
    atlas.put("/internal_web/activity", RouteMeta.build(RouteType.ACTIVITY, InternalWebActivity.class, "/internal_web/activity", "internal_web", null, -1, -2147483648));
  }
}
