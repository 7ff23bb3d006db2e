/*
 * Lists route groups by name with the class that fills each one, so the router can load a group's
 * routes only when a path in that group is first requested. Each key is the group string written
 * into that class's RouteMeta entries and the first segment of their paths, and the names are put
 * in alphabetical order.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * Only class objects go into the map here; no group class is created and no route is loaded by
   * this method.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A key that does not equal its group's path segment would leave that group's routes
    // unreachable through this table; for example "/login/loginActivity" begins with login and
    // sits in the class put under "login".
    routes.put("account_set_contact", ARouter$$Group$$account_set_contact.class);
    routes.put("appset", ARouter$$Group$$appset.class);
    routes.put("bind", ARouter$$Group$$bind.class);
    routes.put("calendar", ARouter$$Group$$calendar.class);
    routes.put("calorie", ARouter$$Group$$calorie.class);
    routes.put("camerax", ARouter$$Group$$camerax.class);
    routes.put("cloud_storage", ARouter$$Group$$cloud_storage.class);
    routes.put("datasharing", ARouter$$Group$$datasharing.class);
    routes.put("device", ARouter$$Group$$device.class);
    // Each device_* name from here down to device_top_contacts gets a separate group class holding
    // one route, so opening one of those pages loads only that group.
    routes.put("device_activity_center", ARouter$$Group$$device_activity_center.class);
    routes.put("device_activity_center_style", ARouter$$Group$$device_activity_center_style.class);
    routes.put("device_add_event_reminder", ARouter$$Group$$device_add_event_reminder.class);
    routes.put("device_daily_reminder", ARouter$$Group$$device_daily_reminder.class);
    routes.put("device_event_reminder", ARouter$$Group$$device_event_reminder.class);
    routes.put("device_express_card", ARouter$$Group$$device_express_card.class);
    routes.put("device_find_watch", ARouter$$Group$$device_find_watch.class);
    routes.put("device_motion_mode", ARouter$$Group$$device_motion_mode.class);
    routes.put("device_top_contacts", ARouter$$Group$$device_top_contacts.class);
    routes.put("dortanix", ARouter$$Group$$dortanix.class);
    routes.put("editcard", ARouter$$Group$$editcard.class);
    routes.put("googlefit", ARouter$$Group$$googlefit.class);
    routes.put("heartrate", ARouter$$Group$$heartrate.class);
    routes.put("image", ARouter$$Group$$image.class);
    routes.put("internal_web", ARouter$$Group$$internal_web.class);
    routes.put("keep_alive_guide", ARouter$$Group$$keep_alive_guide.class);
    routes.put("keep_alive_guide_web", ARouter$$Group$$keep_alive_guide_web.class);
    // The login group holds nine routes, including pages from the guide and persondata packages,
    // so all nine are loaded together.
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("login_regist", ARouter$$Group$$login_regist.class);
    // The main group's only route declares the is_login extra in its parameter map.
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("menstrual_remind_set", ARouter$$Group$$menstrual_remind_set.class);
    routes.put("menstrual_set", ARouter$$Group$$menstrual_set.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("persondata", ARouter$$Group$$persondata.class);
    routes.put("privacy_setting", ARouter$$Group$$privacy_setting.class);
    routes.put("region_code", ARouter$$Group$$region_code.class);
    routes.put("select_city", ARouter$$Group$$select_city.class);
    routes.put("select_place", ARouter$$Group$$select_place.class);
    routes.put("set_contact_number", ARouter$$Group$$set_contact_number.class);
    routes.put("setsporttarget", ARouter$$Group$$setsporttarget.class);
    routes.put("sleep", ARouter$$Group$$sleep.class);
    routes.put("sleep_explain", ARouter$$Group$$sleep_explain.class);
    routes.put("spo", ARouter$$Group$$spo.class);
    routes.put("sport_record_detail", ARouter$$Group$$sport_record_detail.class);
    routes.put("sportexecute", ARouter$$Group$$sportexecute.class);
    routes.put("sportmap", ARouter$$Group$$sportmap.class);
    routes.put("step", ARouter$$Group$$step.class);
    routes.put("stress", ARouter$$Group$$stress.class);
    routes.put("stress_explain", ARouter$$Group$$stress_explain.class);
    routes.put("toolbar", ARouter$$Group$$toolbar.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("user_exp_imp_plan", ARouter$$Group$$user_exp_imp_plan.class);
    routes.put("web", ARouter$$Group$$web.class);
    routes.put("woman_health", ARouter$$Group$$woman_health.class);
    // If a name were put twice, the later put would replace the earlier class, leaving only one
    // group under that name.
    routes.put("woman_health_set", ARouter$$Group$$woman_health_set.class);
  }
}
