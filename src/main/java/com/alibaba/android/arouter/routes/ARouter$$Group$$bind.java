/*
 * Registers the eleven activity routes of the "bind" group into the atlas the router passes to
 * loadInto. Several entries carry parameter maps that name the extras a screen expects, each with
 * a type code. The puts are independent, so their order has no effect. Only a repeated key would
 * matter, since the later put replaces the earlier value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.bind.BindEntryActivity;
import com.valrevo.bind.ScanQrcodeActivity;
import com.valrevo.bind.bind.BindActivity;
import com.valrevo.bind.bind.BindDeviceActivity;
import com.valrevo.bind.permission.PermissionGuideActivity;
import com.valrevo.bind.search.GuideActivity;
import com.valrevo.bind.search.SearchActivity;
import com.valrevo.bind.search.SearchDeviceActivity;
import com.valrevo.bind.selectproduct.SelectProductActivity;
import com.valrevo.bind.selectproduct.SelectTypeActivity;
import com.valrevo.bind.selectproduct.SeriesActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$bind implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path has a second "bind" segment, yet the group is still "bind", the first path segment,
    // as it is for every entry in this file. Expects "name" with code 8 and "products" with code
    // 9.
    atlas.put("/bind/bind/search/guide/activity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/bind/bind/search/guide/activity", "bind", new HashMap<String, Integer>() {{put("name", 8); put("products", 9); }}, -1, -2147483648));
    // The five extras and codes here match the binding route below: "product" and "device" use
    // code 10, "address" and "name" use code 8, and "fromQrcode" uses code 0. The two maps are
    // written out separately, so editing one leaves the other unchanged. The key differs from the
    // stored path only in letter case.
    atlas.put("/bind/bindDevice/activity", RouteMeta.build(RouteType.ACTIVITY, BindDeviceActivity.class, "/bind/binddevice/activity", "bind", new HashMap<String, Integer>() {{put("product", 10); put("address", 8); put("name", 8); put("fromQrcode", 0); put("device", 10); }}, -1, -2147483648));
    atlas.put("/bind/binding/activity", RouteMeta.build(RouteType.ACTIVITY, BindActivity.class, "/bind/binding/activity", "bind", new HashMap<String, Integer>() {{put("product", 10); put("address", 8); put("name", 8); put("fromQrcode", 0); put("device", 10); }}, -1, -2147483648));
    atlas.put("/bind/entry/activity", RouteMeta.build(RouteType.ACTIVITY, BindEntryActivity.class, "/bind/entry/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/permission/guide/activity", RouteMeta.build(RouteType.ACTIVITY, PermissionGuideActivity.class, "/bind/permission/guide/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/scan_qrcode/activity", RouteMeta.build(RouteType.ACTIVITY, ScanQrcodeActivity.class, "/bind/scan_qrcode/activity", "bind", null, -1, -2147483648));
    // Expects a single "product" with code 10.
    atlas.put("/bind/search/activity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/bind/search/activity", "bind", new HashMap<String, Integer>() {{put("product", 10); }}, -1, -2147483648));
    // Expects "products" with code 9, the same key and code as the guide route. The key's capital
    // D is lowercased in the stored path.
    atlas.put("/bind/searchDevice/activity", RouteMeta.build(RouteType.ACTIVITY, SearchDeviceActivity.class, "/bind/searchdevice/activity", "bind", new HashMap<String, Integer>() {{put("products", 9); }}, -1, -2147483648));
    // "type_id" is the only extra in this group with code 3. The neighbouring type and series
    // routes pass no parameter map.
    atlas.put("/bind/selectproduct/activity", RouteMeta.build(RouteType.ACTIVITY, SelectProductActivity.class, "/bind/selectproduct/activity", "bind", new HashMap<String, Integer>() {{put("type_id", 3); }}, -1, -2147483648));
    atlas.put("/bind/selecttype/activity", RouteMeta.build(RouteType.ACTIVITY, SelectTypeActivity.class, "/bind/selecttype/activity", "bind", null, -1, -2147483648));
    atlas.put("/bind/series/activity", RouteMeta.build(RouteType.ACTIVITY, SeriesActivity.class, "/bind/series/activity", "bind", null, -1, -2147483648));
  }
}
