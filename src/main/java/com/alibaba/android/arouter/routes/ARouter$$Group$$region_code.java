/*
 * Adds both region_code routes, the first activity and its v2 activity, to the caller's route map
 * in one loadInto call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.regioncode.RegionCodeActivity;
import com.valrevo.regioncode.v2.RegionCodeActivityV2;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$region_code implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares three extras: region_item with code 10, region_code_type with 3, and region_code
    // with 8.
    atlas.put("/region_code/activity", RouteMeta.build(RouteType.ACTIVITY, RegionCodeActivity.class, "/region_code/activity", "region_code", new HashMap<String, Integer>(){{put("region_item", 10); put("region_code_type", 3); put("region_code", 8); }}, -1, -2147483648));
    // The v2 route declares a single extra, region_host_item, with code 10.
    atlas.put("/region_code/activity_v2", RouteMeta.build(RouteType.ACTIVITY, RegionCodeActivityV2.class, "/region_code/activity_v2", "region_code", new HashMap<String, Integer>(){{put("region_host_item", 10); }}, -1, -2147483648));
  }
}
