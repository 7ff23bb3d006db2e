/*
 * Fills the caller's atlas with the eight activity routes of the "appset" group, one put per
 * route, with no parameter map except on the language screen. The router supplies the map. Each
 * call to loadInto writes the same eight keys again, so values already stored under those keys are
 * replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.appset.AccountSettingsActivity;
import com.valrevo.appset.AppSetActivity;
import com.valrevo.appset.AppVersionActivity;
import com.valrevo.appset.CancleAccountActivity;
import com.valrevo.appset.FeedbackActivity;
import com.valrevo.appset.LanguageSetActivity;
import com.valrevo.appset.UnitSetActivity;
import com.valrevo.appset.UpdatePasswordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$appset implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map keys keep their mixed case, but the path stored in each RouteMeta is lowercased. So
    // "/appset/AppSetActivity" is found under that key while the meta reports
    // "/appset/appsetactivity". Renaming one without the other makes them diverge, and lookups in
    // the map are case-sensitive.
    atlas.put("/appset/AppSetActivity", RouteMeta.build(RouteType.ACTIVITY, AppSetActivity.class, "/appset/appsetactivity", "appset", null, -1, -2147483648));
    // This is the only route here that declares an extra: "type" with type code 8. The map is
    // built by double-brace initialization, which creates an anonymous HashMap subclass for this
    // entry.
    atlas.put("/appset/LanguageSetActivity", RouteMeta.build(RouteType.ACTIVITY, LanguageSetActivity.class, "/appset/languagesetactivity", "appset", new HashMap<String, Integer>() {{put("type", 8); }}, -1, -2147483648));
    atlas.put("/appset/UnitSetActivity", RouteMeta.build(RouteType.ACTIVITY, UnitSetActivity.class, "/appset/unitsetactivity", "appset", null, -1, -2147483648));
    atlas.put("/appset/accountSetActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSettingsActivity.class, "/appset/accountsetactivity", "appset", null, -1, -2147483648));
    atlas.put("/appset/appVersionActivity", RouteMeta.build(RouteType.ACTIVITY, AppVersionActivity.class, "/appset/appversionactivity", "appset", null, -1, -2147483648));
    atlas.put("/appset/cancelAccountActivity", RouteMeta.build(RouteType.ACTIVITY, CancleAccountActivity.class, "/appset/cancelaccountactivity", "appset", null, -1, -2147483648));
    atlas.put("/appset/feedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/appset/feedbackactivity", "appset", null, -1, -2147483648));
    atlas.put("/appset/updatePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePasswordActivity.class, "/appset/updatepasswordactivity", "appset", null, -1, -2147483648));
  }
}
