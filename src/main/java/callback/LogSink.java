/*
 * Log output target with info and warning methods taking a tag and message.
 */
package callback;

public interface LogSink {
    void i(String tag, String msg);

    void w(String tag, String msg);
}
