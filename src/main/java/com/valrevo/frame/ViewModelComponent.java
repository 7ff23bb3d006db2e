package com.valrevo.frame;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import app.appset.di.AppSetViewModelModule;
import app.appset.di.AppVersionViewModelModule;
import app.appset.di.CancelAccountViewModelModule;
import appset.FeedbackViewModelModule;
import app.appset.di.LanguageSetViewModelModule;
import app.appset.di.UnitSetViewModelModule;

import app.pair.BindDeviceViewModelModule;

import devicelist.DeviceListViewModelModule;

import app.qrcode.SearchDeviceViewModelModule;
import app.qrcode.SearchViewModelModule;

import app.product.SelectProductViewModelModule;
import app.product.SelectTypeViewModelModule;
import app.product.SeriesViewModelModule;

import app.camerax.inject.CameraXViewModelModule;

import app.contact.inject.ContactNumberViewModelModule;

import app.device2.DeviceViewModelModule;

import app.about.inject.AboutViewModelModule;

import app.alarm.injection.AlarmListViewModelBindingModule;

import app.activitycenter.injection.ActivityCenterViewModelBindingModule;

import app.di.dialcustom.DialCustomViewModelModule;

import app.di.dialdetail.DialDetailViewModelModule;

import app.quickreply.QuickReplyViewModelBinding;

import app.target.TargetViewModelBinding;

import jallario.di.JallaRioViewModelModule;

import app.calendar.WomenHealthViewModelModule;

import frame.di.DemoViewModelModule;

import persondata.di.HeightViewModelModule;

import app.mvvm.base.BaseViewModelModule;

import di.image.ImageViewModelModule;

import regioncode.di.RegionCodeViewModelModule;

import spo.details.di.SpoDetailsViewModelModule;

import main.di.MainViewModelBinding;

import drinking.di.DrinkingViewModelBinding;

import dortanix.SportChartViewModelModule;
import dortanix.SportPathViewModelModule;

import zenridor.SetTargetViewModelModule;

import components.ViewModelScopedComponent;

import widget.WidgetViewModelModule;

import theme.ThemeViewModelModule;

import app.eventreminder.injection.EventReminderViewModelBindingModule;

import app.mvvm.base.DataViewModelModule;

/**
 * ViewModel 作用域的 Hilt 子组件，汇总所有 ViewModel 绑定模块
 **/
@Subcomponent(modules = {AboutViewModelModule.class, appset.AccountSafetyViewModelModule.class, ActivityCenterViewModelBindingModule.class, dialcustom.DialCustomEditViewModelModule.class, AlarmListViewModelBindingModule.class,
        AppSetViewModelModule.class, LanguageSetViewModelModule.class, RegionCodeViewModelModule.class, di.login.LoginViewModelModule.class, BindDeviceViewModelModule.class,
        spodetails.SpoDayViewModelModule.class, spodetails.SpoWeekViewModelModule.class, di.calendar.CalendarViewModelModule.class, music.MusicViewModelModule.class,
        CameraXViewModelModule.class, UnitSetViewModelModule.class, weather.WeatherViewModelModule.class, ContactNumberViewModelModule.class, persondata.PersonDataViewModelModule.class,
        firmware.FirmwareUpgradeViewModelModule.class, notification.NotificationViewModelModule.class, regioncode.RegionSelectViewModelModule.class, BaseViewModelModule.class, DeviceListViewModelModule.class,
        DeviceViewModelModule.class, temperature.TemperatureViewModelModule.class, sedentary.SedentaryViewModelModule.class, DialDetailViewModelModule.class, QuickReplyViewModelBinding.class,
        bloodpressure.BloodPressureViewModelModule.class, disturb.DoNotDisturbViewModelModule.class, DataViewModelModule.class, screen.ScreenSetViewModelModule.class, medal.MedalViewModelModule.class,
        DialCustomViewModelModule.class, breath.BreathViewModelModule.class, persondata.PersonDataEditViewModelModule.class, persondata.PersonDataGuideViewModelModule.class, AppVersionViewModelModule.class,
        HeightViewModelModule.class, worldclock.WorldClockViewModelModule.class, share.ShareViewModelModule.class, di.login.RegisterViewModelModule.class,
        dalnolia.ProfileViewModelModule.class, splash.SplashViewModelModule.class, app.guide.GuideViewModelModule.class, SpoDetailsViewModelModule.class,
        dagger.hilt.android.internal.lifecycle.OooO00o_2.class, ImageViewModelModule.class, app.web.di.WebViewModelModule.class, CancelAccountViewModelModule.class,
        profile.ProfileEditViewModelModule.class, privacy.PrivacyViewModelModule.class, di.login.ForgetPasswordViewModelModule.class, EventReminderViewModelBindingModule.class,
        agreement.AgreementViewModelModule.class, ranking.RankingViewModelModule.class, friend.FriendViewModelModule.class, persondata.di.WeightViewModelModule.class,
        message.MessageViewModelModule.class, gesture.GestureViewModelModule.class, spodetails.SpoMonthViewModelModule.class, timeformat.TimeFormatViewModelModule.class,
        appnotify.AppNotifyViewModelModule.class, sport.outdoor.di.OutdoorSportViewModelModule.class, bluetooth.BluetoothViewModelModule.class, account.ResetPasswordViewModelModule.class,
        permission.PermissionViewModelModule.class, medal.MedalDetailViewModelModule.class, TargetViewModelBinding.class, workout.WorkoutViewModelModule.class, record.RecordViewModelModule.class,
        MainViewModelBinding.class, account.VerifyCodeViewModelModule.class, WidgetViewModelModule.class, SearchDeviceViewModelModule.class, SearchViewModelModule.class,
        home.HomeViewModelModule.class, card.CardManageViewModelModule.class, card.CardEditViewModelModule.class, SelectProductViewModelModule.class, SelectTypeViewModelModule.class,
        SeriesViewModelModule.class, SetTargetViewModelModule.class, history.HistoryViewModelModule.class, DrinkingViewModelBinding.class, SportChartViewModelModule.class,
        dortanix.SportDataViewModelModule.class, route.RouteViewModelModule.class, SportPathViewModelModule.class, distance.DistanceViewModelModule.class,
        sport.SportDetailViewModelModule.class, scan.ScanViewModelModule.class, state.StateViewModelModule.class, shortcut.ShortcutViewModelModule.class,
        sync.SyncViewModelModule.class, wallpaper.WallpaperViewModelModule.class, schedule.ScheduleViewModelModule.class, dialmarket.DialMarketViewModelModule.class,
        JallaRioViewModelModule.class, help.HelpViewModelModule.class, log.LogViewModelModule.class, FeedbackViewModelModule.class, appset.ClearCacheViewModelModule.class,
        ecg.EcgViewModelModule.class, ThemeViewModelModule.class, bloodpressure.BloodPressureDetailViewModelModule.class, avatar.AvatarViewModelModule.class,
        bindaccount.AccountBindViewModelModule.class, spodetails.SpoYearViewModelModule.class, spodetails.SpoSummaryViewModelModule.class, DemoViewModelModule.class, WomenHealthViewModelModule.class})
public abstract class ViewModelComponent implements ViewModelScopedComponent, HiltViewModelFactory.OooO0O0_2, injection.GeneratedComponentMarker {
    // Dagger generates this builder's implementation. A module takes effect only if it is listed
    // in the modules array above. If two listed modules bind the same key, Dagger's graph check
    // fails at build time, so a new ViewModel module must not rebind a key that an existing module
    // already provides.
    @Subcomponent.Builder
    public interface Builder extends app.component.builder.ViewModelComponentBuilder {
        @Override
        app.component.builder.ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);
    }
}
