package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.sport.list.DortaNixListActivity;
import com.valrevo.sport.record.DortaNixActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$dortanix implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One loadInto call registers both dortanix routes. This route declares sport_record and
    // sport_type, and the list route below declares none.
    atlas.put("/dortanix/activity", RouteMeta.build(RouteType.ACTIVITY, DortaNixActivity.class, "/dortanix/activity", "dortanix", new HashMap<String, Integer>(){{put("sport_record", 10); put("sport_type", 3); }}, -1, -2147483648));
    // The path has three segments, but the group is still taken from the first one, dortanix.
    atlas.put("/dortanix/list/activity", RouteMeta.build(RouteType.ACTIVITY, DortaNixListActivity.class, "/dortanix/list/activity", "dortanix", null, -1, -2147483648));
  }
}
