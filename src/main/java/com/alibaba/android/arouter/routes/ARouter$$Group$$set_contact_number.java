/*
 * Registers the set_contact_number activity route with two declared extras into the map passed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.contact.SetContactNumberActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$set_contact_number implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // contact_number_type carries code 3 and current_contact_number code 8; the double-brace form
    // fills an anonymous HashMap subclass in its instance initializer.
    atlas.put("/set_contact_number/activity", RouteMeta.build(RouteType.ACTIVITY, SetContactNumberActivity.class, "/set_contact_number/activity", "set_contact_number", new HashMap<String, Integer>(){{put("contact_number_type", 3); put("current_contact_number", 8); }}, -1, -2147483648));
  }
}
