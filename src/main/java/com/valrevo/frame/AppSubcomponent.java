/*
 * Defines the component that sits between the application and each activity, in the role of Hilt's
 * ActivityRetainedComponent. Its Builder is exposed through AppSubcomponentModule, and its entry
 * points give Hilt's managers the ActivityComponentBuilder and the retained lifecycle they need.
 * Its module list declares two children: ActivitySubcomponent through ActivitySubcomponentModule,
 * and ViewModelComponent through ViewSubcomponentModule. Every binding from the remaining modules
 * here is therefore visible to both activities and ViewModels. Hilt_DemoActivity depends on this
 * chain, because its ActivityComponentManager asks this component for the activity component's
 * builder.
 */
package com.valrevo.frame;

import dagger.Subcomponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import app.about.inject.AboutViewModelNameModule;
import app.appset.di.AccountSettingsViewModelKey;
import app.appset.di.AppSetViewModelModule;
import app.appset.di.AppVersionViewModelModule;
import app.pair.BindDeviceViewModelName;
import app.calorie.details.CalorieDetailsViewModelNameModule;
import app.camerax.inject.CameraXViewModelModule;
import faq.di.CustomizeFeedbackViewModelModule;
import app.datasharing.inject.DataSharingViewModelNameModule;
import devicelist.DeviceListViewModelName;
import app.device2.DeviceViewModelModule;
import app.di.dialcustomstyle.DialCustomStyleViewModelNameModule;
import app.di.dialcustom.DialCustomViewModelModule;
import app.di.dialdetail.DialDetailViewModelModule;
import di.calendar.CalendarViewModelName;
import app.mvvm.base.BaseKeyModule;
import drinking.di.DrinkingViewModelNameModule;
import editcard.di.EditCardViewModelNameModule;
import dalnolia.EditNicknameKeyModule;
import app.di.expresscard.ExpressCardViewModelNameModule;
import faq.di.FAQViewModelModule;
import faq.di.FeedbackViewModelModule;
import faq.di.FeedbackHistoryViewModelModule;
import app.fillprofile.di.FillProfileViewModelNameModule;
import app.di.findwatch.FindWatchViewModelNameModule;
import di.login.ForgetPasswordViewModelName;
import app.guide.GuideViewModelModule;
import app.di.heartrate.HeartRateViewModelNameModule;
import app.heartrate.details.HeartrateDetailsKeyModule;
import di.image.ImageViewModelName;
import permission.keepalive.KeepAliveGuideViewModelName;
import app.appset.di.LanguageSetViewModelModule;
import app.guide.LauchViewModelModule;
import app.login.thirdparty.LoginRegistKeyModule;
import di.login.LoginViewModelName;
import main.di.MainViewModelNameModule;
import app.di.manage.ManageViewModelNameModule;
import app.message.MessageViewModelModule;
import app.mine.MineViewModelModule;
import app.di.moresettings.MoreSettingsViewModelNameModule;
import app.di.motionmode.MotionModeViewModelNameModule;
import notdisturb.di.NotDisturbViewModelKeyModule;
import app.ota.OtaViewModelKeyModule;
import permission.PermissionGuideViewModelName;
import privacysetting.di.PrivacySettingViewModelNameModule;
import dalnolia.ProfileKeyModule;
import app.quickreply.QuickReplyViewModelKeyModule;
import app.zaltenix.ZalteNixViewModelKeyModule;
import di.login.RegisterViewModelName;
import app.qrcode.SearchViewModelModule;
import app.qrcode.SearchDeviceViewModelName;
import app.sedentary.SedentaryViewModelKeyModule;
import app.weather.city.SelectCityViewModelKeyModule;
import app.weather.city.SelectPlaceViewModelKeyModule;
import app.product.SeriesViewModelModule;
import app.product.SelectProductViewModelName;
import app.product.SelectTypeViewModelModule;
import zenridor.SetTargetKeyModule;
import spo.details.di.SpoDetailsKeyModule;
import sport.execute.di.SportExecuteKeyModule;
import app.step.di.StepDetailsKeyModule;
import app.target.TargetViewModelKeyModule;
import toolbar.di.ToolbarViewModelNameModule;
import app.zenvevo.ZenveVoViewModelKeyModule;
import app.appset.di.UnitSetViewModelModule;
import app.appset.di.UpdatePasswordViewModelModule;
import app.weather.WeatherViewModelKeyModule;
import app.web.di.WebViewModelNameModule;
import jallario.di.JallaRioViewModelModule;

/**
 * Module order means nothing to Dagger, but each binding key may appear only once across this list
 * and all ancestor components. A second binding for the same key, or a repeated key in a shared
 * map multibinding, fails compilation. Because the remaining modules are merged here rather than
 * in a child, an activity and a ViewModel built under the same parent see the same set.
 * HiltWrapper_ActivityRetainedComponentManager_LifecycleModule supplies the retained lifecycle
 * that the matching entry point in the implements clause returns to Hilt's
 * ActivityRetainedComponentManager. ActivityComponentBuilderEntryPoint returns the builder that
 * ActivitySubcomponentModule binds.
 */
@Subcomponent(modules = {AboutViewModelNameModule.class, AccountSettingsViewModelKey.class, AppSetViewModelModule.class,
        AppVersionViewModelModule.class, ActivitySubcomponentModule.class, ViewSubcomponentModule.class,
        BindDeviceViewModelName.class, CalorieDetailsViewModelNameModule.class, CameraXViewModelModule.class,
        CustomizeFeedbackViewModelModule.class, DataSharingViewModelNameModule.class, DeviceListViewModelName.class,
        DeviceViewModelModule.class, DialCustomStyleViewModelNameModule.class, DialCustomViewModelModule.class,
        DialDetailViewModelModule.class, CalendarViewModelName.class, BaseKeyModule.class,
        DrinkingViewModelNameModule.class, EditCardViewModelNameModule.class, EditNicknameKeyModule.class,
        ExpressCardViewModelNameModule.class, FAQViewModelModule.class, FeedbackViewModelModule.class,
        FeedbackHistoryViewModelModule.class, FillProfileViewModelNameModule.class, FindWatchViewModelNameModule.class,
        ForgetPasswordViewModelName.class, GuideViewModelModule.class, HeartRateViewModelNameModule.class,
        HeartrateDetailsKeyModule.class, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, ImageViewModelName.class,
        KeepAliveGuideViewModelName.class, LanguageSetViewModelModule.class, LauchViewModelModule.class,
        LoginRegistKeyModule.class, LoginViewModelName.class, MainViewModelNameModule.class,
        ManageViewModelNameModule.class, MessageViewModelModule.class, MineViewModelModule.class,
        MoreSettingsViewModelNameModule.class, MotionModeViewModelNameModule.class, NotDisturbViewModelKeyModule.class,
        OtaViewModelKeyModule.class, PermissionGuideViewModelName.class, PrivacySettingViewModelNameModule.class,
        ProfileKeyModule.class, QuickReplyViewModelKeyModule.class, ZalteNixViewModelKeyModule.class,
        RegisterViewModelName.class, SearchViewModelModule.class, SearchDeviceViewModelName.class,
        SedentaryViewModelKeyModule.class, SelectCityViewModelKeyModule.class, SelectPlaceViewModelKeyModule.class,
        SeriesViewModelModule.class, SelectProductViewModelName.class, SelectTypeViewModelModule.class,
        SetTargetKeyModule.class, SpoDetailsKeyModule.class, SportExecuteKeyModule.class,
        StepDetailsKeyModule.class, TargetViewModelKeyModule.class, ToolbarViewModelNameModule.class,
        ZenveVoViewModelKeyModule.class, UnitSetViewModelModule.class, UpdatePasswordViewModelModule.class,
        WeatherViewModelKeyModule.class, WebViewModelNameModule.class, JallaRioViewModelModule.class})
public abstract class AppSubcomponent implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  // Declares no instance bindings, so everything this component provides comes from its modules or
  // its ancestors. Callers obtain it as ActivityRetainedComponentBuilder through AppSubcomponentModule.
  @Subcomponent.Builder
  public interface Builder extends ActivityRetainedComponentBuilder {}
}
