/*
 * Defines the per-activity Dagger subcomponent. Each activity gets its own instance through the
 * Builder, and the generated implementation of every injector interface it extends fills that
 * activity's fields from this component's modules and its ancestors. ActivitySubcomponentModule
 * registers it as a child of AppSubcomponent, and AppSubcomponent's entry point hands this builder
 * to Hilt's ActivityComponentManager. Hilt_DemoActivity then casts the built component to
 * DemoActivityInjector, which this class extends. Its own module list makes FragmentComponent a
 * child, so fragments reach this component's bindings through FragmentComponentManager.
 */
package com.valrevo.frame;

import dagger.Subcomponent;

import app.appset.di.AccountSettingsActivityInjector;
import app.appset.di.AppSetActivityInjector;
import app.appset.di.AppVersionActivityInjector;
import app.appset.di.CancleAccountActivityInjector;
import app.appset.di.FeedbackActivityInjector;
import app.appset.di.LanguageSetActivityInjector;
import app.appset.di.UnitSetActivityInjector;
import app.appset.di.UpdatePasswordActivityInjector;

import bind.injector.BindEntryActivityInjector;
import bind.injector.ScanQrcodeActivityInjector;

import app.pair.BindActivityInjector;
import app.pair.BindDeviceActivityInjector;


import permission.PermissionGuideActivityInjector;

import permission.keepalive.KeepAliveGuideActivityInjector;
import permission.keepalive.KeepAliveGuideWebActivityInjector;

import app.qrcode.GuideActivityInjector;
import app.qrcode.SearchActivityInjector;
import app.qrcode.SearchDeviceActivityInjector;

import app.product.SelectProductActivityInjector;
import app.product.SelectTypeActivityInjector;
import app.product.SeriesActivityInjector;

import app.calorie.details.CalorieDetailsActivityInjector;

import app.camerax.inject.CameraXInjector;

import app.contact.inject.AccountSetContactInjector;
import app.contact.inject.SetContactNumberInjector;


import app.about.inject.AboutInjector;

import app.activitycenter.injection.ActivityCenterActivityMembersInjector;
import app.activitycenter.injection.ActivityCenterStyleActivityMembersInjector;

import app.alarm.injection.AlarmListActivityMembersInjector;
import app.alarm.injection.EditAlarmActivityMembersInjector;

import app.dailyreminder.injection.DailyReminderActivityMembersInjector;

import app.dial.wallpaper.WallpaperDialActivityComponent;

import o00O0000.DialClassificationDetailActivityMembersInjector;

import o00O000o.WallpaperDialStyleActivityMembersInjector;

import o00O00.TGDialCustomActivityMembersInjector;

import o00O00OO.TGDialCustomV2ActivityMembersInjector;

import app.di.dialcustom.DialCustomActivityInjector;

import app.di.dialcustomstyle.DialCustomStyleActivityInjector;

import app.di.dialdetail.DialDetailActivityInjector;

import drinking.di.DrinkingActivityInjector;

import app.eventreminder.injection.AddEventReminderActivityMembersInjector;
import app.eventreminder.injection.EventReminderActivityMembersInjector;

import app.di.expresscard.ExpressCardActivityInjector;

import app.di.findwatch.FindWatchActivityInjector;

import app.di.heartrate.HeartRateActivityInjector;

import app.di.manage.ManageActivityInjector;

import app.di.managerdevice.ManageDeviceActivityInjector;

import app.message.filter.MessageActivityInjector;

import app.di.moresettings.MoreSettingsActivityInjector;

import app.di.motionmode.MotionModeActivityInjector;

import notdisturb.di.NotDisturbActivityInjector;

import app.ota.OtaActivityInjector;

import app.quickreply.QuickReplyActivityInjector;

import app.zaltenix.ZalteNixActivityInjector;

import app.remotepicture.RemotePictureActivityGeneratedInjector;

import app.sedentary.SedentaryActivityInjector;

import app.target.TargetActivityInjector;
import app.target.TargetV2ActivityInjector;

import app.zenvevo.ZenveVoActivityInjector;

import app.weather.WeatherActivityInjector;

import app.weather.city.SelectCityActivityInjector;
import app.weather.city.SelectPlaceActivityInjector;

import jallario.di.MenstrualRemindSetActivityInjector;
import jallario.di.MenstrualSetActivityInjector;
import jallario.di.JallaRioActivityInjector;

import app.calendar.WomenHealthActivityV2Injector;
import app.calendar.WomenHealthSetActivityInjector;

import editcard.di.EditCardActivityInjector;

import faq.di.CustomizeFeedbackActivityInjector;
import faq.di.FAQActivityInjector;
import faq.di.FeedbackHistoryActivityInjector;

import frame.di.DemoActivityInjector;

import di.calendar.CalendarInjector;

import di.image.ImageInjector;

import toolbar.di.ToolbarActivityInjector;

import fitness.convert.ConnectGoogleFitActivityInjector;

import app.guide.GuideInjector;
import app.guide.LauchInjector;

import app.heartrate.details.HeartrateDetailsInjector;

import di.login.BindAccountAuInjector;
import di.login.ForgetPasswordInjector;
import di.login.LoginInjector;
import di.login.RegisterInjector;

import app.login.thirdparty.LoginRegistInjector;

import main.di.MainActivityInjector;

import app.message.MessageInjector;

import app.mine.MineInjector;

import persondata.di.BirthdayActivityInjector;
import persondata.di.HeightActivityInjector;
import persondata.di.NicknameActivityInjector;
import persondata.di.WeightActivityInjector;

import privacysetting.di.PrivacySettingActivityInjector;

import privacy.cloudstorage.di.CloudStorageActivityInjector;

import privacy.userexper.di.UserExpImpPlanActivityInjector;

import regioncode.di.RegionCodeActivityInjector;

import regioncode.v2.di.RegionCodeActivityV2Injector;

import sleep.di.SleepDataExplainActivityInjector;
import sleep.di.SleepDetailsActivityInjector;

import spo.details.di.SpoDetailsInjector;

import sport.execute.di.SportExecuteInjector;

import sport.list.di.DortaNixListInjector;

import sport.map.di.SportMapInjector;


import taltenia.TalteNiaInjector;

import zenridor.SetTargetActivityInjector;

import app.step.di.StepDetailsActivityInjector;

import app.stress.StressDetailsActivityInjector;

import stress.di.StressExplainActivityInjector;

import app.fillprofile.di.FillProfileActivityInjector;

import dalnolia.EditNicknameActivityInjector;
import dalnolia.ProfileActivityInjector;

import app.web.di.InternalWebActivityInjector;
import app.web.di.WebActivityInjector;

import app.di2.AppBindingsModule;

import dialinjectors.WatchDialInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * To add an activity, extend its injector interface here; Dagger then generates the injection
 * method. A missing binding for any injected field fails compilation, not runtime. Two supertypes
 * share the simple name FeedbackActivityInjector, so the faq.di one is written fully qualified to
 * avoid an import clash. The trailing Hilt supertypes do the following: ActivityComponent marks
 * the scope, ActivityEntryPoint and ActivityCreatorEntryPoint let Hilt's ViewModel factory read
 * this component, and FragmentComponentBuilderEntryPoint exposes the FragmentComponentBuilder that
 * ViewModelSubcomponentModule binds.
 */
@Subcomponent(modules = {ViewModelSubcomponentModule.class, AppBindingsModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
public abstract class ActivitySubcomponent implements
        AccountSettingsActivityInjector,
        AppSetActivityInjector,
        AppVersionActivityInjector,
        CancleAccountActivityInjector,
        FeedbackActivityInjector,
        LanguageSetActivityInjector,
        UnitSetActivityInjector,
        UpdatePasswordActivityInjector,

        BindEntryActivityInjector,
        ScanQrcodeActivityInjector,

        BindActivityInjector,
        BindDeviceActivityInjector,
        PermissionGuideActivityInjector,
        KeepAliveGuideActivityInjector,
        KeepAliveGuideWebActivityInjector,

        GuideActivityInjector,
        SearchActivityInjector,
        SearchDeviceActivityInjector,

        SelectProductActivityInjector,
        SelectTypeActivityInjector,
        SeriesActivityInjector,

        CalorieDetailsActivityInjector,
        CameraXInjector,

        AccountSetContactInjector,
        SetContactNumberInjector,

        AboutInjector,
        ActivityCenterActivityMembersInjector,
        ActivityCenterStyleActivityMembersInjector,
        AlarmListActivityMembersInjector,
        EditAlarmActivityMembersInjector,

        DailyReminderActivityMembersInjector,
        WatchDialInjector,

        WallpaperDialActivityComponent,
        DialClassificationDetailActivityMembersInjector,
        WallpaperDialStyleActivityMembersInjector,
        TGDialCustomActivityMembersInjector,
        TGDialCustomV2ActivityMembersInjector,

        DialCustomActivityInjector,
        DialCustomStyleActivityInjector,
        DialDetailActivityInjector,
        DrinkingActivityInjector,
        AddEventReminderActivityMembersInjector,
        EventReminderActivityMembersInjector,

        ExpressCardActivityInjector,
        FindWatchActivityInjector,
        HeartRateActivityInjector,

        ManageActivityInjector,
        ManageDeviceActivityInjector,
        MessageActivityInjector,
        MoreSettingsActivityInjector,
        MotionModeActivityInjector,
        NotDisturbActivityInjector,

        OtaActivityInjector,
        QuickReplyActivityInjector,
        ZalteNixActivityInjector,
        RemotePictureActivityGeneratedInjector,
        SedentaryActivityInjector,
        TargetActivityInjector,
        TargetV2ActivityInjector,
        ZenveVoActivityInjector,
        WeatherActivityInjector,
        SelectCityActivityInjector,
        SelectPlaceActivityInjector,

        MenstrualRemindSetActivityInjector,
        MenstrualSetActivityInjector,
        JallaRioActivityInjector,
        WomenHealthActivityV2Injector,
        WomenHealthSetActivityInjector,

        EditCardActivityInjector,
        CustomizeFeedbackActivityInjector,
        FAQActivityInjector,
        faq.di.FeedbackActivityInjector,
        FeedbackHistoryActivityInjector,
        DemoActivityInjector,

        CalendarInjector,
        ImageInjector,
        ToolbarActivityInjector,
        ConnectGoogleFitActivityInjector,
        GuideInjector,
        LauchInjector,
        HeartrateDetailsInjector,

        BindAccountAuInjector,
        ForgetPasswordInjector,
        LoginInjector,
        RegisterInjector,

        LoginRegistInjector,

        MainActivityInjector,
        MessageInjector,
        MineInjector,
        BirthdayActivityInjector,
        HeightActivityInjector,
        NicknameActivityInjector,
        WeightActivityInjector,
        PrivacySettingActivityInjector,
        CloudStorageActivityInjector,
        UserExpImpPlanActivityInjector,
        RegionCodeActivityInjector,
        RegionCodeActivityV2Injector,
        SleepDataExplainActivityInjector,
        SleepDetailsActivityInjector,
        SpoDetailsInjector,
        SportExecuteInjector,
        DortaNixListInjector,
        SportMapInjector,
        TalteNiaInjector,
        dortanix.DortaNixInjector,
        SetTargetActivityInjector,
        StepDetailsActivityInjector,
        StressDetailsActivityInjector,
        StressExplainActivityInjector,

        FillProfileActivityInjector,
        EditNicknameActivityInjector,
        ProfileActivityInjector,
        InternalWebActivityInjector,
        WebActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {

  // Declares nothing itself. activity(Activity) and build() are inherited from Hilt's
  // ActivityComponentBuilder, so the Activity is bound as an instance inside this component and
  // each build() yields a separate component for that one activity. ActivitySubcomponentModule
  // binds this Builder to ActivityComponentBuilder, the type Hilt's managers request, so callers
  // never name ActivitySubcomponent directly. Calling build() before supplying the activity
  // throws, because Dagger builders reject an unset @BindsInstance value.
  @Subcomponent.Builder
  public interface Builder extends ActivityComponentBuilder {
  }

}
