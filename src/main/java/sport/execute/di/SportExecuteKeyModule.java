package sport.execute.di;

import dagger.Provides;

/**
 * Provides the key for the SportExecuteViewModel.
 */
@dagger.Module
public final class SportExecuteKeyModule {

	private SportExecuteKeyModule() {
	}
	
	@Provides
	public static String provideKey() {
		// Equals the ViewModel's fully qualified name; renaming that class leaves this string
		// stale.
		return "com.valrevo.sport.execute.SportExecuteViewModel";
	}
	
}
