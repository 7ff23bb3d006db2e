/*
 * Registers the nine routes of the login group, covering launch, guide, login, registration,
 * account binding, password reset and the birthday, nickname and weight pages, all as activities.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.guide.GuideActivity;
import com.valrevo.guide.LauchActivity;
import com.valrevo.login.BindAccountAuActivity;
import com.valrevo.login.ForgetPasswordActivity;
import com.valrevo.login.LoginActivity;
import com.valrevo.login.RegisterActivity;
import com.valrevo.persondata.BirthdayActivity;
import com.valrevo.persondata.NicknameActivity;
import com.valrevo.persondata.WeightActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each atlas key keeps its camel case, such as bindAccountAuActivity, while the path stored in
    // the RouteMeta is fully lower case, so the two strings differ and a case-sensitive map lookup
    // needs the key's form.
    atlas.put("/login/bindAccountAuActivity", RouteMeta.build(RouteType.ACTIVITY, BindAccountAuActivity.class, "/login/bindaccountauactivity", "login", null, -1, -2147483648));
    // BirthdayActivity, NicknameActivity and WeightActivity come from the persondata package but
    // are filed under login, so they load with this group and not with the persondata group.
    atlas.put("/login/birthdayActivity", RouteMeta.build(RouteType.ACTIVITY, BirthdayActivity.class, "/login/birthdayactivity", "login", null, -1, -2147483648));
    atlas.put("/login/forgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/login/forgetpasswordactivity", "login", null, -1, -2147483648));
    // GuideActivity and LauchActivity from the guide package belong here too; the nine entries are
    // put in alphabetical key order.
    atlas.put("/login/guideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/login/guideactivity", "login", null, -1, -2147483648));
    atlas.put("/login/lauchActivity", RouteMeta.build(RouteType.ACTIVITY, LauchActivity.class, "/login/lauchactivity", "login", null, -1, -2147483648));
    atlas.put("/login/loginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/nicknameActivity", RouteMeta.build(RouteType.ACTIVITY, NicknameActivity.class, "/login/nicknameactivity", "login", null, -1, -2147483648));
    atlas.put("/login/registerActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/registeractivity", "login", null, -1, -2147483648));
    atlas.put("/login/weightActivity", RouteMeta.build(RouteType.ACTIVITY, WeightActivity.class, "/login/weightactivity", "login", null, -1, -2147483648));
  }
}
