/*
 * A matcher that rejects every input, kept as one shared instance, with a factory that returns
 * that same instance for any DataSource and cache flag.
 */
package app.request.match;

import com.bumptech.glide.load.DataSource;

public class DefaultMatcher<R> implements Matcher2<R> {
    public static final DefaultMatcher<?> INSTANCE = new DefaultMatcher<>();
    public static final MatcherFactory<?> FACTORY = new DefaultMatcherFactory<>();

    /**
     * The unchecked cast holds for any R because the factory keeps no state typed by R.
     */
    @SuppressWarnings("unchecked")
    public static <R> MatcherFactory<R> getFactory() {
        return (MatcherFactory<R>) FACTORY;
    }

    @Override
    public boolean matches(R loadData, Options options) {
        // Ignores both arguments, so every load data is rejected.
        return false;
    }

    public static class DefaultMatcherFactory<R> implements MatcherFactory<R> {
        @Override
        public Matcher2<R> create(DataSource dataSource, boolean isMemoryCacheable) {
            //noinspection unchecked
            return (Matcher2<R>) INSTANCE;
        }
    }
}
