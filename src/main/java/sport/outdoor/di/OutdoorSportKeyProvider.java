package sport.outdoor.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Hands out the OutdoorSportViewModel key after Preconditions.checkProvidesNotNull; get() always returns
 * resolveKey().
 */
public final class OutdoorSportKeyProvider implements Provider<String> {
	
	/**
	 * Resolves the key for {@link com.valrevo.sport.outdoor.OutdoorSportViewModel}.
	 *
	 * @return resolved key
	 */
	public static String resolveKey() {
		return Preconditions.checkProvidesNotNull(OutdoorSportKeyModule.provideKey());
	}
	
	@Override
	public String get() {
		return OutdoorSportKeyProvider.resolveKey();
	}
	
}
