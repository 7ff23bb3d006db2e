/*
 * Maps the message group's single path to MessageActivity in the router's table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.message.MessageActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, stored path and group share the message text; no extras are typed.
    atlas.put("/message/activity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/message/activity", "message", null, -1, -2147483648));
  }
}
