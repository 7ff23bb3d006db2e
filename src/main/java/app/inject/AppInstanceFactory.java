package app.inject;

import javax.inject.Provider;

import repository.DataRepository;

public final class AppInstanceFactory implements Provider<DataRepository> {
	
	@Override
	public DataRepository get() {
		return AppInstanceFactory.createInstance();
	}
	
	/**
	 * Every call builds a new DataRepository; get() does no caching.
	 */
	public static DataRepository createInstance() {
		return new DataRepository();
	}
	
}
