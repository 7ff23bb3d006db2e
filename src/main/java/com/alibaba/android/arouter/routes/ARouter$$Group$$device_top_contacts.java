/*
 * Adds the one route of the device_top_contacts group to the router's table, with ZenveVoActivity
 * as its target.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.zenvevo.ZenveVoActivity;

import java.util.Map;

public class ARouter$$Group$$device_top_contacts implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group and path name top contacts while the target class is ZenveVoActivity from the
    // zenvevo package, so searching by class name does not turn up this group name.
    atlas.put("/device_top_contacts/activity", RouteMeta.build(RouteType.ACTIVITY, ZenveVoActivity.class, "/device_top_contacts/activity", "device_top_contacts", null, -1, -2147483648));
  }
}
