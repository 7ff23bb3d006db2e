/*
 * Puts the web activity route, /web/activity, into the map the caller hands to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.web.WebActivity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so null is passed in that slot.
    atlas.put("/web/activity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web/activity", "web", null, -1, -2147483648));
  }
}
