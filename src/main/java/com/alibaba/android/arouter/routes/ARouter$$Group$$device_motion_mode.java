/*
 * Registers the single device_motion_mode path with MotionModeActivity as its target activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.motionmode.MotionModeActivity;

import java.util.Map;

public class ARouter$$Group$$device_motion_mode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path are identical and entirely lower case, so either string finds this route
    // in a case-sensitive map; the null map declares no typed extras.
    atlas.put("/device_motion_mode/activity", RouteMeta.build(RouteType.ACTIVITY, MotionModeActivity.class, "/device_motion_mode/activity", "device_motion_mode", null, -1, -2147483648));
  }
}
