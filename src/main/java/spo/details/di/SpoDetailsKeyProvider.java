package spo.details.di;

import javax.inject.Provider;

import app.common.util.o00O0O_2;

/**
 * Hands out the SpoDetailsViewModel key after o00O0O_2.OooO0Oo; get() always returns resolveKey().
 */
public final class SpoDetailsKeyProvider implements Provider<String> {

    /**
     * Resolves the key for {@link com.valrevo.spo.SpoDetailsViewModel}.
     * @return resolved key
     */
    public static String resolveKey() {
        return o00O0O_2.OooO0Oo(SpoDetailsKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }

}
