/*
 * Builds a Matcher2 for a Glide DataSource and a memory-cacheable flag.
 */
package app.request.match;

import com.bumptech.glide.load.DataSource;

public interface MatcherFactory<R> {
    Matcher2<R> create(DataSource dataSource, boolean isMemoryCacheable);
}
