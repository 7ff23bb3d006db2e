package sport.outdoor.di;

import javax.inject.Provider;

import app.common.util.o00O0O_2;

/**
 * Hands out the OutdoorSportViewModel key after o00O0O_2.OooO0Oo; get() always returns
 * resolveKey().
 */
public final class OutdoorSportKeyProvider implements Provider<String> {
	
	/**
	 * Resolves the key for {@link com.valrevo.sport.outdoor.OutdoorSportViewModel}.
	 *
	 * @return resolved key
	 */
	public static String resolveKey() {
		return o00O0O_2.OooO0Oo(OutdoorSportKeyModule.provideKey());
	}
	
	@Override
	public String get() {
		return OutdoorSportKeyProvider.resolveKey();
	}
	
}
