package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.contact.BindContactNumberActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$bind_contact_number implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // user_id is declared with code 4 and back_login with code 0. An extra sent under another type
    // does not match what the route declares.
    atlas.put("/bind_contact_number/activity", RouteMeta.build(RouteType.ACTIVITY, BindContactNumberActivity.class, "/bind_contact_number/activity", "bind_contact_number", new HashMap<String, Integer>() {{put("user_id", 4); put("back_login", 0); }}, -1, -2147483648));
  }
}
