/*
 * Registers the select_place activity route into the caller's map when loadInto runs; the route
 * takes no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.weather.city.SelectPlaceActivity;

import java.util.Map;

public class ARouter$$Group$$select_place implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last argument, -2147483648, equals Integer.MIN_VALUE; priority is -1.
    atlas.put("/select_place/activity", RouteMeta.build(RouteType.ACTIVITY, SelectPlaceActivity.class, "/select_place/activity", "select_place", null, -1, -2147483648));
  }
}
