/*
 * Loads one route into the atlas: "/cloud_storage/activity" maps to CloudStorageActivity. Its
 * group string "cloud_storage" matches the path's first segment, underscore included, with no
 * parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.privacysetting.cloudstorage.CloudStorageActivity;

import java.util.Map;

public class ARouter$$Group$$cloud_storage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cloud_storage/activity", RouteMeta.build(RouteType.ACTIVITY, CloudStorageActivity.class, "/cloud_storage/activity", "cloud_storage", null, -1, -2147483648));
  }
}
