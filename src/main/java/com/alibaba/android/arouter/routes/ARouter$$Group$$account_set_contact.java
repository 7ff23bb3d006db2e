/*
 * Registers one activity route for the "account_set_contact" group: loadInto puts a single entry
 * into the caller's atlas, keyed by the same path string that the stored RouteMeta carries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.contact.AccountSetContactActivity;

import java.util.Map;

public class ARouter$$Group$$account_set_contact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account_set_contact/activity", RouteMeta.build(RouteType.ACTIVITY, AccountSetContactActivity.class, "/account_set_contact/activity", "account_set_contact", null, -1, -2147483648));
  }
}
