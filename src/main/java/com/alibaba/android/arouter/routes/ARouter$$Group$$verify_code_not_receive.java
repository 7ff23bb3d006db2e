package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.loginregist.VerifyCodeNotReceiveActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$verify_code_not_receive implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // isPhone carries code 0, as back_login does in set_password. This extra name is camel case,
    // unlike the others here.
    atlas.put("/verify_code_not_receive/activity", RouteMeta.build(RouteType.ACTIVITY, VerifyCodeNotReceiveActivity.class, "/verify_code_not_receive/activity", "verify_code_not_receive", new HashMap<String, Integer>(){{put("isPhone", 0); }}, -1, -2147483648));
  }
}
