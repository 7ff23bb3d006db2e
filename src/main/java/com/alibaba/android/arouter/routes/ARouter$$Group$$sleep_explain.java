/*
 * Puts the sleep_explain route into the caller's map, pointing at the sleep data explain activity
 * with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.sleep.SleepDataExplainActivity;

import java.util.Map;

public class ARouter$$Group$$sleep_explain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group is sleep_explain, separate from sleep, so each is loaded by its own class.
    atlas.put("/sleep_explain/activity", RouteMeta.build(RouteType.ACTIVITY, SleepDataExplainActivity.class, "/sleep_explain/activity", "sleep_explain", null, -1, -2147483648));
  }
}
