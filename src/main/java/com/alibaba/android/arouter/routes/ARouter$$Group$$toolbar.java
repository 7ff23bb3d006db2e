/*
 * Adds the toolbar activity route, /toolbar/activity, to the caller's route map when loadInto
 * runs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.frame.toobar.ToolbarActivity;

import java.util.Map;

public class ARouter$$Group$$toolbar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument are identical, and the route passes no extras map.
    atlas.put("/toolbar/activity", RouteMeta.build(RouteType.ACTIVITY, ToolbarActivity.class, "/toolbar/activity", "toolbar", null, -1, -2147483648));
  }
}
