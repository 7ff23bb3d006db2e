/*
 * Registers LoginRegistActivity as the only route of the login_regist group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.loginregist.LoginRegistActivity;

import java.util.Map;

public class ARouter$$Group$$login_regist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // login_regist is a group of its own, separate from login, so this page is found through this
    // class and not through the nine-route login group.
    atlas.put("/login_regist/activity", RouteMeta.build(RouteType.ACTIVITY, LoginRegistActivity.class, "/login_regist/activity", "login_regist", null, -1, -2147483648));
  }
}
