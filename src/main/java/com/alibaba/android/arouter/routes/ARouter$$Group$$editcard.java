/*
 * Registers EditCardActivity as the only route of the editcard group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.editcard.EditCardActivity;

import java.util.Map;

public class ARouter$$Group$$editcard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string "editcard" must match this class's key in the root table and the first
    // segment of the path, as it does here.
    atlas.put("/editcard/activity", RouteMeta.build(RouteType.ACTIVITY, EditCardActivity.class, "/editcard/activity", "editcard", null, -1, -2147483648));
  }
}
