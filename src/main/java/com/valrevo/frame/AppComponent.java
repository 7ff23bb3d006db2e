/*
 * Builds and hands out the app's object graph with Dagger and Hilt. AppComponent caches the
 * network stack (OkHttp, Gson, Retrofit), the database hook, the DataRepository and a few shared
 * models. Nested components for services, retained activities, view models, activities and
 * fragments reach those cached bindings through static accessors. A caller gets a builder from
 * AppComponent.builder(), sets the context module and calls build(). The constructor then runs
 * initialize, which wraps numbered SwitchingProviders in DoubleCheck, so each app-wide object is
 * built once on its first get(). The view-model level builds a new view model, with new screen
 * models, for every request and looks classes up by their full name strings.
 */
package com.valrevo.frame;
import android.app.Service;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valrevo.appset.AccountSettingsViewModel;
import com.valrevo.appset.AppSetViewModel;
import com.valrevo.appset.AppVersionViewModel;
import com.valrevo.appset.CancelAccountViewModel;
import com.valrevo.bind.bind.BindDeviceViewModel;
import com.valrevo.calorie.CalorieDetailsViewModel;
import com.valrevo.camerax.CameraXViewModel;
import com.valrevo.device.DeviceConfigModel;
import com.valrevo.device.DeviceDataModel;
import com.valrevo.device.DeviceService;
import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.LocalConfigModel;
import com.valrevo.device.RemoteConfigModel;
import com.valrevo.device.about.AboutViewModel;
import com.valrevo.device.activtycenter.ActivityCenterViewModel;
import com.valrevo.device.alarm.AlarmListViewModel;
import com.valrevo.device.eventreminder.AddEventReminderViewModel;
import com.valrevo.device.manage.ManageModel;
import com.valrevo.device.weather.WeatherModel;
import com.valrevo.device.weather.WeatherService;
import com.valrevo.device.weather.city.SelectCityModel;
import com.valrevo.download.DownloadModel;
import com.valrevo.frame.calendar.CalendarViewModel;
import com.valrevo.googlefit.UploadGoogleFitService;
import com.valrevo.login.BindAccountViewModel;
import com.valrevo.loginregist.LoginRegistModel;
import com.valrevo.main.MainModel;
import com.valrevo.mvvm.base.BaseViewModel;
import com.valrevo.persondata.BirthdayViewModel;
import com.valrevo.user.UserModel;

import javax.inject.Provider;

import app.device2.DeviceServiceMembersInjector;

import app.weather.WeatherServiceMembersInjector;

import fitness.convert.UploadGoogleFitServiceMembersInjector;

import netconfig.NetworkConfig;

import app.di.AppModule;
import app.di.ConfigProvider;
import app.di.GsonBuilderProvider;
import app.di.GsonProvider;
import app.di.InterceptorBuilderProvider;
import app.di.InterceptorProvider;
import app.di.OkHttpBuilderProvider;
import app.di.OkHttpClientProvider;
import app.di.RetrofitBuilderProvider;
import app.di.RetrofitProvider;
import app.di.ServiceModule;

import app.network.converter.ConverterConfig;

import app.inject.AppInstanceFactory;
import app.inject.AppMembersInjector;
import repository.DataRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;

import app.di2.ApplicationFactory;
import app.di2.ContextFactory;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import androidx.lifecycle.SavedStateHandle;
import com.valrevo.appset.FeedbackViewModel;
import com.valrevo.appset.LanguageSetViewModel;
import com.valrevo.appset.UnitSetViewModel;
import com.valrevo.appset.UpdatePasswordViewModel;
import com.valrevo.bind.permission.PermissionGuideViewModel;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideViewModel;
import com.valrevo.bind.search.SearchDeviceViewModel;
import com.valrevo.bind.search.SearchViewModel;
import com.valrevo.bind.selectproduct.SelectProductViewModel;
import com.valrevo.bind.selectproduct.SelectTypeViewModel;
import com.valrevo.bind.selectproduct.SeriesViewModel;
import com.valrevo.contact.ContactNumberViewModel;
import com.valrevo.device.DeviceViewModel;
import com.valrevo.device.dailyreminder.DailyReminderViewModel;
import com.valrevo.device.dial.DialListViewModel;
import com.valrevo.device.dial.WatchDialViewModel;
import com.valrevo.device.dial.classification.DialClassificationViewModel;
import com.valrevo.device.dial.custom.my.WallpaperDialViewModel;
import com.valrevo.device.dial.custom.tg.TGDialCustomViewModel;
import com.valrevo.device.dial.custom.tg.style.TGDialCustomStyleViewModel;
import com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2ViewModel;
import com.valrevo.device.dial.custom.zh.DialCustomViewModel;
import com.valrevo.device.dial.custom.zh.style.DialCustomStyleViewModel;
import com.valrevo.device.dial.detail.DialDetailViewModel;
import com.valrevo.device.drinking.DrinkingViewModel;
import com.valrevo.device.eventreminder.EventReminderViewModel;
import com.valrevo.device.expresscard.ExpressCardViewModel;
import com.valrevo.device.findwatch.FindWatchViewModel;
import com.valrevo.device.heartrate.HeartRateViewModel;
import com.valrevo.device.manage.ManageViewModel;
import com.valrevo.device.moresettings.MoreSettingsViewModel;
import com.valrevo.device.motionmode.MotionModeViewModel;
import com.valrevo.device.notdisturb.NotDisturbViewModel;
import com.valrevo.device.ota.OtaViewModel;
import com.valrevo.device.quickreply.QuickReplyViewModel;
import com.valrevo.device.zaltenix.ZalteNixViewModel;
import com.valrevo.device.remotepicture.RemotePictureViewModel;
import com.valrevo.device.sedentary.SedentaryViewModel;
import com.valrevo.device.target.TargetViewModel;
import com.valrevo.device.zenvevo.ZenveVoViewModel;
import com.valrevo.device.weather.WeatherViewModel;
import com.valrevo.device.weather.city.SelectCityViewModel;
import com.valrevo.device.weather.city.SelectPlaceViewModel;
import com.valrevo.device.jallario.WonmanHealthViewModel;
import com.valrevo.device.jallario.v2.WomenHealthViewModel_v2;
import com.valrevo.download.DownloadViewModel;
import com.valrevo.editcard.EditCardViewModel;
import com.valrevo.faq.CustomizeFeedbackViewModel;
import com.valrevo.faq.FAQViewModel;
import com.valrevo.faq.FeedbackHistoryViewModel;
import com.valrevo.frame.image.ImageViewModel;
import com.valrevo.frame.toobar.ToolbarViewModel;
import com.valrevo.googlefit.ConnectGoogleFitViewModel;
import com.valrevo.guide.GuideViewModel;
import com.valrevo.guide.LauchViewModel;
import com.valrevo.heartrate.HeartrateDetailsViewModel;
import com.valrevo.login.ForgetPasswordViewModel;
import com.valrevo.login.LoginViewModel;
import com.valrevo.login.PrivacyAndAgreementViewModel;
import com.valrevo.login.RegisterViewModel;
import com.valrevo.loginregist.LoginRegistViewModel;
import com.valrevo.main.MainViewModel;
import com.valrevo.message.MessageViewModel;
import com.valrevo.mine.MineViewModel;
import com.valrevo.mvvm.base.DataViewModel;
import com.valrevo.persondata.HeightViewModel;
import com.valrevo.persondata.NicknameViewModel;
import com.valrevo.persondata.WeighttViewModel;
import com.valrevo.persondata.WelcomeNicknameViewModel;
import com.valrevo.privacysetting.PrivacySettingViewModel;
import com.valrevo.regioncode.RegionCodeViewModel;
import com.valrevo.regioncode.v2.RegionCodeViewModelV2;
import com.valrevo.sleep.SleepDetailsViewModel;
import com.valrevo.spo.SpoDetailsViewModel;
import com.valrevo.sport.execute.SportExecuteViewModel;
import com.valrevo.sport.list.DortaNixListViewModel;
import com.valrevo.sport.outdoor.OutdoorSportViewModel;
import com.valrevo.sport.record.SportChartViewModel;
import com.valrevo.sport.record.SportDataViewModel;
import com.valrevo.sport.record.SportPathViewModel;
import com.valrevo.sport.record.DortaNixViewModel;
import com.valrevo.sport.target.SetTargetViewModel;
import com.valrevo.state.StateViewModel;
import com.valrevo.step.StepDetailsViewModel;
import com.valrevo.stress.StressViewModel;
import com.valrevo.user.UserViewModel;
import com.valrevo.user.fillprofile.FillProfileViewModel;
import com.valrevo.user.profile.EditNicknameViewModel;
import com.valrevo.user.profile.ProfileViewModel;
import com.valrevo.web.WebViewModel;

import com.valrevo.appset.AppSetModel;
import com.valrevo.appset.http.AppVersionModel;
import com.valrevo.appset.http.CancleAccountModel;
import com.valrevo.bind.bind.BindModel;
import com.valrevo.calorie.CalorieDetailsModel;
import com.valrevo.config.ConfigModel;
import com.valrevo.contact.ContactNumberModel;
import com.valrevo.device.DeviceModel;
import com.valrevo.device.alarm.AlarmListModel;
import com.valrevo.device.dailyreminder.DailyReminderModel;
import com.valrevo.device.dial.DialListModel;
import com.valrevo.device.dial.custom.zh.DialCustomModel;
import com.valrevo.device.dial.custom.zh.style.DialCustomStyleModel;
import com.valrevo.device.dial.detail.DialDetailModel;
import com.valrevo.device.drinking.DrinkingModel;
import com.valrevo.device.eventreminder.AddEventReminderModel;
import com.valrevo.device.eventreminder.EventReminderModel;
import com.valrevo.device.expresscard.ExpressCardModel;
import com.valrevo.device.findwatch.FindWatchModel;
import com.valrevo.device.heartrate.HeartRateModel;
import com.valrevo.device.moresettings.MoreSettingsModel;
import com.valrevo.faq.CustomizeFeedbackModel;
import com.valrevo.faq.FAQModel;
import com.valrevo.faq.FeedbackModel;
import com.valrevo.googlefit.ConnectGoogleFitModel;
import com.valrevo.heartrate.HeartrateDetailsModel;
import com.valrevo.login.http.BindAccountModel;
import com.valrevo.login.http.ForgetPasswordModel;
import com.valrevo.mvvm.base.BaseModel;

import com.valrevo.appset.http.UpdatePasswordModel;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveModel;
import com.valrevo.bind.selectproduct.ProductModel;
import com.valrevo.device.dial.custom.my.WallpaperDialModel;
import com.valrevo.device.dial.custom.tg.TGDialCustomModel;
import com.valrevo.device.dial.custom.tg.style.TGDialCustomStyleModel;
import com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2Model;
import com.valrevo.device.remotepicture.RemotePictureModel;
import com.valrevo.device.target.TargetModel;
import com.valrevo.device.zenvevo.ZenveVoModel;
import com.valrevo.device.jallario.WonmanHealthModel;
import com.valrevo.faq.FeedbackHistoryModel;
import com.valrevo.frame.image.ImageModel;
import com.valrevo.guide.GuideModel;
import com.valrevo.login.http.LoginModel;
import com.valrevo.sleep.SleepDetailsModel;
import com.valrevo.spo.SpoDetailsModel;
import com.valrevo.sport.list.DortaNixListModel;
import com.valrevo.sport.record.SportChartModel;
import com.valrevo.sport.record.SportDataModel;
import com.valrevo.sport.record.detail.DortaNixModel;
import com.valrevo.state.StateModel;
import com.valrevo.step.StepDetailsModel;
import com.valrevo.stress.StressModel;
import com.valrevo.device.notdisturb.NotDisturbModel;
import com.valrevo.device.ota.OtaModel;
import com.valrevo.device.quickreply.QuickReplyModel;
import com.valrevo.device.sedentary.SedentaryModel;
import com.valrevo.bind.search.SearchDeviceModel;
import com.valrevo.device.motionmode.MotionModeModel;
import com.valrevo.guide.LauchModel;
import com.valrevo.login.http.PrivacyAndAgreementModel;
import com.valrevo.login.http.RegisterModel;
import com.valrevo.message.MessageModel;
import com.valrevo.privacysetting.PrivacySettingModel;
import com.valrevo.regioncode.v2.RegionCodeModelV2;
import com.valrevo.bind.permission.PermissionGuideModel;
import com.valrevo.device.zaltenix.ZalteNixModel;

import android.app.Activity;
import app.about.inject.AboutActivityMembersInjector;
import app.about.inject.AboutViewModelNameProvider;
import app.activitycenter.injection.ActivityCenterViewModelClassNameProvider;
import app.alarm.injection.AlarmListViewModelClassNameProvider;
import app.appset.di.AccountSettingsViewModelKeyProvider;
import app.appset.di.AppSetViewModelKeyProvider;
import app.appset.di.AppVersionViewModelKeyProvider;
import app.appset.di.CancelAccountViewModelKeyProvider;
import app.appset.di.FeedbackViewModelKeyProvider;
import app.appset.di.LanguageSetActivityMembersInjector;
import app.appset.di.LanguageSetViewModelKeyProvider;
import app.appset.di.UnitSetActivityMembersInjector;
import app.appset.di.UnitSetViewModelKeyProvider;
import app.appset.di.UpdatePasswordViewModelKeyProvider;
import di.calendar.CalendarViewModelKeyProvider;
import app.calorie.details.CalorieDetailsViewModelNameProvider;
import app.camerax.inject.CameraXViewModelNameProvider;
import app.weather.city.SelectCityViewModelKeyProvider;
import app.weather.city.SelectPlaceViewModelKeyProvider;
import frame.di.DemoViewModelNameProvider;
import app.contact.inject.ContactNumberViewModelNameProvider;
import app.dailyreminder.injection.DailyReminderViewModelClassNameProvider;
import app.device2.DeviceViewModelNameProvider;
import o00O0000.DialClassificationViewModelClassNameProvider;
import app.di.dialcustom.DialCustomViewModelKeyProvider;
import app.di.dialcustomstyle.DialCustomStyleViewModelKeyProvider;
import dialcustomv2.DialCustomV2StyleViewModelNameProvider;
import o00O00OO.TGDialCustomV2ViewModelClassNameProvider;
import app.di.dialdetail.DialDetailViewModelKeyProvider;
import dial.custom.di.DialCustomStyleViewModelNameProvider;
import app.download.injection.DownloadViewModelClassNameProvider;
import drinking.di.DrinkingViewModelNameProvider;
import editcard.di.EditCardViewModelNameProvider;
import app.eventreminder.injection.AddEventReminderViewModelClassNameProvider;
import app.eventreminder.injection.EventReminderViewModelClassNameProvider;
import app.di.expresscard.ExpressCardViewModelKeyProvider;
import faq.di.CustomizeFeedbackViewModelNameProvider;
import faq.di.FAQViewModelNameProvider;
import faq.di.FeedbackHistoryViewModelNameProvider;
import faq.di.FeedbackViewModelNameProvider;
import app.fillprofile.di.FillProfileViewModelNameProvider;
import app.di.findwatch.FindWatchViewModelKeyProvider;
import fitness.convert.ConnectGoogleFitViewModelNameProvider;
import app.guide.GuideKeyProvider;
import app.guide.LauchKeyProvider;
import app.calendar.WomenHealthViewModelNameProvider;
import app.di.heartrate.HeartRateViewModelKeyProvider;
import app.heartrate.details.HeartrateDetailsKeyProvider;
import di.image.ImageViewModelKeyProvider;
import permission.keepalive.KeepAliveGuideNameProvider;
import di.login.BindAccountViewModelKeyProvider;
import di.login.ForgetPasswordViewModelKeyProvider;
import di.login.LoginViewModelKeyProvider;
import di.login.PrivacyAndAgreementViewModelKeyProvider;
import di.login.RegisterViewModelKeyProvider;
import app.login.thirdparty.LoginRegistKeyProvider;
import main.di.MainViewModelNameProvider;
import app.di.manage.ManageViewModelKeyProvider;
import app.message.MessageKeyProvider;
import app.message.filter.MessageViewModelKeyProvider;
import app.mine.MineActivityMembersInjector;
import app.mine.MineKeyProvider;
import app.di.moresettings.MoreSettingsViewModelKeyProvider;
import app.di.motionmode.MotionModeViewModelKeyProvider;
import app.mvvm.base.BaseKeyProvider;
import app.mvvm.base.DataKeyProvider;
import notdisturb.di.NotDisturbViewModelKeyProvider;
import app.ota.OtaActivityMembersInjector;
import app.ota.OtaViewModelKeyProvider;
import sport.outdoor.di.OutdoorSportKeyProvider;
import app.pair.BindDeviceNameProvider;
import permission.PermissionGuideNameProvider;
import persondata.di.BirthdayViewModelKeyProvider;
import persondata.di.HeightViewModelKeyProvider;
import persondata.di.NicknameViewModelKeyProvider;
import persondata.di.WeightViewModelKeyProvider;
import persondata.di.WelcomeNicknameViewModelKeyProvider;
import privacysetting.di.PrivacySettingViewModelNameProvider;
import app.product.SelectProductNameProvider;
import app.product.SelectTypeNameProvider;
import app.product.SeriesNameProvider;
import dalnolia.EditNicknameKeyProvider;
import dalnolia.ProfileKeyProvider;
import app.quickreply.QuickReplyViewModelKeyProvider;
import app.zaltenix.ZalteNixViewModelKeyProvider;
import regioncode.di.RegionCodeViewModelKeyProvider;
import regioncode.v2.di.RegionCodeViewModelV2KeyProvider;
import app.qrcode.SearchDeviceNameProvider;
import app.qrcode.SearchViewModelNameProvider;
import app.sedentary.SedentaryViewModelKeyProvider;
import setting.SettingViewModelKeyProvider;
import zenridor.SetTargetKeyProvider;
import sleep.di.SleepDetailsViewModelKeyProvider;
import spo.details.di.SpoDetailsKeyProvider;
import dortanix.SportChartKeyProvider;
import dortanix.SportDataKeyProvider;
import dortanix.SportPathKeyProvider;
import dortanix.DortaNixKeyProvider;
import sport.execute.di.SportExecuteKeyProvider;
import sport.list.di.DortaNixListKeyProvider;
import taltenia.TalteNiaKeyProvider;
import taltenia.TalteNiaMembersInjector;
import state.StateViewModelKeyProvider;
import app.step.di.StepDetailsKeyProvider;
import app.stress.StressKeyProvider;
import app.target.TargetViewModelKeyProvider;
import o00O00.TGDialCustomViewModelClassNameProvider;
import toolbar.di.ToolbarViewModelNameProvider;
import app.zenvevo.ZenveVoViewModelKeyProvider;
import app.user.di.UserKeyProvider;
import dagger.internal.SetBuilder;
import dialinjectors.DialListViewModelKeyProvider;
import dialinjectors.WatchDialViewModelKeyProvider;
import app.weather.WeatherActivityMembersInjector;
import app.weather.WeatherViewModelKeyProvider;
import app.web.di.WebViewModelNameProvider;
import jallario.di.JallaRioViewModelNameProvider;
import com.valrevo.appset.AccountSettingsActivity;
import com.valrevo.appset.AppSetActivity;
import app.appset.di.AppSetActivityMembersInjector;
import com.valrevo.appset.AppVersionActivity;
import com.valrevo.appset.CancleAccountActivity;
import com.valrevo.appset.FeedbackActivity;
import com.valrevo.appset.LanguageSetActivity;
import com.valrevo.appset.UnitSetActivity;
import com.valrevo.bind.BindEntryActivity;
import com.valrevo.bind.ScanQrcodeActivity;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideWebActivity;
import com.valrevo.bind.search.SearchActivity;
import com.valrevo.bind.selectproduct.SelectTypeActivity;
import com.valrevo.camerax.CameraXActivity;
import com.valrevo.contact.SetContactNumberActivity;
import com.valrevo.device.about.AboutActivity;
import com.valrevo.device.activtycenter.ActivityCenterActivity;
import com.valrevo.device.activtycenter.ActivityCenterStyleActivity;
import com.valrevo.device.dailyreminder.DailyReminderActivity;
import com.valrevo.device.dial.custom.tg.TGDialCustomActivity;
import com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2Activity;
import com.valrevo.device.dial.detail.DialDetailActivity;
import com.valrevo.device.drinking.DrinkingActivity;
import com.valrevo.device.eventreminder.AddEventReminderActivity;
import com.valrevo.device.expresscard.ExpressCardActivity;
import com.valrevo.device.heartrate.HeartRateActivity;
import com.valrevo.device.managerdevice.ManageDeviceActivity;
import com.valrevo.device.motionmode.MotionModeActivity;
import com.valrevo.device.notdisturb.NotDisturbActivity;
import com.valrevo.device.ota.OtaActivity;
import com.valrevo.device.target.TargetActivity;
import com.valrevo.device.target.TargetV2Activity;
import com.valrevo.device.weather.WeatherActivity;
import com.valrevo.device.weather.city.SelectPlaceActivity;
import com.valrevo.editcard.EditCardActivity;
import com.valrevo.faq.FeedbackHistoryActivity;
import com.valrevo.frame.image.ImageActivity;
import com.valrevo.guide.GuideActivity;
import com.valrevo.heartrate.HeartrateDetailsActivity;
import com.valrevo.login.ForgetPasswordActivity;
import com.valrevo.login.LoginActivity;
import com.valrevo.login.RegisterActivity;
import com.valrevo.message.MessageActivity;
import com.valrevo.mine.MineActivity;
import com.valrevo.persondata.BirthdayActivity;
import com.valrevo.persondata.NicknameActivity;
import com.valrevo.privacysetting.cloudstorage.CloudStorageActivity;
import com.valrevo.privacysetting.userexper.UserExpImpPlanActivity;
import com.valrevo.regioncode.RegionCodeActivity;
import com.valrevo.regioncode.v2.RegionCodeActivityV2;
import com.valrevo.sleep.SleepDataExplainActivity;
import com.valrevo.spo.SpoDetailsActivity;
import com.valrevo.sport.execute.SportExecuteActivity;
import com.valrevo.sport.map.SportMapActivity;
import com.valrevo.sport.record.detail.TalteNiaActivity;
import com.valrevo.step.StepDetailsActivity;
import com.valrevo.stress.StressDetailsActivity;
import com.valrevo.user.fillprofile.FillProfileActivity;
import com.valrevo.user.profile.ProfileActivity;
import com.valrevo.web.InternalWebActivity;
import com.valrevo.web.WebActivity;
import java.util.Set;

import androidx.fragment.app.Fragment;
import com.valrevo.appset.UpdatePasswordActivity;
import com.valrevo.bind.bind.BindActivity;
import com.valrevo.bind.bind.BindDeviceActivity;
import com.valrevo.bind.permission.PermissionGuideActivity;
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideActivity;
import com.valrevo.bind.search.SearchDeviceActivity;
import com.valrevo.bind.selectproduct.SelectProductActivity;
import com.valrevo.bind.selectproduct.SeriesActivity;
import com.valrevo.calorie.CalorieDetailsActivity;
import com.valrevo.calorie.fragment.CalorieDayFragment;
import com.valrevo.calorie.fragment.CalorieMonthFragment;
import com.valrevo.calorie.fragment.CalorieWeekFragment;
import com.valrevo.calorie.fragment.CalorieYearFragment;
import com.valrevo.contact.AccountSetContactActivity;
import com.valrevo.device.DeviceFragment;
import com.valrevo.device.alarm.AlarmListActivity;
import com.valrevo.device.alarm.EditAlarmActivity;
import com.valrevo.device.dial.DialListFragment;
import com.valrevo.device.dial.WatchDialActivity;
import com.valrevo.device.dial.classification.DialClassificationDetailActivity;
import com.valrevo.device.dial.classification.DialClassificationFragment;
import com.valrevo.device.dial.custom.my.WallpaperDialAcitvity;
import com.valrevo.device.dial.custom.my.style.WallpaperDialStyleActivity;
import com.valrevo.device.dial.custom.zh.DialCustomActivity;
import com.valrevo.device.dial.custom.zh.style.DialCustomStyleActivity;
import com.valrevo.device.eventreminder.EventReminderActivity;
import com.valrevo.device.findwatch.FindWatchActivity;
import com.valrevo.device.manage.ManageActivity;
import com.valrevo.device.moresettings.MoreSettingsActivity;
import com.valrevo.device.quickreply.QuickReplyActivity;
import com.valrevo.device.zaltenix.ZalteNixActivity;
import com.valrevo.device.remotepicture.RemotePictureActivity;
import com.valrevo.device.sedentary.SedentaryActivity;
import com.valrevo.device.zenvevo.ZenveVoActivity;
import com.valrevo.device.weather.city.SelectCityActivity;
import com.valrevo.device.jallario.MenstrualRemindSetActivity;
import com.valrevo.device.jallario.MenstrualSetActivity;
import com.valrevo.device.jallario.JallaRioActivity;
import com.valrevo.device.jallario.v2.WomenHealthActivity_v2;
import com.valrevo.device.jallario.v2.WomenHealthSetActivity;
import com.valrevo.faq.CustomizeFeedbackActivity;
import com.valrevo.faq.FAQActivity;
import com.valrevo.frame.calendar.CalendarActivity;
import com.valrevo.frame.toobar.ToolbarActivity;
import com.valrevo.googlefit.ConnectGoogleFitActivity;
import com.valrevo.guide.LauchActivity;
import com.valrevo.heartrate.fragment.HeartrateDayFragment;
import com.valrevo.heartrate.fragment.HeartrateMonthFragment;
import com.valrevo.heartrate.fragment.HeartrateWeekFragment;
import com.valrevo.heartrate.fragment.HeartrateYearFragment;
import com.valrevo.login.BindAccountAuActivity;
import com.valrevo.loginregist.LoginRegistActivity;
import com.valrevo.main.MainActivity;
import com.valrevo.mine.MineFragment;
import com.valrevo.persondata.HeightActivity;
import com.valrevo.persondata.WeightActivity;
import com.valrevo.privacysetting.PrivacySettingActivity;
import com.valrevo.sleep.SleepDetailsActivity;
import com.valrevo.sleep.fragment.SleepDayFragment;
import com.valrevo.sleep.fragment.SleepMonthFragment;
import com.valrevo.sleep.fragment.SleepWeekFragment;
import com.valrevo.sleep.fragment.SleepYearFragment;
import com.valrevo.spo.fragment.SpoDayFragment;
import com.valrevo.spo.fragment.SpoMonthFragment;
import com.valrevo.spo.fragment.SpoWeekFragment;
import com.valrevo.spo.fragment.SpoYearFragment;
import com.valrevo.sport.SportFragment;
import com.valrevo.sport.list.DortaNixListActivity;
import com.valrevo.sport.outdoor.OutdoorSportFragment;
import com.valrevo.sport.record.SportChartFragment;
import com.valrevo.sport.record.SportPathFragment;
import com.valrevo.sport.target.SetTargetActivity;
import com.valrevo.state.StateFragment;
import com.valrevo.step.fragment.StepsDayFragment;
import com.valrevo.step.fragment.StepsMonthFragment;
import com.valrevo.step.fragment.StepsWeekFragment;
import com.valrevo.step.fragment.StepsYearFragment;
import com.valrevo.stress.explain.StressExplainActivity;
import com.valrevo.stress.fragment.StressFragment;
import com.valrevo.user.UserFragment;
import com.valrevo.user.profile.EditNicknameActivity;
import app.common.util.Preconditions;

import androidx.lifecycle.ViewModel;
import com.valrevo.appset.http.AccountSettingModel;
import com.valrevo.device.about.AboutModel;
import com.valrevo.device.activtycenter.ActivityCenterModel;
import java.util.Map;
import dagger.internal.MapBuilder;

public final class AppComponent extends frame.di.AppComponent {
    /**
     * Binding 8, the ConverterConfig that InterceptorProvider makes from the converter builder
     * (binding 9) and the RetrofitConfigurer (binding 10). Both provideOkHttpBuilder and
     * provideRetrofitBuilder read it. DoubleCheck keeps the first result, so the OkHttp side and
     * the Retrofit side hold the same ConverterConfig object rather than two copies.
     */
    public Provider<ConverterConfig> apiServiceProvider;
    /**
     * Binding 4, the base URL that the service factory of binding 5 supplies. Only
     * provideRetrofitBuilder reads it, so every Retrofit this component makes points at this one
     * URL for the component's whole life.
     */
    public Provider<HttpUrl> provideBaseUrlProvider;
    /**
     * Binding 5, the service factory. Every module.* call in this class takes its get() as the
     * argument: base URL, retrofit factory, client builder, Gson configurer, retrofit module and
     * database hook. The factory is therefore made once from the context, and all six hooks come
     * from that one object.
     */
    public Provider<ServiceModule.ServiceFactory> serviceFactoryProvider;
    /**
     * Binding 9, the ConverterConfig.Builder. It comes straight from InterceptorBuilderProvider
     * with the network module and has no other inputs, so it can be built at any point in the
     * chain.
     */
    public Provider<ConverterConfig.Builder> httpServiceBuilderProvider;
    /**
     * Binding 10, the RetrofitConfigurer from the service factory. It is joined with binding 9's
     * builder to form binding 8.
     */
    public Provider<NetworkConfig.RetrofitConfigurer> providesRetrofitProvider;
    /**
     * Binding 7, the OkHttp builder made from binding 8. provideOkHttpClient is its only reader,
     * so the settings on this builder end up in exactly one client.
     */
    public Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;
    /**
     * Binding 11, the OkHttpConfigurer from the service factory and the second input of
     * provideOkHttpClient.
     */
    public Provider<NetworkConfig.OkHttpConfigurer> clientBuilderProvider;
    /**
     * Binding 6, the OkHttpClient that provideRetrofitBuilder passes to Retrofit. Because it is
     * cached, every Retrofit built from binding 3 shares this client.
     */
    public Provider<OkHttpClient> provideOkHttpClientProvider;
    /**
     * Binding 14, the GsonConfigurer that module.provideApi returns. provideGson applies it
     * together with binding 13's builder.
     */
    public Provider<NetworkConfig.GsonConfigurer> apiServiceProvider2;
    /**
     * Binding 13, a GsonBuilder from GsonBuilderProvider. It depends only on the network module.
     */
    public Provider<GsonBuilder> gsonBuilderProvider;
    /**
     * Binding 12, the Gson instance that the Retrofit builder receives.
     */
    public Provider<Gson> provideGsonProvider;
    /**
     * Binding 3, the Retrofit.Builder. It gathers the base URL, the client, Gson and the converter
     * config, and binding 2 builds the Retrofit from it.
     */
    public Provider<Retrofit.Builder> provideRetrofitBuilderProvider;
    /**
     * Binding 2, the Retrofit instance. injectDataRepository wraps this provider in
     * DoubleCheck.lazy, so the whole network chain below it stays unbuilt until the repository
     * first uses its Retrofit handle.
     */
    public Provider<Retrofit> provideRetrofitProvider;
    /**
     * Binding 15, the RetrofitCustomizer from the service factory. provideRetrofit applies it when
     * binding 2 is built.
     */
    public Provider<NetworkConfig.RetrofitCustomizer> configBuilderProvider;
    /**
     * Binding 16, the database hook. Unlike Retrofit, injectDataRepository reads it with a plain
     * get(), so it is created as soon as the repository is.
     */
    public Provider<NetworkConfig.DatabaseProvider<RoomDatabase>> databaseProvider;
    /**
     * Binding 19, the one ManageModel. DeviceService and the bind-device, search-device, main and
     * manage view models all receive this same object, so any state it keeps is seen by all of
     * them.
     */
    public Provider<ManageModel> createManageModelProvider;
    /**
     * Binding 0, the shared UserModel. Services, view models, activities and fragments read it
     * through getUserModelProvider, so they all hold one instance.
     */
    public Provider<UserModel> createUserModelProvider;
    /**
     * Binding 1, the DataRepository. Every model constructed in this file takes the instance this
     * provider caches, so all models share one repository and, through it, one Retrofit and one
     * database hook.
     */
    public Provider<DataRepository> provideAppInjectorProvider;
    /**
     * Binding 17, the shared DeviceStateModel. It is built with the Application and the
     * repository.
     */
    public Provider<DeviceStateModel> createDeviceStateModelProvider;
    /**
     * Binding 18, the shared LocalConfigModel, built over the repository.
     */
    public Provider<LocalConfigModel> createLocalConfigModelProvider;
    /**
     * Binding 21, the shared LoginRegistModel. In this file it is read only by
     * createLoginRegistViewModel, through the raw accessor.
     */
    public Provider<LoginRegistModel> createLoginRegistModelProvider;
    /**
     * Binding 20, the shared DeviceConfigModel. The drinking, heart rate, target, sedentary,
     * do-not-disturb, more-settings and ZalteNix view models each receive this one instance.
     */
    public Provider<DeviceConfigModel> createDeviceConfigModelProvider;
    /**
     * This is handed to every app-level SwitchingProvider and to the service and retained
     * builders, so their calls come back to this exact component.
     */
    public final AppComponent self = this;
    /**
     * The network module (app.di.AppModule). It is the first argument of each static provider for
     * Gson, OkHttp, Retrofit and the converter config.
     */
    public final AppModule appModule;
    /**
     * The source of the service factory (binding 5), and through it of the base URL, the
     * configurers and the database hook.
     */
    public final ServiceModule module;
    /**
     * The context module. ApplicationFactory and ContextFactory read the Application and the
     * Context from it, and nested components reach it through getApplicationModule.
     */
    public final app.di2.AppModule applicationContextModule;

    /**
     * The parameters come in the order context module, service module, network module, and
     * Builder.build passes its fields in that order. The fields are stored before initialize so
     * that the providers it creates can read them later. No binding is resolved during
     * construction: initialize only creates wrappers, so the first real work happens on the first
     * get().
     */
    public AppComponent(app.di2.AppModule applicationContextModule, ServiceModule module, AppModule appModule) {
        this.appModule = appModule;
        this.module = module;
        this.applicationContextModule = applicationContextModule;
        initialize(applicationContextModule, module, appModule);
    }

    /**
     * A new builder; build() needs the application context module set first.
     */
    public static Builder builder() {
        // Builder's constructor has no access modifier, so code outside com.valrevo.frame can only
        // get a builder through this method.
        return new Builder();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new ServiceCBuilder tied to this component. The service is supplied
        // afterwards through service(), and each build() gives a separate ServiceComponentImpl
        // that reads this component's cached bindings.
        return new ServiceCBuilder(self);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call yields a builder whose build() creates a new ActivityRetainedComponent with
        // its own lifecycle provider. All of them read the same app-wide bindings from this
        // component.
        return new ActivityRetainedComponentBuilder(self);
    }

    /**
     * The repository receives three members in order: a lazy Retrofit handle, the Application, and
     * the database hook. With DoubleCheck.lazy instead of the Retrofit itself, building the
     * repository does not force bindings 2 through 15 to exist; they are built the first time the
     * repository uses the handle. The database hook is fetched at once with get(), which resolves
     * binding 16 and, through it, binding 5.
     */
    public final DataRepository injectDataRepository(DataRepository instance) {
        AppMembersInjector.injectRetrofit(instance, DoubleCheck.lazy(provideRetrofitProvider));
        AppMembersInjector.injectApplication(instance, ApplicationFactory.provideApplication(applicationContextModule));
        AppMembersInjector.injectDatabase(instance, databaseProvider.get());
        return instance;
    }

    /**
     * In this file it is reached through binding 1, whose DoubleCheck wrapper caches the result,
     * so createInstance and the injection run once per component. Calling accessProvideAppInjector
     * directly skips that cache and produces a second, separately injected repository.
     */
    public final DataRepository provideAppInjector() {
        return injectDataRepository(AppInstanceFactory.createInstance());
    }

    /**
     * Binding 5's factory method. It passes the Context, not the Application, from the context
     * module. The other module.* calls read the cached result of binding 5 rather than calling
     * this method again.
     */
    public final ServiceModule.ServiceFactory provideDeviceFactory() {
        return ConfigProvider.provideServiceFactory(module, ContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Reached through binding 20. It reads the repository through provideAppInjectorProvider, so
     * if no one has asked for the repository yet, this call builds it and injects it first.
     */
    public final DeviceConfigModel createDeviceConfigModel() {
        return new DeviceConfigModel(ApplicationFactory.provideApplication(applicationContextModule), provideAppInjectorProvider.get());
    }

    /**
     * Binding 17, built from the same inputs as createDeviceConfigModel. Services, view models,
     * activities and fragments all receive this one cached instance.
     */
    public final DeviceStateModel createDeviceStateModel() {
        return new DeviceStateModel(ApplicationFactory.provideApplication(applicationContextModule), provideAppInjectorProvider.get());
    }

    /**
     * Binding 14. It returns the GsonConfigurer from module.provideApi, which provideGson
     * consumes. Its only input is the cached service factory.
     */
    public final NetworkConfig.GsonConfigurer provideRetrofitApi() {
        return module.provideApi(serviceFactoryProvider.get());
    }

    /**
     * Binding 12. A trace of the first get() on provideGsonProvider: it calls this method, which
     * resolves binding 13 (a new GsonBuilder) and binding 14 (which resolves binding 5 if that is
     * still unbuilt). Later get() calls return the cached Gson without reaching this method.
     */
    public final Gson provideGson() {
        return GsonProvider.provideGson(appModule, gsonBuilderProvider.get(), apiServiceProvider2.get());
    }

    /**
     * Binding 4. It is first reached when provideRetrofitBuilder runs, and it asks the cached
     * service factory for the URL.
     */
    public final HttpUrl provideBaseUrl() {
        return module.baseUrl(serviceFactoryProvider.get());
    }

    // Each binding is cached; the number selects the branch in SwitchingProvider.get().
    public final void initialize(app.di2.AppModule applicationContextModuleParam, ServiceModule moduleParam, AppModule appModuleParam) {
        // The order of the assignments in this method does not matter. A SwitchingProvider reads
        // sibling fields only inside get(), and the constructor finishes initialize before anyone
        // can call get(). What must hold is each field's pairing with its number, because get()
        // casts the result to the field's type without checking.
        this.serviceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
        this.provideBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
        this.httpServiceBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
        this.providesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
        this.provideOkHttpBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
        this.clientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
        this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
        this.gsonBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
        this.apiServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
        this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
        this.provideRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
        this.configBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
        this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
        // Binding 1 is assigned after bindings 2 and 16, but that order has no effect. The
        // repository's injection reads provideRetrofitProvider and databaseProvider only when
        // binding 1 is first requested, and by then every field is set.
        this.provideAppInjectorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
        this.createUserModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
        this.createDeviceStateModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
        this.createLocalConfigModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 18));
        this.createManageModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
        this.createDeviceConfigModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 20));
        // This method uses the 22 ids 0 through 21 once each, matching the cases in
        // SwitchingProvider.get(). A new app-wide binding would take id 22 and need both a new
        // field assignment here and a matching case there.
        this.createLoginRegistModelProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 21));
    }

    /**
     * Binding 21. It takes only the repository and is cached, so every login-register view model
     * shares this one LoginRegistModel.
     */
    public final LoginRegistModel createLoginRegistModel() {
        return new LoginRegistModel(provideAppInjectorProvider.get());
    }

    /**
     * Binding 10. It asks the cached service factory for the RetrofitConfigurer.
     */
    public final NetworkConfig.RetrofitConfigurer providesRetrofit() {
        return module.retrofitFactory(serviceFactoryProvider.get());
    }

    /**
     * Binding 8. It combines binding 9's builder and binding 10's configurer with the network
     * module through InterceptorProvider.
     */
    public final ConverterConfig provideServiceApi() {
        return InterceptorProvider.provideConverterConfig(appModule, httpServiceBuilderProvider.get(), providesRetrofitProvider.get());
    }

    /**
     * Binding 18, built over the cached repository.
     */
    public final LocalConfigModel createLocalConfigModel() {
        return new LocalConfigModel(provideAppInjectorProvider.get());
    }

    /**
     * Binding 19, built over the cached repository.
     */
    public final ManageModel createManageModel() {
        return new ManageModel(provideAppInjectorProvider.get());
    }

    /**
     * Binding 7. provideOkHttpClient is its only consumer, so this builder ends up in exactly one
     * client.
     */
    public final OkHttpClient.Builder provideOkHttpBuilder() {
        // The OkHttp builder depends on the ConverterConfig binding, so building the client (6) forces
        // 8, and with it 9 and 10, to exist first.
        return OkHttpBuilderProvider.provideOkHttpClientBuilder(appModule, apiServiceProvider.get());
    }

    /**
     * Binding 11, the second input of provideOkHttpClient. It comes from the same cached service
     * factory as bindings 4, 10, 14, 15 and 16.
     */
    public final NetworkConfig.OkHttpConfigurer provideClientBuilder() {
        return module.clientBuilder(serviceFactoryProvider.get());
    }

    /**
     * Binding 2, the top of the network chain. A trace of the first call: binding 3 resolves 4
     * (which resolves 5), then 6 (which resolves 7, then 8 with 9 and 10, then 11), then 12 (13
     * and 14), and reuses the cached 8. Binding 15 then resolves and reuses 5. Each of these is
     * built once and cached.
     */
    public final Retrofit provideRetrofit() {
        return RetrofitProvider.provideRetrofit(appModule, provideRetrofitBuilderProvider.get(), configBuilderProvider.get());
    }

    /**
     * Binding 3. The converter config of binding 8 arrives here a second time; the first use was
     * inside the OkHttp builder. Because of caching, both uses get the same object.
     */
    public final Retrofit.Builder provideRetrofitBuilder() {
        return RetrofitBuilderProvider.provideRetrofitBuilder(appModule, provideBaseUrlProvider.get(), provideOkHttpClientProvider.get(), provideGsonProvider.get(), apiServiceProvider.get());
    }

    /**
     * Binding 15. It asks the cached service factory for the RetrofitCustomizer that
     * provideRetrofit applies.
     */
    public final NetworkConfig.RetrofitCustomizer provideRetrofitModule() {
        return module.retrofitModule(serviceFactoryProvider.get());
    }

    /**
     * Binding 16. injectDataRepository reads its result right away, so it exists as soon as the
     * repository does.
     */
    public final NetworkConfig.DatabaseProvider<RoomDatabase> provideRoomDatabase() {
        return module.roomDatabase(serviceFactoryProvider.get());
    }

    /**
     * Binding 0. It needs the repository, so the first request for a UserModel also builds and
     * injects binding 1 if that has not happened yet.
     */
    public final UserModel createUserModel() {
        return new UserModel(provideAppInjectorProvider.get());
    }

    /**
     * Binding 6. It combines binding 7's builder with binding 11's configurer through the network
     * module's provider.
     */
    public final OkHttpClient provideOkHttpClient() {
        return OkHttpClientProvider.provideOkHttpClient(appModule, provideOkHttpBuilderProvider.get(), clientBuilderProvider.get());
    }

    /**
     * The get*Provider accessors return typed providers, so the nested components can pass
     * get() on without a cast; accessLoginRegistModelProvider still returns the raw Provider.
     */
    public static Provider<LocalConfigModel> getLocalConfigModelProvider(AppComponent component) {
        // The accessor returns the cached provider itself, not a value. Each get() on it yields
        // binding 18's single instance.
        return component.createLocalConfigModelProvider;
    }

    public static app.di2.AppModule getApplicationModule(AppComponent component) {
        // Nested components pass this module to ApplicationFactory each time a constructor needs
        // the Application.
        return component.applicationContextModule;
    }

    public static Provider<DeviceConfigModel> getDeviceConfigModelProvider(AppComponent component) {
        // Gives binding 20's cached provider. Callers in the view-model component call get() on it
        // inline for each constructor argument.
        return component.createDeviceConfigModelProvider;
    }

    public static Provider<DataRepository> getDataRepositoryProvider(AppComponent component) {
        // Every create*Model method in the nested components gets its repository from this
        // provider, so they all share binding 1.
        return component.provideAppInjectorProvider;
    }

    public static Provider<DeviceStateModel> getDeviceStateModelProvider(AppComponent component) {
        // Gives binding 17's cached provider. Its get() always returns the same DeviceStateModel
        // for this component.
        return component.createDeviceStateModelProvider;
    }

    public static AppModule accessAppModule(AppComponent component) {
        return component.appModule;
    }

    public static Provider accessLoginRegistModelProvider(AppComponent component) {
        // The return type is a raw Provider, so get() returns Object. The caller has to cast to
        // LoginRegistModel, as createLoginRegistViewModel does.
        return component.createLoginRegistModelProvider;
    }

    public static Provider<ManageModel> getManageModelProvider(AppComponent component) {
        // Gives binding 19's cached provider, which returns the ManageModel shared by
        // DeviceService and the manage-related view models.
        return component.createManageModelProvider;
    }

    public static Provider<UserModel> getUserModelProvider(AppComponent component) {
        // Gives binding 0's cached provider. Several constructors here call get() on it twice, and
        // both calls return one object.
        return component.createUserModelProvider;
    }

    public static DataRepository accessProvideAppInjector(AppComponent component) {
        // The access* methods call the instance methods directly, with no cache. The cache lives
        // only in the DoubleCheck wrappers around the numbered providers. Calling one of these
        // from anywhere else builds a new object each time: for example, two direct calls here
        // make two DataRepository instances, each with its own injection.
        return component.provideAppInjector();
    }

    public static ServiceModule.ServiceFactory accessProvideDeviceFactory(AppComponent component) {
        // Like the other access* methods, this builds a new service factory on each call. Only
        // binding 5 keeps one.
        return component.provideDeviceFactory();
    }

    public static DeviceConfigModel accessCreateDeviceConfigModel(AppComponent component) {
        return component.createDeviceConfigModel();
    }

    public static DeviceStateModel accessCreateDeviceStateModel(AppComponent component) {
        return component.createDeviceStateModel();
    }

    public static NetworkConfig.GsonConfigurer accessProvideRetrofitApi(AppComponent component) {
        return component.provideRetrofitApi();
    }

    public static Gson accessProvideGson(AppComponent component) {
        // A direct call builds a second Gson, outside binding 12's cache, and re-runs provideGson
        // with the cached builder and configurer.
        return component.provideGson();
    }

    public static HttpUrl accessProvideBaseUrl(AppComponent component) {
        return component.provideBaseUrl();
    }

    public static ManageModel accessCreateManageModel(AppComponent component) {
        return component.createManageModel();
    }

    public static NetworkConfig.RetrofitConfigurer accessProvidesRetrofit(AppComponent component) {
        return component.providesRetrofit();
    }

    public static ConverterConfig accessProvideServiceApi(AppComponent component) {
        // Reached from case 8. A direct call would make a ConverterConfig different from the one
        // the OkHttp and Retrofit builders share.
        return component.provideServiceApi();
    }

    public static LocalConfigModel accessCreateLocalConfigModel(AppComponent component) {
        return component.createLocalConfigModel();
    }

    public static LoginRegistModel accessCreateLoginRegistModel(AppComponent component) {
        return component.createLoginRegistModel();
    }

    public static OkHttpClient.Builder accessProvideOkHttpBuilder(AppComponent component) {
        return component.provideOkHttpBuilder();
    }

    public static OkHttpClient accessProvideOkHttpClient(AppComponent component) {
        return component.provideOkHttpClient();
    }

    public static NetworkConfig.OkHttpConfigurer accessProvideClientBuilder(AppComponent component) {
        return component.provideClientBuilder();
    }

    public static Retrofit.Builder accessProvideRetrofitBuilder(AppComponent component) {
        return component.provideRetrofitBuilder();
    }

    public static Retrofit accessProvideRetrofit(AppComponent component) {
        // Reached from case 2. A direct call would build a separate Retrofit over the cached
        // builder and customizer.
        return component.provideRetrofit();
    }

    public static NetworkConfig.RetrofitCustomizer accessProvideRetrofitModule(AppComponent component) {
        return component.provideRetrofitModule();
    }

    public static NetworkConfig.DatabaseProvider accessProvideRoomDatabase(AppComponent component) {
        // The return type is a raw DatabaseProvider; SwitchingProvider's unchecked cast to T
        // covers the generic type.
        return component.provideRoomDatabase();
    }

    public static UserModel accessCreateUserModel(AppComponent component) {
        return component.createUserModel();
    }

    /**
     * App receives no members from this component, so the body is empty.
     */
    @Override
    public void injectApp(App app) {}

    /**
     * One class serves all 22 app-level bindings; the id fixed at construction selects which
     * factory get() runs. The cast to T is unchecked, so pairing a field with another binding's id
     * still compiles and only fails where the value is used as the field's type.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent parentComponent;
        public final int id;

        public SwitchingProvider(AppComponent parentComponent, int id) {
            this.parentComponent = parentComponent;
            this.id = id;
        }

        @Override
        public T get() {
            // There is no caching at this level; each get() runs the factory again. initialize
            // adds caching by wrapping every instance in DoubleCheck.provider.
            switch (id) {
                case 0:
                    return (T) AppComponent.accessCreateUserModel(parentComponent);
                case 1:
                    return (T) AppComponent.accessProvideAppInjector(parentComponent);
                case 2:
                    return (T) AppComponent.accessProvideRetrofit(parentComponent);
                case 3:
                    return (T) AppComponent.accessProvideRetrofitBuilder(parentComponent);
                case 4:
                    return (T) AppComponent.accessProvideBaseUrl(parentComponent);
                case 5:
                    return (T) AppComponent.accessProvideDeviceFactory(parentComponent);
                case 6:
                    return (T) AppComponent.accessProvideOkHttpClient(parentComponent);
                case 7:
                    return (T) AppComponent.accessProvideOkHttpBuilder(parentComponent);
                case 8:
                    return (T) AppComponent.accessProvideServiceApi(parentComponent);
                case 9:
                    // Binding 9 has no instance method of its own; the static provider is called
                    // with the network module read through accessAppModule.
                    return (T) InterceptorBuilderProvider.provideConverterConfigBuilder(AppComponent.accessAppModule(parentComponent));
                case 10:
                    return (T) AppComponent.accessProvidesRetrofit(parentComponent);
                case 11:
                    return (T) AppComponent.accessProvideClientBuilder(parentComponent);
                case 12:
                    return (T) AppComponent.accessProvideGson(parentComponent);
                case 13:
                    // Binding 13 uses the same direct form: GsonBuilderProvider receives the
                    // network module and nothing else.
                    return (T) GsonBuilderProvider.provideGsonBuilder(AppComponent.accessAppModule(parentComponent));
                case 14:
                    return (T) AppComponent.accessProvideRetrofitApi(parentComponent);
                case 15:
                    return (T) AppComponent.accessProvideRetrofitModule(parentComponent);
                case 16:
                    return (T) AppComponent.accessProvideRoomDatabase(parentComponent);
                case 17:
                    return (T) AppComponent.accessCreateDeviceStateModel(parentComponent);
                case 18:
                    return (T) AppComponent.accessCreateLocalConfigModel(parentComponent);
                case 19:
                    return (T) AppComponent.accessCreateManageModel(parentComponent);
                case 20:
                    return (T) AppComponent.accessCreateDeviceConfigModel(parentComponent);
                case 21:
                    return (T) AppComponent.accessCreateLoginRegistModel(parentComponent);
                default:
                    // This is reached only for an id outside 0 to 21. initialize passes none, so
                    // hitting it means a field was added without a matching case.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * One of these exists per injected service and is created by ServiceCBuilder. The Service
     * argument is accepted but not kept, since none of the three injections needs it. This class
     * has no cache of its own: shared models come from the parent's cached bindings, and each
     * injection builds new per-service models.
     */
    public static final class ServiceComponentImpl extends ServiceSubcomponent {
        public final AppComponent parentComponent;

        public ServiceComponentImpl(AppComponent parentComponent, Service service) {
            this.parentComponent = parentComponent;
        }

        /**
         * Used by injectUploadGoogleFitService2. Each injection gets a new MainModel over the
         * shared repository.
         */
        public final MainModel createMainModel() {
            // The cached store is cast to DataRepository. If DataRepository is not a
            // DataRepository, this and every similar cast below throws ClassCastException at
            // injection time.
            return new MainModel((DataRepository) AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        @Override
        public void injectUploadGoogleFitService(UploadGoogleFitService service) {
            // The public override delegates to a helper that returns the service. The interface
            // method is void, so the returned value is dropped.
            injectUploadGoogleFitService2(service);
        }

        @Override
        public void injectDeviceService(DeviceService service) {
            // Delegates to injectDeviceService2, which sets seven fields on the service.
            injectDeviceService2(service);
        }

        @Override
        public void injectWeatherService(WeatherService service) {
            // Delegates to injectWeatherService2, which sets five fields on the service.
            injectWeatherService2(service);
        }

        /**
         * Two arguments: the Application from the context module and the shared repository. A new
         * DeviceDataModel is made for each DeviceService injection.
         */
        public final DeviceDataModel createDeviceDataModel() {
            return new DeviceDataModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)),
                    (DataRepository) AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        /**
         * Seven fields are set. Four come from cached app bindings and are the same objects every
         * other component sees: the user model (0), the state model (17), the local config model
         * (18) and the manage model (19). The data, remote config and download models are created
         * here, so a second injected DeviceService would get its own copies of those three while
         * sharing the other four.
         */
        public final DeviceService injectDeviceService2(DeviceService service) {
            DeviceServiceMembersInjector.injectUserModel(service, (UserModel) AppComponent.getUserModelProvider(parentComponent).get());
            DeviceServiceMembersInjector.injectDataModel(service, createDeviceDataModel());
            DeviceServiceMembersInjector.injectStateModel(service, (DeviceStateModel) AppComponent.getDeviceStateModelProvider(parentComponent).get());
            DeviceServiceMembersInjector.injectRemoteConfigModel(service, createRemoteConfigModel());
            DeviceServiceMembersInjector.injectLocalConfigModel(service, (LocalConfigModel) AppComponent.getLocalConfigModelProvider(parentComponent).get());
            DeviceServiceMembersInjector.injectDownloadModel(service, createDownloadModel());
            DeviceServiceMembersInjector.injectManageModel(service, (ManageModel) AppComponent.getManageModelProvider(parentComponent).get());
            return service;
        }

        /**
         * This DownloadModel is separate from the one the view-model component builds for its dial
         * screens. The class and body are the same, but the two factories never return the same
         * instance.
         */
        public final DownloadModel createDownloadModel() {
            return new DownloadModel((DataRepository) AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        /**
         * Only one member is set: a new MainModel built over the cached repository.
         */
        public final UploadGoogleFitService injectUploadGoogleFitService2(UploadGoogleFitService service) {
            UploadGoogleFitServiceMembersInjector.injectModel(service, createMainModel());
            return service;
        }

        /**
         * Five fields are set. The user (0), state (17) and local config (18) models are shared,
         * while the weather and select-city models are new for this service.
         */
        public final WeatherService injectWeatherService2(WeatherService service) {
            WeatherServiceMembersInjector.injectUserModel(service, (UserModel) AppComponent.getUserModelProvider(parentComponent).get());
            WeatherServiceMembersInjector.injectWeatherModel(service, createWeatherModel());
            WeatherServiceMembersInjector.injectDeviceStateModel(service, (DeviceStateModel) AppComponent.getDeviceStateModelProvider(parentComponent).get());
            WeatherServiceMembersInjector.injectLocalConfigModel(service, (LocalConfigModel) AppComponent.getLocalConfigModelProvider(parentComponent).get());
            WeatherServiceMembersInjector.injectSelectCityModel(service, createSelectCityModel());
            return service;
        }

        public final RemoteConfigModel createRemoteConfigModel() {
            // Called only by injectDeviceService2, so each DeviceService gets its own
            // RemoteConfigModel.
            return new RemoteConfigModel((DataRepository) AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final SelectCityModel createSelectCityModel() {
            // Called only by injectWeatherService2 in this class. The view-model component has its
            // own factory with the same body.
            return new SelectCityModel((DataRepository) AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final WeatherModel createWeatherModel() {
            // Called only by injectWeatherService2 in this class. WeatherViewModel builds its
            // WeatherModel through a separate factory.
            return new WeatherModel((DataRepository) AppComponent.getDataRepositoryProvider(parentComponent).get());
        }
    }

    /**
     * Holds one lazily built lifecycle and passes itself to each activity builder, so every
     * activity under it shares that lifecycle. The provider field is raw, which is why
     * getActivityRetainedLifecycle casts.
     */
    public static final class ActivityRetainedComponent extends AppSubcomponent {
        public Provider activityRetainedProvider;
        public final ActivityRetainedComponent self = this;
        public final AppComponent parentComponent;

        public ActivityRetainedComponent(AppComponent parentComponent) {
            this.parentComponent = parentComponent;
            // Runs in the constructor so that the provider exists before any caller can ask for
            // the lifecycle.
            initialize();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Passing both the app component and this instance lets each activity, and through it
            // each fragment and view-model builder, reach both levels.
            return new AppComponent.ActivityCBuilder(parentComponent, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The provider field is raw, so this cast relies on binding 0 producing an
            // ActivityRetainedLifecycle.
            return (ActivityRetainedLifecycle) activityRetainedProvider.get();
        }

        public final void initialize() {
            // DoubleCheck makes the lifecycle a single object for this retained component. Another
            // retained component gets its own lifecycle.
            activityRetainedProvider = DoubleCheck.provider(new ActivityRetainedComponent.RetainedSwitchingProvider<>(parentComponent, self, 0));
        }

        /**
         * Only the id is stored; the two components passed to the constructor are not kept.
         */
        public static final class RetainedSwitchingProvider<T> implements Provider<T> {
            public final int id;

            public RetainedSwitchingProvider(AppComponent parentComponent, ActivityRetainedComponent activityRetainedComponent, int id) {
                this.id = id;
            }

            @Override
            public T get() {
                // Id 0 is the only binding at this level. Any other id means a provider was
                // created with a number this switch does not handle.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Delegates to Hilt's factory for the retained lifecycle. The cache that makes it
                // single is the DoubleCheck in initialize.
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * One of these exists per view-model scope. Its provider fields are plain SwitchingProviders
     * without DoubleCheck, so each get() builds a new view model with new screen models; only the
     * parent's app-wide models are shared. getHiltViewModelMap exposes these providers under full
     * class-name strings for the default factory to look up.
     */
    public static final class ViewModelComponent extends com.valrevo.frame.ViewModelComponent {
        /**
         * Each provider field below gets exactly one id in initialize or initialize2. Its generic
         * type must match what that id's case in SwitchingProvider.get() returns, because the cast
         * there is unchecked.
         */
        public Provider<AppSetViewModel> appSetViewModelProvider;
        public Provider<AboutViewModel> aboutViewModelProvider;
        public Provider<ActivityCenterViewModel> activityCenterViewModelProvider;
        public Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;
        public Provider<AddEventReminderViewModel> addEventReminderViewModelProvider;
        public Provider<AlarmListViewModel> alarmListViewModelProvider;
        public Provider<AppVersionViewModel> appVersionViewModelProvider;
        public Provider<BaseViewModel> baseViewModelProvider;
        public Provider<BindAccountViewModel> bindAccountViewModelProvider;
        public Provider<BirthdayViewModel> birthdayViewModelProvider;
        public Provider<BindDeviceViewModel> bindDeviceViewModelProvider;
        public Provider<CalendarViewModel> calendarViewModelProvider;
        public Provider<CameraXViewModel> cameraXViewModelProvider;
        public Provider<CalorieDetailsViewModel> calorieDetailsViewModelProvider;
        public Provider<CancelAccountViewModel> cancelAccountViewModelProvider;
        public Provider<ContactNumberViewModel> contactNumberViewModelProvider;
        public Provider<ConnectGoogleFitViewModel> connectGoogleFitViewModelProvider;
        public Provider<CustomizeFeedbackViewModel> customizeFeedbackViewModelProvider;
        public Provider<DailyReminderViewModel> dailyReminderViewModelProvider;
        /**
         * DemoViewModel has no import because it lives in com.valrevo.frame, the same package as
         * this file. If either one moves to another package, an import has to be added here.
         */
        public Provider<DemoViewModel> demoViewModelProvider;
        public Provider<DataViewModel> dataViewModelProvider;
        public Provider<DialClassificationViewModel> dialClassificationViewModelProvider;
        public Provider<DeviceViewModel> deviceViewModelProvider;
        public Provider<DialCustomStyleViewModel> dialCustomStyleViewModelProvider;
        public Provider<DialCustomViewModel> dialCustomViewModelProvider;
        public Provider<FeedbackViewModel> feedbackViewModelProvider;
        public Provider<DrinkingViewModel> drinkingViewModelProvider;
        public Provider<DialDetailViewModel> dialDetailViewModelProvider;
        public Provider<DialListViewModel> dialListViewModelProvider;
        public Provider<DownloadViewModel> downloadViewModelProvider;
        public Provider<EditCardViewModel> editCardViewModelProvider;
        public Provider<EditNicknameViewModel> editNicknameViewModelProvider;
        public Provider<ExpressCardViewModel> expressCardViewModelProvider;
        public Provider<EventReminderViewModel> eventReminderViewModelProvider;
        public Provider<FAQViewModel> fAQViewModelProvider;
        public Provider<FeedbackHistoryViewModel> feedbackHistoryViewModelProvider;
        public Provider<ForgetPasswordViewModel> forgetPasswordViewModelProvider;
        public Provider<FillProfileViewModel> fillProfileViewModelProvider;
        /**
         * Written fully qualified because FeedbackViewModel is already imported from
         * com.valrevo.appset. The "2" suffix is what tells the two providers apart, so keep the
         * types matched to the right field when editing.
         */
        public Provider<com.valrevo.faq.FeedbackViewModel> feedbackViewModelProvider2;
        public Provider<FindWatchViewModel> findWatchViewModelProvider;
        public Provider<GuideViewModel> guideViewModelProvider;
        public Provider<HeartrateDetailsViewModel> heartrateDetailsViewModelProvider;
        public Provider<HeightViewModel> heightViewModelProvider;
        public Provider<ImageViewModel> imageViewModelProvider;
        public Provider<KeepAliveGuideViewModel> keepAliveGuideViewModelProvider;
        public Provider<LanguageSetViewModel> languageSetViewModelProvider;
        public Provider<LauchViewModel> lauchViewModelProvider;
        public Provider<LoginRegistViewModel> loginRegistViewModelProvider;
        public Provider<LoginViewModel> loginViewModelProvider;
        public Provider<MainViewModel> mainViewModelProvider;
        public Provider<ManageViewModel> manageViewModelProvider;
        public Provider<MessageViewModel> messageViewModelProvider;
        /**
         * Fully qualified because com.valrevo.message.MessageViewModel already holds the simple
         * name. The "device" prefix on the field separates it from messageViewModelProvider.
         */
        public Provider<com.valrevo.device.message.MessageViewModel> deviceMessageViewModelProvider;
        public Provider<MineViewModel> mineViewModelProvider;
        public Provider<MoreSettingsViewModel> moreSettingsViewModelProvider;
        public Provider<DortaNixViewModel> dortaNixViewModelProvider;
        public Provider<SeriesViewModel> seriesViewModelProvider;
        public Provider<SelectPlaceViewModel> selectPlaceViewModelProvider;
        public Provider<SelectProductViewModel> selectProductViewModelProvider;
        public Provider<SelectTypeViewModel> selectTypeViewModelProvider;
        public Provider<SleepDetailsViewModel> sleepDetailsViewModelProvider;
        public Provider<SetTargetViewModel> setTargetViewModelProvider;
        public Provider<SpoDetailsViewModel> spoDetailsViewModelProvider;
        public Provider<SportChartViewModel> sportChartViewModelProvider;
        public Provider<SportDataViewModel> sportDataViewModelProvider;
        public Provider<SportPathViewModel> sportPathViewModelProvider;
        public Provider<DortaNixListViewModel> dortaNixListViewModelProvider;
        public Provider<TGDialCustomViewModel> tGDialCustomViewModelProvider;
        public Provider<StressViewModel> stressViewModelProvider;
        /**
         * Same clash as above: DortaNixViewModel is imported from com.valrevo.sport.record, so
         * the detail variant gets a full name and its own field.
         */
        public Provider<com.valrevo.sport.record.detail.DortaNixViewModel> talteNiaViewModelProvider;
        public Provider<TGDialCustomStyleViewModel> tGDialCustomStyleViewModelProvider;
        public Provider<ToolbarViewModel> toolbarViewModelProvider;
        public Provider<TargetViewModel> targetViewModelProvider;
        public Provider<ZenveVoViewModel> zenveVoViewModelProvider;
        public Provider<UnitSetViewModel> unitSetViewModelProvider;
        public Provider<UserViewModel> userViewModelProvider;
        public Provider<UpdatePasswordViewModel> updatePasswordViewModelProvider;
        public Provider<WallpaperDialViewModel> wallpaperDialViewModelProvider;
        public Provider<SportExecuteViewModel> sportExecuteViewModelProvider;
        public Provider<WeighttViewModel> weighttViewModelProvider;
        public Provider<WatchDialViewModel> watchDialViewModelProvider;
        public Provider<WeatherViewModel> weatherViewModelProvider;
        public Provider<WebViewModel> webViewModelProvider;
        public Provider<StepDetailsViewModel> stepDetailsViewModelProvider;
        public Provider<WelcomeNicknameViewModel> welcomeNicknameViewModelProvider;
        public Provider<WomenHealthViewModel_v2> womenHealthViewModelV2Provider;
        public Provider<WonmanHealthViewModel> wonmanHealthViewModelProvider;
        public Provider<StateViewModel> stateViewModelProvider;
        public Provider<TGDialCustomV2ViewModel> tGDialCustomV2ViewModelProvider;
        /** The view model of the routed TG photo dial screen (its v1 design), id 112. */
        public Provider<com.valrevo.device.dial.custom.tg.v1.TGDialCustomViewModel> tGDialCustomV1ViewModelProvider;
        /** The slide dial screen's view model, id 113. */
        public Provider<com.valrevo.device.dial.custom.tg.slide.TGSlideDialViewModel> tGSlideDialViewModelProvider;
        public Provider<SelectCityViewModel> selectCityViewModelProvider;
        public Provider<HeartRateViewModel> heartRateViewModelProvider;
        public Provider<NotDisturbViewModel> notDisturbViewModelProvider;
        public Provider<OtaViewModel> otaViewModelProvider;
        public Provider<OutdoorSportViewModel> outdoorSportViewModelProvider;
        public Provider<PermissionGuideViewModel> permissionGuideViewModelProvider;
        public Provider<QuickReplyViewModel> quickReplyViewModelProvider;
        public Provider<ProfileViewModel> profileViewModelProvider;
        public Provider<PrivacyAndAgreementViewModel> privacyAndAgreementViewModelProvider;
        public Provider<SedentaryViewModel> sedentaryViewModelProvider;
        public Provider<SearchDeviceViewModel> searchDeviceViewModelProvider;
        public Provider<RegisterViewModel> registerViewModelProvider;
        public Provider<RemotePictureViewModel> remotePictureViewModelProvider;
        public Provider<MotionModeViewModel> motionModeViewModelProvider;
        public Provider<ZalteNixViewModel> zalteNixViewModelProvider;
        public Provider<RegionCodeViewModelV2> regionCodeViewModelV2Provider;
        public Provider<RegionCodeViewModel> regionCodeViewModelProvider;
        public Provider<PrivacySettingViewModel> privacySettingViewModelProvider;
        public Provider<SearchViewModel> searchViewModelProvider;
        public Provider<NicknameViewModel> nicknameViewModelProvider;
        /**
         * Passed to every SwitchingProvider so that its get() calls the create methods on this
         * instance.
         */
        public final ViewModelComponent viewModelComponent = this;
        public final AppComponent parentComponent;
        public final ActivityRetainedComponent parentComponent2;

        /**
         * One instance per view model scope. Both parents are required: parentComponent gives access
         * to the app-wide providers, and parentComponent2 to the activity-retained level. The
         * SavedStateHandle is passed only to the initialize calls and is not stored in a field
         * here.
         */
        public ViewModelComponent(AppComponent parentComponent, ActivityRetainedComponent parentComponent2,
                SavedStateHandle handle) {
            this.parentComponent = parentComponent;
            this.parentComponent2 = parentComponent2;
            // getHiltViewModelMap reads every provider field, so the constructor runs both
            // initialize methods first. The handle reaches them as a parameter only.
            initialize(handle);
            // initialize2 sets ids 100 to 113. Neither method reads a field the other writes, so
            // splitting the assignments has no effect on behavior.
            initialize2(handle);
        }

        // Each provider builds the view model picked by its index.
        public final void initialize(SavedStateHandle handle) {
            // A trace: getHiltViewModelMap().get("com.valrevo.device.about.AboutViewModel").get()
            // runs case 0, then getAboutViewModel, then createAboutViewModel. That builds a new
            // AboutModel and a new DeviceModel but reuses the cached DeviceStateModel from binding
            // 17.
            aboutViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 0);
            accountSettingsViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 1);
            activityCenterViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 2);
            addEventReminderViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 3);
            alarmListViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 4);
            appSetViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 5);
            appVersionViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 6);
            // BaseViewModel at index 7 and DataViewModel at index 21 come from
            // com.valrevo.mvvm.base. They get their own providers and indices like any
            // screen-specific view model, so they count toward the 0 to 99 range.
            baseViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 7);
            bindAccountViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 8);
            bindDeviceViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 9);
            birthdayViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 10);
            calendarViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 12);
            calorieDetailsViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 13);
            cameraXViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 14);
            cancelAccountViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 15);
            connectGoogleFitViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 16);
            contactNumberViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 17);
            customizeFeedbackViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 18);
            dailyReminderViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 19);
            dataViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 21);
            demoViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 22);
            deviceViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 24);
            dialClassificationViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 25);
            dialCustomStyleViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 26);
            dialCustomViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 27);
            dialDetailViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 28);
            dialListViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 29);
            downloadViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 30);
            drinkingViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 31);
            editCardViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 32);
            editNicknameViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 33);
            eventReminderViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 34);
            expressCardViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 35);
            fAQViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 36);
            feedbackHistoryViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 37);
            feedbackViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 38);
            // This field and feedbackViewModelProvider hold two different classes that share the
            // simple name FeedbackViewModel: the com.valrevo.faq one here and the
            // com.valrevo.appset one at index 38. Only 38 versus 39 tells them apart when the
            // providers are built, so each number has to stay with its own field.
            feedbackViewModelProvider2 = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 39);
            fillProfileViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 40);
            findWatchViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 41);
            forgetPasswordViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 42);
            guideViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 43);
            // HeartRateViewModel (44) and HeartrateDetailsViewModel (45) differ only by one
            // letter's case and their package. Each number must stay with the field of the
            // matching spelling.
            heartRateViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 44);
            heartrateDetailsViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 45);
            heightViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 46);
            imageViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 47);
            keepAliveGuideViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 48);
            languageSetViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 49);
            lauchViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 50);
            loginRegistViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 51);
            loginViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 52);
            mainViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 53);
            manageViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 54);
            // The same trap as the two FeedbackViewModel providers. Index 55 belongs to
            // com.valrevo.device.message.MessageViewModel and 56 to
            // com.valrevo.message.MessageViewModel. Their field names are the only other thing
            // that separates them.
            deviceMessageViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 55);
            messageViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 56);
            mineViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 57);
            moreSettingsViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 58);
            motionModeViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 59);
            nicknameViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 60);
            notDisturbViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 61);
            otaViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 62);
            outdoorSportViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 63);
            permissionGuideViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 64);
            privacyAndAgreementViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 65);
            privacySettingViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 66);
            profileViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 67);
            quickReplyViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 68);
            zalteNixViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 69);
            regionCodeViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 70);
            regionCodeViewModelV2Provider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 71);
            registerViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 72);
            remotePictureViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 73);
            searchDeviceViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 74);
            searchViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 75);
            sedentaryViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 76);
            selectCityViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 77);
            selectPlaceViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 78);
            selectProductViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 79);
            selectTypeViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 80);
            seriesViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 81);
            setTargetViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 82);
            sleepDetailsViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 83);
            spoDetailsViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 84);
            sportChartViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 85);
            sportDataViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 86);
            sportExecuteViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 87);
            sportPathViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 88);
            dortaNixListViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 89);
            // Id 90 is the record-package DortaNixViewModel; id 91, held in
            // talteNiaViewModelProvider, is the record.detail class. get() maps them to
            // getDortaNixViewModel and getTalteNiaViewModel respectively.
            dortaNixViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 90);
            talteNiaViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 91);
            stateViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 92);
            stepDetailsViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 93);
            stressViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 94);
            tGDialCustomStyleViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 95);
            tGDialCustomV2ViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 96);
            // Id 97 is the com.valrevo.device.dial.custom.tg class. The v2 class is id 96, and the
            // v1 class with the same simple name is id 112.
            tGDialCustomViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 97);
            targetViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 98);
            // Indices run from 0 to 99 with no repeats, one per provider (11, 20 and 23 are free:
            // their view models were taken out). A new view model
            // needs a number no other field uses, such as 100, and that number must be the one
            // that picks it. Reusing a number makes two fields yield the same view model.
            toolbarViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 99);
        }

        // The view models after Toolbar in name order, ids 100 to 111; runs after initialize.
        public final void initialize2(SavedStateHandle handle) {
            // Numbering continues at 100, right after Toolbar's 99 in initialize.
            zenveVoViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 100);
            unitSetViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 101);
            updatePasswordViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 102);
            userViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 103);
            wallpaperDialViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 104);
            watchDialViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 105);
            weatherViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 106);
            webViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 107);
            weighttViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 108);
            welcomeNicknameViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 109);
            womenHealthViewModelV2Provider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 110);
            wonmanHealthViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 111);
            // Ids 112 and 113 break the name order of this method. In getViewModelKeys they are
            // the only keys written as literal strings rather than taken from key provider
            // classes, so moving either class means editing that string and its map key by hand.
            tGDialCustomV1ViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 112);
            tGSlideDialViewModelProvider = new ViewModelComponent.SwitchingProvider<>(parentComponent, parentComponent2, viewModelComponent, 113);
        }

    // Maps view model class names to their providers.
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The capacity of 109 equals the number of put calls below, one per view model class, so add
      // or remove an entry together with this number. Keys are plain string literals holding fully
      // qualified class names, and the compiler never checks them against the classes: moving or
      // renaming a class leaves its key unchanged. Simple names repeat across packages
      // (FeedbackViewModel, MessageViewModel and DortaNixViewModel each appear twice), so only
      // the full name keeps those keys apart. Each raw (Provider) cast is needed because, under
      // Java generics, a Provider of a subclass is not a Provider<ViewModel>. The cast is
      // unchecked, so a provider put under the wrong key still compiles.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(109)
          .put("com.valrevo.device.about.AboutViewModel", (Provider) aboutViewModelProvider)
          .put("com.valrevo.appset.AccountSettingsViewModel", (Provider) accountSettingsViewModelProvider)
          .put("com.valrevo.device.activtycenter.ActivityCenterViewModel", (Provider) activityCenterViewModelProvider)
          .put("com.valrevo.device.eventreminder.AddEventReminderViewModel", (Provider) addEventReminderViewModelProvider)
          .put("com.valrevo.device.alarm.AlarmListViewModel", (Provider) alarmListViewModelProvider)
          .put("com.valrevo.appset.AppSetViewModel", (Provider) appSetViewModelProvider)
          .put("com.valrevo.appset.AppVersionViewModel", (Provider) appVersionViewModelProvider)
          .put("com.valrevo.mvvm.base.BaseViewModel", (Provider) baseViewModelProvider)
          .put("com.valrevo.login.BindAccountViewModel", (Provider) bindAccountViewModelProvider)
          .put("com.valrevo.bind.bind.BindDeviceViewModel", (Provider) bindDeviceViewModelProvider)
          .put("com.valrevo.persondata.BirthdayViewModel", (Provider) birthdayViewModelProvider)
          .put("com.valrevo.frame.calendar.CalendarViewModel", (Provider) calendarViewModelProvider)
          .put("com.valrevo.calorie.CalorieDetailsViewModel", (Provider) calorieDetailsViewModelProvider)
          .put("com.valrevo.camerax.CameraXViewModel", (Provider) cameraXViewModelProvider)
          .put("com.valrevo.appset.CancelAccountViewModel", (Provider) cancelAccountViewModelProvider)
          .put("com.valrevo.googlefit.ConnectGoogleFitViewModel", (Provider) connectGoogleFitViewModelProvider)
          .put("com.valrevo.contact.ContactNumberViewModel", (Provider) contactNumberViewModelProvider)
          .put("com.valrevo.faq.CustomizeFeedbackViewModel", (Provider) customizeFeedbackViewModelProvider)
          .put("com.valrevo.device.dailyreminder.DailyReminderViewModel", (Provider) dailyReminderViewModelProvider)
          .put("com.valrevo.mvvm.base.DataViewModel", (Provider) dataViewModelProvider)
          .put("com.valrevo.frame.DemoViewModel", (Provider) demoViewModelProvider)
          .put("com.valrevo.device.DeviceViewModel", (Provider) deviceViewModelProvider)
          .put("com.valrevo.device.dial.classification.DialClassificationViewModel", (Provider) dialClassificationViewModelProvider)
          .put("com.valrevo.device.dial.custom.zh.style.DialCustomStyleViewModel", (Provider) dialCustomStyleViewModelProvider)
          .put("com.valrevo.device.dial.custom.zh.DialCustomViewModel", (Provider) dialCustomViewModelProvider)
          .put("com.valrevo.device.dial.detail.DialDetailViewModel", (Provider) dialDetailViewModelProvider)
          .put("com.valrevo.device.dial.DialListViewModel", (Provider) dialListViewModelProvider)
          .put("com.valrevo.download.DownloadViewModel", (Provider) downloadViewModelProvider)
          .put("com.valrevo.device.drinking.DrinkingViewModel", (Provider) drinkingViewModelProvider)
          .put("com.valrevo.editcard.EditCardViewModel", (Provider) editCardViewModelProvider)
          .put("com.valrevo.user.profile.EditNicknameViewModel", (Provider) editNicknameViewModelProvider)
          .put("com.valrevo.device.eventreminder.EventReminderViewModel", (Provider) eventReminderViewModelProvider)
          .put("com.valrevo.device.expresscard.ExpressCardViewModel", (Provider) expressCardViewModelProvider)
          .put("com.valrevo.faq.FAQViewModel", (Provider) fAQViewModelProvider)
          .put("com.valrevo.faq.FeedbackHistoryViewModel", (Provider) feedbackHistoryViewModelProvider)
          .put("com.valrevo.appset.FeedbackViewModel", (Provider) feedbackViewModelProvider)
          .put("com.valrevo.faq.FeedbackViewModel", (Provider) feedbackViewModelProvider2)
          .put("com.valrevo.user.fillprofile.FillProfileViewModel", (Provider) fillProfileViewModelProvider)
          .put("com.valrevo.device.findwatch.FindWatchViewModel", (Provider) findWatchViewModelProvider)
          .put("com.valrevo.login.ForgetPasswordViewModel", (Provider) forgetPasswordViewModelProvider)
          .put("com.valrevo.guide.GuideViewModel", (Provider) guideViewModelProvider)
          .put("com.valrevo.device.heartrate.HeartRateViewModel", (Provider) heartRateViewModelProvider)
          .put("com.valrevo.heartrate.HeartrateDetailsViewModel", (Provider) heartrateDetailsViewModelProvider)
          .put("com.valrevo.persondata.HeightViewModel", (Provider) heightViewModelProvider)
          .put("com.valrevo.frame.image.ImageViewModel", (Provider) imageViewModelProvider)
          .put("com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideViewModel", (Provider) keepAliveGuideViewModelProvider)
          .put("com.valrevo.appset.LanguageSetViewModel", (Provider) languageSetViewModelProvider)
          .put("com.valrevo.guide.LauchViewModel", (Provider) lauchViewModelProvider)
          .put("com.valrevo.loginregist.LoginRegistViewModel", (Provider) loginRegistViewModelProvider)
          .put("com.valrevo.login.LoginViewModel", (Provider) loginViewModelProvider)
          .put("com.valrevo.main.MainViewModel", (Provider) mainViewModelProvider)
          .put("com.valrevo.device.manage.ManageViewModel", (Provider) manageViewModelProvider)
          .put("com.valrevo.device.message.MessageViewModel", (Provider) deviceMessageViewModelProvider)
          .put("com.valrevo.message.MessageViewModel", (Provider) messageViewModelProvider)
          .put("com.valrevo.mine.MineViewModel", (Provider) mineViewModelProvider)
          .put("com.valrevo.device.moresettings.MoreSettingsViewModel", (Provider) moreSettingsViewModelProvider)
          .put("com.valrevo.device.motionmode.MotionModeViewModel", (Provider) motionModeViewModelProvider)
          .put("com.valrevo.persondata.NicknameViewModel", (Provider) nicknameViewModelProvider)
          .put("com.valrevo.device.notdisturb.NotDisturbViewModel", (Provider) notDisturbViewModelProvider)
          .put("com.valrevo.device.ota.OtaViewModel", (Provider) otaViewModelProvider)
          .put("com.valrevo.sport.outdoor.OutdoorSportViewModel", (Provider) outdoorSportViewModelProvider)
          .put("com.valrevo.bind.permission.PermissionGuideViewModel", (Provider) permissionGuideViewModelProvider)
          .put("com.valrevo.login.PrivacyAndAgreementViewModel", (Provider) privacyAndAgreementViewModelProvider)
          .put("com.valrevo.privacysetting.PrivacySettingViewModel", (Provider) privacySettingViewModelProvider)
          .put("com.valrevo.user.profile.ProfileViewModel", (Provider) profileViewModelProvider)
          .put("com.valrevo.device.quickreply.QuickReplyViewModel", (Provider) quickReplyViewModelProvider)
          .put("com.valrevo.device.zaltenix.ZalteNixViewModel", (Provider) zalteNixViewModelProvider)
          .put("com.valrevo.regioncode.v2.RegionCodeViewModelV2", (Provider) regionCodeViewModelV2Provider)
          .put("com.valrevo.regioncode.RegionCodeViewModel", (Provider) regionCodeViewModelProvider)
          .put("com.valrevo.login.RegisterViewModel", (Provider) registerViewModelProvider)
          .put("com.valrevo.device.remotepicture.RemotePictureViewModel", (Provider) remotePictureViewModelProvider)
          .put("com.valrevo.bind.search.SearchDeviceViewModel", (Provider) searchDeviceViewModelProvider)
          .put("com.valrevo.bind.search.SearchViewModel", (Provider) searchViewModelProvider)
          .put("com.valrevo.device.sedentary.SedentaryViewModel", (Provider) sedentaryViewModelProvider)
          .put("com.valrevo.device.weather.city.SelectCityViewModel", (Provider) selectCityViewModelProvider)
          .put("com.valrevo.device.weather.city.SelectPlaceViewModel", (Provider) selectPlaceViewModelProvider)
          .put("com.valrevo.bind.selectproduct.SelectProductViewModel", (Provider) selectProductViewModelProvider)
          .put("com.valrevo.bind.selectproduct.SelectTypeViewModel", (Provider) selectTypeViewModelProvider)
          .put("com.valrevo.bind.selectproduct.SeriesViewModel", (Provider) seriesViewModelProvider)
          .put("com.valrevo.sport.target.SetTargetViewModel", (Provider) setTargetViewModelProvider)
          .put("com.valrevo.sleep.SleepDetailsViewModel", (Provider) sleepDetailsViewModelProvider)
          .put("com.valrevo.spo.SpoDetailsViewModel", (Provider) spoDetailsViewModelProvider)
          .put("com.valrevo.sport.record.SportChartViewModel", (Provider) sportChartViewModelProvider)
          .put("com.valrevo.sport.record.SportDataViewModel", (Provider) sportDataViewModelProvider)
          .put("com.valrevo.sport.execute.SportExecuteViewModel", (Provider) sportExecuteViewModelProvider)
          .put("com.valrevo.sport.record.SportPathViewModel", (Provider) sportPathViewModelProvider)
          .put("com.valrevo.sport.list.DortaNixListViewModel", (Provider) dortaNixListViewModelProvider)
          .put("com.valrevo.sport.record.DortaNixViewModel", (Provider) dortaNixViewModelProvider)
          .put("com.valrevo.sport.record.detail.DortaNixViewModel", (Provider) talteNiaViewModelProvider)
          .put("com.valrevo.state.StateViewModel", (Provider) stateViewModelProvider)
          .put("com.valrevo.step.StepDetailsViewModel", (Provider) stepDetailsViewModelProvider)
          .put("com.valrevo.stress.StressViewModel", (Provider) stressViewModelProvider)
          .put("com.valrevo.device.dial.custom.tg.style.TGDialCustomStyleViewModel", (Provider) tGDialCustomStyleViewModelProvider)
          .put("com.valrevo.device.dial.custom.tg.v2.TGDialCustomV2ViewModel", (Provider) tGDialCustomV2ViewModelProvider)
          .put("com.valrevo.device.dial.custom.tg.TGDialCustomViewModel", (Provider) tGDialCustomViewModelProvider)
          .put("com.valrevo.device.target.TargetViewModel", (Provider) targetViewModelProvider)
          .put("com.valrevo.frame.toobar.ToolbarViewModel", (Provider) toolbarViewModelProvider)
          .put("com.valrevo.device.zenvevo.ZenveVoViewModel", (Provider) zenveVoViewModelProvider)
          .put("com.valrevo.appset.UnitSetViewModel", (Provider) unitSetViewModelProvider)
          .put("com.valrevo.appset.UpdatePasswordViewModel", (Provider) updatePasswordViewModelProvider)
          .put("com.valrevo.user.UserViewModel", (Provider) userViewModelProvider)
          .put("com.valrevo.device.dial.custom.my.WallpaperDialViewModel", (Provider) wallpaperDialViewModelProvider)
          .put("com.valrevo.device.dial.WatchDialViewModel", (Provider) watchDialViewModelProvider)
          .put("com.valrevo.device.weather.WeatherViewModel", (Provider) weatherViewModelProvider)
          .put("com.valrevo.web.WebViewModel", (Provider) webViewModelProvider)
          .put("com.valrevo.persondata.WeighttViewModel", (Provider) weighttViewModelProvider)
          .put("com.valrevo.persondata.WelcomeNicknameViewModel", (Provider) welcomeNicknameViewModelProvider)
          .put("com.valrevo.device.jallario.v2.WomenHealthViewModel_v2", (Provider) womenHealthViewModelV2Provider)
          .put("com.valrevo.device.jallario.WonmanHealthViewModel", (Provider) wonmanHealthViewModelProvider)
          .put("com.valrevo.device.dial.custom.tg.v1.TGDialCustomViewModel", (Provider) tGDialCustomV1ViewModelProvider)
          .put("com.valrevo.device.dial.custom.tg.slide.TGSlideDialViewModel", (Provider) tGSlideDialViewModelProvider)
          .build();
    }

    public final AppSetViewModel createAppSetViewModel() {
      // AppSetViewModel gets a new AppSetModel on every build. No shared model from the parent is
      // passed besides the Application.
      return new AppSetViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createAppSetModel());
    }

    public final ActivityCenterViewModel createActivityCenterViewModel() {
      // Same shape: the Application plus a new ActivityCenterModel from createActivityCenterModel
      // further down.
      return new ActivityCenterViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createActivityCenterModel());
    }

    public final AppVersionModel createAppVersionModel() {
      // A new AppVersionModel per call, over the shared repository.
      return new AppVersionModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final AlarmListViewModel createAlarmListViewModel() {
      // One new model is mixed with two shared ones: a new AlarmListModel, the cached UserModel
      // (binding 0) and the cached DeviceStateModel (binding 17). Two alarm list view models would
      // hold different AlarmListModel objects but the same user and state models.
      return new AlarmListViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createAlarmListModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get());
    }

    public final BindAccountModel createBindAccountModel() {
      // A new BindAccountModel per call; only createBindAccountViewModel uses it.
      return new BindAccountModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final BaseModel createBaseModel() {
      // Screens without a model of their own, such as camera, toolbar, web, nickname and calendar,
      // call this. Each call returns a new BaseModel over the shared repository.
      return new BaseModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final AddEventReminderViewModel createAddEventReminderViewModel() {
      // The Application plus a new AddEventReminderModel.
      return new AddEventReminderViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createAddEventReminderModel());
    }

    public final BindAccountViewModel createBindAccountViewModel() {
      // The Application plus a new BindAccountModel.
      return new BindAccountViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBindAccountModel());
    }

    public final BindDeviceViewModel createBindDeviceViewModel() {
      // Seven arguments: the Application, two new models (bind and device), and four cached ones:
      // state (17), user (0), manage (19) and local config (18). The manage model is the same
      // object DeviceService receives, so whatever state it keeps is seen by both.
      return new BindDeviceViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBindModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getManageModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
    }

    public final BindModel createBindModel() {
      // Used by createBindDeviceViewModel and createMainViewModel, each getting its own BindModel.
      return new BindModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    /**
     * BaseViewModel is abstract, so its key gets the framework's concrete one, a DataViewModel over
     * a fresh BaseModel.
     */
    public final BaseViewModel createBaseViewModel() {
      // So the BaseViewModel key and the DataViewModel key (id 21) both yield DataViewModel
      // objects, but each request builds its own instance with its own BaseModel.
      return new DataViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }

    public final CalorieDetailsModel createCalorieDetailsModel() {
      // A new calorie details model over the shared repository.
      return new CalorieDetailsModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final CalorieDetailsViewModel createCalorieDetailsViewModel() {
      // The details screens for calories, heart rate, sleep, blood oxygen, steps and stress all
      // follow this pattern: a new details model plus the shared UserModel.
      return new CalorieDetailsViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createCalorieDetailsModel(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final CameraXViewModel createCameraXViewModel() {
      // The camera screen takes a plain BaseModel with no screen-specific model.
      return new CameraXViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }

    public final CancelAccountViewModel createCancelAccountViewModel() {
      // Takes a new CancleAccountModel and a new DeviceModel.
      return new CancelAccountViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createCancleAccountModel(), createDeviceModel());
    }

    public final ConnectGoogleFitViewModel createConnectGoogleFitViewModel() {
      // The Application plus a new ConnectGoogleFitModel.
      return new ConnectGoogleFitViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createConnectGoogleFitModel());
    }

    public final AppSetModel createAppSetModel() {
      return new AppSetModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final CancleAccountModel createCancleAccountModel() {
      return new CancleAccountModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final ConfigModel createConfigModel() {
      // In this file ConfigModel is built only for createPermissionGuideViewModel.
      return new ConfigModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final ConnectGoogleFitModel createConnectGoogleFitModel() {
      return new ConnectGoogleFitModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final AddEventReminderModel createAddEventReminderModel() {
      return new AddEventReminderModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final ContactNumberModel createContactNumberModel() {
      return new ContactNumberModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final ContactNumberViewModel createContactNumberViewModel() {
      // The Application plus a new ContactNumberModel.
      return new ContactNumberViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createContactNumberModel());
    }

    public final AlarmListModel createAlarmListModel() {
      // Called only by createAlarmListViewModel.
      return new AlarmListModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final CustomizeFeedbackModel createCustomizeFeedbackModel() {
      return new CustomizeFeedbackModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final CustomizeFeedbackViewModel createCustomizeFeedbackViewModel() {
      // The Application plus a new CustomizeFeedbackModel.
      return new CustomizeFeedbackViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createCustomizeFeedbackModel());
    }

    public final DailyReminderModel createDailyReminderModel() {
      return new DailyReminderModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DailyReminderViewModel createDailyReminderViewModel() {
      // The Application plus a new DailyReminderModel.
      return new DailyReminderViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDailyReminderModel());
    }

    public final DataViewModel createDataViewModel() {
      // Built the same way as createBaseViewModel. The two keys differ, but both produce this
      // class.
      return new DataViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }

    public final DeviceModel createDeviceModel() {
      // Unlike most models here, this one also takes the Application. Screens that work with the
      // device, such as dial detail, drinking, heart rate, OTA and sedentary, each call this and
      // get their own DeviceModel over the shared repository.
      return new DeviceModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DeviceViewModel createDeviceViewModel() {
      // The last argument is a new DialListModel. It is the same class the dial list screens use,
      // but never the same instance.
      return new DeviceViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDeviceModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), createDialListModel());
    }

    public final DialClassificationViewModel createDialClassificationViewModel() {
      // A new dial list model followed by the shared user (0), state (17) and local config (18).
      // createDialListViewModel builds its view model with the same arguments.
      return new DialClassificationViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDialListModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
    }

    public final DialCustomStyleModel createDialCustomStyleModel() {
      // Called only by createDialCustomStyleViewModel.
      return new DialCustomStyleModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DialCustomModel createDialCustomModel() {
      return new DialCustomModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DialCustomStyleViewModel createDialCustomStyleViewModel() {
      // The Application plus a new DialCustomStyleModel.
      return new DialCustomStyleViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDialCustomStyleModel());
    }

    public final DialCustomViewModel createDialCustomViewModel() {
      // Three sources are mixed here: a new dial custom model, a new download model and the shared
      // UserModel.
      return new DialCustomViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDialCustomModel(), createDownloadModel(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final DialDetailModel createDialDetailModel() {
      return new DialDetailModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DownloadViewModel createDownloadViewModel() {
      // The Application plus a new DownloadModel from this class's factory.
      return new DownloadViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDownloadModel());
    }

    public final DialListModel createDialListModel() {
      // Called by the device, dial classification, dial list, user and mine factories. Each gets a
      // separate DialListModel.
      return new DialListModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DialDetailViewModel createDialDetailViewModel() {
      // The argument order is detail model, device model, state, user, while other factories put
      // user before state. Each shared model has its own type, so swapping two of them fails to
      // compile.
      return new DialDetailViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDialDetailModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final DialListViewModel createDialListViewModel() {
      // Same arguments as createDialClassificationViewModel, in the same order.
      return new DialListViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDialListModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
    }

    public final DownloadModel createDownloadModel() {
      // The view-model side's download factory. ServiceComponentImpl has its own with the same
      // body.
      return new DownloadModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final DrinkingViewModel createDrinkingViewModel() {
      // Seven arguments: a new drinking model and device model, then state (17), config (20),
      // local config (18) and user (0). The heart rate, sedentary and do-not-disturb factories use
      // this same order.
      return new DrinkingViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDrinkingModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getDeviceConfigModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final DrinkingModel createDrinkingModel() {
      return new DrinkingModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final EditCardViewModel createEditCardViewModel() {
      // A plain BaseModel plus the shared state model.
      return new EditCardViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get());
    }

    public final EventReminderModel createEventReminderModel() {
      return new EventReminderModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final EditNicknameViewModel createEditNicknameViewModel() {
      // The Application plus a new BaseModel; the user model is not passed here.
      return new EditNicknameViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }

    public final EventReminderViewModel createEventReminderViewModel() {
      // The Application plus a new EventReminderModel.
      return new EventReminderViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createEventReminderModel());
    }

    public final ExpressCardModel createExpressCardModel() {
      return new ExpressCardModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final MoreSettingsModel createMoreSettingsModel() {
      // Called only by createMoreSettingsViewModel.
      return new MoreSettingsModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final GuideViewModel createGuideViewModel() {
      // The Application plus a new GuideModel.
      return new GuideViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createGuideModel());
    }

    public final FeedbackModel createFeedbackModel() {
      // This is the imported com.valrevo.faq.FeedbackModel. createHttpFeedbackModel below builds
      // the appset.http class with the same simple name.
      return new FeedbackModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final FeedbackHistoryViewModel createFeedbackHistoryViewModel() {
      // The Application plus a new FeedbackHistoryModel.
      return new FeedbackHistoryViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createFeedbackHistoryModel());
    }

    public final FAQModel createFAQModel() {
      return new FAQModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final com.valrevo.appset.http.FeedbackModel createHttpFeedbackModel() {
      // Fully qualified so it does not clash with the imported faq FeedbackModel.
      return new com.valrevo.appset.http.FeedbackModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final FeedbackViewModel createFeedbackViewModel() {
      // The appset FeedbackViewModel gets the appset.http model, and the faq FeedbackViewModel in
      // createFeedbackViewModel2 gets the faq model. Swapping the two model calls would fail to
      // compile, since the classes differ.
      return new FeedbackViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createHttpFeedbackModel());
    }

    public final FillProfileViewModel createFillProfileViewModel() {
      // No screen model: only the shared UserModel besides the Application.
      return new FillProfileViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final FindWatchModel createFindWatchModel() {
      return new FindWatchModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final ForgetPasswordModel createForgetPasswordModel() {
      return new ForgetPasswordModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final FindWatchViewModel createFindWatchViewModel() {
      // The Application plus a new FindWatchModel.
      return new FindWatchViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createFindWatchModel());
    }

    public final ForgetPasswordViewModel createForgetPasswordViewModel() {
      // The Application plus a new ForgetPasswordModel.
      return new ForgetPasswordViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createForgetPasswordModel());
    }

    public final HeartRateViewModel createHeartRateViewModel() {
      // Same seven-argument order as the drinking factory: a new heart rate model, a new device
      // model, then state, config, local config and user.
      return new HeartRateViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createHeartRateModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getDeviceConfigModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final HeartRateModel createHeartRateModel() {
      return new HeartRateModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final HeartrateDetailsModel createHeartrateDetailsModel() {
      return new HeartrateDetailsModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final HeartrateDetailsViewModel createHeartrateDetailsViewModel() {
      // A new HeartrateDetailsModel and the shared UserModel.
      return new HeartrateDetailsViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createHeartrateDetailsModel(), AppComponent.getUserModelProvider(parentComponent).get());
    }

    public final ImageViewModel createImageViewModel() {
      // The Application plus a new ImageModel.
      return new ImageViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createImageModel());
    }

    public final HeightViewModel createHeightViewModel() {
      // The Application plus a new BaseModel.
      return new HeightViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }

        public final SleepDetailsModel createSleepDetailsModel() {
            // Called only by createSleepDetailsViewModel.
            return new SleepDetailsModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final SpoDetailsViewModel createSpoDetailsViewModel() {
            // A new SpoDetailsModel and the shared UserModel.
            return new SpoDetailsViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createSpoDetailsModel(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final SpoDetailsModel createSpoDetailsModel() {
            return new SpoDetailsModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final SportChartModel createSportChartModel() {
            return new SportChartModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final SportChartViewModel createSportChartViewModel() {
            // The Application plus a new SportChartModel; no shared model.
            return new SportChartViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createSportChartModel());
        }

        public final SportDataViewModel createSportDataViewModel() {
            // The Application plus a new SportDataModel; no shared model.
            return new SportDataViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createSportDataModel());
        }

        public final SportDataModel createSportDataModel() {
            return new SportDataModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final RemotePictureModel createRemotePictureModel() {
            // Called only by createRemotePictureViewModel.
            return new RemotePictureModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final SportExecuteViewModel createSportExecuteViewModel() {
            // A plain BaseModel plus the shared UserModel.
            return new SportExecuteViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final DortaNixListModel createDortaNixListModel() {
            return new DortaNixListModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final SportPathViewModel createSportPathViewModel() {
            // The Application plus a new BaseModel.
            return new SportPathViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final DortaNixListViewModel createDortaNixListViewModel() {
            // A new DortaNixListModel and the shared UserModel.
            return new DortaNixListViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDortaNixListModel(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final DortaNixModel createDortaNixModel() {
            // Feeds only the record.detail DortaNixViewModel.
            return new DortaNixModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        /**
         * This type is written in full because DortaNixViewModel is already imported from the
         * record package. This one comes from record.detail and takes a DortaNixModel plus a
         * device model.
         */
        public final com.valrevo.sport.record.detail.DortaNixViewModel createDetailDortaNixViewModel() {
            return new com.valrevo.sport.record.detail.DortaNixViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDortaNixModel(), createDeviceModel());
        }

        /**
         * This is the imported com.valrevo.sport.record.DortaNixViewModel, which needs only a
         * base model. It is not the detail variant above.
         */
        public final DortaNixViewModel createDortaNixViewModel() {
            return new DortaNixViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final StateModel createStateModel() {
            return new StateModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final StateViewModel createStateViewModel() {
            // A new StateModel, then the shared user (0) and device state (17).
            return new StateViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createStateModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get());
        }

        public final StepDetailsViewModel createStepDetailsViewModel() {
            // A new StepDetailsModel and the shared UserModel.
            return new StepDetailsViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createStepDetailsModel(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final StressModel createStressModel() {
            return new StressModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final UnitSetViewModel createUnitSetViewModel() {
            // No screen model; only two shared models, user and local config.
            return new UnitSetViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
        }

        public final TGDialCustomV2ViewModel createTGDialCustomV2ViewModel() {
            // A new V2 model, a new download model, and the shared user and state. Unlike the v1
            // and slide screens, it gets no DeviceModel.
            return new TGDialCustomV2ViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createTGDialCustomV2Model(), createDownloadModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get());
        }

        public final com.valrevo.device.dial.custom.tg.v1.TGDialCustomViewModel createTGDialCustomV1ViewModel() {
            // The v1 screen uses the same TGDialCustomModel class as createTGDialCustomViewModel
            // but builds its own instance, and it adds a DeviceModel as the last argument.
            return new com.valrevo.device.dial.custom.tg.v1.TGDialCustomViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createTGDialCustomModel(), createDownloadModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), createDeviceModel());
        }

        public final com.valrevo.device.dial.custom.tg.slide.TGSlideDialViewModel createTGSlideDialViewModel() {
            // The slide model is constructed inline over the repository, with no create method of
            // its own. Every other argument matches the v1 factory above.
            return new com.valrevo.device.dial.custom.tg.slide.TGSlideDialViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), new com.valrevo.device.dial.custom.tg.slide.TGSlideDialModel(AppComponent.getDataRepositoryProvider(parentComponent).get()), createDownloadModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), createDeviceModel());
        }

        public final TGDialCustomModel createTGDialCustomModel() {
            // Used by both the tg and tg v1 view models; each call makes a new instance.
            return new TGDialCustomModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final StressViewModel createStressViewModel() {
            // A new StressModel and the shared UserModel.
            return new StressViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createStressModel(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final TGDialCustomStyleModel createTGDialCustomStyleModel() {
            return new TGDialCustomStyleModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final TGDialCustomStyleViewModel createTGDialCustomStyleViewModel() {
            // The Application plus a new TGDialCustomStyleModel.
            return new TGDialCustomStyleViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createTGDialCustomStyleModel());
        }

        public final TGDialCustomViewModel createTGDialCustomViewModel() {
            // Same shape as the v2 factory: screen model, download model, user, state.
            return new TGDialCustomViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createTGDialCustomModel(), createDownloadModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get());
        }

        public final TargetModel createTargetModel() {
            return new TargetModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final ToolbarViewModel createToolbarViewModel() {
            // The Application plus a new BaseModel.
            return new ToolbarViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final TargetViewModel createTargetViewModel() {
            // A new target model and device model, then user, state and config. User comes first
            // here, while in the drinking factory state comes first.
            return new TargetViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createTargetModel(), createDeviceModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getDeviceConfigModelProvider(parentComponent).get());
        }

        public final ZenveVoModel createZenveVoModel() {
            return new ZenveVoModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final ZenveVoViewModel createZenveVoViewModel() {
            // A new ZenveVoModel and the shared UserModel.
            return new ZenveVoViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createZenveVoModel(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final UpdatePasswordViewModel createUpdatePasswordViewModel() {
            // The Application plus a new UpdatePasswordModel.
            return new UpdatePasswordViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createUpdatePasswordModel());
        }

        public final UpdatePasswordModel createUpdatePasswordModel() {
            return new UpdatePasswordModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final UserViewModel createUserViewModel() {
            // AppComponent.getUserModelProvider(parentComponent).get() is called once for each of the two
            // parameters. Both arguments refer to one object only if that provider returns a
            // shared instance.
            return new UserViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), createDialListModel());
        }

        public final WallpaperDialViewModel createWallpaperDialViewModel() {
            // The same shape as the tg factories: screen model, download model, user, state.
            return new WallpaperDialViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createWallpaperDialModel(), createDownloadModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get());
        }

        public final WallpaperDialModel createWallpaperDialModel() {
            return new WallpaperDialModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final WatchDialViewModel createWatchDialViewModel() {
            // The Application plus a new BaseModel.
            return new WatchDialViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final WeatherModel createWeatherModel() {
            // Same body as ServiceComponentImpl.createWeatherModel, yet a view model and
            // WeatherService never share a WeatherModel.
            return new WeatherModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final WebViewModel createWebViewModel() {
            // The Application plus a new BaseModel.
            return new WebViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final WeatherViewModel createWeatherViewModel() {
            // A new weather model and a new select-city model around three shared ones.
            // WeatherService receives the same set of types.
            return new WeatherViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createWeatherModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), createSelectCityModel());

        }

        public final WeighttViewModel createWeighttViewModel() {
            // The Application plus a new BaseModel.
            return new WeighttViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final WelcomeNicknameViewModel createWelcomeNicknameViewModel() {
            // The Application plus a new BaseModel.
            return new WelcomeNicknameViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final WomenHealthViewModel_v2 createWomenHealthViewModel() {
            // The v2 women-health view model takes the same WonmanHealthModel class as the v1 one,
            // together with the user and local config models.
            return new WomenHealthViewModel_v2(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createWonmanHealthModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());

        }

        public final WonmanHealthModel createWonmanHealthModel() {
            // Called by both women-health factories; each gets its own instance.
            return new WonmanHealthModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final WonmanHealthViewModel createWonmanHealthViewModel() {
            // A new WonmanHealthModel, then the shared user and local config models.
            return new WonmanHealthViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createWonmanHealthModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
        }

        public final LoginModel createLoginModel() {
            return new LoginModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final FeedbackHistoryModel createFeedbackHistoryModel() {
            return new FeedbackHistoryModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final StepDetailsModel createStepDetailsModel() {
            return new StepDetailsModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final FAQViewModel createFAQViewModel() {
            // The Application plus a new FAQModel.
            return new FAQViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createFAQModel());
        }

        public final CalendarViewModel createCalendarViewModel() {
            // The Application plus a new BaseModel.
            return new CalendarViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final ProductModel createProductModel() {
            // The select-product, select-type and series screens each call this and get separate
            // ProductModel instances.
            return new ProductModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final SelectTypeViewModel createSelectTypeViewModel() {
            // The Application plus a new ProductModel.
            return new SelectTypeViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createProductModel());
        }

        public final com.valrevo.faq.FeedbackViewModel createFeedbackViewModel2() {
            // The faq FeedbackViewModel, reached through id 39. Its model is the imported faq
            // FeedbackModel.
            return new com.valrevo.faq.FeedbackViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createFeedbackModel());
        }

        public final ZalteNixViewModel createZalteNixViewModel() {
            // A new ZalteNix model and device model, then user, state, config and local config.
            return new ZalteNixViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createZalteNixModel(), createDeviceModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getDeviceConfigModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
        }

        public final GuideModel createGuideModel() {
            return new GuideModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final TGDialCustomV2Model createTGDialCustomV2Model() {
            return new TGDialCustomV2Model(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final PermissionGuideViewModel createPermissionGuideViewModel() {
            // Two new models: the permission guide model and a ConfigModel.
            return new PermissionGuideViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createPermissionGuideModel(), createConfigModel());
        }

        public final ImageModel createImageModel() {
            return new ImageModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final KeepAliveModel createKeepAliveModel() {
            return new KeepAliveModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final DemoViewModel createDemoViewModel() {
            // Resolved from the same package as this file. It takes the Application and a new
            // BaseModel.
            return new DemoViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

    public final ExpressCardViewModel createExpressCardViewModel() {
      // The Application plus a new ExpressCardModel.
      return new ExpressCardViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createExpressCardModel());
    }

    public final ActivityCenterModel createActivityCenterModel() {
      return new ActivityCenterModel((DataRepository) AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final AboutModel createAboutModel() {
      return new AboutModel((DataRepository) AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final AboutViewModel createAboutViewModel() {
      // A new AboutModel and DeviceModel, plus the shared state model.
      return new AboutViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createAboutModel(), createDeviceModel(),
          (DeviceStateModel) AppComponent.getDeviceStateModelProvider(parentComponent).get());
    }

    public final AccountSettingModel createAccountSettingModel() {
      return new AccountSettingModel((DataRepository) AppComponent.getDataRepositoryProvider(parentComponent).get());
    }

    public final AccountSettingsViewModel createAccountSettingsViewModel() {
      // The Application plus a new AccountSettingModel.
      return new AccountSettingsViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createAccountSettingModel());
    }

    public final BirthdayViewModel createBirthdayViewModel() {
      // The Application plus a new BaseModel.
      return new BirthdayViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
    }

    public final AppVersionViewModel createAppVersionViewModel() {
      // The Application plus a new AppVersionModel.
      return new AppVersionViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createAppVersionModel());
    }

        /**
         * The factories below follow the same pattern: the Application first, then a new model of
         * the screen's own where it has one, then the app-wide models its constructor asks for.
         */
        /**
         * The device message settings view model, written in full because MessageViewModel names the
         * com.valrevo.message class here.
         */
        public final com.valrevo.device.message.MessageViewModel createDeviceMessageViewModel() {
            // Its model comes from createDeviceMessageModel, not createMessageModel; the two build
            // different classes with the same simple name.
            return new com.valrevo.device.message.MessageViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createDeviceMessageModel(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
        }

        public final KeepAliveGuideViewModel createKeepAliveGuideViewModel() {
            // The Application plus a new KeepAliveModel.
            return new KeepAliveGuideViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createKeepAliveModel());
        }

        public final LanguageSetViewModel createLanguageSetViewModel() {
            // The Application plus a new BaseModel.
            return new LanguageSetViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final LauchViewModel createLauchViewModel() {
            // The Application plus a new LauchModel.
            return new LauchViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createLauchModel());
        }

        /**
         * The login-register model is the app-wide one (binding 21), not a new model per view model.
         */
        public final LoginRegistViewModel createLoginRegistViewModel() {
            // The raw accessor's get() returns Object, hence the cast. Binding 21 returns what
            // createLoginRegistModel builds.
            return new LoginRegistViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), (LoginRegistModel) AppComponent.accessLoginRegistModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final LoginViewModel createLoginViewModel() {
            // The Application plus a new LoginModel.
            return new LoginViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createLoginModel());
        }

        public final MainViewModel createMainViewModel() {
            // Six arguments: a new MainModel from this class's createMainModel, the shared manage,
            // state and user models, and a new BindModel.
            return new MainViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createMainModel(), AppComponent.getManageModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get(), createBindModel());
        }

        /**
         * Its model is the app-wide ManageModel (binding 19), the one DeviceService and the bind screens share.
         */
        public final ManageViewModel createManageViewModel() {
            return new ManageViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), AppComponent.getManageModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
        }

        public final MessageViewModel createMessageViewModel() {
            // The com.valrevo.message MessageViewModel, built with the imported MessageModel.
            return new MessageViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createMessageModel());
        }

        public final MineViewModel createMineViewModel() {
            // Both UserModel arguments come from binding 0, which initialize wraps in DoubleCheck,
            // so they are one object. The same holds for UserViewModel.
            return new MineViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), createDialListModel());
        }

        public final MoreSettingsViewModel createMoreSettingsViewModel() {
            // A new more-settings model, then state, config, local config and user; no
            // DeviceModel.
            return new MoreSettingsViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createMoreSettingsModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getDeviceConfigModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final MotionModeViewModel createMotionModeViewModel() {
            // The Application plus a new MotionModeModel.
            return new MotionModeViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createMotionModeModel());
        }

        public final NicknameViewModel createNicknameViewModel() {
            return new NicknameViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final OutdoorSportViewModel createOutdoorSportViewModel() {
            // A plain BaseModel and the shared UserModel.
            return new OutdoorSportViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final PrivacyAndAgreementViewModel createPrivacyAndAgreementViewModel() {
            return new PrivacyAndAgreementViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createPrivacyAndAgreementModel());
        }

        public final PrivacySettingViewModel createPrivacySettingViewModel() {
            // A new PrivacySettingModel and the shared UserModel.
            return new PrivacySettingViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createPrivacySettingModel(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final ProfileViewModel createProfileViewModel() {
            // No screen model; only the shared user and state models.
            return new ProfileViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), AppComponent.getUserModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get());
        }

        public final RegionCodeViewModel createRegionCodeViewModel() {
            return new RegionCodeViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final RegionCodeViewModelV2 createRegionCodeViewModelV2() {
            // The v2 region code screen has its own model, while the v1 screen uses a BaseModel.
            return new RegionCodeViewModelV2(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createRegionCodeModelV2());
        }

        public final RegisterViewModel createRegisterViewModel() {
            return new RegisterViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createRegisterModel());
        }

        public final RemotePictureViewModel createRemotePictureViewModel() {
            // The user model comes before the device model here, which differs from the other
            // device screens.
            return new RemotePictureViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createRemotePictureModel(), AppComponent.getUserModelProvider(parentComponent).get(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get());
        }

        public final SearchDeviceViewModel createSearchDeviceViewModel() {
            // A new search model plus the shared ManageModel, the same object DeviceService
            // receives.
            return new SearchDeviceViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createSearchDeviceModel(), AppComponent.getManageModelProvider(parentComponent).get());
        }

        public final SearchViewModel createSearchViewModel() {
            return new SearchViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final SedentaryViewModel createSedentaryViewModel() {
            // Same seven-argument order as the drinking factory.
            return new SedentaryViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createSedentaryModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getDeviceConfigModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final SelectCityViewModel createSelectCityViewModel() {
            // The Application plus a new SelectCityModel.
            return new SelectCityViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createSelectCityModel());
        }

        public final SelectPlaceViewModel createSelectPlaceViewModel() {
            return new SelectPlaceViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final SelectProductViewModel createSelectProductViewModel() {
            // The Application plus a new ProductModel.
            return new SelectProductViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createProductModel());
        }

        public final SeriesViewModel createSeriesViewModel() {
            // The Application plus a new ProductModel.
            return new SeriesViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createProductModel());
        }

        public final SetTargetViewModel createSetTargetViewModel() {
            return new SetTargetViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createBaseModel());
        }

        public final SleepDetailsViewModel createSleepDetailsViewModel() {
            // A new SleepDetailsModel and the shared UserModel.
            return new SleepDetailsViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createSleepDetailsModel(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        public final NotDisturbViewModel createNotDisturbViewModel() {
            // Same seven-argument order as the drinking factory.
            return new NotDisturbViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createNotDisturbModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getDeviceConfigModelProvider(parentComponent).get(), AppComponent.getLocalConfigModelProvider(parentComponent).get(), AppComponent.getUserModelProvider(parentComponent).get());
        }

        /**
         * The constructor takes the device state model twice (stateModel and deviceStateModel); both get
         * the app-wide one.
         */
        public final OtaViewModel createOtaViewModel() {
            return new OtaViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createOtaModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get(), AppComponent.getDeviceStateModelProvider(parentComponent).get());
        }

        public final QuickReplyViewModel createQuickReplyViewModel() {
            // A new quick reply model, a new device model and the shared state model.
            return new QuickReplyViewModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), createQuickReplyModel(), createDeviceModel(), AppComponent.getDeviceStateModelProvider(parentComponent).get());
        }

        public final MainModel createMainModel() {
            // The view-model side's MainModel factory. It has the same body as the one in
            // ServiceComponentImpl.
            return new MainModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final com.valrevo.device.message.MessageModel createDeviceMessageModel() {
            // Fully qualified, because MessageModel here names the com.valrevo.message class.
            return new com.valrevo.device.message.MessageModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final MessageModel createMessageModel() {
            // Called only by createMessageViewModel.
            return new MessageModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final LauchModel createLauchModel() {
            return new LauchModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final MotionModeModel createMotionModeModel() {
            return new MotionModeModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final PrivacyAndAgreementModel createPrivacyAndAgreementModel() {
            return new PrivacyAndAgreementModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final PrivacySettingModel createPrivacySettingModel() {
            return new PrivacySettingModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final RegionCodeModelV2 createRegionCodeModelV2() {
            return new RegionCodeModelV2(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final RegisterModel createRegisterModel() {
            return new RegisterModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final SearchDeviceModel createSearchDeviceModel() {
            return new SearchDeviceModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final SedentaryModel createSedentaryModel() {
            return new SedentaryModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final SelectCityModel createSelectCityModel() {
            return new SelectCityModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final NotDisturbModel createNotDisturbModel() {
            return new NotDisturbModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final OtaModel createOtaModel() {
            // OtaModel takes the Application as well as the repository, as DeviceModel does.
            return new OtaModel(ApplicationFactory.provideApplication(AppComponent.getApplicationModule(parentComponent)), AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final QuickReplyModel createQuickReplyModel() {
            return new QuickReplyModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final PermissionGuideModel createPermissionGuideModel() {
            return new PermissionGuideModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public final ZalteNixModel createZalteNixModel() {
            return new ZalteNixModel(AppComponent.getDataRepositoryProvider(parentComponent).get());
        }

        public static BaseViewModel getBaseViewModel(ViewModelComponent component) {
            // Each of these statics belongs to one case in SwitchingProvider.get() and calls the
            // matching create method with no caching.
            return component.createBaseViewModel();
        }

        public static AboutViewModel getAboutViewModel(ViewModelComponent component) {
            // Called from case 0.
            return component.createAboutViewModel();
        }

        public static AccountSettingsViewModel getAccountSettingsViewModel(ViewModelComponent component) {
            return component.createAccountSettingsViewModel();
        }

        public static ActivityCenterViewModel getActivityCenterViewModel(ViewModelComponent component) {
            return component.createActivityCenterViewModel();
        }

        public static AlarmListViewModel getAlarmListViewModel(ViewModelComponent component) {
            return component.createAlarmListViewModel();
        }

        public static AddEventReminderViewModel getAddEventReminderViewModel(ViewModelComponent component) {
            return component.createAddEventReminderViewModel();
        }

        public static AppSetViewModel getAppSetViewModel(ViewModelComponent component) {
            return component.createAppSetViewModel();
        }

        public static AppVersionViewModel getAppVersionViewModel(ViewModelComponent component) {
            return component.createAppVersionViewModel();
        }

        public static BindAccountViewModel getBindAccountViewModel(ViewModelComponent component) {
            return component.createBindAccountViewModel();
        }

        public static BindDeviceViewModel getBindDeviceViewModel(ViewModelComponent component) {
            // Called from case 9. Every call builds a new view model and two new models.
            return component.createBindDeviceViewModel();
        }

        public static BirthdayViewModel getBirthdayViewModel(ViewModelComponent component) {
            return component.createBirthdayViewModel();
        }

        public static CalendarViewModel getCalendarViewModel(ViewModelComponent component) {
            return component.createCalendarViewModel();
        }

        // Static accessors that build each view model through the given component.

        public static CalorieDetailsViewModel getCalorieDetailsViewModel(ViewModelComponent component) {
            return component.createCalorieDetailsViewModel();
        }

        public static CameraXViewModel getCameraXViewModel(ViewModelComponent component) {
            return component.createCameraXViewModel();
        }

        public static ConnectGoogleFitViewModel getConnectGoogleFitViewModel(ViewModelComponent component) {
            return component.createConnectGoogleFitViewModel();
        }

        public static CancelAccountViewModel getCancelAccountViewModel(ViewModelComponent component) {
            return component.createCancelAccountViewModel();
        }

        public static ContactNumberViewModel getContactNumberViewModel(ViewModelComponent component) {
            return component.createContactNumberViewModel();
        }

        public static DemoViewModel getDemoViewModel(ViewModelComponent component) {
            return component.createDemoViewModel();
        }

        public static DailyReminderViewModel getDailyReminderViewModel(ViewModelComponent component) {
            return component.createDailyReminderViewModel();
        }

        public static CustomizeFeedbackViewModel getCustomizeFeedbackViewModel(ViewModelComponent component) {
            return component.createCustomizeFeedbackViewModel();
        }

        public static DataViewModel getDataViewModel(ViewModelComponent component) {
            // Called from case 21. It yields the same class as getBaseViewModel (case 7).
            return component.createDataViewModel();
        }

        public static DeviceViewModel getDeviceViewModel(ViewModelComponent component) {
            return component.createDeviceViewModel();
        }

        public static DialClassificationViewModel getDialClassificationViewModel(ViewModelComponent component) {
            return component.createDialClassificationViewModel();
        }

        public static DialCustomViewModel getDialCustomViewModel(ViewModelComponent component) {
            return component.createDialCustomViewModel();
        }

        public static DialCustomStyleViewModel getDialCustomStyleViewModel(ViewModelComponent component) {
            return component.createDialCustomStyleViewModel();
        }

        public static DialDetailViewModel getDialDetailViewModel(ViewModelComponent component) {
            return component.createDialDetailViewModel();
        }

        public static DialListViewModel getDialListViewModel(ViewModelComponent component) {
            return component.createDialListViewModel();
        }

        public static FillProfileViewModel getFillProfileViewModel(ViewModelComponent component) {
            return component.createFillProfileViewModel();
        }

        public static EditNicknameViewModel getEditNicknameViewModel(ViewModelComponent component) {
            return component.createEditNicknameViewModel();
        }

        public static DownloadViewModel getDownloadViewModel(ViewModelComponent component) {
            return component.createDownloadViewModel();
        }

        public static DrinkingViewModel getDrinkingViewModel(ViewModelComponent component) {
            return component.createDrinkingViewModel();
        }

        public static EditCardViewModel getEditCardViewModel(ViewModelComponent component) {
            return component.createEditCardViewModel();
        }

        public static EventReminderViewModel getEventReminderViewModel(ViewModelComponent component) {
            return component.createEventReminderViewModel();
        }

        public static ExpressCardViewModel getExpressCardViewModel(ViewModelComponent component) {
            return component.createExpressCardViewModel();
        }

        public static FeedbackHistoryViewModel getFeedbackHistoryViewModel(ViewModelComponent component) {
            return component.createFeedbackHistoryViewModel();
        }

        public static FAQViewModel getFaqViewModel(ViewModelComponent component) {
            return component.createFAQViewModel();
        }

        /**
         * This returns the com.valrevo.appset FeedbackViewModel. The faq type of the same simple
         * name comes from getFaqFeedbackViewModel.
         */
        public static FeedbackViewModel getFeedbackViewModel(ViewModelComponent component) {
            return component.createFeedbackViewModel();
        }

        /**
         * This returns the com.valrevo.faq FeedbackViewModel. getFeedbackViewModel returns the
         * com.valrevo.appset type instead. The two accessors differ only by the Faq prefix, so
         * check the return type before choosing one.
         */
        public static com.valrevo.faq.FeedbackViewModel getFaqFeedbackViewModel(ViewModelComponent component) {
            return component.createFeedbackViewModel2();
        }

        /**
         * This returns HeartRateViewModel from com.valrevo.device.heartrate.
         * getHeartrateDetailsViewModel returns a different class from com.valrevo.heartrate.
         */
        public static HeartRateViewModel getHeartRateViewModel(ViewModelComponent component) {
            return component.createHeartRateViewModel();
        }

        public static ForgetPasswordViewModel getForgetPasswordViewModel(ViewModelComponent component) {
            return component.createForgetPasswordViewModel();
        }

        public static FindWatchViewModel getFindWatchViewModel(ViewModelComponent component) {
            return component.createFindWatchViewModel();
        }

        public static GuideViewModel getGuideViewModel(ViewModelComponent component) {
            return component.createGuideViewModel();
        }

        /**
         * This returns HeartrateDetailsViewModel from com.valrevo.heartrate. Do not confuse it
         * with HeartRateViewModel from the device.heartrate package, which getHeartRateViewModel
         * returns.
         */
        public static HeartrateDetailsViewModel getHeartrateDetailsViewModel(ViewModelComponent component) {
            return component.createHeartrateDetailsViewModel();
        }

        public static ImageViewModel getImageViewModel(ViewModelComponent component) {
            return component.createImageViewModel();
        }

        public static KeepAliveGuideViewModel getKeepAliveGuideViewModel(ViewModelComponent component) {
            return component.createKeepAliveGuideViewModel();
        }

        public static LanguageSetViewModel getLanguageSetViewModel(ViewModelComponent component) {
            return component.createLanguageSetViewModel();
        }

        public static LauchViewModel getLauchViewModel(ViewModelComponent component) {
            return component.createLauchViewModel();
        }

        public static LoginRegistViewModel getLoginRegistViewModel(ViewModelComponent component) {
            return component.createLoginRegistViewModel();
        }

        public static LoginViewModel getLoginViewModel(ViewModelComponent component) {
            return component.createLoginViewModel();
        }

        public static MainViewModel getMainViewModel(ViewModelComponent component) {
            return component.createMainViewModel();
        }

        public static ManageViewModel getManageViewModel(ViewModelComponent component) {
            // Called from case 54.
            return component.createManageViewModel();
        }

        /**
         * This returns the com.valrevo.device.message type. getMessageViewModel returns the
         * com.valrevo.message type of the same simple name.
         */
        public static com.valrevo.device.message.MessageViewModel getDeviceMessageViewModel(ViewModelComponent component) {
            return component.createDeviceMessageViewModel();
        }

        /**
         * This returns the com.valrevo.message type. The device settings variant is returned by
         * getDeviceMessageViewModel.
         */
        public static MessageViewModel getMessageViewModel(ViewModelComponent component) {
            return component.createMessageViewModel();
        }

        public static MoreSettingsViewModel getMoreSettingsViewModel(ViewModelComponent component) {
            return component.createMoreSettingsViewModel();
        }

        public static MineViewModel getMineViewModel(ViewModelComponent component) {
            return component.createMineViewModel();
        }

        public static MotionModeViewModel getMotionModeViewModel(ViewModelComponent component) {
            return component.createMotionModeViewModel();
        }

        public static NicknameViewModel getNicknameViewModel(ViewModelComponent component) {
            return component.createNicknameViewModel();
        }

        public static StateViewModel getStateViewModel(ViewModelComponent component) {
            return component.createStateViewModel();
        }

        public static SleepDetailsViewModel getSleepDetailsViewModel(ViewModelComponent component) {
            return component.createSleepDetailsViewModel();
        }

        public static SelectTypeViewModel getSelectTypeViewModel(ViewModelComponent component) {
            return component.createSelectTypeViewModel();
        }

        public static SeriesViewModel getSeriesViewModel(ViewModelComponent component) {
            // Called from case 81.
            return component.createSeriesViewModel();
        }

        public static SetTargetViewModel getSetTargetViewModel(ViewModelComponent component) {
            return component.createSetTargetViewModel();
        }

        public static SportChartViewModel getSportChartViewModel(ViewModelComponent component) {
            return component.createSportChartViewModel();
        }

        public static SpoDetailsViewModel getSpoDetailsViewModel(ViewModelComponent component) {
            return component.createSpoDetailsViewModel();
        }

        public static SportDataViewModel getSportDataViewModel(ViewModelComponent component) {
            return component.createSportDataViewModel();
        }

        public static SportExecuteViewModel getSportExecuteViewModel(ViewModelComponent component) {
            return component.createSportExecuteViewModel();
        }

        public static SportPathViewModel getSportPathViewModel(ViewModelComponent component) {
            return component.createSportPathViewModel();
        }

        /**
         * This returns the com.valrevo.sport.record type. The detail package's class of the same
         * simple name is returned by getTalteNiaViewModel.
         */
        public static DortaNixViewModel getDortaNixViewModel(ViewModelComponent component) {
            return component.createDortaNixViewModel();
        }

        /**
         * This returns the type from com.valrevo.sport.record.detail. getDortaNixViewModel
         * returns the com.valrevo.sport.record type of the same simple name.
         */
        public static com.valrevo.sport.record.detail.DortaNixViewModel getTalteNiaViewModel(ViewModelComponent component) {
            return component.createDetailDortaNixViewModel();
        }

        public static ToolbarViewModel getToolbarViewModel(ViewModelComponent component) {
            return component.createToolbarViewModel();
        }

        public static TGDialCustomV2ViewModel getTgDialCustomV2ViewModel(ViewModelComponent component) {
            return component.createTGDialCustomV2ViewModel();
        }

        public static com.valrevo.device.dial.custom.tg.v1.TGDialCustomViewModel getTgDialCustomV1ViewModel(ViewModelComponent component) {
            return component.createTGDialCustomV1ViewModel();
        }

        public static com.valrevo.device.dial.custom.tg.slide.TGSlideDialViewModel getTgSlideDialViewModel(ViewModelComponent component) {
            return component.createTGSlideDialViewModel();
        }

        public static StepDetailsViewModel getStepDetailsViewModel(ViewModelComponent component) {
            return component.createStepDetailsViewModel();
        }

        public static TGDialCustomViewModel getTgDialCustomViewModel(ViewModelComponent component) {
            return component.createTGDialCustomViewModel();
        }

        public static UnitSetViewModel getUnitSetViewModel(ViewModelComponent component) {
            return component.createUnitSetViewModel();
        }

        public static ZenveVoViewModel getZenveVoViewModel(ViewModelComponent component) {
            return component.createZenveVoViewModel();
        }

        public static UpdatePasswordViewModel getUpdatePasswordViewModel(ViewModelComponent component) {
            return component.createUpdatePasswordViewModel();
        }

        public static UserViewModel getUserViewModel(ViewModelComponent component) {
            // Called from case 103.
            return component.createUserViewModel();
        }

        public static WatchDialViewModel getWatchDialViewModel(ViewModelComponent component) {
            return component.createWatchDialViewModel();
        }

        public static WallpaperDialViewModel getWallpaperDialViewModel(ViewModelComponent component) {
            return component.createWallpaperDialViewModel();
        }

        public static WeatherViewModel getWeatherViewModel(ViewModelComponent component) {
            return component.createWeatherViewModel();
        }

        public static DortaNixListViewModel getDortaNixListViewModel(ViewModelComponent component) {
            return component.createDortaNixListViewModel();
        }

        /**
         * This returns the type from the jallario.v2 package. The type in the parent
         * jallario package comes from getWonmanHealthViewModel.
         */
        public static WomenHealthViewModel_v2 getWomenHealthViewModelV2(ViewModelComponent component) {
            return component.createWomenHealthViewModel();
        }

        public static WebViewModel getWebViewModel(ViewModelComponent component) {
            return component.createWebViewModel();
        }

        public static WeighttViewModel getWeighttViewModel(ViewModelComponent component) {
            return component.createWeighttViewModel();
        }

        public static WelcomeNicknameViewModel getWelcomeNicknameViewModel(ViewModelComponent component) {
            return component.createWelcomeNicknameViewModel();
        }

        public static TGDialCustomStyleViewModel getTgDialCustomStyleViewModel(ViewModelComponent component) {
            return component.createTGDialCustomStyleViewModel();
        }

        /**
         * This returns the type from com.valrevo.device.jallario. The type in the v2
         * subpackage is unrelated by name and comes from getWomenHealthViewModelV2.
         */
        public static WonmanHealthViewModel getWonmanHealthViewModel(ViewModelComponent component) {
            return component.createWonmanHealthViewModel();
        }

        public static StressViewModel getStressViewModel(ViewModelComponent component) {
            return component.createStressViewModel();
        }

        public static TargetViewModel getTargetViewModel(ViewModelComponent component) {
            return component.createTargetViewModel();
        }

        public static SelectProductViewModel getSelectProductViewModel(ViewModelComponent component) {
            return component.createSelectProductViewModel();
        }

        public static HeightViewModel getHeightViewModel(ViewModelComponent component) {
            return component.createHeightViewModel();
        }

        public static OutdoorSportViewModel getOutdoorSportViewModel(ViewModelComponent component) {
            return component.createOutdoorSportViewModel();
        }

        public static PermissionGuideViewModel getPermissionGuideViewModel(ViewModelComponent component) {
            return component.createPermissionGuideViewModel();
        }

        public static PrivacyAndAgreementViewModel getPrivacyAndAgreementViewModel(ViewModelComponent component) {
            return component.createPrivacyAndAgreementViewModel();
        }

        public static PrivacySettingViewModel getPrivacySettingViewModel(ViewModelComponent component) {
            return component.createPrivacySettingViewModel();
        }

        public static RegionCodeViewModel getRegionCodeViewModel(ViewModelComponent component) {
            return component.createRegionCodeViewModel();
        }

        public static ZalteNixViewModel getZalteNixViewModel(ViewModelComponent component) {
            return component.createZalteNixViewModel();
        }

        public static ProfileViewModel getProfileViewModel(ViewModelComponent component) {
            return component.createProfileViewModel();
        }

        public static SelectPlaceViewModel getSelectPlaceViewModel(ViewModelComponent component) {
            return component.createSelectPlaceViewModel();
        }

        public static SedentaryViewModel getSedentaryViewModel(ViewModelComponent component) {
            return component.createSedentaryViewModel();
        }

        public static SearchDeviceViewModel getSearchDeviceViewModel(ViewModelComponent component) {
            return component.createSearchDeviceViewModel();
        }

        public static SearchViewModel getSearchViewModel(ViewModelComponent component) {
            return component.createSearchViewModel();
        }

        public static SelectCityViewModel getSelectCityViewModel(ViewModelComponent component) {
            return component.createSelectCityViewModel();
        }

        public static NotDisturbViewModel getNotDisturbViewModel(ViewModelComponent component) {
            return component.createNotDisturbViewModel();
        }

        public static OtaViewModel getOtaViewModel(ViewModelComponent component) {
            return component.createOtaViewModel();
        }

        public static QuickReplyViewModel getQuickReplyViewModel(ViewModelComponent component) {
            return component.createQuickReplyViewModel();
        }

        public static RegisterViewModel getRegisterViewModel(ViewModelComponent component) {
            return component.createRegisterViewModel();
        }

        public static RemotePictureViewModel getRemotePictureViewModel(ViewModelComponent component) {
            return component.createRemotePictureViewModel();
        }

        public static RegionCodeViewModelV2 getRegionCodeViewModelV2(ViewModelComponent component) {
            // Called from case 71.
            return component.createRegionCodeViewModelV2();
        }

        /**
         * Maps an id from initialize or initialize2 to the static getter of its view model. Nothing
         * is cached: each get() builds a new view model, as the view model store keeps the one it
         * asked for.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final AppComponent appComponent;
            public final ActivityRetainedComponent retainedComponent;
            public final ViewModelComponent viewModelComponent;
            public final int id;

            public SwitchingProvider(AppComponent appComponent, ActivityRetainedComponent retainedComponent, ViewModelComponent viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public T get() {
                // Ids 11, 20 and 23 have no case and fall through to default. Each case must call
                // the getter whose type matches the field given that id. For example, case 39 must
                // stay getFaqFeedbackViewModel because feedbackViewModelProvider2 is typed for the
                // faq class.
                switch (id) {
                    case 0:
                        return (T) ViewModelComponent.getAboutViewModel(viewModelComponent);
                    case 1:
                        return (T) ViewModelComponent.getAccountSettingsViewModel(viewModelComponent);
                    case 2:
                        return (T) ViewModelComponent.getActivityCenterViewModel(viewModelComponent);
                    case 3:
                        return (T) ViewModelComponent.getAddEventReminderViewModel(viewModelComponent);
                    case 4:
                        return (T) ViewModelComponent.getAlarmListViewModel(viewModelComponent);
                    case 5:
                        return (T) ViewModelComponent.getAppSetViewModel(viewModelComponent);
                    case 6:
                        return (T) ViewModelComponent.getAppVersionViewModel(viewModelComponent);
                    case 7:
                        return (T) ViewModelComponent.getBaseViewModel(viewModelComponent);
                    case 8:
                        return (T) ViewModelComponent.getBindAccountViewModel(viewModelComponent);
                    case 9:
                        return (T) ViewModelComponent.getBindDeviceViewModel(viewModelComponent);
                    case 10:
                        return (T) ViewModelComponent.getBirthdayViewModel(viewModelComponent);
                    case 12:
                        return (T) ViewModelComponent.getCalendarViewModel(viewModelComponent);
                    case 13:
                        return (T) ViewModelComponent.getCalorieDetailsViewModel(viewModelComponent);
                    case 14:
                        return (T) ViewModelComponent.getCameraXViewModel(viewModelComponent);
                    case 15:
                        return (T) ViewModelComponent.getCancelAccountViewModel(viewModelComponent);
                    case 16:
                        return (T) ViewModelComponent.getConnectGoogleFitViewModel(viewModelComponent);
                    case 17:
                        return (T) ViewModelComponent.getContactNumberViewModel(viewModelComponent);
                    case 18:
                        return (T) ViewModelComponent.getCustomizeFeedbackViewModel(viewModelComponent);
                    case 19:
                        return (T) ViewModelComponent.getDailyReminderViewModel(viewModelComponent);
                    case 21:
                        return (T) ViewModelComponent.getDataViewModel(viewModelComponent);
                    case 22:
                        return (T) ViewModelComponent.getDemoViewModel(viewModelComponent);
                    case 24:
                        return (T) ViewModelComponent.getDeviceViewModel(viewModelComponent);
                    case 25:
                        return (T) ViewModelComponent.getDialClassificationViewModel(viewModelComponent);
                    case 26:
                        return (T) ViewModelComponent.getDialCustomStyleViewModel(viewModelComponent);
                    case 27:
                        return (T) ViewModelComponent.getDialCustomViewModel(viewModelComponent);
                    case 28:
                        return (T) ViewModelComponent.getDialDetailViewModel(viewModelComponent);
                    case 29:
                        return (T) ViewModelComponent.getDialListViewModel(viewModelComponent);
                    case 30:
                        return (T) ViewModelComponent.getDownloadViewModel(viewModelComponent);
                    case 31:
                        return (T) ViewModelComponent.getDrinkingViewModel(viewModelComponent);
                    case 32:
                        return (T) ViewModelComponent.getEditCardViewModel(viewModelComponent);
                    case 33:
                        return (T) ViewModelComponent.getEditNicknameViewModel(viewModelComponent);
                    case 34:
                        return (T) ViewModelComponent.getEventReminderViewModel(viewModelComponent);
                    case 35:
                        return (T) ViewModelComponent.getExpressCardViewModel(viewModelComponent);
                    case 36:
                        return (T) ViewModelComponent.getFaqViewModel(viewModelComponent);
                    case 37:
                        return (T) ViewModelComponent.getFeedbackHistoryViewModel(viewModelComponent);
                    case 38:
                        return (T) ViewModelComponent.getFeedbackViewModel(viewModelComponent);
                    case 39:
                        return (T) ViewModelComponent.getFaqFeedbackViewModel(viewModelComponent);
                    case 40:
                        return (T) ViewModelComponent.getFillProfileViewModel(viewModelComponent);
                    case 41:
                        return (T) ViewModelComponent.getFindWatchViewModel(viewModelComponent);
                    case 42:
                        return (T) ViewModelComponent.getForgetPasswordViewModel(viewModelComponent);
                    case 43:
                        return (T) ViewModelComponent.getGuideViewModel(viewModelComponent);
                    case 44:
                        return (T) ViewModelComponent.getHeartRateViewModel(viewModelComponent);
                    case 45:
                        return (T) ViewModelComponent.getHeartrateDetailsViewModel(viewModelComponent);
                    case 46:
                        return (T) ViewModelComponent.getHeightViewModel(viewModelComponent);
                    case 47:
                        return (T) ViewModelComponent.getImageViewModel(viewModelComponent);
                    case 48:
                        return (T) ViewModelComponent.getKeepAliveGuideViewModel(viewModelComponent);
                    case 49:
                        return (T) ViewModelComponent.getLanguageSetViewModel(viewModelComponent);
                    case 50:
                        return (T) ViewModelComponent.getLauchViewModel(viewModelComponent);
                    case 51:
                        return (T) ViewModelComponent.getLoginRegistViewModel(viewModelComponent);
                    case 52:
                        return (T) ViewModelComponent.getLoginViewModel(viewModelComponent);
                    case 53:
                        return (T) ViewModelComponent.getMainViewModel(viewModelComponent);
                    case 54:
                        return (T) ViewModelComponent.getManageViewModel(viewModelComponent);
                    case 55:
                        return (T) ViewModelComponent.getDeviceMessageViewModel(viewModelComponent);
                    case 56:
                        return (T) ViewModelComponent.getMessageViewModel(viewModelComponent);
                    case 57:
                        return (T) ViewModelComponent.getMineViewModel(viewModelComponent);
                    case 58:
                        return (T) ViewModelComponent.getMoreSettingsViewModel(viewModelComponent);
                    case 59:
                        return (T) ViewModelComponent.getMotionModeViewModel(viewModelComponent);
                    case 60:
                        return (T) ViewModelComponent.getNicknameViewModel(viewModelComponent);
                    case 61:
                        return (T) ViewModelComponent.getNotDisturbViewModel(viewModelComponent);
                    case 62:
                        return (T) ViewModelComponent.getOtaViewModel(viewModelComponent);
                    case 63:
                        return (T) ViewModelComponent.getOutdoorSportViewModel(viewModelComponent);
                    case 64:
                        return (T) ViewModelComponent.getPermissionGuideViewModel(viewModelComponent);
                    case 65:
                        return (T) ViewModelComponent.getPrivacyAndAgreementViewModel(viewModelComponent);
                    case 66:
                        return (T) ViewModelComponent.getPrivacySettingViewModel(viewModelComponent);
                    case 67:
                        return (T) ViewModelComponent.getProfileViewModel(viewModelComponent);
                    case 68:
                        return (T) ViewModelComponent.getQuickReplyViewModel(viewModelComponent);
                    case 69:
                        return (T) ViewModelComponent.getZalteNixViewModel(viewModelComponent);
                    case 70:
                        return (T) ViewModelComponent.getRegionCodeViewModel(viewModelComponent);
                    case 71:
                        return (T) ViewModelComponent.getRegionCodeViewModelV2(viewModelComponent);
                    case 72:
                        return (T) ViewModelComponent.getRegisterViewModel(viewModelComponent);
                    case 73:
                        return (T) ViewModelComponent.getRemotePictureViewModel(viewModelComponent);
                    case 74:
                        return (T) ViewModelComponent.getSearchDeviceViewModel(viewModelComponent);
                    case 75:
                        return (T) ViewModelComponent.getSearchViewModel(viewModelComponent);
                    case 76:
                        return (T) ViewModelComponent.getSedentaryViewModel(viewModelComponent);
                    case 77:
                        return (T) ViewModelComponent.getSelectCityViewModel(viewModelComponent);
                    case 78:
                        return (T) ViewModelComponent.getSelectPlaceViewModel(viewModelComponent);
                    case 79:
                        return (T) ViewModelComponent.getSelectProductViewModel(viewModelComponent);
                    case 80:
                        return (T) ViewModelComponent.getSelectTypeViewModel(viewModelComponent);
                    case 81:
                        return (T) ViewModelComponent.getSeriesViewModel(viewModelComponent);
                    case 82:
                        return (T) ViewModelComponent.getSetTargetViewModel(viewModelComponent);
                    case 83:
                        return (T) ViewModelComponent.getSleepDetailsViewModel(viewModelComponent);
                    case 84:
                        return (T) ViewModelComponent.getSpoDetailsViewModel(viewModelComponent);
                    case 85:
                        return (T) ViewModelComponent.getSportChartViewModel(viewModelComponent);
                    case 86:
                        return (T) ViewModelComponent.getSportDataViewModel(viewModelComponent);
                    case 87:
                        return (T) ViewModelComponent.getSportExecuteViewModel(viewModelComponent);
                    case 88:
                        return (T) ViewModelComponent.getSportPathViewModel(viewModelComponent);
                    case 89:
                        return (T) ViewModelComponent.getDortaNixListViewModel(viewModelComponent);
                    case 90:
                        return (T) ViewModelComponent.getDortaNixViewModel(viewModelComponent);
                    case 91:
                        return (T) ViewModelComponent.getTalteNiaViewModel(viewModelComponent);
                    case 92:
                        return (T) ViewModelComponent.getStateViewModel(viewModelComponent);
                    case 93:
                        return (T) ViewModelComponent.getStepDetailsViewModel(viewModelComponent);
                    case 94:
                        return (T) ViewModelComponent.getStressViewModel(viewModelComponent);
                    case 95:
                        return (T) ViewModelComponent.getTgDialCustomStyleViewModel(viewModelComponent);
                    case 96:
                        return (T) ViewModelComponent.getTgDialCustomV2ViewModel(viewModelComponent);
                    case 97:
                        return (T) ViewModelComponent.getTgDialCustomViewModel(viewModelComponent);
                    case 98:
                        return (T) ViewModelComponent.getTargetViewModel(viewModelComponent);
                    case 99:
                        return (T) ViewModelComponent.getToolbarViewModel(viewModelComponent);
                    case 100:
                        return (T) ViewModelComponent.getZenveVoViewModel(viewModelComponent);
                    case 101:
                        return (T) ViewModelComponent.getUnitSetViewModel(viewModelComponent);
                    case 102:
                        return (T) ViewModelComponent.getUpdatePasswordViewModel(viewModelComponent);
                    case 103:
                        return (T) ViewModelComponent.getUserViewModel(viewModelComponent);
                    case 104:
                        return (T) ViewModelComponent.getWallpaperDialViewModel(viewModelComponent);
                    case 105:
                        return (T) ViewModelComponent.getWatchDialViewModel(viewModelComponent);
                    case 106:
                        return (T) ViewModelComponent.getWeatherViewModel(viewModelComponent);
                    case 107:
                        return (T) ViewModelComponent.getWebViewModel(viewModelComponent);
                    case 108:
                        return (T) ViewModelComponent.getWeighttViewModel(viewModelComponent);
                    case 109:
                        return (T) ViewModelComponent.getWelcomeNicknameViewModel(viewModelComponent);
                    case 110:
                        return (T) ViewModelComponent.getWomenHealthViewModelV2(viewModelComponent);
                    case 111:
                        return (T) ViewModelComponent.getWonmanHealthViewModel(viewModelComponent);
                    case 112:
                        return (T) ViewModelComponent.getTgDialCustomV1ViewModel(viewModelComponent);
                    case 113:
                        return (T) ViewModelComponent.getTgSlideDialViewModel(viewModelComponent);
                    default:
                        // Reached only by a number that initialize and initialize2 never pass,
                        // such as 11 or 114.
                        throw new AssertionError(id);
                }
            }
        }
    }

  /**
   * One of these exists per activity. It keeps the app and retained components to pass on to
   * fragment and view-model builders, and sets members on a few activities from the app-wide
   * models. Most of its inject methods are empty.
   */
  public static final class ActivityComponent extends ActivitySubcomponent {
    public final ActivityComponent selfComponent = this;
    /**
     * Both references are passed unchanged to every fragment builder created by fragmentComponentBuilder.
     */
    public final AppComponent parentComponent;
    public final ActivityRetainedComponent activityModule;

    /**
     * The activity is not kept: none of the injections below needs it.
     */
    public ActivityComponent(
        AppComponent parentComponent, ActivityRetainedComponent activityModule, Activity activity) {
      this.parentComponent = parentComponent;
      this.activityModule = activityModule;
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder. The fragment is supplied later, and the fragment
      // component it builds reuses this activity's view-model factory.
      return new FragmentComponentBuilder(parentComponent, activityModule, selfComponent);
    }

    /**
     * The activity's default view model factory: the keys below decide which view models the
     * view model component builds; any other class goes to the delegate factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new key set and a new ViewModelComponentBuilder. Classes named in the
      // key set are created through the view-model component that builder produces, so a key
      // string has to equal the class's key in getHiltViewModelMap for the lookup to succeed.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(parentComponent, activityModule));
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A separate new builder on every call. Its handle and lifecycle stay unset until they are
      // supplied.
      return new ViewModelComponentBuilder(parentComponent, activityModule);
    }

    // Keys of all view models that can be created for this activity.
    @Override
    public Set<String> getViewModelKeys() {
      // The 109 passed to newSetBuilder equals the number of add calls in this chain; keep the two
      // in step whenever a view model key is added or removed. The result is a Set, so two
      // providers that resolve to the same string collapse into a single entry and the set ends up
      // smaller than 109. Pairs such as the Feedback key and name providers, the Message key
      // providers and the two RegionCode providers only stay separate if their strings differ.
      // Each call builds a new set from a new builder and runs every provider again.
      return SetBuilder.<String>newSetBuilder(109).add(AboutViewModelNameProvider.resolveClassName())
          .add(AccountSettingsViewModelKeyProvider.resolveAccountSettingsKey())
          .add(ActivityCenterViewModelClassNameProvider.resolveClassName())
          .add(AddEventReminderViewModelClassNameProvider.resolveClassName())
          .add(AlarmListViewModelClassNameProvider.resolveClassName())
          .add(AppSetViewModelKeyProvider.resolveAppSetKey())
          .add(AppVersionViewModelKeyProvider.resolveAppVersionKey())
          .add(BaseKeyProvider.resolveKey()).add(BindAccountViewModelKeyProvider.resolveKey()).add(BindDeviceNameProvider.resolveName())
          .add(BirthdayViewModelKeyProvider.resolveKey()).add(CalendarViewModelKeyProvider.resolveKey())
          .add(CalorieDetailsViewModelNameProvider.resolveClassName()).add(CameraXViewModelNameProvider.resolveClassName()).add(CancelAccountViewModelKeyProvider.resolveCancelAccountKey()).add(ConnectGoogleFitViewModelNameProvider.viewModelName())
          .add(ContactNumberViewModelNameProvider.resolveClassName()).add(CustomizeFeedbackViewModelNameProvider.viewModelName()).add(DailyReminderViewModelClassNameProvider.resolveClassName())
          .add(DataKeyProvider.resolveKey()).add(DemoViewModelNameProvider.viewModelName()).add(DeviceViewModelNameProvider.resolveClassName())
          .add(DialClassificationViewModelClassNameProvider.resolveClassName()).add(DialCustomStyleViewModelKeyProvider.resolveKey()).add(DialCustomViewModelKeyProvider.resolveKey()).add(DialDetailViewModelKeyProvider.resolveKey())
          .add(DialListViewModelKeyProvider.resolveKey()).add(DownloadViewModelClassNameProvider.resolveClassName()).add(DrinkingViewModelNameProvider.getName()).add(EditCardViewModelNameProvider.viewModelName())
          .add(EditNicknameKeyProvider.resolveKey()).add(EventReminderViewModelClassNameProvider.resolveClassName()).add(ExpressCardViewModelKeyProvider.resolveKey()).add(FAQViewModelNameProvider.viewModelName())
          .add(FeedbackHistoryViewModelNameProvider.viewModelName()).add(FeedbackViewModelKeyProvider.resolveFeedbackKey()).add(FeedbackViewModelNameProvider.viewModelName())
          .add(FillProfileViewModelNameProvider.getFillProfileViewModelName()).add(FindWatchViewModelKeyProvider.resolveKey()).add(ForgetPasswordViewModelKeyProvider.resolveKey()).add(GuideKeyProvider.resolveKey())
          .add(HeartRateViewModelKeyProvider.resolveKey()).add(HeartrateDetailsKeyProvider.resolveKey()).add(HeightViewModelKeyProvider.resolveKey()).add(ImageViewModelKeyProvider.resolveKey())
          .add(KeepAliveGuideNameProvider.resolveName()).add(LanguageSetViewModelKeyProvider.resolveLanguageSetKey()).add(LauchKeyProvider.resolveKey())
          .add(LoginRegistKeyProvider.resolveKey()).add(LoginViewModelKeyProvider.resolveKey()).add(MainViewModelNameProvider.getName()).add(ManageViewModelKeyProvider.resolveKey())
          .add(MessageViewModelKeyProvider.resolveViewModelKey()).add(MessageKeyProvider.resolveKey()).add(MineKeyProvider.resolveKey())
          .add(MoreSettingsViewModelKeyProvider.resolveKey()).add(MotionModeViewModelKeyProvider.resolveKey()).add(NicknameViewModelKeyProvider.resolveKey()).add(NotDisturbViewModelKeyProvider.resolveViewModelKey())
          .add(OtaViewModelKeyProvider.viewModelKey()).add(OutdoorSportKeyProvider.resolveKey()).add(PermissionGuideNameProvider.resolveName()).add(PrivacyAndAgreementViewModelKeyProvider.resolveKey())
          .add(PrivacySettingViewModelNameProvider.getClassName()).add(ProfileKeyProvider.resolveKey()).add(QuickReplyViewModelKeyProvider.viewModelKey()).add(ZalteNixViewModelKeyProvider.viewModelKey())
          .add(RegionCodeViewModelV2KeyProvider.resolveKey()).add(RegionCodeViewModelKeyProvider.resolveKey()).add(RegisterViewModelKeyProvider.resolveKey()).add(SettingViewModelKeyProvider.resolveKey())
          .add(SearchDeviceNameProvider.resolveName()).add(SearchViewModelNameProvider.resolveName()).add(SedentaryViewModelKeyProvider.viewModelKey())

          .add(SelectCityViewModelKeyProvider.viewModelKey()).add(SelectPlaceViewModelKeyProvider.viewModelKey())

          .add(SelectProductNameProvider.resolveName()).add(SelectTypeNameProvider.resolveName()).add(SeriesNameProvider.resolveName()).add(SetTargetKeyProvider.resolveKey()).add(SleepDetailsViewModelKeyProvider.resolveKey()).add(SpoDetailsKeyProvider.resolveKey()).add(SportChartKeyProvider.resolveKey()).add(SportDataKeyProvider.resolveKey()).add(SportExecuteKeyProvider.resolveKey()).add(SportPathKeyProvider.resolveKey()).add(DortaNixListKeyProvider.resolveKey()).add(DortaNixKeyProvider.resolveKey()).add(TalteNiaKeyProvider.resolveKey()).add(StateViewModelKeyProvider.resolveKey()).add(StepDetailsKeyProvider.resolveKey()).add(StressKeyProvider.resolveKey())
          .add(DialCustomStyleViewModelNameProvider.getName()).add(TGDialCustomV2ViewModelClassNameProvider.resolveClassName()).add(TGDialCustomViewModelClassNameProvider.resolveClassName())

          .add(TargetViewModelKeyProvider.viewModelKey()).add(ToolbarViewModelNameProvider.getName()).add(ZenveVoViewModelKeyProvider.viewModelKey())

          .add(UnitSetViewModelKeyProvider.resolveUnitSetKey()).add(UpdatePasswordViewModelKeyProvider.resolveUpdatePasswordKey())
          .add(UserKeyProvider.resolveKey()).add(DialCustomV2StyleViewModelNameProvider.resolveClassName()).add(WatchDialViewModelKeyProvider.resolveKey())
          .add(WeatherViewModelKeyProvider.viewModelKey()).add(WebViewModelNameProvider.getWebViewModelName())
          .add(WeightViewModelKeyProvider.resolveKey()).add(WelcomeNicknameViewModelKeyProvider.resolveKey()).add(JallaRioViewModelNameProvider.viewModelName())
          .add(WomenHealthViewModelNameProvider.viewModelName())
          .add("com.valrevo.device.dial.custom.tg.v1.TGDialCustomViewModel")
          .add("com.valrevo.device.dial.custom.tg.slide.TGSlideDialViewModel")
          .build();
    }

    /**
     * Sets one field, the cached DeviceStateModel, and returns the same activity.
     */
    public final AboutActivity injectAboutActivity2(AboutActivity instance) {
      AboutActivityMembersInjector.injectStateModel(instance, AppComponent.getDeviceStateModelProvider(parentComponent).get());
      return instance;
    }

    public final LanguageSetActivity injectLanguageSetActivity2(LanguageSetActivity instance) {
      // Sets one field, the cached DeviceStateModel.
      LanguageSetActivityMembersInjector.injectLanguageSetDeviceState(instance, AppComponent.getDeviceStateModelProvider(parentComponent).get());
      return instance;
    }

    public final OtaActivity injectOtaActivity2(OtaActivity instance) {
      // Sets one field, the cached DeviceStateModel.
      OtaActivityMembersInjector.injectDeviceStateModel(instance, AppComponent.getDeviceStateModelProvider(parentComponent).get());
      return instance;
    }

    public final TalteNiaActivity injectTalteNiaActivity2(TalteNiaActivity instance) {
      // Sets one field, the cached DeviceStateModel.
      TalteNiaMembersInjector.injectDeviceState(instance, AppComponent.getDeviceStateModelProvider(parentComponent).get());
      return instance;
    }

    public final UnitSetActivity injectUnitSetActivity2(UnitSetActivity instance) {
      // Sets two fields: the state model (17), then the local config model (18).
      UnitSetActivityMembersInjector.injectDeviceStateModel(instance, AppComponent.getDeviceStateModelProvider(parentComponent).get());
      UnitSetActivityMembersInjector.injectLocalConfigModel(instance, AppComponent.getLocalConfigModelProvider(parentComponent).get());
      return instance;
    }

    public final WeatherActivity injectWeatherActivity2(WeatherActivity instance) {
      // Sets two fields, state and local config, the same pair UnitSetActivity receives.
      WeatherActivityMembersInjector.injectDeviceStateModel(instance, AppComponent.getDeviceStateModelProvider(parentComponent).get());
      WeatherActivityMembersInjector.injectLocalConfigModel(instance, AppComponent.getLocalConfigModelProvider(parentComponent).get());
      return instance;
    }

    public final MineActivity injectMineActivity2(MineActivity instance) {
      // Sets one field, the cached UserModel.
      MineActivityMembersInjector.injectUserModel(instance,  AppComponent.getUserModelProvider(parentComponent).get());
      return instance;
    }

    /**
     * Delegates to the helper above. The interface method returns void, so the instance the helper
     * returns is dropped. The overrides after it do the same for their helpers.
     */
    @Override
    public void injectMineActivity(MineActivity activity) {
      injectMineActivity2(activity);
    }

    @Override
    public void injectAboutActivity(AboutActivity activity) {
      injectAboutActivity2(activity);
    }

    @Override
    public void injectLanguageSetActivity(LanguageSetActivity activity) {
      injectLanguageSetActivity2(activity);
    }

    @Override
    public void injectOtaActivity(OtaActivity activity) {
      injectOtaActivity2(activity);
    }

    @Override
    public void injectTalteNiaActivity(TalteNiaActivity activity) {
      injectTalteNiaActivity2(activity);
    }

    /**
     * The record-package DortaNixActivity gets nothing, while TalteNiaActivity above receives the
     * state model.
     */
    @Override
    public void injectDortaNixActivity(com.valrevo.sport.record.DortaNixActivity activity) {
    }

    @Override
    public void injectUnitSetActivity(UnitSetActivity activity) {
      injectUnitSetActivity2(activity);
    }

    @Override
    public void injectWeatherActivity(WeatherActivity activity) {
      injectWeatherActivity2(activity);
    }

    /**
     * AppSetActivity takes the app-wide user model.
     */
    @Override
    public void injectAppSetActivity(AppSetActivity activity) {
      // Unlike the other non-empty overrides, this one calls the members injector inline rather
      // than through a helper that returns the activity.
      AppSetActivityMembersInjector.injectUserModel(activity, AppComponent.getUserModelProvider(parentComponent).get());
    }

    /**
     * Empty overrides like this one satisfy the supertype's declarations; this component sets no
     * fields on these activities.
     */
    @Override
    public void injectAppVersionActivity(AppVersionActivity activity) {
    }

    /**
     * This takes com.valrevo.guide.GuideActivity. The overload for
     * com.valrevo.bind.search.GuideActivity is further down, and Java chooses between them by the
     * argument's declared type.
     */
    @Override
    public void injectGuideActivity(GuideActivity activity) {
    }

    @Override
    public void injectCameraXActivity(CameraXActivity activity) {
    }

    @Override
    public void injectBindEntryActivity(BindEntryActivity activity) {
    }

    @Override
    public void injectStepDetailsActivity(StepDetailsActivity activity) {
    }

    @Override
    public void injectHeartrateDetailsActivity(HeartrateDetailsActivity activity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
    }

    @Override
    public void injectDialDetailActivity(DialDetailActivity activity) {
    }

    @Override
    public void injectUserExpImpPlanActivity(UserExpImpPlanActivity activity) {
    }

    @Override
    public void injectTargetActivity(TargetActivity activity) {
    }

    /**
     * This takes com.valrevo.message.MessageActivity. The device.message overload comes later and
     * is chosen by the argument's declared type.
     */
    @Override
    public void injectMessageActivity(MessageActivity activity) {
    }

    /**
     * This takes com.valrevo.appset.FeedbackActivity. The overload for
     * com.valrevo.faq.FeedbackActivity is further down.
     */
    @Override
    public void injectFeedbackActivity(FeedbackActivity activity) {
    }

    @Override
    public void injectBirthdayActivity(BirthdayActivity activity) {
    }

    @Override
    public void injectStressDetailsActivity(StressDetailsActivity activity) {
    }

    @Override
    public void injectWebActivity(WebActivity activity) {
    }

    @Override
    public void injectScanQrcodeActivity(ScanQrcodeActivity activity) {
    }

    @Override
    public void injectTargetV2Activity(TargetV2Activity activity) {
    }

    @Override
    public void injectFeedbackHistoryActivity(FeedbackHistoryActivity activity) {
    }

    @Override
    public void injectSpoDetailsActivity(SpoDetailsActivity activity) {
    }

    @Override
    public void injectSleepDataExplainActivity(SleepDataExplainActivity activity) {
    }

    @Override
    public void injectTGDialCustomActivity(TGDialCustomActivity activity) {
    }

    @Override
    public void injectInternalWebActivity(InternalWebActivity activity) {
    }

    @Override
    public void injectProfileActivity(ProfileActivity activity) {
    }

    @Override
    public void injectRegionCodeActivity(RegionCodeActivity activity) {}

    @Override
    public void injectSelectPlaceActivity(SelectPlaceActivity activity) {
    }

    @Override
    public void injectHeartRateActivity(HeartRateActivity activity) {
    }

    @Override
    public void injectNicknameActivity(NicknameActivity activity) {}

    @Override
    public void injectTGDialCustomV2Activity(TGDialCustomV2Activity activity) {
    }

    @Override
    public void injectRegionCodeActivityV2(RegionCodeActivityV2 activity) {
    }

    @Override
    public void injectForgetPasswordActivity(ForgetPasswordActivity activity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity activity) {
    }

    @Override
    public void injectKeepAliveGuideWebActivity(KeepAliveGuideWebActivity activity) {
    }

    @Override
    public void injectSportMapActivity(SportMapActivity activity) {
    }

    /**
     * The com.valrevo.device.message overload of injectMessageActivity. It is also empty.
     */
    @Override
    public void injectMessageActivity(com.valrevo.device.message.MessageActivity activity) {
    }

    @Override
    public void injectExpressCardActivity(ExpressCardActivity activity) {}

    @Override
    public void injectActivityCenterStyleActivity(ActivityCenterStyleActivity activity) {}

    @Override
    public void injectAccountSettingsActivity(AccountSettingsActivity activity) {}

    @Override
    public void injectSportExecuteActivity(SportExecuteActivity activity) {}

    @Override
    public void injectSelectTypeActivity(SelectTypeActivity activity) {}

    @Override
    public void injectMotionModeActivity(MotionModeActivity activity) {}

    @Override
    public void injectDailyReminderActivity(DailyReminderActivity activity) {}

    @Override
    public void injectAddEventReminderActivity(AddEventReminderActivity activity) {}

    @Override
    public void injectRegisterActivity(RegisterActivity activity) {}

    @Override
    public void injectNotDisturbActivity(NotDisturbActivity activity) {}

    @Override
    public void injectFillProfileActivity(FillProfileActivity activity) {}

    @Override
    public void injectCloudStorageActivity(CloudStorageActivity activity) {}

    @Override
    public void injectSetContactNumberActivity(SetContactNumberActivity activity) {}

    @Override
    public void injectActivityCenterActivity(ActivityCenterActivity activity) {}

    @Override
    public void injectImageActivity(ImageActivity activity) {}

    @Override
    public void injectManageDeviceActivity(ManageDeviceActivity activity) {}

    @Override
    public void injectCancleAccountActivity(CancleAccountActivity activity) {}

    @Override
    public void injectDrinkingActivity(DrinkingActivity activity) {}

    @Override
    public void injectEditCardActivity(EditCardActivity activity) {}

        @Override
        public void injectFAQActivity(final FAQActivity activity) {

        }

        @Override
        public void injectWatchDialActivity(final WatchDialActivity activity) {

        }

        @Override
        public void injectEditNicknameActivity(final EditNicknameActivity activity) {

        }

        /**
         * DemoActivity is resolved from this file's package with no import.
         */
        @Override
        public void injectDemoActivity(final DemoActivity activity) {

        }

        @Override
        public void injectWomenHealthSetActivity(final WomenHealthSetActivity activity) {

        }

        @Override
        public void injectCalorieDetailsActivity(final CalorieDetailsActivity activity) {

        }

        @Override
        public void injectLauchActivity(final LauchActivity activity) {

        }

        @Override
        public void injectSetTargetActivity(final SetTargetActivity activity) {

        }

        @Override
        public void injectManageActivity(final ManageActivity activity) {

        }

        @Override
        public void injectDortaNixListActivity(final DortaNixListActivity activity) {

        }

        @Override
        public void injectConnectGoogleFitActivity(final ConnectGoogleFitActivity activity) {

        }

        /**
         * The com.valrevo.faq overload of injectFeedbackActivity.
         */
        @Override
        public void injectFeedbackActivity(final com.valrevo.faq.FeedbackActivity activity) {

        }

        @Override
        public void injectDialCustomActivity(final DialCustomActivity activity) {

        }

        @Override
        public void injectSelectCityActivity(final SelectCityActivity activity) {

        }

        /**
         * MainActivity gets no fields here. The shared models MainViewModel needs are passed
         * through createMainViewModel instead.
         */
        @Override
        public void injectMainActivity(final MainActivity activity) {

        }

        @Override
        public void injectLoginRegistActivity(final LoginRegistActivity activity) {

        }

        @Override
        public void injectSeriesActivity(final SeriesActivity activity) {

        }

        @Override
        public void injectZenveVoActivity(final ZenveVoActivity activity) {

        }

        @Override
        public void injectSleepDetailsActivity(final SleepDetailsActivity activity) {

        }

        @Override
        public void injectToolbarActivity(final ToolbarActivity activity) {

        }

        @Override
        public void injectMenstrualSetActivity(final MenstrualSetActivity activity) {

        }

        @Override
        public void injectPermissionGuideActivity(final PermissionGuideActivity activity) {

        }

        @Override
        public void injectMenstrualRemindSetActivity(final MenstrualRemindSetActivity activity) {

        }

        @Override
        public void injectHeightActivity(final HeightActivity activity) {

        }

        @Override
        public void injectBindActivity(final BindActivity activity) {

        }

        @Override
        public void injectCustomizeFeedbackActivity(final CustomizeFeedbackActivity activity) {

        }

        @Override
        public void injectEventReminderActivity(final EventReminderActivity activity) {

        }

        @Override
        public void injectWeightActivity(final WeightActivity activity) {

        }

        @Override
        public void injectKeepAliveGuideActivity(final KeepAliveGuideActivity activity) {

        }

        @Override
        public void injectAccountSetContactActivity(final AccountSetContactActivity activity) {

        }

        @Override
        public void injectBindDeviceActivity(final BindDeviceActivity activity) {

        }

        @Override
        public void injectJallaRioActivity(final JallaRioActivity activity) {

        }

        @Override
        public void injectUpdatePasswordActivity(final UpdatePasswordActivity activity) {

        }

        @Override
        public void injectWallpaperDialStyleActivity(final WallpaperDialStyleActivity activity) {

        }

        @Override
        public void injectFindWatchActivity(final FindWatchActivity activity) {

        }

        @Override
        public void injectQuickReplyActivity(final QuickReplyActivity activity) {

        }

        @Override
        public void injectCalendarActivity(final CalendarActivity activity) {

        }

        @Override
        public void injectWallpaperDialAcitvity(final WallpaperDialAcitvity activity) {

        }

        @Override
        public void injectWomenHealthActivity_v2(final WomenHealthActivity_v2 activity) {

        }

        @Override
        public void injectSelectProductActivity(final SelectProductActivity activity) {

        }

        @Override
        public void injectEditAlarmActivity(final EditAlarmActivity activity) {

        }

        @Override
        public void injectDialClassificationDetailActivity(final DialClassificationDetailActivity activity) {

        }

        @Override
        public void injectStressExplainActivity(final StressExplainActivity activity) {

        }

        @Override
        public void injectRemotePictureActivity(final RemotePictureActivity activity) {

        }

        @Override
        public void injectPrivacySettingActivity(final PrivacySettingActivity activity) {

        }

        @Override
        public void injectZalteNixActivity(final ZalteNixActivity activity) {

        }

        @Override
        public void injectAlarmListActivity(final AlarmListActivity activity) {

        }

        @Override
        public void injectDialCustomStyleActivity(final DialCustomStyleActivity activity) {

        }

        /**
         * The com.valrevo.bind.search overload of injectGuideActivity.
         */
        @Override
        public void injectGuideActivity(final com.valrevo.bind.search.GuideActivity activity) {

        }

        @Override
        public void injectBindAccountAuActivity(final BindAccountAuActivity activity) {

        }

        @Override
        public void injectSearchDeviceActivity(final SearchDeviceActivity activity) {

        }

        @Override
        public void injectMoreSettingsActivity(final MoreSettingsActivity activity) {

        }

        @Override
        public void injectSedentaryActivity(final SedentaryActivity activity) {

        }
  }

    /**
     * Keeps only the app and activity components; the retained component and the fragment are
     * taken by the constructor but not stored. Four fragments receive the cached state or user
     * model; the rest of the inject methods are empty.
     */
    public static final class FragmentComponent extends com.valrevo.frame.FragmentComponent {
        public final AppComponent component;

        public final ActivityComponent activityComponent;

        public FragmentComponent(final AppComponent component, final ActivityRetainedComponent retainedComponent, final ActivityComponent activityComponent, final Fragment fragment) {
            this.component = component;
            this.activityComponent = activityComponent;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments reuse their activity's factory, so a fragment and its activity look up
            // view-model classes in the same key set and map.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectDeviceFragment(final DeviceFragment fragment) {
            // Delegates to a helper that sets the state model; the returned fragment is dropped.
            injectDeviceFragmentMembers(fragment);
        }

        @Override
        public void injectMineFragment(final MineFragment fragment) {
            // Delegates to a helper that sets the user model.
            injectMineFragmentMembers(fragment);
        }

        public final MineFragment injectMineFragmentMembers(final MineFragment fragment) {
            // MineFragment gets binding 0's UserModel, the same object MineActivity receives.
            app.mine.MineFragmentMembersInjector.injectUserModel(fragment, (UserModel) AppComponent.getUserModelProvider(component).get());
            return fragment;
        }

        @Override
        public void injectUserFragment(final UserFragment fragment) {
            injectUserFragmentMembers(fragment);
        }

        @Override
        public void injectStateFragment(final StateFragment fragment) {
            injectStateFragmentMembers(fragment);
        }

        public final DeviceFragment injectDeviceFragmentMembers(final DeviceFragment fragment) {
            // DeviceFragment, StateFragment and UserFragment each receive the cached
            // DeviceStateModel.
            app.device2.DeviceFragmentMembersInjector.injectDeviceStateModel(fragment, (DeviceStateModel) AppComponent.getDeviceStateModelProvider(component).get());
            return fragment;
        }

        public final StateFragment injectStateFragmentMembers(final StateFragment fragment) {
            state.StateFragmentMembersInjector.injectDeviceStateModel(fragment, (DeviceStateModel) AppComponent.getDeviceStateModelProvider(component).get());
            return fragment;
        }

        public final UserFragment injectUserFragmentMembers(final UserFragment fragment) {
            app.user.di.UserFragmentMembersInjector.injectDeviceStateModel(fragment, (DeviceStateModel) AppComponent.getDeviceStateModelProvider(component).get());
            return fragment;
        }

        /**
         * Empty: SportFragment and the fragments below get no fields from this component.
         */
        @Override
        public void injectSportFragment(final SportFragment fragment) {

        }

        @Override
        public void injectDialClassificationFragment(final DialClassificationFragment fragment) {

        }

        @Override
        public void injectStepsMonthFragment(final StepsMonthFragment fragment) {

        }

        @Override
        public void injectSpoMonthFragment(final SpoMonthFragment fragment) {

        }

        @Override
        public void injectHeartrateMonthFragment(final HeartrateMonthFragment fragment) {

        }

        @Override
        public void injectStressFragment(final StressFragment fragment) {

        }

        @Override
        public void injectSpoWeekFragment(final SpoWeekFragment fragment) {

        }

        @Override
        public void injectSportPathFragment(final SportPathFragment fragment) {

        }

        @Override
        public void injectSportChartFragment(final SportChartFragment fragment) {

        }

        /**
         * Fully qualified, because SportDataFragment has no import in this file.
         */
        @Override
        public void injectSportDataFragment(final com.valrevo.sport.record.SportDataFragment fragment) {

        }

        @Override
        public void injectCalorieDayFragment(final CalorieDayFragment fragment) {

        }

        @Override
        public void injectStepsYearFragment(final StepsYearFragment fragment) {

        }

        @Override
        public void injectSleepDayFragment(final SleepDayFragment fragment) {

        }

        @Override
        public void injectDialListFragment(final DialListFragment fragment) {

        }

        @Override
        public void injectCalorieWeekFragment(final CalorieWeekFragment fragment) {

        }

        @Override
        public void injectSleepYearFragment(final SleepYearFragment fragment) {

        }

        @Override
        public void injectHeartrateDayFragment(final HeartrateDayFragment fragment) {

        }

        @Override
        public void injectCalorieMonthFragment(final CalorieMonthFragment fragment) {

        }

        @Override
        public void injectHeartrateYearFragment(final HeartrateYearFragment fragment) {

        }

        @Override
        public void injectHeartrateWeekFragment(final HeartrateWeekFragment fragment) {

        }

        @Override
        public void injectSpoDayFragment(final SpoDayFragment fragment) {

        }

        @Override
        public void injectStepsWeekFragment(final StepsWeekFragment fragment) {

        }

        @Override
        public void injectSleepMonthFragment(final SleepMonthFragment fragment) {

        }

        @Override
        public void injectStepsDayFragment(final StepsDayFragment fragment) {

        }

        @Override
        public void injectSleepWeekFragment(final SleepWeekFragment fragment) {

        }

        @Override
        public void injectCalorieYearFragment(final CalorieYearFragment fragment) {

        }

        @Override
        public void injectSpoYearFragment(final SpoYearFragment fragment) {

        }

        @Override
        public void injectOutdoorSportFragment(final OutdoorSportFragment fragment) {

        }
    }

    /**
     * Collects the one input a service component needs, the Service, before build(). The component
     * it builds reads the app bindings of the component passed in here.
     */
    public static final class ServiceCBuilder implements ServiceSubcomponent.Builder {
        /**
         * Null until service() is called.
         */
        public Service service;

        public final AppComponent component;

        public ServiceCBuilder(final AppComponent component) {
            this.component = component;
        }

        @Override
        public dagger.hilt.android.components.ServiceComponent build() {
            // service stays null until service() is called. Preconditions.checkFieldSet runs on it
            // before the component is constructed, so construction never starts ahead of that check.
            Preconditions.checkFieldSet(service, Service.class);
            return new ServiceComponentImpl(component, service);
        }

        @Override
        public ServiceCBuilder service(final Service service) {
            // The value passes through Preconditions.requireNonNull before it is stored. Binding
            // again overwrites the earlier service, and the last call wins.
            this.service = Preconditions.requireNonNull(service);
            return this;
        }
    }

    /**
     * Needs two inputs, a SavedStateHandle and a ViewModelLifecycle, and keeps the app and
     * retained components to pass into the view-model component.
     */
    public static final class ViewModelComponentBuilder implements com.valrevo.frame.ViewModelComponent.Builder {
        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public final AppComponent component;

        public final ActivityRetainedComponent retainedComponent;

        public ViewModelComponentBuilder(final AppComponent component, final ActivityRetainedComponent retainedComponent) {
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        /**
         * Both the handle and the lifecycle must be set; the view-model component takes only the
         * handle, as none of its view models asks for the lifecycle.
         */
        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
            Preconditions.checkFieldSet(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkFieldSet(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponent(component, retainedComponent, savedStateHandle);
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(final SavedStateHandle handle) {
            // The handle passes through Preconditions.requireNonNull before it is stored. A second
            // call replaces the first handle.
            this.savedStateHandle = Preconditions.requireNonNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(final ViewModelLifecycle lifecycle) {
            // Same form as the handle setter; a second call replaces the first lifecycle.
            this.viewModelLifecycle = Preconditions.requireNonNull(lifecycle);
            return this;
        }
    }

    /**
     * Collects the fragment; build() passes all three parent levels and the fragment to the new
     * component.
     */
    public static final class FragmentComponentBuilder implements com.valrevo.frame.FragmentComponent.Builder {
        public Fragment fragment;

        public final AppComponent component;

        public final ActivityRetainedComponent retainedComponent;

        public final ActivityComponent activityComponent;

        public FragmentComponentBuilder(final AppComponent component, final ActivityRetainedComponent retainedComponent, final ActivityComponent activityComponent) {
            this.component = component;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
            // fragment stays null until fragment() is called. Preconditions.checkFieldSet runs on
            // it before the fragment component is constructed.
            Preconditions.checkFieldSet(fragment, Fragment.class);
            return new FragmentComponent(component, retainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(final Fragment fragment) {
            // The fragment passes through Preconditions.requireNonNull before it is stored. A
            // second call replaces the first fragment.
            this.fragment = Preconditions.requireNonNull(fragment);
            return this;
        }
    }

    /**
     * Collects the activity; build() passes it with both parent levels to the new
     * ActivityComponent.
     */
    public static final class ActivityCBuilder implements ActivitySubcomponent.Builder {
        public Activity activity;

        public final AppComponent component;

        public final ActivityRetainedComponent retainedComponent;

        public ActivityCBuilder(final AppComponent component, final ActivityRetainedComponent retainedComponent) {
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityCBuilder activity(final Activity activity) {
            // The activity passes through Preconditions.requireNonNull before it is stored. Binding
            // again overwrites the earlier activity.
            this.activity = Preconditions.requireNonNull(activity);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
            // activity stays null until activity() is called. Preconditions.checkFieldSet runs on
            // it before the activity component is constructed.
            Preconditions.checkFieldSet(activity, Activity.class);
            return new ActivityComponent(component, retainedComponent, activity);
        }
    }

    /**
     * Needs no inputs, so build() has no check, and each call creates another retained component.
     */
    public static final class ActivityRetainedComponentBuilder implements AppSubcomponent.Builder {
        public final AppComponent component;

        public ActivityRetainedComponentBuilder(final AppComponent component) {
            this.component = component;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(component);
        }
    }

    /**
     * Outside code obtains a builder through AppComponent.builder(). serviceModule and
     * networkModule have no setter in this class and are filled with defaults by build when null.
     */
    public static final class Builder {
        /**
         * Despite the shared name, this appModule holds the context module (app.di2.AppModule) and
         * becomes the component's applicationContextModule. networkModule holds app.di.AppModule
         * and becomes the component's appModule.
         */
        public app.di2.AppModule appModule;

        /**
         * No setter here. Unless it is assigned through the public field, it stays null and build
         * creates a default.
         */
        public ServiceModule serviceModule;

        public AppModule networkModule;

        /**
         * Package-private, so outside the package a builder comes from AppComponent.builder().
         */
        Builder() {

        }

        /**
         * The module passes through Preconditions.requireNonNull before it is stored. Setting it twice
         * keeps the last module.
         */
        public Builder appModule(final app.di2.AppModule appModule) {
            this.appModule = Preconditions.requireNonNull(appModule);
            return this;
        }

        public frame.di.AppComponent build() {
            // appModule stays null until appModule is called. Preconditions.checkFieldSet runs on
            // it before any default module is created or the component is constructed.
            Preconditions.checkFieldSet(appModule, app.di2.AppModule.class);
            // Defaults are created on each build, so components built from two builders each get
            // their own service module.
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            // Same default rule for the network module. Each build without one set creates a new
            // AppModule.
            if (networkModule == null) {
                this.networkModule = new AppModule();
            }
            // The three modules are passed in this order: app, service, network.
            return new AppComponent(appModule, serviceModule, networkModule);
        }
    }
}
