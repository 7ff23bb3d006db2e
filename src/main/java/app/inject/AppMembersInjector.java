package app.inject;

import android.app.Application;

import androidx.room.RoomDatabase;

import config.NetworkConfig;

import dagger.Lazy;
import dagger.MembersInjector;

import retrofit2.Retrofit;

public final class AppMembersInjector implements MembersInjector<App> {
	
	/**
	 * Always throws, so App fields can only be set through the static inject methods below.
	 */
	@Override
	public void injectMembers(App instance) {
		// Fields are set through the static inject methods only.
		throw new UnsupportedOperationException();
	}
	
	public static void injectApplication(App instance, Application application) {
		instance.application = application;
	}
	
	/**
	 * Kept as Lazy, so no Retrofit is built until its first get().
	 */
	public static void injectRetrofit(App instance, Lazy<Retrofit> retrofit) {
		instance.retrofit = retrofit;
	}
	
	public static void injectDatabase(App instance, NetworkConfig.DatabaseProvider<RoomDatabase> database) {
		instance.database = database;
	}
	
}
