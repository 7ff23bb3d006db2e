package app.inject;

import javax.inject.Provider;

public final class AppInstanceFactory implements Provider<App> {
	
	@Override
	public App get() {
		return AppInstanceFactory.createInstance();
	}
	
	/**
	 * Every call builds a new App; get() does no caching.
	 */
	public static App createInstance() {
		return new App();
	}
	
}
