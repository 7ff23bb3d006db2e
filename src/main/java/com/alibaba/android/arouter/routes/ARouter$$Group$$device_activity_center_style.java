/*
 * Registers the single route of the device_activity_center_style group and sends its path to
 * ActivityCenterStyleActivity when the router loads this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.activtycenter.ActivityCenterStyleActivity;

import java.util.Map;

public class ARouter$$Group$$device_activity_center_style implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and the extra value -2147483648 (Integer.MIN_VALUE) are the same in every entry
    // shown; the group string must equal the name this class is filed under in the root table.
    atlas.put("/device_activity_center_style/activity", RouteMeta.build(RouteType.ACTIVITY, ActivityCenterStyleActivity.class, "/device_activity_center_style/activity", "device_activity_center_style", null, -1, -2147483648));
  }
}
