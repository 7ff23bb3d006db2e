package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.loginregist.SetPasswordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$set_password implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // back_login carries code 0, as isPhone does. username carries 8, the same as the username
    // extra of reset_password.
    atlas.put("/set_password/activity", RouteMeta.build(RouteType.ACTIVITY, SetPasswordActivity.class, "/set_password/activity", "set_password", new HashMap<String, Integer>(){{put("back_login", 0); put("username", 8); }}, -1, -2147483648));
  }
}
