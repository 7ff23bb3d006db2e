package app.inject;

import android.app.Application;

import androidx.room.RoomDatabase;

import netconfig.NetworkConfig;

import dagger.Lazy;
import dagger.MembersInjector;

import repository.DataRepository;

import retrofit2.Retrofit;

public final class AppMembersInjector implements MembersInjector<DataRepository> {
	
	/**
	 * Always throws, so DataRepository fields can only be set through the static inject methods below.
	 */
	@Override
	public void injectMembers(DataRepository instance) {
		// Fields are set through the static inject methods only.
		throw new UnsupportedOperationException();
	}
	
	public static void injectApplication(DataRepository instance, Application application) {
		instance.application = application;
	}
	
	/**
	 * Kept as Lazy, so no Retrofit is built until its first get().
	 */
	public static void injectRetrofit(DataRepository instance, Lazy<Retrofit> retrofit) {
		instance.retrofit = retrofit;
	}
	
	public static void injectDatabase(DataRepository instance, NetworkConfig.DatabaseProvider<RoomDatabase> database) {
		instance.database = database;
	}
	
}
