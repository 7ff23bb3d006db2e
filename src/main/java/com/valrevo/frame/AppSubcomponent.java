package com.valrevo.frame;

import dagger.Subcomponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.about.AboutViewModelModule;

import app.appset.di.AccountFeedbackViewModelModule;
import app.appset.di.AccountSettingsViewModelKey;
import app.appset.di.AppSetViewModelModule;
import app.appset.di.AppVersionViewModelModule;
import app.appset.di.CancleAccountViewModelModule;
import app.appset.di.LanguageSetViewModelModule;
import app.appset.di.UnitSetViewModelModule;
import app.appset.di.UpdatePasswordViewModelModule;

import app.activitycenter.injection.ActivityCenterViewModelModule;

import app.eventreminder.AddEventReminderViewModelModule;
import app.eventreminder.EventReminderViewModelModule;

import app.alarm.injection.AlarmViewModelModule;

import app.shared.SharedDataViewModelModule;
import app.shared.SharedViewModelModule;

import app.login.AuthViewModelModule;
import app.login.BindAccountAuViewModelModule;
import app.login.ForgetPasswordViewModelModule;
import app.login.LoginViewModelModule;
import app.login.RegisterViewModelModule;

import app.pair.BindDeviceViewModelName;

import app.persondata.BodyHeightViewModelModule;
import app.persondata.HeightViewModelModule;
import app.persondata.NicknameViewModelModule;
import app.persondata.PersonDataViewModelModule;
import app.persondata.PersonInfoViewModelModule;
import app.persondata.WeightViewModelModule;

import app.calendarview.CalendarScreenViewModelModule;

import app.calorie.CalorieDetailsViewModelModule;

import app.camerax.inject.CameraXViewModelModule;

import app.fitness.convert.GoogleFitViewModelModule;

import app.contact.inject.ContactViewModelModule;

import faq.di.CustomizeFeedbackViewModelModule;
import faq.di.FAQViewModelModule;
import faq.di.FeedbackHistoryViewModelModule;
import faq.di.FeedbackViewModelModule;

import app.dailyreminder.DailyReminderViewModelModule;

import app.datasharing.DataSharingViewModelModule;

import frame.di.ViewModelComponent;

import devicelist.DeviceListViewModelName;

import app.device2.DeviceViewModelModule;

import app.dial.classify.DialClassificationViewModelModule;

import app.dial.customstyle.DialCustomStyleViewModelModule;

import app.di.dialcustom.DialCustomViewModelModule;

import app.di.dialdetail.DialDetailViewModelModule;

import app.devicecalendar.CalendarEventViewModelModule;
import app.devicecalendar.CalendarViewModelModule;

import app.base.BaseViewModelModule;

import app.drinking.DrinkingViewModelModule;

import app.editcard.EditCardViewModelModule;

import app.profile.EditNicknameViewModelModule;
import app.profile.ProfileViewModelModule;

import app.expresscard.ExpressCardViewModelModule;

import app.fillprofile.FillProfileViewModelModule;

import app.findwatch.FindWatchViewModelModule;

import app.guide.GuideViewModelModule;
import app.guide.LauchViewModelModule;

import app.heartrate.HeartRateViewModelModule;

import app.heartratedetails.HeartrateDetailsViewModelModule;

import app.image.ImageViewModelModule;

import app.keepalive.KeepAliveGuideViewModelModule;

import app.account.LoginRegistViewModelModule;

import app.main.MainViewModelModule;

import app.manage.ManageViewModelModule;

import app.message.MessageViewModelModule;

import app.messagecenter.MessageCenterViewModelModule;

import app.mine.MineViewModelModule;

import app.moresettings.MoreSettingsViewModelModule;

import app.motionmode.MotionModeViewModelModule;

import app.notdisturb.NotDisturbViewModelModule;

import app.ota.OtaViewModelModule;

import app.misc.MiscViewModelModule;

import app.permission.PermissionGuideViewModelModule;

import app.privacy.PrivacySettingViewModelModule;

import app.quickreply.QuickReplyViewModelModule;

import app.zaltenix.ZalteNixViewModelModule;

import privacy.regioncodev2.RegionCodeV2ViewModelModule;

import privacy.regioncode.RegionCodeViewModelModule;

import app.remotepicture.RemotePictureViewModelModule;

import app.qrcode.SearchDeviceViewModelName;
import app.qrcode.SearchViewModelModule;

import app.sedentary.SedentaryViewModelModule;

import app.di.selectplace.SelectCityViewModelModule;
import app.di.selectplace.SelectPlaceViewModelModule;

import app.product.SelectProductViewModelName;
import app.product.SelectTypeViewModelModule;
import app.product.SeriesViewModelModule;

import app.target.SetTargetViewModelModule;

import app.sleep.SleepViewModelModule;

import sport.list.SpoDetailsViewModelModule;

import sport.record.SportHistoryViewModelModule;
import sport.record.SportRecordViewModelModule;
import sport.record.SportStatsViewModelModule;
import sport.record.SportSummaryViewModelModule;

import sport.execute.SportExecuteViewModelModule;

import sport.recordlist.SportRecordListViewModelModule;

import sport.recorddetail.SportRecordDetailViewModelModule;

import app.tools.ToolsViewModelModule;

import app.step.StepDetailsViewModelModule;

import app.stress.StressDetailsViewModelModule;

import app.dial.tgcustom.TGDialCustomViewModelModule;

import app.dial.tgcustomv2.TGDialCustomV2ViewModelModule;

import app.dial.wallpaperstyle.WallpaperDialStyleViewModelModule;

import app.di.targetinjector.TargetViewModelModule;

import app.toolbar.ToolbarViewModelModule;

import app.zenvevo.ZenveVoViewModelModule;

import app.settings.SettingsViewModelModule;

import app.dial.wallpaper.WallpaperDialViewModelModule;

import app.weather.WeatherViewModelModule;

import app.web.WebViewModelModule;

import di.calendar.CalendarViewModelName;

import jallario.di.JallaRioViewModelModule;

import app.di.builders.AppComponentBuilder;

import app.di.components.RetainedActivityComponent;

import app.di.support.Marker2;

@Subcomponent(modules = {AboutViewModelModule.class, AccountSettingsViewModelKey.class, ActivityCenterViewModelModule.class,
        AddEventReminderViewModelModule.class, AlarmViewModelModule.class, AppSetViewModelModule.class,
        AppVersionViewModelModule.class, ActivitySubcomponentModule.class, ViewSubcomponentModule.class,
        SharedViewModelModule.class, BindAccountAuViewModelModule.class, BindDeviceViewModelName.class,
        PersonDataViewModelModule.class, BodyHeightViewModelModule.class, CalendarScreenViewModelModule.class,
        CalorieDetailsViewModelModule.class, CameraXViewModelModule.class, CancleAccountViewModelModule.class,
        GoogleFitViewModelModule.class, ContactViewModelModule.class, CustomizeFeedbackViewModelModule.class,
        DailyReminderViewModelModule.class, DataSharingViewModelModule.class, SharedDataViewModelModule.class,
        ViewModelComponent.class, DeviceListViewModelName.class, DeviceViewModelModule.class,
        DialClassificationViewModelModule.class, DialCustomStyleViewModelModule.class, DialCustomViewModelModule.class,
        DialDetailViewModelModule.class, CalendarViewModelModule.class, BaseViewModelModule.class,
        DrinkingViewModelModule.class, EditCardViewModelModule.class, EditNicknameViewModelModule.class,
        EventReminderViewModelModule.class, ExpressCardViewModelModule.class, FAQViewModelModule.class,
        FeedbackViewModelModule.class, AccountFeedbackViewModelModule.class, FeedbackHistoryViewModelModule.class,
        FillProfileViewModelModule.class, FindWatchViewModelModule.class, ForgetPasswordViewModelModule.class,
        GuideViewModelModule.class, HeartRateViewModelModule.class, HeartrateDetailsViewModelModule.class,
        HeightViewModelModule.class, dagger.hilt.android.internal.managers.OooOO0O.class, ImageViewModelModule.class,
        KeepAliveGuideViewModelModule.class, LanguageSetViewModelModule.class, LauchViewModelModule.class,
        LoginRegistViewModelModule.class, LoginViewModelModule.class, MainViewModelModule.class,
        ManageViewModelModule.class, MessageViewModelModule.class, MessageCenterViewModelModule.class,
        MineViewModelModule.class, MoreSettingsViewModelModule.class, MotionModeViewModelModule.class,
        NicknameViewModelModule.class, NotDisturbViewModelModule.class, OtaViewModelModule.class,
        MiscViewModelModule.class, PermissionGuideViewModelModule.class, AuthViewModelModule.class,
        PrivacySettingViewModelModule.class, ProfileViewModelModule.class, QuickReplyViewModelModule.class,
        ZalteNixViewModelModule.class, RegionCodeV2ViewModelModule.class, RegionCodeViewModelModule.class,
        RegisterViewModelModule.class, RemotePictureViewModelModule.class, SearchViewModelModule.class,
        SearchDeviceViewModelName.class, SedentaryViewModelModule.class, SelectCityViewModelModule.class,
        SelectPlaceViewModelModule.class, SeriesViewModelModule.class, SelectProductViewModelName.class,
        SelectTypeViewModelModule.class, SetTargetViewModelModule.class, SleepViewModelModule.class,
        SpoDetailsViewModelModule.class, SportRecordViewModelModule.class, SportSummaryViewModelModule.class,
        SportExecuteViewModelModule.class, SportStatsViewModelModule.class, SportRecordListViewModelModule.class,
        SportHistoryViewModelModule.class, SportRecordDetailViewModelModule.class, ToolsViewModelModule.class,
        StepDetailsViewModelModule.class, StressDetailsViewModelModule.class, TGDialCustomViewModelModule.class,
        TGDialCustomV2ViewModelModule.class, WallpaperDialStyleViewModelModule.class, TargetViewModelModule.class,
        ToolbarViewModelModule.class, ZenveVoViewModelModule.class, UnitSetViewModelModule.class,
        UpdatePasswordViewModelModule.class, SettingsViewModelModule.class, WallpaperDialViewModelModule.class,
        CalendarEventViewModelModule.class, WeatherViewModelModule.class, WebViewModelModule.class,
        PersonInfoViewModelModule.class, WeightViewModelModule.class, CalendarViewModelName.class,
        JallaRioViewModelModule.class})
public abstract class AppSubcomponent implements RetainedActivityComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.OooO0O0_2.OooO0o_2, Marker2 {
  // Declares no instance bindings, so everything this component provides comes from its modules or
  // its ancestors. Callers obtain it as AppComponentBuilder through AppSubcomponentModule.
  @Subcomponent.Builder
  public interface Builder extends AppComponentBuilder {}
}
