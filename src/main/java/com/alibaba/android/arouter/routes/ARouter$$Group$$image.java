/*
 * Registers ImageActivity as the single route of the image group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.frame.image.ImageActivity;

import java.util.Map;

public class ARouter$$Group$$image implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name "image" is also the key under which the root table files this class, and the
    // first segment of the path.
    atlas.put("/image/activity", RouteMeta.build(RouteType.ACTIVITY, ImageActivity.class, "/image/activity", "image", null, -1, -2147483648));
  }
}
