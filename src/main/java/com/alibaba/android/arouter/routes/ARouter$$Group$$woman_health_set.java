/*
 * Registers the woman_health_set v2 activity route, with one declared extra, into the map passed
 * to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.jallario.v2.WomenHealthSetActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$woman_health_set implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // woman_health_data has code 10; this group is separate from woman_health, so loading one does
    // not add the other's routes.
    atlas.put("/woman_health_set/activity/v2", RouteMeta.build(RouteType.ACTIVITY, WomenHealthSetActivity.class, "/woman_health_set/activity/v2", "woman_health_set", new HashMap<String, Integer>(){{put("woman_health_data", 10); }}, -1, -2147483648));
  }
}
