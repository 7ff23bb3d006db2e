/*
 * Adds one route, /setsporttarget/activity, to the caller's route map; it declares one extra,
 * sport_type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.sport.target.SetTargetActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$setsporttarget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // sport_type uses code 3, the same code that the sportexecute and sportmap routes give it.
    atlas.put("/setsporttarget/activity", RouteMeta.build(RouteType.ACTIVITY, SetTargetActivity.class, "/setsporttarget/activity", "setsporttarget", new HashMap<String, Integer>(){{put("sport_type", 3); }}, -1, -2147483648));
  }
}
