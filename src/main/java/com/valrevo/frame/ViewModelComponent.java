/*
 * Declares the Dagger subcomponent that lives for one ViewModel and installs the modules that bind
 * ViewModels into Hilt's ViewModel map. HiltViewModelFactory reaches those bindings through the
 * ViewModelFactoriesEntryPoint supertype, so a ViewModel whose module is missing from the modules
 * list cannot be created by that factory and falls back to the default one. The list mixes app
 * modules with Hilt's own HiltWrapper_HiltViewModelFactory_ViewModelModule, which declares the map
 * the factory reads. Two modules binding the same key make Dagger fail at build time, so each
 * ViewModel should be bound by exactly one listed module.
 */
package com.valrevo.frame;

import dagger.Subcomponent;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import app.about.inject.AboutViewModelModule;
import app.appset.di.AppSetViewModelModule;
import app.appset.di.LanguageSetViewModelModule;
import di.login.LoginViewModelModule;
import app.pair.BindDeviceViewModelModule;
import di.calendar.CalendarViewModelModule;
import app.camerax.inject.CameraXViewModelModule;
import app.appset.di.UnitSetViewModelModule;
import app.weather.WeatherViewModelBinding;
import app.contact.inject.ContactNumberViewModelModule;
import app.mvvm.base.BaseViewModelModule;
import app.device2.DeviceViewModelModule;
import app.sedentary.SedentaryViewModelBinding;
import app.di.dialdetail.DialDetailViewModelModule;
import app.quickreply.QuickReplyViewModelBinding;
import app.mvvm.base.DataViewModelModule;
import app.di.dialcustom.DialCustomViewModelModule;
import app.appset.di.AppVersionViewModelModule;
import di.login.RegisterViewModelModule;
import dalnolia.ProfileViewModelModule;
import app.guide.GuideViewModelModule;
import spo.details.di.SpoDetailsViewModelModule;
import di.image.ImageViewModelModule;
import app.web.di.WebViewModelModule;
import app.appset.di.CancelAccountViewModelModule;
import di.login.ForgetPasswordViewModelModule;
import app.message.MessageViewModelModule;
import sport.outdoor.di.OutdoorSportViewModelModule;
import app.target.TargetViewModelBinding;
import main.di.MainViewModelBinding;
import app.qrcode.SearchDeviceViewModelModule;
import app.qrcode.SearchViewModelModule;
import app.product.SelectProductViewModelModule;
import app.product.SelectTypeViewModelModule;
import app.product.SeriesViewModelModule;
import zenridor.SetTargetViewModelModule;
import drinking.di.DrinkingViewModelBinding;
import dortanix.SportChartViewModelModule;
import dortanix.SportDataViewModelModule;
import dortanix.SportPathViewModelModule;
import jallario.di.JallaRioViewModelModule;
import app.appset.di.FeedbackViewModelModule;
import frame.di.DemoViewModelModule;
import app.calendar.WomenHealthViewModelModule;

/**
 * ViewModel 作用域的 Hilt 子组件，汇总所有 ViewModel 绑定模块
 **/
@Subcomponent(modules = {AboutViewModelModule.class, AppSetViewModelModule.class, LanguageSetViewModelModule.class, LoginViewModelModule.class, BindDeviceViewModelModule.class,
        CalendarViewModelModule.class, CameraXViewModelModule.class, UnitSetViewModelModule.class, WeatherViewModelBinding.class, ContactNumberViewModelModule.class,
        BaseViewModelModule.class, DeviceViewModelModule.class, SedentaryViewModelBinding.class, DialDetailViewModelModule.class,
        QuickReplyViewModelBinding.class, DataViewModelModule.class, DialCustomViewModelModule.class, AppVersionViewModelModule.class, RegisterViewModelModule.class,
        ProfileViewModelModule.class, GuideViewModelModule.class, SpoDetailsViewModelModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class, ImageViewModelModule.class,
        WebViewModelModule.class, CancelAccountViewModelModule.class, ForgetPasswordViewModelModule.class, MessageViewModelModule.class, OutdoorSportViewModelModule.class,
        TargetViewModelBinding.class, MainViewModelBinding.class, SearchDeviceViewModelModule.class, SearchViewModelModule.class, SelectProductViewModelModule.class,
        SelectTypeViewModelModule.class, SeriesViewModelModule.class, SetTargetViewModelModule.class, DrinkingViewModelBinding.class, SportChartViewModelModule.class,
        SportDataViewModelModule.class, SportPathViewModelModule.class, JallaRioViewModelModule.class, FeedbackViewModelModule.class, DemoViewModelModule.class,
        WomenHealthViewModelModule.class})
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Hilt's ViewModelComponentBuilder receives the ViewModel's SavedStateHandle before build(),
    // which is why classes bound in the listed modules may inject a SavedStateHandle.
    // HiltViewModelFactory builds a fresh component through this builder for each ViewModel it
    // creates, so nothing scoped to this component is shared between two ViewModel instances.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
}
