/*
 * Maps the heartrate group's only path to HeartrateDetailsActivity in the route table the router
 * supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.heartrate.HeartrateDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$heartrate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Type ACTIVITY, no typed extras, priority -1 and the same extra value as every other entry;
    // key and stored path are equal.
    atlas.put("/heartrate/activity", RouteMeta.build(RouteType.ACTIVITY, HeartrateDetailsActivity.class, "/heartrate/activity", "heartrate", null, -1, -2147483648));
  }
}
