/*
 * Puts the stress details activity route into the caller's route map under the stress group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.stress.StressDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$stress implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Stress and stress_explain are separate groups, so this call adds only the one path.
    atlas.put("/stress/activity", RouteMeta.build(RouteType.ACTIVITY, StressDetailsActivity.class, "/stress/activity", "stress", null, -1, -2147483648));
  }
}
