package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.loginregist.ResetPasswordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$reset_password implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both extras carry code 8. The key ephemeral_Key keeps its capital K, so callers must use
    // exactly that name.
    atlas.put("/reset_password/activity", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/reset_password/activity", "reset_password", new HashMap<String, Integer>(){{put("ephemeral_Key", 8); put("username", 8); }}, -1, -2147483648));
  }
}
