package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.sport.record.detail.TalteNiaActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$sport_record_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // These are the same extras as /dortanix/activity: sport_record with code 10 and sport_type
    // with code 3. One set of extras fits both.
    atlas.put("/sport_record_detail/activity", RouteMeta.build(RouteType.ACTIVITY, TalteNiaActivity.class, "/sport_record_detail/activity", "sport_record_detail", new HashMap<String, Integer>(){{put("sport_record", 10); put("sport_type", 3); }}, -1, -2147483648));
  }
}
