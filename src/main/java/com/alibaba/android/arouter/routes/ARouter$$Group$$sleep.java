/*
 * Registers the sleep details activity under /sleep/activity in the route map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.sleep.SleepDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$sleep implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument, sleep, matches the path's first segment, and no extras map is passed.
    atlas.put("/sleep/activity", RouteMeta.build(RouteType.ACTIVITY, SleepDetailsActivity.class, "/sleep/activity", "sleep", null, -1, -2147483648));
  }
}
