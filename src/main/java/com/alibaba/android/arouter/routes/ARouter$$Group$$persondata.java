/*
 * Registers the persondata group's one route, which opens HeightActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.persondata.HeightActivity;

import java.util.Map;

public class ARouter$$Group$$persondata implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the camel case heightActivity while the stored path is all lower case; the
    // birthday, nickname and weight pages from the same package are filed under login instead.
    atlas.put("/persondata/heightActivity", RouteMeta.build(RouteType.ACTIVITY, HeightActivity.class, "/persondata/heightactivity", "persondata", null, -1, -2147483648));
  }
}
