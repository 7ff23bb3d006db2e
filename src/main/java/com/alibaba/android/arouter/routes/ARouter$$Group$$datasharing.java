package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.datasharing.DataSharingActivity;

import java.util.Map;

public class ARouter$$Group$$datasharing implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookup is an exact string match on this key, so callers must pass
    // "/datasharing/DataSharingAcitivity" with this spelling and case.
    atlas.put("/datasharing/DataSharingAcitivity", RouteMeta.build(RouteType.ACTIVITY, DataSharingActivity.class, "/datasharing/datasharingacitivity", "datasharing", null, -1, -2147483648));
  }
}
