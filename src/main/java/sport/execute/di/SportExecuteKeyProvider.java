package sport.execute.di;

import javax.inject.Provider;

import app.common.util.o00O0O_2;

/**
 * Hands out the SportExecuteViewModel key after o00O0O_2.OooO0Oo; get() always returns
 * resolveKey().
 */
public final class SportExecuteKeyProvider implements Provider<String> {
	
	/**
	 * Resolves the key for {@link com.valrevo.sport.execute.SportExecuteViewModel}.
	 *
	 * @return resolved key
	 */
	public static String resolveKey() {
		return o00O0O_2.OooO0Oo(SportExecuteKeyModule.provideKey());
	}
	
	@Override
	public String get() {
		return SportExecuteKeyProvider.resolveKey();
	}
	
}
