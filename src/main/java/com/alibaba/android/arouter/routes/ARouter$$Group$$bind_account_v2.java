package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.loginregist.BindAccountActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$bind_account_v2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Five extras are declared. verify_code_type uses code 3 and region_host_item uses code 10, so
    // each must be sent with its declared type.
    atlas.put("/bind_account_v2/activity", RouteMeta.build(RouteType.ACTIVITY, BindAccountActivity.class, "/bind_account_v2/activity", "bind_account_v2", new HashMap<String, Integer>() {{put("verify_code_type", 3); put("region_host_item", 10); put("source", 8); put("uuid", 8); put("username", 8); }}, -1, -2147483648));
  }
}
