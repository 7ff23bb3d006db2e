/*
 * Adds the sport map activity route to the caller's map; it declares sport_type as its only extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.sport.map.SportMapActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$sportmap implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extras map holds one entry, sport_type with code 3, filled by a double-brace
    // initializer.
    atlas.put("/sportmap/activity", RouteMeta.build(RouteType.ACTIVITY, SportMapActivity.class, "/sportmap/activity", "sportmap", new HashMap<String, Integer>(){{put("sport_type", 3); }}, -1, -2147483648));
  }
}
