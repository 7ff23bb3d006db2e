package sport.outdoor.di;

import dagger.Provides;

/**
 * Provides the key for the OutdoorSportViewModel.
 */
@dagger.Module
public final class OutdoorSportKeyModule {

	private OutdoorSportKeyModule() {
	}
	
	@Provides
	public static String provideKey() {
		// Equals the ViewModel's fully qualified name; renaming that class leaves this string
		// stale.
		return "com.valrevo.sport.outdoor.OutdoorSportViewModel";
	}
	
}
