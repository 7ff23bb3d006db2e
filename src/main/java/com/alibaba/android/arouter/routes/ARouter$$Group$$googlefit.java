/*
 * Registers the googlefit group's single route, which opens ConnectGoogleFitActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.googlefit.ConnectGoogleFitActivity;

import java.util.Map;

public class ARouter$$Group$$googlefit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The atlas key keeps the camel case ConnectGoogleFitActivity while the path stored in the
    // RouteMeta is all lower case, so the two strings differ and a case-sensitive lookup must use
    // the key's form.
    atlas.put("/googlefit/ConnectGoogleFitActivity", RouteMeta.build(RouteType.ACTIVITY, ConnectGoogleFitActivity.class, "/googlefit/connectgooglefitactivity", "googlefit", null, -1, -2147483648));
  }
}
