/*
 * Registers eight activity routes of the user group, covering the mine, profile, nickname, fill
 * profile, FAQ and feedback screens, into the map passed to loadInto in one call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.valrevo.faq.CustomizeFeedbackActivity;
import com.valrevo.faq.FAQActivity;
import com.valrevo.faq.FeedbackActivity;
import com.valrevo.faq.FeedbackHistoryActivity;
import com.valrevo.mine.MineActivity;
import com.valrevo.user.fillprofile.FillProfileActivity;
import com.valrevo.user.profile.EditNicknameActivity;
import com.valrevo.user.profile.ProfileActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here passes null extras, priority -1 and Integer.MIN_VALUE, and all eight use
    // group user.
    atlas.put("/user/activity", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/user/activity", "user", null, -1, -2147483648));
    // The map key keeps its capitals, customizeFeedbackActivity, while the path passed to build is
    // all lowercase; String keys compare case-sensitively, so a lookup must use the key's exact
    // case.
    atlas.put("/user/customizeFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, CustomizeFeedbackActivity.class, "/user/customizefeedbackactivity", "user", null, -1, -2147483648));
    atlas.put("/user/edit/nickname/activity", RouteMeta.build(RouteType.ACTIVITY, EditNicknameActivity.class, "/user/edit/nickname/activity", "user", null, -1, -2147483648));
    atlas.put("/user/faq", RouteMeta.build(RouteType.ACTIVITY, FAQActivity.class, "/user/faq", "user", null, -1, -2147483648));
    // The same split between the capitalised key and the lowercase path holds here and for
    // feedbackHistoryActivity on the next line.
    atlas.put("/user/feedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/user/feedbackactivity", "user", null, -1, -2147483648));
    atlas.put("/user/feedbackHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackHistoryActivity.class, "/user/feedbackhistoryactivity", "user", null, -1, -2147483648));
    atlas.put("/user/fill/profile/activity", RouteMeta.build(RouteType.ACTIVITY, FillProfileActivity.class, "/user/fill/profile/activity", "user", null, -1, -2147483648));
    atlas.put("/user/profile/activity", RouteMeta.build(RouteType.ACTIVITY, ProfileActivity.class, "/user/profile/activity", "user", null, -1, -2147483648));
  }
}
