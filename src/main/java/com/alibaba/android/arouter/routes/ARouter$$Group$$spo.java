/*
 * Registers the spo details activity route, /spo/activity, into the map the caller hands to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.spo.SpoDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$spo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority is -1 and the extra value is Integer.MIN_VALUE, as for every route here.
    atlas.put("/spo/activity", RouteMeta.build(RouteType.ACTIVITY, SpoDetailsActivity.class, "/spo/activity", "spo", null, -1, -2147483648));
  }
}
