/*
 * Registers one activity route, /privacy_setting/activity, into the route map that the caller
 * passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.privacysetting.PrivacySettingActivity;

import java.util.Map;

public class ARouter$$Group$$privacy_setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras type map is passed for this route (null), and its priority is -1.
    atlas.put("/privacy_setting/activity", RouteMeta.build(RouteType.ACTIVITY, PrivacySettingActivity.class, "/privacy_setting/activity", "privacy_setting", null, -1, -2147483648));
  }
}
