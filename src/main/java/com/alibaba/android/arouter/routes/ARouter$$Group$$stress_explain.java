/*
 * Registers the stress explain activity at /stress_explain/activity into the map given to
 * loadInto, with no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.stress.explain.StressExplainActivity;

import java.util.Map;

public class ARouter$$Group$$stress_explain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Its group string matches the first path segment, stress_explain, not the stress group.
    atlas.put("/stress_explain/activity", RouteMeta.build(RouteType.ACTIVITY, StressExplainActivity.class, "/stress_explain/activity", "stress_explain", null, -1, -2147483648));
  }
}
