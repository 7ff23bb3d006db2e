package com.alibaba.android.arouter.routes;

import app.arouter.AutowiredServiceImpl;
import arouter.EditCardActivityComponent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * These two paths are the ones the router resolves for its own autowired and interceptor services,
 * so they must not be renamed.
 */
public class ARouter$$Group$$arouter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PROVIDER routes are created once and cached rather than launched like activities.
    atlas.put("/arouter/service/autowired", RouteMeta.build(RouteType.PROVIDER, AutowiredServiceImpl.class, "/arouter/service/autowired", "arouter", null, -1, -2147483648));
    atlas.put("/arouter/service/interceptor", RouteMeta.build(RouteType.PROVIDER, EditCardActivityComponent.class, "/arouter/service/interceptor", "arouter", null, -1, -2147483648));
  }
}
