package dortanix;

import dagger.Provides;

/**
 * Provides the key for the DortaNixViewModel.
 */
@dagger.Module
public final class DortaNixKeyModule {

	private DortaNixKeyModule() {
		// no instance
	}

	@Provides
	public static String provideKey() {
		// Equals the ViewModel's fully qualified name; renaming that class leaves this string
		// stale.
		return "com.valrevo.sport.record.DortaNixViewModel";
	}

}
