package sport.execute.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Hands out the SportExecuteViewModel key after Preconditions.checkProvidesNotNull; get() always returns
 * resolveKey().
 */
public final class SportExecuteKeyProvider implements Provider<String> {
	
	/**
	 * Resolves the key for {@link com.valrevo.sport.execute.SportExecuteViewModel}.
	 *
	 * @return resolved key
	 */
	public static String resolveKey() {
		return Preconditions.checkProvidesNotNull(SportExecuteKeyModule.provideKey());
	}
	
	@Override
	public String get() {
		return SportExecuteKeyProvider.resolveKey();
	}
	
}
