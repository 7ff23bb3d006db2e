/*
 * Puts a single ACTIVITY route into the atlas: "/calorie/activity" resolves to
 * CalorieDetailsActivity in group "calorie", with no declared extras, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.calorie.CalorieDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$calorie implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/calorie/activity", RouteMeta.build(RouteType.ACTIVITY, CalorieDetailsActivity.class, "/calorie/activity", "calorie", null, -1, -2147483648));
  }
}
