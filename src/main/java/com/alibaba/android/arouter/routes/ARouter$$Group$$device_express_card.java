/*
 * Registers ExpressCardActivity under the device_express_card group's only path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.device.expresscard.ExpressCardActivity;

import java.util.Map;

public class ARouter$$Group$$device_express_card implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string, the path's first segment and this class's key in the root table are the
    // same text; changing only one of them breaks that match.
    atlas.put("/device_express_card/activity", RouteMeta.build(RouteType.ACTIVITY, ExpressCardActivity.class, "/device_express_card/activity", "device_express_card", null, -1, -2147483648));
  }
}
