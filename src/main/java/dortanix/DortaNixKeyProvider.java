package dortanix;

import javax.inject.Provider;

import app.common.util.o00O0O_2;

/**
 * Hands out the DortaNixViewModel key after o00O0O_2.OooO0Oo; get() always returns
 * resolveKey().
 */
public final class DortaNixKeyProvider implements Provider<String> {

    /**
     * Resolves the key for {@link com.valrevo.sport.record.DortaNixViewModel}.
     * @return resolved key
     */
    public static String resolveKey() {
        return o00O0O_2.OooO0Oo(DortaNixKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }

}
