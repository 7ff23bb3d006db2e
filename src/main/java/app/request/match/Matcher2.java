/*
 * Tests load data of type R against Options, a memberless nested interface.
 */
package app.request.match;

public interface Matcher2<R> {

    boolean matches(R loadData, Options options);

    interface Options {
    }

}
