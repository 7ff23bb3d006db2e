/*
 * Registers the main group's single route, which opens MainActivity and declares one typed extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map, built as an anonymous HashMap subclass, declares an extra named is_login
    // with type code 0; the other arguments match every other entry.
    atlas.put("/main/activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/activity", "main", new HashMap<String, Integer>() {{put("is_login", 0); }}, -1, -2147483648));
  }
}
