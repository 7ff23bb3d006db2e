/*
 * Registers the user_exp_imp_plan activity route into the caller's route map, with no declared
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.privacysetting.userexper.UserExpImpPlanActivity;

import java.util.Map;

public class ARouter$$Group$$user_exp_imp_plan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // It sits in its own group, user_exp_imp_plan, not in user or privacy_setting, despite the
    // shared name parts.
    atlas.put("/user_exp_imp_plan/activity", RouteMeta.build(RouteType.ACTIVITY, UserExpImpPlanActivity.class, "/user_exp_imp_plan/activity", "user_exp_imp_plan", null, -1, -2147483648));
  }
}
