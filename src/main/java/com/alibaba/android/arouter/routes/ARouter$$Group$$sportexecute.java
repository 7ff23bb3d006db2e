/*
 * Registers the sportexecute activity route, with two declared extras, into the route map passed
 * to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.sport.execute.SportExecuteActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$sportexecute implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // temp_sport_data has code 8 and sport_type code 3; the extras map is built fresh on each
    // loadInto call.
    atlas.put("/sportexecute/activity", RouteMeta.build(RouteType.ACTIVITY, SportExecuteActivity.class, "/sportexecute/activity", "sportexecute", new HashMap<String, Integer>(){{put("temp_sport_data", 8); put("sport_type", 3); }}, -1, -2147483648));
  }
}
