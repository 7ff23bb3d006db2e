/*
 * Puts the single select_city activity route into the map given to loadInto, keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.weather.city.SelectCityActivity;

import java.util.Map;

public class ARouter$$Group$$select_city implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument are the same string, and no extras map is passed.
    atlas.put("/select_city/activity", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/select_city/activity", "select_city", null, -1, -2147483648));
  }
}
