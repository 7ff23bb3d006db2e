/*
 * Registers MenstrualSetActivity as the only route of the menstrual_set group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.jallario.MenstrualSetActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$menstrual_set implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares the extra woman_health_data with type code 10, the same key and code used by the
    // menstrual_remind_set route.
    atlas.put("/menstrual_set/activity", RouteMeta.build(RouteType.ACTIVITY, MenstrualSetActivity.class, "/menstrual_set/activity", "menstrual_set", new HashMap<String, Integer>() {{put("woman_health_data", 10); }}, -1, -2147483648));
  }
}
