package sport.list.di;

import javax.inject.Provider;

import app.common.util.o00O0O_2;

/**
 * Hands out the DortaNixListViewModel key after o00O0O_2.OooO0Oo; get() always returns
 * resolveKey().
 */
public final class DortaNixListKeyProvider implements Provider<String> {

    /**
     * Resolves the key for {@link com.valrevo.sport.list.DortaNixListViewModel}.
     * @return resolved key
     */
    public static String resolveKey() {
        return o00O0O_2.OooO0Oo(DortaNixListKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }
}
