/*
 * Registers the step details activity at /step/activity in the map the caller passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.step.StepDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$step implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras map is passed, so null is given as this route's parameter types.
    atlas.put("/step/activity", RouteMeta.build(RouteType.ACTIVITY, StepDetailsActivity.class, "/step/activity", "step", null, -1, -2147483648));
  }
}
